/**
 * Casts the value passed to execute to String, parses it as an int and sets it as the owner's pen
 * width, then calls refresh on the owner.
 */
public final class  IntegerInputCommand extends Command {

    public final AppController owner;

    public IntegerInputCommand (final AppController aOwner)  {
        owner  = aOwner;
    }

    public final void execute ( final Object valueIn  ) {
        owner.glyphKey.getPen().setWidth(Integer.parseInt((String)valueIn));
        owner.refresh();
    }
}
