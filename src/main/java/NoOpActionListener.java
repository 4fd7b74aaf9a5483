import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Discards every ActionEvent. The method is final, so subclasses stay inert.
 */
public class NoOpActionListener implements ActionListener {	
	/**
	 *  This is the inert action listener 
	 */
	public final void actionPerformed(final ActionEvent evt) {
	}
}
