/**
 * Reads one end point from the VM, adds it to the VM's points and appends a line from
 * PathCommands.lastPoint to it. That end point becomes the start for the next drawing command.
 */
public final class StraightLineOp extends PathCommand {

    public final void execute(BytecodeVm vm) {
        if (PathCommands.traceOn | PathCommands.debugOn) {
            super.traceExecute();
        }
        VertexList vl = vm.getPoints();
        Vertex dest = vl.add(vm);
        dest.setX(vm.readNext());
        dest.setY(vm.readNext());
        vm.getContour().addSegment(new LineSegment(PathCommands.lastPoint, dest));
        PathCommands.lastPoint = dest;
    }

    public StraightLineOp(int opcode, String opName) {
        super(opcode, opName);
    }

    public final void copyArgs(BytecodeVm vm1, BytecodeVm vm2) {
        // Re-emits opcode 3 and then the two coordinates in read order.
        vm2.write(3);
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
    }

    public final int getArgumentCount() {
        return 2;
    }
}
