/*
 * Implements ActionListener with an empty actionPerformed; the class is final, so registering an
 * instance gives an action event no effect.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class BlankActionListener implements ActionListener {	
	// ---------------------------------------------------
	//  Ignores action events
	// ----------- --------------------------------- -----------
	public final void actionPerformed(final ActionEvent evt) {
		//  Do nothing (blank)
	}
}
