/*
 * Puts the RotatePanel scene in an applet with Start and Stop buttons. It picks Gouraud shading
 * only when the applet parameter shading is exactly gouraud.
 */
package graphics3d;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

public class RotateApplet extends JApplet {

    RotatePanel rotate;
    public void init() {
        
        int mode = RotatePanel.NOGOURAUD;
        
        // equals is called on the literal, so a missing parameter does not throw and the mode
        // stays NOGOURAUD.
        if("gouraud".equals(getParameter("shading"))) mode = RotatePanel.GOURAUD;
        
        rotate = new RotatePanel(mode);

        rotate.setPreferredSize(new Dimension(400,400));

        JButton startButton = new JButton("Start");
        JButton stopButton = new JButton("Stop");

        startButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    rotate.start();
                }
            });
        stopButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    rotate.stop();
                }
            });

        JPanel controls = new JPanel();
        controls.add(startButton);
        controls.add(stopButton);
        getContentPane().add(rotate, BorderLayout.CENTER);
        getContentPane().add(controls, BorderLayout.SOUTH);
    }

    /**
     * Stops the timer so that it no longer fires repaints after the applet is destroyed.
     */
    public void destroy() {
        rotate.stop();
    }

    
}
