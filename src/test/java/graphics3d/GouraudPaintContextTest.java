/*
 * Builds a GouraudPaintContext for a red, black and white triangle, reads its raster, and checks
 * each vertex pixel for its colour and the centroid for their mean.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.image.Raster;

import org.junit.jupiter.api.Test;

public class GouraudPaintContextTest {

    @Test
    void eachVertexGetsItsColourAndTheMiddleTheirMean() {
        Color[] colors = { Color.red, Color.black, Color.white };
        float[][] vertices = { { 10, 10 }, { 49, 10 }, { 49, 70 } };
        // Each device pixel lies 5 to the right of its user point, so vertex (10, 10) is read at
        // (15, 10).
        AffineTransform shift = AffineTransform.getTranslateInstance(5, 0); // user to device
        Raster r = new GouraudPaintContext(colors, vertices, shift).getRaster(0, 0, 80, 80);
        assertArrayEquals(new int[] { 255, 0, 0, 255 }, r.getPixel(15, 10, (int[]) null));
        assertArrayEquals(new int[] { 0, 0, 0, 255 }, r.getPixel(54, 10, (int[]) null));
        assertArrayEquals(new int[] { 255, 255, 255, 255 }, r.getPixel(54, 70, (int[]) null));
        int[] mid = r.getPixel(41, 30, (int[]) null); // the centroid (36, 30), shifted
        // Red averages (255 + 0 + 255) / 3 = 170, green and blue (0 + 0 + 255) / 3 = 85, each
        // within 1.
        for (int c = 0; c < 3; c++)
            assertEquals(c == 0 ? 170 : 85, mid[c], 1);
    }
}
