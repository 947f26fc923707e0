/*
 * Stand-in for a web browser's applet viewer (its Java plug-in), the host of
 * RotateApplet, RotateSquareApplet and TorusApplet.  It does the plug-in's part
 * and no more: loads the named applet class, answers getParameter from the
 * name=value arguments, calls init() and start(), and shows the applet in a
 * window sized by width= and height= as an applet tag sizes it.  Closing the
 * window calls stop() and destroy() and ends the program.
 *
 * Run after the build, in Java's single-file source mode:
 *
 *    java -cp target/classes stubs/AppletViewer.java graphics3d.TorusApplet figure=knot
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub {

    Map<String, String> parameters = new HashMap<String, String>();

    /**
     * This is always true here. A browser's stub reports active only between start and stop.
     */
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    /**
     * This is null here, whereas a browser's plug-in supplies a context.
     */
    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }

    /** usage: AppletViewer CLASS [name=value ...] */
    public static void main(String[] argv) throws Exception {
        final AppletViewer viewer = new AppletViewer();
        for (int i = 1; i < argv.length; i++) {
            int eq = argv[i].indexOf('=');
            viewer.parameters.put(argv[i].substring(0, eq), argv[i].substring(eq + 1));
        }
        final int width = Integer.parseInt(viewer.parameters.getOrDefault("width", "560"));
        final int height = Integer.parseInt(viewer.parameters.getOrDefault("height", "480"));
        final Applet applet = (Applet) Class.forName(argv[0]).getDeclaredConstructor().newInstance();

        SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    applet.setStub(viewer);
                    applet.init();
                    applet.setPreferredSize(new Dimension(width, height));
                    JFrame frame = new JFrame(argv[0]);
                    frame.addWindowListener(new WindowAdapter() {
                            public void windowClosing(WindowEvent e) {
                                applet.stop();
                                applet.destroy();
                                System.exit(0);
                            }
                        });
                    frame.getContentPane().add(applet);
                    frame.pack();
                    frame.setVisible(true);
                    applet.start();
                }
            });
    }
}
