/*
 * An AWT Panel that is also an ItemListener; its final itemStateChanged has no body.
 */
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemStatePanel extends Panel  implements ItemListener  {
	
	/**
	 * Ignores item state changes.
	 */
	public final void itemStateChanged(final ItemEvent evt)  {
	
	}

}
