/*
 * Fills two adjacent light blue quadrilaterals in a Swing panel with antialiasing turned on. The
 * main method puts the panel in a frame at a preferred size of 350 by 250 and shows it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * test the anti aliasing that is built into the Java graphics2D object.
 */
public class TestAA extends JPanel {

	public void paintComponent (Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				    RenderingHints.VALUE_ANTIALIAS_ON);
		getBounds();

		g2.setColor(new Color((float) 0.3, (float) 0.3, (float) 1.0));
		GeneralPath p = new GeneralPath();
		p.moveTo(50, 50);
		p.lineTo(150, 50);
		p.lineTo(203, 151);
		p.lineTo(50, 151);
		p.closePath();
		// The second shape starts at (150,50) and ends at (203,151), which are the ends of the
		// first shape's slanted edge, so both fills meet along one seam.
		GeneralPath p1 = new GeneralPath();
		p1.moveTo(150, 50);
		p1.lineTo(250, 50);
		p1.lineTo(250, 151);
		p1.lineTo(203, 151);
		p1.closePath();
		g2.fill(p);
		g2.fill(p1);
	}

	public static void main (String argv[]) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		TestAA aaTest = new TestAA();
		aaTest.setPreferredSize(new Dimension(350,250));
		frame.getContentPane().add(aaTest, "Center");

		frame.pack();
		frame.setVisible(true);
	}
}
