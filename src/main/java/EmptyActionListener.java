/*
 * The ActionListener's actionPerformed is final and empty; subclasses may add members but cannot
 * give action events any response.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EmptyActionListener implements ActionListener {	
	// ---------------------------------------------------
	//  Ignores action events
	// ----------- --------------------------------- -----------
	public final void actionPerformed(final ActionEvent evt) {
	}
}
