package graphics3d;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.Vector;

/**
 * This is a copy of GeneralPath, but in 3 dimensions.
 * The user can draw a path in 3-space and draw it, but the underlying
 * GeneralPath object actually interacts with 2D graphics.  The class 
 * actually maps the 3D coordinates to an appropriate 2D GeneralPath.
 * The coordinates that the user provides are converted into world space
 * when they are added, so each point is converted only once.
 */
public class GeneralPath3d  {

    Graphics3d g;	// graphics object holding the ctm and other graphics context.
    /**
     * instructions and points run in parallel: entry i of points belongs to code i, so CLOSEPATH
     * also stores a point.
     */
    Vector instructions; // Integer codes (MOVETO, LINETO, CLOSEPATH) of
                         // the path segments.
    Vector points;
    double currentPoint[];   // world coordinates of last point visited.
    double initial[]; 	     // world coords of initial point.

    public static final int MOVETO = 0;
    public static final int LINETO = 1;
    public static final int CLOSEPATH = 2;
    /**
     * Shared instances: getGeneralPath2d compares with ==, so only codes taken from this array
     * match.
     */
    public static final Integer codes[] = {new Integer(MOVETO), new Integer(LINETO),
					   new Integer(CLOSEPATH)};
					   

    public GeneralPath3d (Graphics3d g) {
	this.g = g;
	instructions = new Vector();
	points = new Vector();
	currentPoint = null;
    }

    public GeneralPath3d (GeneralPath3d p) {
	g = p.g;
	// The vectors are copied but the point arrays inside are shared with p.
	instructions = (Vector) p.instructions.clone();
	points = (Vector) p.points.clone();
	// initial is set whenever currentPoint is, because only a moveTo can first set currentPoint.
	if (p.currentPoint == null) {
	    return;
	}
	currentPoint = new double[3];
	initial = new double[3];
	for (int i = 0; i < 3; ++i) {
	    currentPoint[i] = p.currentPoint[i];
	    initial[i] = p.initial[i];
	}
    }

    
    private void addElement(int code, double p[]) {
	instructions.addElement(codes[code]);
	points.addElement(p);
    }


    /**
     * Add a moveTo to the current list of possible painting objects.
     */
    public void moveTo (double x, double y, double z) {
	// Points are stored in world coordinates, so later changes to the transform of g do not move
	// them.
	currentPoint = g.toWorld(x, y, z);
	initial = currentPoint;
	addElement(MOVETO, currentPoint);
    }
    

    /**
     * moveTo with the coordinates taken from an array.
     */
    public void moveTo (double p[]) {
	moveTo(p[0], p[1], p[2]);
    }


    /**
     * Add a line segment from the current point to the given point.
     */
    public void lineTo (double x, double y, double z) {
	// A lineTo before any moveTo is reported and dropped rather than thrown.
	if (currentPoint == null) {
	    System.err.println("no current point in lineTo");
	    return;
	}
	currentPoint = g.toWorld(x, y, z);
	addElement(LINETO, currentPoint);
    }

    public void lineTo (double p[]) {
	lineTo(p[0], p[1], p[2]);
    }


    /**
     * The last point that is added to the Vector list is the same as the 
     * initial point.
     */
    public void closePath() {    
	if (currentPoint == null) {
	    System.err.println("no current point in lineTo");
	    return;
	}
	currentPoint = initial;
	addElement(CLOSEPATH, currentPoint);
    }



    /**
     * Moves relative to the current point, in user coordinates.
     */
    public void rmoveTo (double x, double y, double z) {
	if (currentPoint == null) {
	    System.err.println("no current point in lineTo");
	    return;
	}
	// Converts back to user coordinates so the offset is applied in the current user space, then
	// re-converts in moveTo.
	double[] nc = g.fromWorld(currentPoint[0], currentPoint[1], 
				  currentPoint[2]);
        moveTo(nc[0] + x, nc[1] + y, nc[2] + z);
    }

    public void rlineTo (double x, double y, double z) {
	if (currentPoint == null) {
	    System.err.println("no current point in lineTo");
	    return;
	}
	double nc[] = g.fromWorld(currentPoint[0], currentPoint[1], 
				    currentPoint[2]);
        lineTo(nc[0] + x, nc[1] + y, nc[2] + z);
    }

    
    /**
     * Returns the 3D  normalized coordinates to the user
     * for the current point object.  If the user has not visited
     * any point yet, it will just return null 
     */
    public double[] getCurrentPoint() {
	if (currentPoint == null) {
	    return null;
        }
	return g.fromWorld(currentPoint[0], currentPoint[1], currentPoint[2]);
    }
	

    private GeneralPath getGeneralPath2d () {
	GeneralPath p = new GeneralPath();
	for (int i = 0; i < instructions.size(); ++i) {
	    Integer code = (Integer) instructions.elementAt(i);
	    if (code == codes[MOVETO]) {
		// Projection to pixels happens at draw time, using the display of g as it is then.
		float w[] = g.worldToPix((double[])points.elementAt(i));
		p.moveTo(w[0], w[1]);
	    } else if (code == codes[LINETO]) {
	        float w[] = g.worldToPix((double[])points.elementAt(i));
		p.lineTo(w[0], w[1]);
	    } else if (code == codes[CLOSEPATH]) {
		// The point stored with CLOSEPATH is not used here.
		p.closePath();
	    }
	}
	return p;
    }


    /**
     * Call its graphics 2D object with the GeneralPath of 
     * the equivalent description (assuming it was a polygon).
     */
    public void draw(Graphics2D g2) {
	// The 2D path is rebuilt on every draw or fill.
	g2.draw(getGeneralPath2d());
    }


    /**
     * Fill the path with the current color
     */
    public void fill(Graphics2D g2) {
	g2.fill(getGeneralPath2d());
    }


    public PathIterator3d getPathIterator() {
        return new PathIterator3d(this, g);
    }
}
