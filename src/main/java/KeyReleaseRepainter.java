import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * On every key release, prints the typed character to the console and asks the controller to
 * repaint.
 */
public class KeyReleaseRepainter extends KeyAdapter {

    public final AppController controller;

    public KeyReleaseRepainter(AppController controller) {
        this.controller = controller;
    }

    public final void keyReleased(KeyEvent e) {
        char c = e.getKeyChar();
        ConsolePrinter.printLine("Key:" + c);
        controller.repaint();
    }
}
