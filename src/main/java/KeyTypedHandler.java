/*
 * A KeyAdapter subclass overriding keyTyped with an empty final body, which subclasses cannot
 * override.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyTypedHandler extends KeyAdapter  {

	/**
	 * Empty key listener.
	 */
	public final void keyTyped(final KeyEvent evt)  {
	
	
	}
	
}
