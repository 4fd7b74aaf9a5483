/*
 * Window listener that ends the process with status 0 when the window is closing and ignores
 * iconify and deiconify events.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class ExitWindowListener extends WindowAdapter {
  public ExitWindowListener() {
  }

  public final void windowClosing(WindowEvent e) {
    Asserts.unused(e);
    System.exit(0);
  }

  public final void windowIconified(WindowEvent e) {
    Asserts.unused(e);
  }

  public final void windowDeiconified(WindowEvent e) {
    Asserts.unused(e);
  }
}
