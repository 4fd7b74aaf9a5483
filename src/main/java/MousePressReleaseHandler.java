import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only press and release are overridden, both final and empty. Clicks, enters and exits keep
 * MouseAdapter's empty defaults.
 */
public class MousePressReleaseHandler extends MouseAdapter  {
	// ---------------------------------------------------
	//  Adapter implementation of screen mouse press listener
	// ----------- --------------------------------- -----------
	public final void mousePressed(final MouseEvent evt) {
		
	}
	// ---------------------------------------------------
	//  Adapter implementation of screen button release listener
	// ----------- --------------------------------- -----------
	public final void mouseReleased(final MouseEvent evt) { 
	
	}
}
