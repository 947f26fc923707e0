package graphics3d;

/**
 * This class determines a matrix that transforms a homogeneous 4-vector
 * (x, y, z, w) into the display pixel location.  The display is described
 * by an eye 4-vector, the number of pixels per unit length in the world
 * along x and y (sx, sy), and the pixel location of the world origin
 * (ox, oy).
 * 
 * user types
 *    setEye - a 4 vector
 *    scale - a 2 vector
 *    center - a 2 vector
 *
 * We calculate the components of a Matrix that transforms global coordinates 
 * to onscreen pixel coordinates.
 *
 */

public class Display {

    double[] eye = new double[4];	// vector from screen origin to eye, in
				// screen coordinates.
    double sx, sy;	// pixels per unit of world measurement in x and y.
    double ox, oy;	// pixel coordinate on sreen, of world origin.
    /**
     * Rows follow the input x, y, z, w and columns the output; transform computes x times t.
     */
    double[][] t = new double[4][3];  //transformation matrix  
    
    /**
     * Sets eye to (0,0,1,0)
     *     scale to 1,1
     *     and center to 0, 0
     */
    public Display() {
	eye[0] = 0;
	eye[1] = 0;
	eye[2] = 1;
	eye[3] = 0;
	sx = 1;
	sy = 1;
	ox = 0;
	oy = 0;
	findTransform();
    }

    /**
     * Recomputes the transformation matrix from the eye, scale and center.
     */
    private void findTransform() {
	// Must be rerun after any change to eye, scale or center; every setter does so.
	t[0][0] = eye[2]*sx;
	t[0][1] = 0;
	t[0][2] = 0;
	t[1][0] = 0;
	t[1][1] = -eye[2]*sy;
	t[1][2] = 0;
	t[2][0] = -eye[0]*sx - eye[3]*ox;
	t[2][1] = eye[1]*sy - eye[3]*oy;
	t[2][2] = -eye[3];
	// With the default eye (0,0,1,0), scale 50 and center (200,200), point (1,1,0,1) maps to pixel
	// (250,150); y is negated because pixel y grows downward.
	t[3][0] = eye[2]*ox;
	t[3][1] = eye[2]*oy;
	t[3][2] = eye[2];
    }

    /**
     * Keeps the caller's array itself, so later writes to it take effect only at the next
     * findTransform.
     */
    public void setEye (double[] dir) {
	eye = dir;
	findTransform();
    }

    public void setScale (double sx1, double sy1) {
	sx = sx1;
	sy = sy1;
	findTransform();
    }

    public void setCenter (double ox1, double oy1) {
	ox = ox1;
	oy = oy1;
	findTransform();
    }


    /**
     * Multiplies the homogeneous 4 vector world coordinate x by the
     * transformation matrix and returns the projected 2D pixel location.
     */
    public float[] transform(double x[]) {
        int i, j;
        double w[] = new double[3];
        for (i = 0; i < 3; ++i) {
            w[i] = 0;
            for (j = 0; j < 4; ++j) {
                w[i] += x[j]*t[j][i];
            }
        }
        // w[2] equals eye[2]*x[3] - eye[3]*x[2]; when it is zero the division yields infinity or
        // NaN.
        return new float[] {(float)(w[0]/w[2]), (float)(w[1]/w[2])};
    }

    public String toString() {
        int i, j;
        String str = "";
        for (i = 0; i < 4; ++i) {
            for (j = 0; j < 3; ++j) {
		str += t[i][j] + " ";
            }
	    str += "\n";
        }
        return str;
    }
}
