/**
 * Casts the argument to a Pen, sets it on the glyph key, then refreshes the controller.
 */
public final class ModelUpdater extends Command {

    public final AppController controller;

    public final void execute(Object o) {
        controller.glyphKey.setPen((Pen) o);
        controller.refresh();
    }

    public ModelUpdater(AppController controller) {
        this.controller = controller;
    }
}
