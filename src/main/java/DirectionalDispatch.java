/**
 * Runs the nested VM on an outline, with the stored argument VM, only when the outline's clockwise
 * flag equals forward. Other outlines are skipped.
 */
public final class DirectionalDispatch extends OutlineTranslator {

    public final boolean forward;
    public final BytecodeVm nested;
    public final BytecodeVm argument;

    public final void translate(Outline ol, Object param) {
        Asserts.notNull(param);
        if (ol.isClockwise() == forward) {
            // Prints the direction only in debug mode.
            if (PathCommands.debugOn) {
                ConsolePrinter.printLine("dir: " + forward);
            }
            nested.runContour(ol, argument);
        }
    }

    public DirectionalDispatch(boolean forward, BytecodeVm nested, BytecodeVm argument) {
        this.forward = forward;
        this.nested = nested;
        this.argument = argument;
    }
}
