/**
 * Parses the argument as a decimal String, sets it as the glyph key's base offset, then refreshes
 * the controller.
 */
public final class IntOptionListenerB extends Command {

    public final AppController controller;

    public final void execute(Object o) {
        controller.glyphKey.setBaseOffset(Integer.parseInt((String) o));
        controller.refresh();
    }

    public IntOptionListenerB(AppController controller) {
        this.controller = controller;
    }
}
