/*
 * Checks getFaceCoordinates for each type: the face count, that every face is planar with its
 * plane facing away from the origin, that the faces close up with matching winding, that
 * out-of-range types give null, and that each call hands out its own vertex arrays.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class PlatonicSolidsTest {

    @Test
    void eachSolidIsClosedWithOutwardFaces() {
        int[] faceCounts = { 6, 4, 8, 12, 20 };
        Graphics3d g3d = new Graphics3d();
        for (int type = 0; type < faceCounts.length; type++) {
            double[][][] faces = PlatonicSolids.getFaceCoordinates(type);
            assertEquals(faceCounts[type], faces.length, "type " + type);
            Map<String, Integer> edges = new HashMap<>();
            for (double[][] face : faces) {
                // The plane is a, b, c, d with ax + by + cz + d = 0; at the origin this gives d,
                // so a negative d puts the origin behind the normal.
                double[] plane = g3d.getPlane(face);
                // the origin lies inside: the outward normal points away from it
                assertTrue(plane[3] < -0.5, "type " + type + " face " + Arrays.deepToString(face));
                for (int i = 0; i < face.length; i++) {
                    double[] p = face[i], q = face[(i + 1) % face.length];
                    assertEquals(0, plane[0] * p[0] + plane[1] * p[1] + plane[2] * p[2] + plane[3], 1e-9);
                    // Each directed edge is keyed by its ends' printed coordinates; shared
                    // vertices print alike in every face.
                    edges.merge(Arrays.toString(p) + Arrays.toString(q), 1, Integer::sum);
                }
            }
            // every edge is walked once each way, by two faces
            for (Map.Entry<String, Integer> e : edges.entrySet()) {
                assertEquals(1, e.getValue());
                // Splitting "[a, b, c][d, e, f]" on "]" gives "[a, b, c" and "[d, e, f", rejoined
                // in swapped order as the reverse key.
                String[] ends = e.getKey().split("\\]");
                assertTrue(edges.containsKey(ends[1] + "]" + ends[0] + "]"), "type " + type + " " + e.getKey());
            }
        }
        assertNull(PlatonicSolids.getFaceCoordinates(5));
        assertNull(PlatonicSolids.getFaceCoordinates(-1));
    }

    @Test
    void callersMayMoveTheVerticesTheyAreGiven() {
        double[][][] cube = PlatonicSolids.getFaceCoordinates(0);
        // A cube vertex sits on three faces; had faces shared arrays, x would be doubled three
        // times, reaching 8.
        for (double[][] face : cube)
            for (double[] v : face)
                v[0] *= 2;
        // each vertex moved once, and the next call unchanged
        for (double[][] face : cube)
            for (double[] v : face)
                assertEquals(2, Math.abs(v[0]));
        // The stored table keeps its unit coordinate after the caller's change.
        assertEquals(1, Math.abs(PlatonicSolids.getFaceCoordinates(0)[0][0][0]));
    }
}
