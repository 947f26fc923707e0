/*
 * Draws a light gray lattice on the z = 0 plane, the positive x and y axes, and a surface of
 * revolution about the x axis shaded with Gouraud shading. All drawing goes through a Graphics3d
 * created anew on each paint; its center, scale, eye and rotations build the transform that every
 * later point passes through. The surface is drawn in two halves picked by params, and each half
 * is painted twice, first with antialiasing on and then with it off.
 */
package graphics3d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This program draws a parametric surface of revolution over a lattice,
 * shaded with Gouraud shading.
 */
public class Gauss extends JPanel {

    static double vertices[][] = { 
	{1, 1, 1}, 
	{1, 1, -1}, 
	{1, -1, 1}, 
	{1, -1, -1}, 
	{-1, 1, 1},
	{-1, 1, -1}, 
	{-1, -1, 1}, 
	{-1, -1, -1}};

    static int faces[][] = {
	{1, 0, 2, 3}, 
	{4, 5, 7, 6},
	{0, 1, 5, 4},
	{3, 2, 6, 7},
	{2, 0, 4, 6},
	{1, 3, 7, 5}};

    double theta = 20;
    double dtheta = 3;
    double phi = 20;
    double dphi = 4;
    double psi = 20;
    double dpsi = 3;
    double nu = 0;
    double dnu = 4;
    int interval = 30;

    public Gauss () {
	setBackground(Color.white);
    }

    /**
     * Draws the lattice, the x and y axes and the surface.  The f and fp
     * methods of the parametrization give the radius profile of the
     * surface and its derivative, used for the normal vectors.
     */
    public void paintComponent(Graphics g) {
	super.paintComponent(g);
	Graphics2D g2 = (Graphics2D) g;
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			    RenderingHints.VALUE_ANTIALIAS_ON);
	Graphics3d g3 = new Graphics3d(g2);
	
	g3.setPixCenter(120, 200);
	g3.setPixScale(35, 35);
	g3.setEye(new double[] {0, 0, 13, 1});
	g3.setStroke(new BasicStroke((float) 1.5, BasicStroke.CAP_SQUARE,
				   BasicStroke.JOIN_MITER, 2));
	// These rotations are applied in this order to everything drawn after them, and they do not
	// commute, so reordering them changes the view.
	g3.rotateX(-90);	
	g3.rotateZ(-110);
	g3.rotateY(-20);
	g3.rotateX(-5);

	int size = 4;
	//draw the lattice
	g3.setColor(Color.lightGray);
	g3.newpath();
	double i;
	// With size 4, i runs from -4 to 4, giving nine lines in each direction; they are all
	// collected in one path and stroked once.
	for (i = -size; i <= size; ++i) {
	    g3.moveto(i, -size, 0.0);
	    g3.lineto(i, size, 0.0);
  	    g3.moveto(-size, i, 0.0);
	    g3.lineto(size, i, 0.0);
	}
	g3.draw();

	//draw the positive x and y axes
	g3.setColor(Color.red);
	g3.newpath();
	g3.moveto(0,0,0);
	g3.lineto(4.2,0,0);
	g3.draw();
	g3.setColor(Color.green);
	g3.newpath();
	g3.moveto(0,0,0);
	g3.lineto(0,4.2,0);
	g3.draw();
	g3.newpath();

	// Saves the transform so the surface can get its own rotation and scale below without
	// affecting what was set up for the lattice and axes.
	g3.pushCtm();
	float c = (float).85;
	g3.setFillColor(new Color(c, c, c));
	g3.setLightDirection(new double[] {0.5, 1.0, 1.0, 0.0});
	g3.setShadingFunction(new double[] {0.3, 0.5, 0.7, 1});
	g3.setStroke(new BasicStroke((float) 1.4, BasicStroke.CAP_SQUARE,
				   BasicStroke.JOIN_MITER, 1));
	g3.setLightDirection(new double[] {6.0, 2.0, 3, 1});
	double tp = Math.PI*2;
	double umin = -2.0;
	double umax = 1.5;

	Parametrization P = 
            new Parametrization() {
		    public double f(double u) {
			// Radius of the surface at u; for example, at u = 0 it is 2 sin(1) + 0.3, about 1.98.
			return 2*Math.sin(u*u/2 + 1) + .3;
		    }
		    public double fp(double u) {
			// Derivative of f, since d/du of (u*u/2 + 1) is u.
			return 2*u*Math.cos(u*u/2 + 1);
		    }

		    public double[] x(double uv[], double[] params) {
			double f = f(uv[0]);
			// Both branches trace a circle of radius f around the x axis; the sign of params[0]
			// decides whether sin(v) goes to y or to z.
			if (params[0] > 0) {
			    return new double[] {uv[0], f*Math.sin(uv[1]), 
				f*Math.cos(uv[1])};
			} else {
			    return new double[] {uv[0], f*Math.cos(uv[1]), 
				f*Math.sin(uv[1])};
			}

		    }
		    public double[] normal(double uv[], double[] params) {
			double tmp = fp(uv[0]);
			// At (u, f sin v, f cos v), the u tangent is (1, f' sin v, f' cos v), and (-f', sin v,
			// cos v) is perpendicular to it and to the v tangent; dividing by sqrt(f'^2 + 1) makes
			// it unit length.
			double norm = Math.sqrt(tmp*tmp + 1);
			if (params[0] > 0) {
			    return new double[] {-tmp/norm, 
						 Math.sin(uv[1])/norm, 
						 Math.cos(uv[1])/norm};
			} else {
			    // This is the negative of the matching (-f', cos v, sin v) for this half, so these
			    // normals point toward the x axis.
			    return new double[] {tmp/norm, 
						 -Math.cos(uv[1])/norm, 
						 -Math.sin(uv[1])/norm};
			}
		    }
		};
	// This rotation and the doubling along x act only on the surface, because they come after the
	// lattice and axes have been drawn.
	g3.rotateZ(80.0);
	g3.scale(2.0, 1.0, 1.0);
	//surface with params {-1}
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			    RenderingHints.VALUE_ANTIALIAS_ON);
	// Samples u from -2 to 1.5 and v over a full turn from 0 to 2π, with 50 steps along each.
	g3.drawSurfaceWithGouraudShading(P, new double[] {-1}, 
				  umin, 0,
				  umax, tp,
				  50, 50);
	// Repeats the same half with antialiasing off, so its hard-edged fill is painted over the
	// antialiased pass.
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			    RenderingHints.VALUE_ANTIALIAS_OFF);
	g3.drawSurfaceWithGouraudShading(P, new double[] {-1},
				  umin, 0,
				  umax, tp,
				  50, 50);
	//surface with params {1}
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			    RenderingHints.VALUE_ANTIALIAS_ON);
	g3.drawSurfaceWithGouraudShading(P, new double[] {1}, 
				  umin, 0,
				  umax, tp,
				  50, 50);
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			    RenderingHints.VALUE_ANTIALIAS_OFF);
	g3.drawSurfaceWithGouraudShading(P, new double[] {1}, 
				  umin, 0,
				  umax, tp,
				  50, 50);
    }
    

    public static void main(String argv[]) {
	Gauss g = new Gauss();
	g.setPreferredSize(new Dimension(400, 400));

	JFrame frame = new JFrame("Gauss");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(g, "Center");
	frame.pack();
	frame.setVisible(true);
    }
}
