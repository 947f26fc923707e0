package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class PatchTest {

    /**
     * Planes are {a, b, c, d} with ax + by + cz + d = 0.
     */
    static final double[] PLANE = { 0, 0, 1, -1 }; // z = 1

    static Patch triangle(double za, double zb, double zc) {
        double[][] path = { { 0, 0, za }, { 1, 0, zb }, { 0, 1, zc } };
        return new Patch(path, Utilities.getNormal(path), new PaintWrapper());
    }

    /** pieces[0] below the plane, pieces[2] above it, each with at least a vertex off it */
    static void assertSides(Patch[] pieces) {
        for (int k = 0; k <= 2; k += 2) {
            assertNotNull(pieces[k], "piece " + k);
            // sign is -1 for the piece below and +1 for the one above. The -1e-9 lets vertices lie
            // on the plane.
            double sign = k - 1, off = 0;
            for (double[] v : pieces[k].path) {
                double d = v[2] - 1;
                assertTrue(d * sign >= -1e-9, "piece " + k + ":\n" + pieces[k]);
                off = Math.max(off, d * sign);
            }
            // This fails a piece that touches its side only within the plane.
            assertTrue(off > 0.1);
        }
        // Slot 1 holds only a patch lying in the plane, as the case at the end of the test shows.
        assertNull(pieces[1]);
    }

    @Test
    void splitPutsEachPieceOnItsSide() {
        // The first triangle has one vertex below and two above; the second has two below and one
        // above.
        assertSides(triangle(0, 2, 3).split(PLANE));
        assertSides(triangle(2, 0, 0.5).split(PLANE));
        // through a vertex on the plane, in both directions and at the first vertex
        assertSides(triangle(2, 1, 0).split(PLANE));
        assertSides(triangle(0, 1, 2).split(PLANE));
        assertSides(triangle(1, 2, 0).split(PLANE));
        assertSides(triangle(1, 0, 2).split(PLANE));

        Patch below = triangle(0, 0.5, 0), inPlane = triangle(1, 1, 1);
        // A patch wholly on one side, or wholly in the plane, comes back unsplit in its own slot.
        assertArrayEquals(new Patch[] { below, null, null }, below.split(PLANE));
        assertArrayEquals(new Patch[] { null, inPlane, null }, inPlane.split(PLANE));
    }

    @Test
    void partitionLeavesOutTheFlatTrianglesAtTheConesTip() {
        BinarySpacePartition cone = new BinarySpacePartition(Parametrization.CONE, new double[] { 1 },
                0, 0, 1, 2 * Math.PI, 4, 8);
        // of the 64 triangles, the 8 with two corners at the tip have no plane
        assertEquals(56, cone.getPatches().size());
    }
}
