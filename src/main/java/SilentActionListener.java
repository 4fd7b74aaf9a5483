/*
 * A final ActionListener whose actionPerformed body is empty, so any component it is attached to
 * fires without effect.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SilentActionListener implements ActionListener {	
	// ---------------------------------------------------
	//  Ignores action events
	// ----------- --------------------------------- -----------
	public final void actionPerformed(final ActionEvent evt) {
	}
}
