import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Ignores every item state change; the handler body is empty.
 */
public class NoOpItemListener implements ItemListener {

    public final void itemStateChanged(ItemEvent e) {
    }
}
