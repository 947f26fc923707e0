/*
 * Shows a torus, or a (2,3) torus knot when the "figure" parameter is "knot", turning above a
 * grid. The panel builds the surface once into a BinarySpacePartition. A Swing Timer or the Step
 * button calls actionPerformed, which adds dtheta to theta and repaints. Each paint sets up a new
 * Graphics3d view, draws the grid and axes, then rotates by theta about (1,1,1) and paints the
 * shaded figure.
 */
package graphics3d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;

//This picture contains one figure - a torus or a torus knot -
//shaded and rotated over a coordinate grid
public class TorusApplet extends JApplet {


    TorusPanel panel;

    public void init() {
        String type = "torus";
        // If getParameter throws, the exception is ignored and type stays "torus"; a missing
        // parameter comes back as null and is replaced below.
        try {
            type = getParameter("figure");
        } catch (Exception exc) {
        }
        if (type == null) type = "torus";

        panel = new TorusPanel(this, type);
        
        JButton start = new JButton("Start");
        JButton stop = new JButton("Stop");
        JButton step = new JButton("Step");
        start.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                panel.start();
            }
        });
        stop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                panel.stop();
            }
        });
        // The panel itself listens to Step, so one press advances the angle exactly as one timer
        // tick does.
        step.addActionListener(panel);
        JPanel buttons = new JPanel();
        buttons.add(start);
        buttons.add(stop);
        buttons.add(step);
        
        getContentPane().add(panel, "Center");
        getContentPane().add(buttons, "South");
     }

    /**
     * Stops the timer so it no longer fires repaints once the applet is torn down.
     */
    public void destroy() {
        panel.stop();
    }

    static class TorusPanel extends JPanel implements ActionListener {
        Timer timer;
        int interval;
        BinarySpacePartition torus;
        double theta, dtheta;
        private final TorusApplet applet;
        
        public TorusPanel(TorusApplet newApplet, String type) {
            applet = newApplet;
        	interval = 30;
            theta = 0.0;
            dtheta = 4.0;
            setBackground(Color.white);
            // The timer is created stopped and, once started, calls actionPerformed every 30 ms.
            timer = new Timer(interval,this);
            
			Parametrization shape = new Torus();
            int Nu = 20;
            int Nv = 20;
			// type is never null here because init replaces null; any value other than "knot"
			// keeps the torus, and the knot gets 80 steps along u instead of 20.
			if(type.equals("knot")){
            	shape = new TorusKnot(2,3);
            	Nu = 80;
            }
			// abc gives center-circle radius 2, tube radius 0.5 and knot tube radius 0.25; Torus
			// reads only the first two.
			torus = new BinarySpacePartition(shape, new double[] {2.0, 0.5, 0.25}, 0.0,0.0,2.0*Math.PI,2.0* Math.PI, Nu,Nv);
        }
        public void actionPerformed(ActionEvent evt){
        	// theta grows without bound by 4 per tick, e.g. 360 after 90 ticks.
        	theta += dtheta;
            repaint();
        }
        public void start(){
        	if(! timer.isRunning()) timer.start();
        }
        public void stop(){
        	if(timer.isRunning()) timer.stop();
        }
        
        public void paintComponent(Graphics g) {
            super.paintComponent(g); 
            Graphics2D g2 = (Graphics2D)g;
            g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
           // A new Graphics3d on each paint keeps view transforms from piling up across frames;
           // only theta carries state between paints.
           Graphics3d g3d = new Graphics3d(g2);
           g3d.setPixCenter(200,200);
           g3d.setPixScale(50,50);
           g3d.translate(0,0,2);
           g3d.setEye(new double[] {0.0,0.0,9.0,1.0});
           g3d.setStroke(new java.awt.BasicStroke(1.5f,java.awt.BasicStroke.CAP_SQUARE,java.awt.BasicStroke.JOIN_MITER,2.0f));
           g3d.rotateX(-20);
           g3d.rotateZ(10);
		
			//paint coordinate grid and axes//////////////////////////////////////////////////////
		   int n=4;
			g3d.setColor(Color.lightGray);
			g3d.newpath();
			// Draws nine lines each way, at -4 through 4, in the z=0 plane.
			for(int i=-n;i<=n;i++){
				
					g3d.moveto(i,-n,0);
					g3d.lineto(i, n,0);
					g3d.moveto(-n,i,0);
					g3d.lineto( n,i,0);
				
				
				
			}
			g3d.draw();
			g3d.setColor(Color.red);
			g3d.newpath();
			g3d.moveto(0,0,0);
			// The axes run to 4.2, just past the grid edge at 4.
			g3d.lineto(4.2,0,0);
			g3d.draw();
			g3d.setColor(Color.green);
			g3d.newpath();
			g3d.moveto(0,0,0);
			g3d.lineto(0,4.2,0);
			g3d.draw();
			
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
			

			//rotate the figure and paint it with shading
			g3d.rotate(new double [] {1.0,1.0,1.0},  theta);
			// The theta rotation was applied after the grid and axes were drawn, so only the
			// figure turns.
			g3d.setLightDirection(new double[]{-0.5,1.0,0.0,0.0});
				g3d.setShadingFunction(new double[]{0.3,0.5,1.0,1.0});
			g3d.setFillColor(new java.awt.Color((float) 0.5, (float)0.5, (float)1.0));
			g3d.paint(torus);
			
        }
    }
}
