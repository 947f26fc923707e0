/*
 * Holds one flat polygon in 3d with the coefficients of its own plane and a paint holder; it can
 * cut itself by another plane or fill itself through a Graphics3d. split walks the vertices, finds
 * where edges cross the cutting plane by linear interpolation, and returns the pieces as {back, on
 * plane, front}. Both halves of a split get the same plane array and the same PaintWrapper object,
 * so setPaint on either half changes the paint of both.
 */
package graphics3d;

import java.awt.Paint;
import java.util.Vector;

public class Patch {

    double[][] path;
    
    /**
     * Coefficients a, b, c, d of this patch's plane, passed by reference to the halves made by
     * split.
     */
    double[] plane;
    PaintWrapper paint;
    static int count; // number of patches painted

    /**
     * States of split: no side seen yet, only positive, only negative, or both sides seen.
     */
    final static int ZERO = 0;
    final static int POS = 1;
    final static int NEG = 2;
    final static int SPLIT = 3;
    
    public Patch(double[][] path,double[] plane,PaintWrapper paint) {
        this.path = path;
        this.plane = plane;
        this.paint = paint;
    }

    /**
     * Evaluates a*x + b*y + c*z + d. The sign gives the side of the plane; the value is the true
     * distance only when (a, b, c) has length one.
     */
    private double distance(double[] point,double[] plane) {
        return plane[0]*point[0] + plane[1]*point[1] + plane[2]*point[2] + plane[3];
    }

    
    /**
     * One slot holds this patch when no split is needed; otherwise back and front are new patches.
     * Example: with distances -1, 1, 1 for v0, v1, v2, points becomes v0, I1, v1, v2, I2, v0 and
     * idx = {1, 4}, so the front piece is I1, v1, v2, I2.
     */
    public Patch[] split(double[] splitPlane) {

        int[] idx = new int[2];
        idx[0] = -1;  // entering point
        idx[1] = -1; // leaving point
        double[] vertex; // current vertex
        Vector points = new Vector();
        int state = ZERO; // no side seen yet
        int firstSide = 0; // entering: positive side ?
        double prevDist = 0.0;
        double[] interSection;

        if(path.length == 0) return new Patch[] {null,null,null};
        // Goes one step past the end, so vertex 0 is visited again and the closing edge is tested.
        for (int i=0; i <= path.length; i++) {
            vertex = path[i % path.length];
            double dist = distance(vertex,splitPlane);
            // if we are on the plane
            if(Math.abs(dist) < 0.0001) {
                // A vertex within 0.0001 of the plane is itself a cut point; the wrapped vertex 0
                // is not taken as the second one.
                if(idx[0] == -1) idx[0] = points.size();
                else if(i < path.length) idx[1] = points.size();
                // A zero distance keeps the next step from interpolating from this vertex.
                dist = 0.0;
            } // if we are on the positive side
            else if(dist > 0.0) {
                if(state == ZERO) state = POS;
                else if(state == NEG) state = SPLIT;
                if(firstSide == 0 && idx[0] != -1) firstSide = 1; // leaving a vertex on the plane
                if(prevDist < 0.0) {
                    // interpolate between the previous vertex and this one
                    interSection = findIntersection((double[]) points.elementAt(points.size()-1),prevDist,vertex,dist);
                    if(idx[0] == -1) { // this is the first intersection
                        idx[0] = points.size();
                        firstSide = 1;
                    }
                    else // this is the second one
                      idx[1] = points.size();
                    // The crossing point goes in before the current vertex, so the list keeps the
                    // walking order.
                    points.addElement(interSection);
                } 
            } else if(dist < 0.0) {
                if(state == ZERO) state = NEG;
                else if (state == POS) state = SPLIT;
                if(firstSide == 0 && idx[0] != -1) firstSide = -1; // leaving a vertex on the plane
                if(prevDist > 0.0) {
                    // interpolate between the previous vertex and this one
                    interSection = findIntersection((double[]) points.elementAt(points.size()-1),prevDist,vertex,dist);
                    if(idx[0] == -1) { // this is the first intersection
                        idx[0] = points.size();
                        firstSide = -1;
                    }
                    else // this is the second one
                      idx[1] = points.size();
                    points.addElement(interSection);
                }
            }
            points.addElement(vertex);
            prevDist = dist;
        }

        
        switch (state) {
            case ZERO:
                return new Patch[] {null,this , null};
            case POS:
                return new Patch[] {null, null, this};
            case NEG:
                return new Patch[] {this, null, null};
            case SPLIT:
        // The first piece runs from cut idx[0] to cut idx[1] inclusive and lies on the firstSide
        // side. The second piece wraps from idx[1] back to idx[0].
        double[][] firstPath;
        Patch front = null,back = null;
	
	firstPath = new double[idx[1] - idx[0] + 1][3];
        for(int j = idx[0]; j <= idx[1]; j++)
            firstPath[j - idx[0]] = (double[]) points.elementAt(j);
	if(firstSide > 0) 
	    front = new Patch(firstPath,plane,paint);
	else back = new Patch(firstPath,plane,paint);

        double[][] secondPath = new double[points.size() + idx[0] - idx[1] + 1][3];

        for(int j = idx[1]; j <= idx[0] + points.size(); j ++)
            secondPath[j-idx[1]] = (double[]) points.elementAt(j % points.size());

        if(firstSide > 0) back = new Patch(secondPath, plane, paint);
        else front = new Patch(secondPath, plane, paint);
        
        return new Patch[] {back, null, front};
            default:
                return null;
        }
    }
    
     /**
      * Returns p1 + s1*(p2 - p1), where the interpolated distance is zero. Example: dist1 = -1 and
      * dist2 = 3 give s1 = 0.25. The distances have opposite signs, so the divisor is never zero.
      */
     private double[] findIntersection(double[] p1, double dist1, double[] p2, double dist2) {
        double norm = dist2 - dist1;
        double s1 = -dist1/norm;
        double s2 =  dist2/norm;
        return new double[] {s2*p1[0] + s1*p2[0], s2*p1[1] + s1*p2[1], s2*p1[2] + s1*p2[2]};   
    }
    
    public double[] getPlane() {
        return plane;
    }
    
    public void setPaint(Paint paint) {
        this.paint.setPaint(paint);
    }

    public String toString() {
        String s = "";
        for (int i = 0; i < path.length; i++) {
            s = s + "    " + path[i][0] + " "+path[i][1] + " "+path[i][2]+"\n";
        }
        
        return s;
    }
    
    /**
     * An empty patch is neither drawn nor counted. The first lineto repeats the moveto point.
     */
    public void paint(Graphics3d out) {       
        if(path.length == 0) return;
        count++;
        
        out.setPaint(paint.getPaint());
        
        out.newpath();
        out.moveto(path[0]);
        for (int i = 0; i<path.length; i++) {
            out.lineto(path[i]);
        }
        out.closepath();
        out.fill();
        
        
    }

}
