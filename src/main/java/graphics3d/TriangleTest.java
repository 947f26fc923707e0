/*
 * A stand-alone Swing timing test: each repaint fills the same small triangle 13,000 times and
 * prints the elapsed milliseconds to standard output. Start and Stop run a 30 ms repaint timer,
 * and Step repaints once.
 */
package graphics3d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.GeneralPath;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class TriangleTest extends JPanel implements ActionListener {
	Timer timer;
	int interval = 30;
	/**
	 * Static so that the anonymous button listeners in main can reach the panel.
	 */
	static TriangleTest tt;
	public TriangleTest() {
		setBackground(Color.white);
		timer = new Timer(interval, this);
	}
	
	public void start() {
		if (!timer.isRunning()) timer.start();
	}
	
	public void stop() {
		if (timer.isRunning()) timer.stop();
	}
	
	public void actionPerformed(ActionEvent evt){
		repaint();
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g); 
		long time = System.currentTimeMillis();
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		float a = 100F;
		// The vertices are (100,100), (100,131) and (131,100), a right triangle with 31-pixel
		// legs.
		float b = 100F + 31F;
		GeneralPath p;
		// 50*260 = 13,000 identical fills at one spot, so the picture shows a single triangle and
		// only the timing changes.
		for(int i=0;i<50*260;i++)
		{
			p = new GeneralPath();
			p.moveTo(a, a);
			p.lineTo(a, b);
			p.lineTo(b, a);
			p.closePath();
			g2.setPaint(new Color(0.5F,(float)0.5, (float)1.0));
			g2.fill(p);
		}
		long dif = System.currentTimeMillis()-time;
		// The time runs from before the rendering hint is set to after the last fill.
		System.out.println(dif);
	}

	public float random() {
		return (float) 0.5;
	}
	
	public static void main(String[] args) {
		
		tt = new TriangleTest();
		tt.setPreferredSize(new Dimension(400, 400));

		JButton start = new JButton("Start");
		JButton stop = new JButton("Stop");
		JButton step = new JButton("Step");
		start.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tt.start();
			}
		});
		stop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tt.stop();
			}
		});
		// The panel listens to Step itself, so each press triggers one repaint.
		step.addActionListener(tt);
		JPanel buttons = new JPanel();
		buttons.add(start);
		buttons.add(stop);
		buttons.add(step);
		
		JFrame frame = new JFrame("Split");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(tt, "Center");
		frame.getContentPane().add(buttons, "South");
		frame.pack();
		frame.setVisible(true); 
	}
	
}
