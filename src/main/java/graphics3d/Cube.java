package graphics3d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * This is meant to be a simple example to show 3 dimensional graphics
 * drawn with a set of transformation matrices.
 */
public class Cube extends JPanel implements ActionListener {

    /**
     * Index i has x = -1 when i >= 4, y = -1 when bit 1 is set, and z = -1 when bit 0 is set.
     */
    static double vertices[][] = { 
	{1, 1, 1}, 
	{1, 1, -1}, 
	{1, -1, 1}, 
	{1, -1, -1}, 
	{-1, 1, 1},
	{-1, 1, -1}, 
	{-1, -1, 1}, 
	{-1, -1, -1}};

    //the order of the faces is indicated by the counter clockwise order of 
    // the vertices in the tuple.
    static int faces[][] = {
	{1, 0, 2, 3}, 
	{4, 5, 7, 6},
	{0, 1, 5, 4},
	{3, 2, 6, 7},
	{2, 0, 4, 6},
	{1, 3, 7, 5}};

    /**
     * theta grows by dtheta on each timer tick, every interval milliseconds: 5 per 30 ms.
     */
    double theta = 0;
    double dtheta = 5;
    Timer timer;
    int interval = 30;
    /**
     * Static so the anonymous button listeners in main can reach the panel.
     */
    static Cube cube; // used for Action handling.

    public Cube () {
	setBackground(Color.white);
	// The timer is created stopped; the Start button starts it, and each tick calls
	// actionPerformed.
	timer = new Timer(interval, this);
    }

    public void actionPerformed (ActionEvent e) {
	theta += dtheta;
	repaint();
    }

    public void start () {
	// The running checks make repeated Start or Stop clicks have no effect.
	if (!timer.isRunning()) {
	    timer.start();
	}
    }

    public void stop() {
	if (timer.isRunning()) {
	    timer.stop();
	}
    }

    public void paintComponent(Graphics g) {
	super.paintComponent(g);
	Graphics2D g2 = (Graphics2D) g;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			    RenderingHints.VALUE_ANTIALIAS_ON);
	// The view is set up again on every paint; only theta differs between frames, so the cube
	// turns about x.
	Graphics3d g3 = new Graphics3d(g2);
	g3.setPixCenter(200, 200);
	g3.setPixScale(50, 50);  
	g3.rotateY(20);	
	g3.rotateZ(-20);
	g3.rotateX(theta);

	//draw the positive x, y, and z axes
	g3.setColor(Color.red);
	g3.newpath();
	g3.moveto(0,0,0);
	g3.lineto(2,0,0);
	g3.draw();
	g3.setColor(Color.green);
	g3.newpath();
	g3.moveto(0,0,0);
	g3.lineto(0,2,0);
	g3.draw();
	g3.setColor(Color.blue);
	g3.newpath();
	g3.moveto(0,0,0);
	g3.lineto(0,0,2);
	g3.draw();

        //draw the black outline of each polygonal face of the cube
	g3.setColor(Color.black);
	// Each face is outlined as a closed path through its four vertex indices.
	for(int i=0;i<faces.length;i++) {
	    g3.newpath();
	    g3.moveto(vertices[faces[i][0]]); // initialize the start point.
	    for(int j=1;j<faces[i].length;j++)
		g3.lineto(vertices[faces[i][j]]);
	    g3.closepath();
	    g3.draw();
	}
    }
    
    /**
     * The main method to actually run the program and display output.
     */
    public static void main (String[] argv) {
	cube = new Cube();
	cube.setPreferredSize(new Dimension(400, 400));
        JButton b = new JButton("Start");
	JButton b1 = new JButton("Stop");
 	b.addActionListener(new ActionListener() {
		public void actionPerformed (ActionEvent e) {
		    cube.start();
		}});

	b1.addActionListener(new ActionListener() {
		public void actionPerformed (ActionEvent e) {
		    cube.stop();
		}});
	JPanel p = new JPanel();
	p.add(b);
	p.add(b1);

	JFrame frame = new JFrame("Cube");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(cube, "Center");
	frame.getContentPane().add(p, "South");
	frame.pack();
	frame.setVisible(true);
    }
}
