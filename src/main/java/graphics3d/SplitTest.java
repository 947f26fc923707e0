/*
 * Animates a torus, built as a BinarySpacePartition, spinning over a fixed grid and two axis
 * lines. Each tick of a Swing Timer, or each click of Step, adds dtheta to theta and repaints.
 * paintComponent rebuilds the Graphics3d view on every call, draws the grid and axes, then turns
 * the torus about (1,1,1) by theta before shading and painting it. main wires Start and Stop to
 * the timer and shows the panel in a window.
 */
package graphics3d;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * This class is part of the Split visualization.
 * 
 */
public class SplitTest extends JPanel
   		               implements ActionListener
{  Timer timer;
   int interval = 30;
   BinarySpacePartition torus;
   
   public SplitTest()
   { setBackground(Color.white);
     // The timer calls this panel's actionPerformed every interval milliseconds, but only between
     // start() and stop().
     timer = new Timer(interval,this);
     // The local torus shadows the field; the field is set through this.torus to the partition
     // wrapping it.
     Torus torus = new Torus();
     this.torus = new BinarySpacePartition(torus,new double[]{2,0.5,0.25},
    		                               0,0,2*Math.PI,2*Math.PI,20,10);
   }
   
   double theta = 0;
   double dtheta = 4;
   static SplitTest split;
   
   public void actionPerformed(ActionEvent e)
   {  theta += dtheta;
      repaint();
   }
   public void start()
   { if (!timer.isRunning())
        timer.start();
   } 
   public void stop()
   { if (timer.isRunning())
        timer.stop();
   } 
   
   public void paintComponent(Graphics g)
   { super.paintComponent(g);
     Graphics2D g2 = (Graphics2D)g;
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     Graphics3d g3 = new Graphics3d(g2);
     g3.setPixCenter(200,200);
     g3.setPixScale(30,30);
     g3.setEye(new double[]{0,0,9,1});
     g3.setStroke(new BasicStroke(1.5f,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,2f));
     // The translate and the two rotations come before all drawing, so the grid, axes and torus
     // share them. The rotation by theta at 839 comes after the grid, so only the torus spins.
     g3.translate(0,-1,0);
     g3.rotateX(-20);
     g3.rotateZ(10);
     // draw x,y grid
     int size = 4;
     g3.setColor(Color.lightGray);
     g3.newpath();
     // With size 4, i runs from -4 to 4, giving 9 lines each way, 18 segments in one path stroked
     // by a single draw.
     for (int i=-size; i<=size; i++)
     { g3.moveto(i,-size,0);  g3.lineto(i,size,0);
       g3.moveto(-size,i,0);  g3.lineto(size,i,0);
     }
     g3.draw();

     // draw 2 lines in x,y plane
     g3.setColor(Color.red);
     g3.newpath();
     g3.moveto(0,0,0);
     g3.lineto(4.2,0,0);
     g3.draw();
     g3.setColor(Color.green);
     g3.newpath();
     g3.moveto(0,0,0);
     g3.lineto(0,4.2,0);
     g3.draw();

     // build patch outline (not drawn)
     GeneralPath3d path = new GeneralPath3d(g3);
     path.moveTo(-1,-1,0);  path.lineTo(-1,1,0);  path.lineTo(1,1,0);  path.lineTo(1,-1,0);
     path.closePath();
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     g3.rotate(new double[]{1,1,1},theta);
     g3.setLightDirection(new double[]{-0.5,1,0,0});
     g3.setShadingFunction(new double[]{0.3,0.5,1,1});
     g3.setFillColor(new Color(0.5f,0.5f,1f));
     // Patch.count is reset before painting, so the printed value reflects only this call of
     // paint.
     Patch.count = 0;
     g3.paint(torus);
     System.out.println(Patch.count);
   }
   
   public static void main(String[] args)
   { split = new SplitTest();
     split.setPreferredSize(new Dimension(400,400));
     AbstractButton startButton = new JButton("Start");
     AbstractButton stopButton = new JButton("Stop");
     AbstractButton stepButton = new JButton("Step");
     startButton.addActionListener( new ActionListener()
                          { public void actionPerformed(ActionEvent e)
                            { split.start();
                              
                            }
                          }
                        );
     stopButton.addActionListener( new ActionListener()
                          { public void actionPerformed(ActionEvent e)
                            { split.stop();
                              
                            }
                          }   
                        );
     // Step uses the panel itself as listener, so each click advances theta by one dtheta and
     // repaints, whether or not the timer runs.
     stepButton.addActionListener(split);
     JPanel buttons = new JPanel();
     buttons.add(startButton);
     buttons.add(stopButton);
     buttons.add(stepButton);
     JFrame window = new JFrame("Split");
     window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     window.getContentPane().add(split,BorderLayout.CENTER);
     window.getContentPane().add(buttons,BorderLayout.SOUTH);
     window.pack();
     window.setVisible(true);
   }
   
}
