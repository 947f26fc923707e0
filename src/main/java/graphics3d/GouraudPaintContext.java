/*
 * Renders a Gouraud-shaded triangle. The constructor builds a transform from device space to the
 * triangle's local (u, v) coordinates and stores each vertex color as RGBA floats. getRaster maps
 * each pixel through that transform and blends the three colors, with vertex 0 at local (0,0),
 * vertex 1 at (1,0) and vertex 2 at (1,1).
 */
package graphics3d;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class GouraudPaintContext implements PaintContext {
  Color[] colors;
  float[][] vertices;
  AffineTransform inverse;
  float[][] rgba;

  public GouraudPaintContext(Color[] colors, float[][] vertices, 
			     AffineTransform xform) {
    this.vertices = vertices;
    // maps the triangle's local (u, v) coordinates to user space
    float[] ctm = new float[6];
    // The flat matrix order is m00, m10, m01, m11, m02, m12, so u runs from vertex 0 to vertex 1
    // and v runs from vertex 1 to vertex 2.
    ctm[0] = vertices[1][0] - vertices[0][0];
    ctm[1] = vertices[1][1] - vertices[0][1];
    ctm[2] = vertices[2][0] - vertices[1][0];
    ctm[3] = vertices[2][1] - vertices[1][1];
    ctm[4] = vertices[0][0];
    ctm[5] = vertices[0][1];
    AffineTransform mat = new AffineTransform(ctm);
    inverse = null;
    try {
      inverse = mat.createInverse();
      // Concatenating applies the device-to-user inverse first, then the user-to-local inverse.
      inverse.concatenate(xform.createInverse());
    } catch (Exception e) {}
    rgba = new float[3][4];
    for (int i=0; i<3; i++)
      rgba[i] = colors[i].getComponents(null);
  }
  public void dispose() { }
  public ColorModel getColorModel() {
    return ColorModel.getRGBdefault();
  }
  public Raster getRaster(int x, int y, int w, int h) {
    WritableRaster r = getColorModel().createCompatibleWritableRaster(w, h);
    int nComponents = 4;
    int[] data = new int[nComponents*w*h];
    for (int i=0; i<h; i++)
      for (int j=0; j<w; j++) {
	Point2D.Float p = new Point2D.Float(x+j, y+i);
	if (inverse != null)
	  inverse.transform(p, p);
	else p = new Point2D.Float(0f, 0f);
	// Each pixel takes four ints in R, G, B, A order. A point at local (0.5, 0.25) gets weights
	// 0.5, 0.25 and 0.25, and points outside the triangle are clamped to 0..255.
	int index = nComponents*(i*w+j);
	// interpolate the vertex colors with the local coordinates as weights
	for (int nc=0; nc<nComponents; nc++)
	  data[index+nc] = Math.max(0, Math.min(255, (int)(255f*
				 ((1-p.x)*rgba[0][nc]+
				  (p.x-p.y)*rgba[1][nc]+
				  p.y*rgba[2][nc]))));
      }
    r.setPixels(0, 0, w, h, data);
    return r;
  }
}
