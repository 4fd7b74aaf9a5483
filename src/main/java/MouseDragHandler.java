import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** 
 * Listener for mouse drag events; ignores them.
 */
public class MouseDragHandler extends MouseMotionAdapter  {

	/**
	 * Final, so a subclass cannot react to drags. mouseMoved keeps the adapter default.
	 */
	public final void mouseDragged(final MouseEvent evt)  {
		
	}
}
