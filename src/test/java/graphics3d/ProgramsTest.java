/*
 * Paints each demo panel into an off-screen image and checks it by counting pixels that pass
 * colour tests, comparing images before and after an animation step, or parsing what it prints.
 * Animation is driven by calling actionPerformed directly instead of waiting on a timer.
 * TestAATest reuses paint and count, and ParametrizationTest's normal check is reused for Gauss's
 * surface.
 */
package graphics3d;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntPredicate;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

/** Each program's panel, painted headless as its main shows it. */
public class ProgramsTest {

    public static BufferedImage paint(JComponent c, int w, int h) {
        // A new Swing component has zero size until laid out, so it is sized before painting.
        c.setSize(w, h);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        c.paint(g);
        g.dispose();
        return img;
    }

    /**
     * Counts pixels whose RGB, alpha masked off, passes the test; a 400 by 400 all-black image
     * with c == 0 gives 160000.
     */
    public static int count(BufferedImage img, IntPredicate rgb) {
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                if (rgb.test(img.getRGB(x, y) & 0xffffff)) n++;
        return n;
    }

    /**
     * Collects the distinct passing colours, so its size measures how many shades appear, not how
     * many pixels.
     */
    static Set<Integer> colours(BufferedImage img, IntPredicate rgb) {
        Set<Integer> found = new HashSet<>();
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                if (rgb.test(img.getRGB(x, y) & 0xffffff)) found.add(img.getRGB(x, y) & 0xffffff);
        return found;
    }

    /**
     * One channel over 150 and the others under 100 picks a strong pure colour, so pale or mixed
     * pixels are not counted.
     */
    static boolean red(int c) { return r(c) > 150 && g(c) < 100 && b(c) < 100; }
    static boolean green(int c) { return g(c) > 150 && r(c) < 100 && b(c) < 100; }
    static boolean blue(int c) { return b(c) > 150 && r(c) < 100 && g(c) < 100; }

    /**
     * Unpack 0xRRGGBB: 0x4d4dff gives r 77, g 77, b 255.
     */
    static int r(int rgb) { return rgb >> 16 & 255; }
    static int g(int rgb) { return rgb >> 8 & 255; }
    static int b(int rgb) { return rgb & 255; }

    static boolean same(BufferedImage a, BufferedImage b) {
        // Images of different sizes give arrays of different lengths, which compare unequal.
        return Arrays.equals(a.getRGB(0, 0, a.getWidth(), a.getHeight(), null, 0, a.getWidth()),
                             b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth()));
    }

    /** what the run prints */
    public static String printed(Runnable run) {
        // System.out is restored in the finally block even if the run throws; trim drops the
        // trailing newline so the text parses as a number.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().trim();
    }

    @Test
    void cubeDrawsItsAxesAndEdgesAndSpins() {
        Cube cube = new Cube();
        BufferedImage before = paint(cube, 400, 400);
        assertTrue(count(before, ProgramsTest::red) > 20, "red x axis");
        assertTrue(count(before, ProgramsTest::green) > 20, "green y axis");
        assertTrue(count(before, ProgramsTest::blue) > 5, "blue z axis");
        // A channel sum under 150 catches black and near-black edge pixels.
        assertTrue(count(before, c -> r(c) + g(c) + b(c) < 150) > 200, "black edges");
        // One tick, called directly with a null event, must change the picture.
        cube.actionPerformed(null);
        assertFalse(same(before, paint(cube, 400, 400)));
    }

    @Test
    void gaussShadesItsSurfaceOverTheLattice() {
        BufferedImage img = paint(new Gauss(), 400, 400);
        // Shaded surface pixels are greys with equal channels, leaving out white and 0xc0c0c0,
        // counted separately as the lattice.
        IntPredicate shaded = c -> r(c) == g(c) && g(c) == b(c) && c != 0xffffff && c != 0xc0c0c0;
        int surface = count(img, shaded), shades = colours(img, shaded).size();
        assertTrue(surface > 10000, "surface pixels " + surface);
        // More than 40 distinct greys shows graded shading, not a few flat tones.
        assertTrue(shades > 40, "shades " + shades);
        assertTrue(count(img, c -> c == 0xc0c0c0) > 100, "lattice");
        assertTrue(count(img, ProgramsTest::red) > 3, "red axis");
        assertTrue(count(img, ProgramsTest::green) > 10, "green axis");
    }

    @Test
    void gaussNormalsAreNormalToItsSurface() throws Exception {
        // the panel's surface of revolution, its one anonymous class
        Constructor<?> make = Class.forName("graphics3d.Gauss$1").getDeclaredConstructors()[0];
        make.setAccessible(true);
        // The anonymous class's constructor takes the enclosing Gauss, so a fresh one is passed.
        Parametrization surface = (Parametrization) make.newInstance(new Gauss());
        // Each side, -1 then 1, is passed as the single parameter.
        for (double side : new double[] { -1, 1 })
            ParametrizationTest.assertNormal(surface, new double[] { side }, new double[] { -1.2, 0.4 });
    }

    @Test
    void gouraudTestFollowsTheDraggedCorner() {
        GouraudTest test = new GouraudTest();
        BufferedImage img = paint(test, 400, 400);
        // Points near the red and white corners must read as those colours; (290, 285) starts
        // white, outside the triangle.
        int red = img.getRGB(60, 54) & 0xffffff, white = img.getRGB(147, 185) & 0xffffff;
        assertTrue(r(red) > 200 && g(red) < 60 && b(red) < 60, Integer.toHexString(red));
        assertTrue(r(white) > 200 && g(white) > 200 && b(white) > 200, Integer.toHexString(white));
        assertEquals(0xffffff, img.getRGB(290, 285) & 0xffffff);

        test.dispatchEvent(new MouseEvent(test, MouseEvent.MOUSE_PRESSED, 0, 0, 150, 200, 1, false));
        test.dispatchEvent(new MouseEvent(test, MouseEvent.MOUSE_DRAGGED, 0, 0, 250, 300, 1, false));
        test.dispatchEvent(new MouseEvent(test, MouseEvent.MOUSE_RELEASED, 0, 0, 320, 320, 1, false));
        // points[2] must end at the release x, 320, and the moved triangle then covers (290, 285).
        assertEquals(320f, test.points[2].x);
        assertNotEquals(0xffffff, paint(test, 400, 400).getRGB(290, 285) & 0xffffff);
    }

    /**
     * Blue leads red by over 30 with red equal to green.
     */
    static boolean sphereBlue(int c) { return b(c) > r(c) + 30 && r(c) == g(c); }

    /**
     * Red leads green by over 40 with green equal to blue.
     */
    static boolean cubeRed(int c) { return r(c) > g(c) + 40 && g(c) == b(c); }

    /** mean screen height of the pixels that rgb picks */
    static double meanY(BufferedImage img, IntPredicate rgb) {
        double sum = 0;
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                if (rgb.test(img.getRGB(x, y) & 0xffffff)) { sum += y; n++; }
        // With no matching pixel, 0 / 0 gives NaN and any comparison on it fails.
        return sum / n;
    }

    @Test
    void rotatePanelShadesItsSphereByModeAndBouncesItsCube() {
        int gouraud = colours(paint(new RotatePanel(RotatePanel.GOURAUD), 400, 400), ProgramsTest::sphereBlue).size();
        RotatePanel flat = new RotatePanel(RotatePanel.NOGOURAUD);
        BufferedImage img = paint(flat, 400, 400);
        int facets = colours(img, ProgramsTest::sphereBlue).size();
        // Gouraud must show more than twice the flat shades, and flat over 10 shows facets differ
        // at all.
        assertTrue(facets > 10 && gouraud > 2 * facets, "flat " + facets + ", Gouraud " + gouraud);

        double y = meanY(img, ProgramsTest::cubeRed);
        for (int i = 0; i < 30; i++)
            flat.actionPerformed(null);
        // Screen y grows downward, so a mean rising by over 10 after 30 ticks means the cube moved
        // down.
        assertTrue(meanY(paint(flat, 400, 400), ProgramsTest::cubeRed) > y + 10, "the cube sinks");
    }

    @Test
    void torusPanelDrawsGridAndAxesUnderEachFigure() {
        for (String figure : new String[] { "torus", "knot" }) {
            // The panel is built with null as its first argument and each figure name in turn, and
            // both get the same checks.
            BufferedImage img = paint(new TorusApplet.TorusPanel(null, figure), 400, 400);
            assertTrue(count(img, c -> c == 0xc0c0c0) > 300, figure + " grid");
            assertTrue(count(img, ProgramsTest::red) > 20, figure + " red axis");
            assertTrue(count(img, ProgramsTest::green) > 20, figure + " green axis");
            assertTrue(count(img, ProgramsTest::sphereBlue) > 2000, figure);
        }
    }

    @Test
    void rotateShowsCubeIcosahedronShadowsAndSphere() {
        Rotate rotate = new Rotate();
        BufferedImage img = paint(rotate, 400, 400);
        // Exact colours pick the single-coloured light point and shadows; shaded surfaces need the
        // range tests.
        assertTrue(count(img, c -> c == 0xffff00) > 100, "yellow light point");
        assertTrue(count(img, ProgramsTest::cubeRed) > 300, "shaded cube");
        assertTrue(count(img, c -> c == 0xa6a6a6) > 300, "shadows");
        Set<Integer> blues = colours(img, ProgramsTest::sphereBlue);
        assertTrue(blues.size() > 50, "Gouraud-shaded sphere " + blues.size());
        rotate.actionPerformed(null);
        assertFalse(same(img, paint(rotate, 400, 400)));
    }

    /** what a button does, with the timer's ticks run here */
    static void animate(RotateSquare square, int mode, int ticks) {
        square.setMode(mode);
        // Starting then stopping leaves the loop's direct calls as the only ticks, so the frame
        // reached is fixed.
        square.start();
        square.stop();
        for (int i = 0; i < ticks; i++)
            square.actionPerformed(null);
    }

    @Test
    void rotateSquareTakesTheColourOfTheElementReached() {
        // Constructing a RotateSquare prints a table that must contain this row.
        String table = printed(RotateSquare::new);
        assertTrue(table.contains("R3 R3 R0 R1 R2 D2 D1 M1 M2"), table);
        RotateSquare square = new RotateSquare();
        // The centre pixel of the 400 by 350 panel shows the current colour, (0.2, 0, 1) at first.
        assertEquals(new Color(0.2f, 0.0f, 1.0f).getRGB(), paint(square, 400, 350).getRGB(200, 175));

        animate(square, RotateSquare.XYROTATION1, 30);
        assertEquals(new Color(0.6f, 0.0f, 1.0f).getRGB(), paint(square, 400, 350).getRGB(200, 175));
        animate(square, RotateSquare.HORIZONTAL, 60);
        // M1 after R1 is D2
        assertEquals(new Color(0.0f, 0.8f, 0.6f).getRGB(), paint(square, 400, 350).getRGB(200, 175));

        square.setMode(RotateSquare.RESET);
        // RESET with start returns the square to its first colour without any ticks.
        square.start();
        assertEquals(new Color(0.2f, 0.0f, 1.0f).getRGB(), paint(square, 400, 350).getRGB(200, 175));
    }

    @Test
    void splitTestPaintsTheTorusAndPrintsThePatchCount() {
        SplitTest split = new SplitTest();
        // Painting prints one number, which must exceed 400.
        String out = printed(() -> paint(split, 400, 400));
        assertTrue(Integer.parseInt(out) > 400, out);
        assertTrue(count(paint(split, 400, 400), ProgramsTest::sphereBlue) > 3000);
    }

    @Test
    void triangleTestPrintsTheMilliseconds() {
        // Elapsed milliseconds vary by machine, so only a non-negative integer is required.
        assertTrue(Integer.parseInt(printed(() -> paint(new TriangleTest(), 400, 400))) >= 0);
    }
}
