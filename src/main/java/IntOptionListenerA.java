/**
 * Parses the argument as a decimal String, sets it as the glyph key's scale, then refreshes the
 * controller.
 */
public final class IntOptionListenerA extends Command {

    public final AppController controller;

    public final void execute(Object o) {
        controller.glyphKey.setScale(Integer.parseInt((String) o));
        controller.refresh();
    }

    public IntOptionListenerA(AppController controller) {
        this.controller = controller;
    }
}
