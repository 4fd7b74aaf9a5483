/**
 * Casts the value passed to execute to String, hands it to the owner's setText, then calls refresh
 * on the owner.
 */
public final class  StringInputCommand extends Command {

    public final AppController owner;

    public StringInputCommand (final AppController aOwner)  {
        owner  = aOwner;
    }

    public final void execute ( final Object valueIn  ) {
        owner.setText((String)valueIn);
        owner.refresh();
    }
}
