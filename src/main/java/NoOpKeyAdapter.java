import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Ignores typed keys; other key events keep KeyAdapter's empty defaults.
 */
public class NoOpKeyAdapter extends KeyAdapter {

    public final void keyTyped(KeyEvent e) {
    }
}
