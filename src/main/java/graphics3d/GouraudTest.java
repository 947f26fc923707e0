/*
 * Opens a window showing a triangle filled by a GouraudPaint over three vertex colors, whose
 * corners can be dragged with the mouse. Pressing near a corner makes moving alias that point in
 * points. Drags and the release then move it through moveTo, which repaints. paintComponent
 * rebuilds the path, the handles and the vertex array from points on every repaint.
 */
package graphics3d;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GouraudTest extends JPanel {
  Point2D.Float[] points;
  /**
   * Refers to the same object as one entry of points, so setLocation reshapes the triangle; it is
   * null when no corner is held.
   */
  Point2D.Float moving;
  Color[] colors;
  float radius = 3;

  public GouraudTest() {
    setBackground(Color.white);
    points = new Point2D.Float[3];
    points[0] = new Point2D.Float(50, 50);
    points[1] = new Point2D.Float(150, 50);
    points[2] = new Point2D.Float(150, 200);
    addMouseListener(new MouseAdapter() {
	public void mousePressed(MouseEvent e) {
	  // When corners overlap, the first one within radius of the press wins.
	  for (int i=0; i<3; i++)
	    if (points[i].distance(e.getX(), e.getY()) <= radius) {
	      moving = points[i];
	      moveTo(e.getX(), e.getY());
	      return;
	    }
	}
	// Releasing ends the drag; if no corner was picked, moveTo does nothing.
	public void mouseReleased(MouseEvent e) {
	  moveTo(e.getX(), e.getY());
	  moving = null;
	}
      });
    addMouseMotionListener(new MouseMotionAdapter() {
	public void mouseDragged(MouseEvent e) {
	  moveTo(e.getX(), e.getY());
	}
      });
    // Red, black and white, in the same order as points.
    colors = new Color[] {
      new Color(1f, 0f, 0f), new Color(0f, 0f, 0f), 
      new Color(1f, 1f, 1f) };
  }
  
  public void moveTo(float x, float y) {
    if (moving == null) return;
    moving.setLocation(x, y);
    repaint();
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);

    GeneralPath path = new GeneralPath();
    path.moveTo(points[0].x, points[0].y);
    path.lineTo(points[1].x, points[1].y);
    path.lineTo(points[2].x, points[2].y);
    path.closePath();
    Ellipse2D.Float[] ellipses = new Ellipse2D.Float[3];
    for (int i=0; i<3; i++)
      ellipses[i] = 
	new Ellipse2D.Float(points[i].x-radius, points[i].y-radius,
			    2*radius, 2*radius);
    float[][] vertices = { { points[0].x, points[0].y },
			   { points[1].x, points[1].y },
			   { points[2].x, points[2].y } };
    // The shading is filled first, then the outline and handles are drawn so they stay visible
    // over it.
    g2.setPaint(new GouraudPaint(colors, vertices));
    g2.fill(path);
    g2.setPaint(Color.lightGray);
    g2.draw(path);
    for (int i=0; i<3; i++) {
      g2.setPaint(Color.gray);
      g2.fill(ellipses[i]);
      g2.setPaint(Color.black);
      g2.draw(ellipses[i]);
    }
  }
  
  public static void main(String[] args) {
    JComponent u = new GouraudTest();
    u.setPreferredSize(new Dimension(400, 400));
    JFrame f = new JFrame("Gouraud");
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().add(u, BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);
  }
}
