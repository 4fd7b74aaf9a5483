/*
 * Applet whose whole UI is one AppController in the center; main clears standalone and opens the
 * applet in a 500 by 500 AppletFrame, which calls init.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;

public class DemoApplet extends Applet {
  public static boolean standalone = true;
  public AppController panel;
  public Frame frame;

  public DemoApplet() {
  }

  public final void init() {
    this.buildUi();
  }

  public final void buildUi() {
    this.setLayout(new BorderLayout());
    this.panel = new AppController();
    this.add(this.panel, "Center");
    // validate lays out the newly added panel before it is repainted.
    this.validate();
    this.repaint();
  }

  private static void launchFrame() {
    DemoApplet app = new DemoApplet();
    app.frame = new AppletFrame("FE", app, 500, 500);
    app.frame.show();
  }

  public static void main(String[] args) {
    Asserts.unused(args);
    standalone = false;
    launchFrame();
  }
}
