/*
 * Draws an animated Graphics3d scene: a floor grid, axes, a lamp post, and a shaded framed solid
 * that moves up and down with its shadow. It also draws a sphere with Gouraud or flat shading,
 * chosen by mode. A Swing timer advances the angles and the height, then requests a repaint.
 * paintComponent rebuilds the scene from these values in a new Graphics3d. main and RotateApplet
 * both show it with Start and Stop buttons.
 */
package graphics3d;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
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

public class RotatePanel extends JPanel implements ActionListener {

    static double[][] vertices = { {1.,1.,1.},
			   {1.,1.,-1.},
			   {1.,-1.,1.},
			   {1.,-1.,-1.},
			   {-1.,1.,1.},
			   {-1.,1.,-1.},
			   {-1.,-1.,1.},
			   {-1.,-1.,-1.}};

    static int[][] faces = { {1,0,2,3},
			     {4,5,7,6},
			     {0,1,5,4},
			     {3,2,6,7},
			     {2,0,4,6},
			     {1,3,7,5 }};

    /**
     * Angles and the amount each one grows per tick.
     */
    double theta = 20.;
    double dtheta = 3.;
    double phi = 20.;
    double dphi = 4.;
    double psi = 20.;
    double dpsi = 3.;
    double nu = 0.;
    double dnu = 4.;
    /** the height of the translated freely moving cube */
    double zcube = 3.;
    /** its velocity */
    double dzcube = -.025;

    javax.swing.Timer timer;
    int interval = 30;
    
    /**
     * Chooses how the sphere is drawn: GOURAUD gives Gouraud shading; any other value gives the
     * plain shaded surface.
     */
    int mode;

    final static int NOGOURAUD = 0;
    final static int GOURAUD   = 1;

    static RotatePanel rotate;

    public RotatePanel(int mode) {
        super();
        this.mode = mode;
        setBackground(Color.white);
        // The timer starts stopped; nothing moves until start is called.
        timer = new javax.swing.Timer(interval,this);
    }

    /** This is called by the <code>timer</code> to advance the view. */
    public void actionPerformed(ActionEvent evt) {
        theta += dtheta;
        phi += dphi;
        psi += dpsi;
        nu += dnu;
        zcube += dzcube;
        // Makes the height bounce between 1.2 and 3. Starting at 3 and falling 0.025 per tick, it
        // reaches about 1.2 after 72 ticks, which is about 2.2 s at 30 ms, and then the step
        // changes sign.
        if(zcube <= 1.2 || zcube >= 3.) dzcube *= -1;
        
        repaint();
    }

    /** Start the animation. */
    public void start() {
        // Repeated Start clicks leave a running timer alone.
        if(!timer.isRunning())
            timer.start();
    }

    /** Stop the animation. */
    public void stop() {
        if(timer.isRunning())
            timer.stop();
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        /* Here, we switch from Java 2d to 3d graphics!*/
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        Graphics3d g3d = new Graphics3d(g2);
        // Origin at the panel centre (200, 200), 30 pixels per unit.
        g3d.setPixCenter(200., 200.);
        g3d.setPixScale(30.,30.);
        g3d.setEye(new double[] {0.,0.,9.,1.});
        g3d.setStroke(new BasicStroke(1.5f,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,2f));
        g3d.translate(0.,-1.,0.);
        g3d.rotateZ(-90.);
        g3d.rotateY(70.);

        int size=4;
        g3d.setColor(Color.lightGray);
        g3d.newpath();
        for (int i=-size; i<=size; i++) {
            g3d.moveto(i,-size,0.); g3d.lineto(i,size,0.);
            g3d.moveto(-size,i,0.); g3d.lineto(size,i,0.);
        };
        g3d.draw();
        g3d.setColor(Color.red);
        g3d.newpath(); g3d.moveto(0.,0.,0.); g3d.lineto(4.2,0.,0.); g3d.draw();
        g3d.setColor(Color.green);
        g3d.newpath(); g3d.moveto(0.,0.,0.); g3d.lineto(0.,4.2,0.); g3d.draw();
        
        g3d.setColor(new Color(0.3f, 0.3f, 0.3f));
        g3d.newpath(); g3d.moveto(-1.,-1.,0.); g3d.lineto(-1.,-1.,5.); g3d.draw();
        g3d.setColor(Color.yellow); g3d.drawPoint(-1.,-1.,5.,10.f);
        g3d.newpath();



        g3d.pushCtm();
        // Shadow cast from the lamp point (-1, -1, 5) onto the plane z = 0 (coefficients 0, 0, 1,
        // 0).
        g3d.setProjection(new double[] {-1,-1,5,1},
                          new double[] {0,0,1,0});
        // The shadow block and the solid block both translate by zcube, so the shadow follows the
        // solid's height.
        g3d.translate(.5,.5,zcube);
        g3d.scale(0.5,0.5,0.5);
        g3d.rotateX(40);
        g3d.rotateZ(theta);
        g3d.setColor(new Color(0.3f, 0.3f, 0.3f,0.5f));
        g3d.fillPlatonicShadow(0);
        // Drops the shadow transforms; the solid block below repeats them.
        g3d.popCtm();
        g3d.pushCtm();
        g3d.translate(.5,.5,zcube);
        g3d.scale(0.5,0.5,0.5);
        g3d.rotateX(40);
        g3d.rotateZ(theta);
        g3d.setStroke(new BasicStroke(.8f,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,2f));
        g3d.setColor(new Color(.3f,.3f,.8f));
        g3d.setFillColor(new Color(1f,.5f,.5f));
        g3d.setShadingFunction(new double[] {.2, .4, .6, .8});
        g3d.setLightDirection(new double [] {-0.25, 1., -0.25, 0.});
        g3d.setEdgeColor(new Color(.4f,.4f,.4f));

        
        g3d.shadedPlatonicSolidWithFrame(0);
        g3d.popCtm();
        

        g3d.pushCtm();
        g3d.translate(2.,-1.,1.);
        g3d.rotateY(nu);
        g3d.scale(0.8,1.,1.5);

        g3d.setFillColor(new Color(.5f,.5f,1.f));
        g3d.setLightDirection(new double [] {-0.5,1.,0., 0.});
        g3d.setShadingFunction(new double[] {.3 ,.5, 1., 1.});

        // Antialiasing is off only for the sphere.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);

        // Only the value 1 selects Gouraud shading; every other mode value takes the else branch.
        if(mode == GOURAUD)
            g3d.drawSurfaceWithGouraudShading(Parametrization.SPHERE, new double[] {1.5},
                                              0.,-0.5*Math.PI,2.0*Math.PI,.5*Math.PI, 20,20);
        else
            g3d.drawShadedSurface(Parametrization.SPHERE, new double[] {1.5},
                                  0.,-0.5*Math.PI,2.0*Math.PI,.5*Math.PI, 20,20);
        // Restores the transformation pushed before the sphere.
        g3d.popCtm();
    }

    /** Construct and show the window. */
    public static void main(String[] argv) {

        JButton startButton, stopButton;
        int mode = NOGOURAUD;
        try {
            // A missing or non-numeric argument is ignored and leaves NOGOURAUD.
            mode = Integer.parseInt(argv[0]);
        } catch(Exception e) {}
        // Static so that the anonymous listeners below can reach it.
        rotate = new RotatePanel(mode);
 
        rotate.setPreferredSize(new Dimension(400,400));

        startButton = new JButton("Start");
        stopButton = new JButton("Stop");

        startButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    rotate.start();
                }
            });
        stopButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    rotate.stop();
                }
            });
        JPanel controls = new JPanel();
        controls.add(startButton);
        controls.add(stopButton);
        JFrame frame = new JFrame("Cube");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(rotate, BorderLayout.CENTER);
        frame.getContentPane().add(controls, BorderLayout.SOUTH);

        frame.pack();
        frame.setVisible(true);
    }
}
