/*
 * Checks that restorePath brings back a path saved while empty, dropping the point set after the
 * save.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class GeneralPath3dTest {

    @Test
    void savePathOfAnEmptyPathRestoresItEmpty() {
        Graphics3d g3 = new Graphics3d();
        g3.newpath();
        g3.savePath();
        g3.moveto(1, 2, 3);
        assertArrayEquals(new double[] { 1, 2, 3 }, g3.currentPath.getCurrentPoint(), 1e-9);
        g3.restorePath();
        // An empty path has no current point, so it reports null.
        assertNull(g3.currentPath.getCurrentPoint());
    }
}
