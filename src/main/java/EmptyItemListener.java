/*
 * The ItemListener's final itemStateChanged has no body; subclasses cannot make it react.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class EmptyItemListener implements ItemListener {	
	/**
	 * Empty implementation of ItemListener.
	 */
	public final void itemStateChanged(final ItemEvent evt) {
	}			
}
