/*
 * Hosts a DemoApplet centered in this applet; standalone runs go straight to DemoApplet's own
 * main.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public final class Run extends Applet {
    public final void init() {
        setLayout(new BorderLayout());
        DemoApplet demo = new DemoApplet();
        // The host only initializes this outer applet, so the nested one is initialized here.
        demo.init();
        add(demo, "Center");
        validate();
        repaint();
    }

    public static void main(String args[]) {
        DemoApplet.main(args);
    }
}
