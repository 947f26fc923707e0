package graphics3d;

import java.util.Vector;

/**
   <code>PathIterator3d</code> provides an iterator to the path
   elements of a {@link GeneralPath3d}. The returned vertices are
   transformed by the {@link Graphics3d} instance where the path is drawn.

   @see GeneralPath3d

*/
public class PathIterator3d {
 
    Graphics3d g;
    Vector instructions;
    Vector points;
    /**
     * Indexes both vectors. There is one point per instruction, so closepath also has a matching
     * vertex.
     */
    int current = 0;

    /**
       Share the instruction and point vectors of the path.
    */
    public PathIterator3d(GeneralPath3d path,Graphics3d g) {
        this.g = g;
        // The vectors are shared, not copied, so changes made to the path during iteration show up
        // here.
        this.instructions = path.instructions;
        this.points = path.points;
    }

    /** Return true if we have reached the end. Don't forget to call
        this method before requesting the next element, because you
        will get an <code>ArrayIndexOutOfBoundsException</code> otherwise!*/
    public boolean isDone() {
        return current >= instructions.size();
    }

    /** Advance to the next instruction. Caution! You must not call
        this method at the end of the path. */
    public void nextSegment() {
	current++;
    }

    /** Write the current vertex into the <code>coords</code> array
        and return the corresponding command code. You must not give
        an array of a size less than three.
	@return 0 for moveto, 1 for lineto, 2 for closepath, -1 otherwise.*/
    public int currentSegment(double[] coords) {

        // == compares Integer identity, so a code matches only if it is the same object as the
        // entry in GeneralPath3d.codes.
        Integer code = (Integer) instructions.elementAt(current);
        if(code == GeneralPath3d.codes[GeneralPath3d.MOVETO]) {
            // Only the first three components of the transformed point are copied.
            System.arraycopy(g.fromWorld((double[]) points.elementAt(current)),0,coords,0,3);
            return GeneralPath3d.MOVETO;
        }
        else if(code == GeneralPath3d.codes[GeneralPath3d.LINETO]) {
            System.arraycopy(g.fromWorld((double[]) points.elementAt(current)),0,coords,0,3);
            return GeneralPath3d.LINETO;
        }
        else if(code == GeneralPath3d.codes[GeneralPath3d.CLOSEPATH]) {
            System.arraycopy(g.fromWorld((double[]) points.elementAt(current)),0,coords,0,3);
            return GeneralPath3d.CLOSEPATH;
        }
        else return -1;
    }
    
	    
}
