/*
 * The ItemListener's final itemStateChanged does nothing; subclasses cannot give it behavior.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class IdleItemListener implements ItemListener {	
	/**
	 * Empty implementation of ItemListener.
	 */
	public final void itemStateChanged(final ItemEvent evt) {
	}			
}
