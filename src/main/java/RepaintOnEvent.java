/**
 * Refreshes the controller for any non-null argument; the argument's value is otherwise ignored.
 */
public final class RepaintOnEvent extends Command {

    public final AppController controller;

    public final void execute(Object o) {
        Asserts.notNull(o);
        controller.refresh();
    }

    public RepaintOnEvent(AppController controller) {
        this.controller = controller;
    }
}
