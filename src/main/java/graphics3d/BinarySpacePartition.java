package graphics3d;

import java.util.Vector;

/**
 * This class implements a binary space partition of a set of patches.
 * Note that the patches in this implementation must be triangular.
 * A BSP data structure represents a hierarchical 3D spatial segmentation
 * of the primitives of a scene.
 */
public class BinarySpacePartition {
    
    /**
     * Tplus, Tminus, S0 and plane are set only when build() splits a node; leaves keep them null.
     */
    BinarySpacePartition Tplus;
    BinarySpacePartition Tminus;
    Vector  S0;  // patches lying in the dividing plane
    Vector  patches; // Vector of all the patches in the original BSP tree  
    boolean leaf = true;
    Patch   patch; // base case patch to draw (if this is a leaf node).
    double[] plane; // The plane that divides the two branches.

    /**
     * Creates a tree with no node.  Call addPatch() to add patches to the tree 
     */
    public BinarySpacePartition() {
	patches = new Vector();
	patch = null;
    }

    /**
     * The most likely use of this constructor would be
     * for parametric surfaces.
     */
    public BinarySpacePartition(Parametrization P, double params[],
					  double umin, double vmin,
					  double umax, double vmax,
					  int nu, int nv) {
        // Must run first so the patches vector exists before addPatch is called.
        this(); // for the patches vector.
	double du = (umax - umin)/nu;
	double dv = (vmax - vmin)/nv;
	// The grid holds (nu+1) by (nv+1) sample points; nu = nv = 50 gives 51 by 51 points and at
	// most 2*50*50 = 5000 triangles.
	double[][][] ps = new double[nu + 1][nv + 1][3];
	for (int i = 0; i <= nu; ++i) {
	    double u = umin + du*i;
	    for (int j = 0; j <= nv; ++j) {
		double v = vmin + dv*j;
		double uv[] = new double[2];
		uv[0] = u;
		uv[1] = v;
		ps[i][j] = P.x(uv, params);
	    }
	}
	for (int i = 0; i < nu; ++i) {
	    for (int j = 0; j < nv; ++j) {
		// Each grid cell is cut into two triangles along the diagonal from (i,j) to (i+1,j+1); a
		// triangle with a null normal is skipped.
		double[][] verts = new double[3][];
		verts[0] = ps[i][j];
		verts[1] = ps[i+1][j];
		verts[2] = ps[i+1][j+1];
		double[] norm = Utilities.getNormal(verts);
		if (norm != null) {
		    addPatch(new Patch(verts, norm, new PaintWrapper()));
		}
		verts = new double[3][];
		verts[0] = ps[i][j];
		verts[1] = ps[i+1][j+1];
		verts[2] = ps[i][j+1];
		norm = Utilities.getNormal(verts);
		if (norm != null) {
		    addPatch(new Patch(verts, norm, new PaintWrapper()));
		}
	    }
	}
	this.build();
    }


    /*
     * Returns all patches added to this node.
     */
    public Vector getPatches() {
	return patches;
    }

    /**
     * Used to insert patches into the tree.  Must call build() when all
     * patches are specified.
     */
    public void addPatch (Patch patch) {
	// Null is ignored so build() can pass split pieces that are empty on one side.
	if (patch == null) return;
	patches.addElement(patch);
    }

    
    /**
     * Builds a tree in which each node is either a leaf 
     * or contains a partition plane and two sub trees 
     * which are binary space partitions for the two half spaces.
     */
	public void build() {
	    // An empty node stays a leaf with no patch; a single patch becomes the leaf's patch.
	    if (patches.size() == 0) {
		return;
	    }
	    if (patches.size() == 1) {
		patch = (Patch)patches.elementAt(0);
		return;
	    }
	    leaf = false;
	    // Picks an index from 0 to size-1; with size 4, floor of at most 3.99999 is 3.
	    int pi = (int)Math.floor(Math.random()*.999999*patches.size());
	    Patch P = (Patch)patches.elementAt(pi); 
	    plane = P.getPlane();
	    Tplus = new BinarySpacePartition();
	    Tminus = new BinarySpacePartition();
	    S0 = new Vector();
	    S0.addElement(P);
	    for (int i = 0; i < patches.size(); ++i) {
		// The chosen patch is already in S0 and defines the plane, so it is not split against
		// itself.
		if (i == pi) {
		    continue;
		}
	        P = (Patch)patches.elementAt(i);
	        Patch[] pieces = P.split(plane);
	        // pieces[0] is in the minus (negative) side of the plane,
		// pieces[1] is in the plane
	        // pieces[2] is in the positive (plus) side of the plane.
		if (pieces[1] != null) {
		    S0.addElement(pieces[1]);
		}
	        Tminus.addPatch(pieces[0]);
	        Tplus.addPatch(pieces[2]);
	    }
	    Tminus.build();
	    Tplus.build();
	}

	/**
	 *  if p is plus and P0 is minus we paint in the reverse order.
	 *  This way, further away objects are painted first.
	 */
	public void paint(double p[], Graphics3d g) {
	    if (leaf) {
		if (patch != null) {
		    patch.paint(g);
		}
		return;
	    }
	    // Evaluates the plane equation at the homogeneous point p; the sign tells which side of
	    // the plane p is on.
	    double dp = p[0]*plane[0] + p[1]*plane[1] + 
			 p[2]*plane[2] + p[3]*plane[3];
	    // The side away from p is painted first, then the patches in the plane, then the side
	    // holding p.
	    if (dp < 0) {
		Tplus.paint(p,g);
		for (int i = 0; i < S0.size(); ++i) {
		    ((Patch)S0.elementAt(i)).paint(g);
		}
		Tminus.paint(p,g);
	    } else if (dp > 0) {
		Tminus.paint(p,g);
		for (int i = 0; i < S0.size(); ++i) {
		    ((Patch)S0.elementAt(i)).paint(g);
		}
		Tplus.paint(p,g);
	    } else if (dp == 0) {
		Tplus.paint(p,g);
		Tminus.paint(p,g);
	    }
	}
}
