import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Panel that listens for item changes and ignores every one.
 */
public class NoOpPanel extends Panel implements ItemListener {

    public final void itemStateChanged(ItemEvent e) {
    }
}
