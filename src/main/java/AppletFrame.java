/*
 * Frame hosting one applet kept in a static field: the constructor adds it centered, sizes and
 * shows the frame, runs init then start, and exits the process when the window closes.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AppletFrame extends Frame implements ActionListener {
  public static Applet applet;

  public AppletFrame(String title, Applet applet, int width, int height) {
    super(title);
    AppletFrame.applet = applet;
    this.add("Center", AppletFrame.applet);
    this.setSize(new Dimension(width, height));
    this.show();
    AppletFrame.applet.init();
    AppletFrame.applet.start();
    this.addWindowListener(new ExitWindowListener());
  }

  public final void actionPerformed(ActionEvent e) {
    Asserts.unused(e);
  }
}
