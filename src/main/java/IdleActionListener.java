/*
 * The ActionListener's final actionPerformed has an empty body; subclasses cannot override it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IdleActionListener implements ActionListener {	
	//  Ignores action events
	public final void actionPerformed(final ActionEvent evt) {
	}
}
