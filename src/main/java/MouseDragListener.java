import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** 
 * Listener for mouse drag events; ignores them.
 */
public class MouseDragListener extends MouseMotionAdapter  {

	/**
	 * Mouse Drag listener
	 */
	public final void mouseDragged(final MouseEvent evt)  {
		
	}
}
