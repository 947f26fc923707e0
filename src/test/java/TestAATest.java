/*
 * Paints a TestAA panel headless at 350 by 250 and checks that both polygons fill with one blue
 * while pixels along their shared edge differ from it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import graphics3d.ProgramsTest;

public class TestAATest {

    @Test
    void twoBluePolygonsShowTheirAntialiasedSeam() {
        BufferedImage img = ProgramsTest.paint(new TestAA(), 350, 250);
        int blue = 0x4d4dff;
        // Masking with 0xffffff drops the alpha byte of getRGB, so plain RGB values compare.
        assertEquals(blue, img.getRGB(100, 100) & 0xffffff);
        assertEquals(blue, img.getRGB(220, 100) & 0xffffff);
        // the shared edge runs from (150, 50) to (203, 151)
        assertTrue(ProgramsTest.count(img.getSubimage(150, 60, 54, 80), c -> c != blue) > 40, "seam");
    }
}
