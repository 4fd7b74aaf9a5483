/**
 * Base for path opcodes. The default execute only traces and checks the VM, copyArgs reports an
 * error, and the argument count is 0. The drawing subclasses override these to read their
 * arguments and re-emit them.
 */
public class PathCommand {

    public String name;

    public int getArgumentCount() {
        return 0;
    }

    /**
     * Checks the trace and debug switches itself, so callers may invoke it unguarded.
     */
    public final void traceExecute() {
        if (PathCommands.traceOn | PathCommands.debugOn) {
            ConsolePrinter.printLine("Execute instruction: " + toString());
        }
    }

    /**
     * Returns the opcode name, which is what the trace line prints.
     */
    final public String toString() {
        return name;
    }

    public void copyArgs(BytecodeVm vm1, BytecodeVm vm2) {
        Asserts.notNull(vm1);
        Asserts.notNull(vm2);
        ConsolePrinter.printLine("Error (copy)");
    }

    public void execute(BytecodeVm vm) {
        if (PathCommands.traceOn | PathCommands.debugOn) {
            traceExecute();
        }
        Asserts.notNull(vm);
    }

    /**
     * The opcode argument is not stored: the command's slot in PathCommands.commandTable is its
     * opcode.
     */
    public PathCommand(int opcode, String opName) {
        name = opName;
    }

    public PathCommand(int opcode, String opName, int unused) {
        this(opcode, opName);
    }
}
