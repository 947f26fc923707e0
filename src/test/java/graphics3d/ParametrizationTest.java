/*
 * Checks a parametrization's normal against finite-difference tangents, here for the cone with
 * parameter 2.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ParametrizationTest {

    /** the normal of p at uv is perpendicular to the surface's tangents there */
    static void assertNormal(Parametrization p, double[] C, double[] uv) {
        // Steps of 1e-6 in u and then in v give chords close to the tangents; each normalized
        // chord must be within 1e-5 of perpendicular.
        double h = 1e-6;
        double[] n = Utilities.normalize(p.normal(uv, C)), x = p.x(uv, C);
        for (double[] step : new double[][] { { h, 0 }, { 0, h } }) {
            double[] t = p.x(new double[] { uv[0] + step[0], uv[1] + step[1] }, C);
            assertEquals(0, TorusKnotTest.dot(n, Utilities.normalize(Utilities.vectorSub(t, x))), 1e-5);
        }
    }

    @Test
    void coneNormalIsNormalToTheCone() {
        assertNormal(Parametrization.CONE, new double[] { 2 }, new double[] { 1, 0.3 });
    }
}
