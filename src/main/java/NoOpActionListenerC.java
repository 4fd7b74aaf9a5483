import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores every action event; actionPerformed does nothing.
 */
public final class NoOpActionListenerC implements ActionListener {

    public final void actionPerformed(ActionEvent e) {
    }
}
