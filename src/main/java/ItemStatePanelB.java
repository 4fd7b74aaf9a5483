/*
 * An AWT Panel doubling as an ItemListener; its final itemStateChanged has an empty body.
 */
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemStatePanelB extends Panel implements ItemListener {	
	public final void itemStateChanged(final ItemEvent evt) {
	}
}
