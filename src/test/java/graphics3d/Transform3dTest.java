/*
 * Checks that inverseTransform undoes a chain of translations, rotations and scaling, and that
 * setProjection casts points from a light onto a plane, the same through a copy.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class Transform3dTest {

    @Test
    void inverseUndoesTheTransform() {
        Transform3d t = new Transform3d();
        t.translate(1, -2, 3);
        t.rotate(new double[] { 1, 2, 3 }, 40);
        t.scale(2, 0.5, 3);
        t.rotateX(30);
        t.rotateY(-50);
        t.rotateZ(70);
        t.rotate(new double[] { 1, 0, 0 }, 25);
        double[] p = { 0.3, -1.7, 2.2, 1 };
        double[] q = t.transform(p);
        // The coordinates must move by over 1 in sum, so the round trip cannot pass as an
        // identity.
        assertTrue(Math.abs(q[0] - p[0]) + Math.abs(q[1] - p[1]) + Math.abs(q[2] - p[2]) > 1);
        assertArrayEquals(p, t.inverseTransform(q), 1e-9);
    }

    @Test
    void projectionPutsPointsOnThePlaneAwayFromTheLight() {
        // With w = 1 the light is the point (-1, -1, 5); the plane {0, 0, 1, 0} is z = 0.
        double[] light = { -1, -1, 5, 1 };
        Transform3d t = new Transform3d();
        t.setProjection(light, new double[] { 0, 0, 1, 0 });
        double[] p = { 1, 2, 1.5 };
        double[] s = t.toWorld(p[0], p[1], p[2]);
        assertEquals(0, s[2], 1e-9);
        // the shadow lies on the ray from the light through the point
        double k = (s[0] - light[0]) / (p[0] - light[0]);
        // From the light's z of 5, the point is 3.5 down and the plane 5, so the shadow lies 5 /
        // 3.5 as far along the ray in x, and y must scale by the same k.
        assertEquals(5 / 3.5, k, 1e-9);
        assertEquals(k * (p[1] - light[1]), s[1] - light[1], 1e-9);
        // a copy, as pushCtm makes, projects the same
        assertArrayEquals(s, new Transform3d(t).toWorld(p[0], p[1], p[2]), 1e-9);
    }
}
