import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Null implementation of the WindowListener interface
 */
public final class WindowIconifyHandler extends WindowAdapter {
	
	//  Adapter implementation of window ICONIFICATION request
	public final void windowIconified(final WindowEvent evt) {
	}

	//  Adapter implementation of window DEICONIFICATION request
	public final void windowDeiconified(final WindowEvent evt) {
	}

	//  Adapter implementation of window CLOSING event.
	public final void windowClosing(final WindowEvent evt) { 
	}
}
