package graphics3d;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This applet is like RotateSquare.
 *
 */
public class RotateSquareApplet extends JApplet
{ 
  /**
   * Builds the same controls as RotateSquare.main, around a local RotateSquare that the listeners
   * capture instead of the static field. No preferred size is set, so the panel takes whatever
   * size BorderLayout gives it, while paintComponent still centers at 200,175.
   */
  public void init()
  { 
	   // create mode buttons intended for JPanel	
		 final JButton mirror1 = new JButton("Mirror 1");
		 // Colors match the group elements, so each button shows the color it produces from the
		 // identity.
		 mirror1.setBackground(new Color(1.0f, 0.4f, 0.0f));
		 
		 final JButton mirror2 = new JButton("Mirror 2");
		 mirror2.setBackground(new Color(0.8f, 0.8f, 0.0f));
		 
		 final JButton rotation1 = new JButton("Rotation 1");
		 rotation1.setBackground(new Color(0.6f, 0.0f, 1.0f));
		 
		 final JButton rotation2 = new JButton("Rotation 2");
		 rotation2.setBackground(new Color(0.6f, 0.0f, 0.6f));
		 
		 final JButton rotation3 = new JButton("Rotation 3");
		 rotation3.setBackground(new Color(1.0f, 0.2f, 0.4f));
		 
		 final JButton rotation0 = new JButton("Rotation 0");
		 rotation0.setBackground(new Color(0.2f, 0.0f, 1.0f));
		 
		 final JButton diagonal1 = new JButton("Diagonal 1");
		 diagonal1.setBackground(new Color(0.2f, 0.8f, 0.2f));
		 
		 final JButton diagonal2 = new JButton("Diagonal 2");
		 diagonal2.setBackground(new Color(0.0f, 0.8f, 0.6f));
		 
		 final JButton reset = new JButton("Reset");
		 
  	   // create drawing panel for RotateSquare drawing
  	    final RotateSquare rotate = new RotateSquare();
  	   	this.getContentPane().add(rotate, BorderLayout.CENTER);
  	    
	    // add listeners to each button     
		 mirror1.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	// setMode is ignored while an animation runs and start() then returns early, so clicks
	     	// made mid-animation have no effect.
	     	rotate.setMode(RotateSquare.HORIZONTAL);
			rotate.start();      // start the rotation
	       }
	     });
		 
	    // add listeners to each button     
		 mirror2.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.VERTICAL);  
			rotate.start();      // start the rotation
	       }
	     });
		 
		// add listeners to each button
		 rotation1.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.XYROTATION1);  // rotate 1
			rotate.start();      // start the rotation
	      }
	     });
		 
	   	// add listeners to each button
		 rotation2.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.XYROTATION2); // rotate 2 
			rotate.start();      // start the rotation
	       }
	     });
		 
	  	// add listeners to each button
		 rotation3.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.XYROTATION3); // rotate 3 
			rotate.start();      // start the rotation
	       }
	     });
		 
		 
	   	// add listeners to each button
		 diagonal1.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.DIAGONAL1);  // diagonal 1 
			rotate.start();      // start the rotation
	       }
	     });
		 
		// add listeners to each button
		 diagonal2.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.DIAGONAL2);   //diagonal 2 
			rotate.start();      // start the rotation
	       }
	     });
	     
		// add listeners to each button
		 reset.addActionListener(new ActionListener() {
	       public void actionPerformed(ActionEvent e)
	       {
	     	rotate.setMode(RotateSquare.RESET);  // inital square 
			rotate.start();      // start the rotation
	       }
	     });
	     
		 
		 
		 // define 2x4 grid panel to neatly add buttons      
		 JPanel pane1 = new JPanel();
		 // Two rows of four, with rotations on top and reflections below. Reset is added beside
		 // the grid.
		 pane1.setLayout(new GridLayout(2,4));
		 //add buttons to grid
		 pane1.add(rotation0);
		 pane1.add(rotation1);
		 pane1.add(rotation2);
		 pane1.add(rotation3);
		 pane1.add(mirror1);
		 pane1.add(mirror2);
		 pane1.add(diagonal1);
		 pane1.add(diagonal2);
		 // add grid to new panel
		 JPanel pane2 = new JPanel();
		 pane2.add(pane1); //add mode buttons
		 pane2.add(reset);
		 
		 //add pane to exposed area
  	   this.getContentPane().add(pane2, BorderLayout.SOUTH);
  }
  
  
  
} // end class RotateSquareApplet
