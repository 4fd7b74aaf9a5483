/**
 * Key state queries; always report false.
 */
public class InputStateProbe  {

    /**
     * Every key code, known or not, gives false. No key state is kept.
     */
    public final boolean  isPressed( final int keyCode)  {
        return false;
    }
    public final boolean  isReleased( final int  keyCode)  {
        return false ;
    }
}
