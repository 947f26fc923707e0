/*
 * Checks the normal of TorusKnot(2, 3) at one point: unit length, perpendicular to the tangents,
 * and pointing outward.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class TorusKnotTest {

    /**
     * Uses only the first three coordinates; ParametrizationTest calls it too.
     */
    static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    @Test
    void normalIsTheOutwardUnitNormalOfTheTube() {
        TorusKnot knot = new TorusKnot(2, 3);
        double[] abc = { 2, 0.5, 0.25 }, uv = { 0.7, 2.1 };
        double[] n = knot.normal(uv, abc), x = knot.x(uv, abc);
        assertEquals(1, dot(n, n), 1e-9);
        ParametrizationTest.assertNormal(knot, abc, uv);
        // outward: from the knot's centre line, at v + pi, to the point
        double[] across = knot.x(new double[] { uv[0], uv[1] + Math.PI }, abc);
        // x minus the point at v + pi must have a component over 0.4 along n.
        assertTrue(dot(n, Utilities.vectorSub(x, across)) > 0.4);
    }
}
