package graphics3d;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A paint whose colors are given at the vertices of a triangle; the
 * paint context interpolates between them.
 * There must be exactly 3 vertex/color pairs provided.
 */
public class GouraudPaint implements Paint {

    float vertices[][];
    Color colors[];

    public GouraudPaint (Color[] colors, float[][] verts) {
	// The arrays are kept as given, not copied.
	this.colors = colors;
	this.vertices = verts;
    }

    /**
     * This is a required method of the Paint object.  The paintcontext
     * is what the actual fill actually uses to paint onto the screen.
     * The AffineTransform maps user space to device space.
     */
    public PaintContext createContext(ColorModel cm, Rectangle deviceBound, 
				      Rectangle2D userBounds,
				      AffineTransform xform, 
				      RenderingHints hints) {
	// A new context is made for each fill, given the user-to-device transform.
	return new GouraudPaintContext(colors, vertices, xform);
    }
    
    public int getTransparency() {
    	int i;
        int alpha = 0xff;
        // Only the first three colors are read; the AND is 0xff only if all three are opaque, e.g.
        // 0xff & 0x80 = 0x80 gives TRANSLUCENT.
        for (i = 0; i < 3; ++i) {
            alpha &= (colors[i].getAlpha());
    	}
        if (alpha == 0xff) {
	    return Transparency.OPAQUE;
        }
        return Transparency.TRANSLUCENT;
    }
}
