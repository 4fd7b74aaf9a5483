/**
 * Reads six words from the VM as two control points and an end point, and appends all three to the
 * VM's point list. It then adds a cubic curve starting at the shared PathCommands.lastPoint, and
 * the new end point becomes the next command's start.
 */
public final class CubicBezierOp extends PathCommand {

    public final void execute(BytecodeVm vm) {
        if (PathCommands.traceOn | PathCommands.debugOn) {
            super.traceExecute();
        }
        VertexList points = vm.getPoints();
        Vertex control1 = points.add(vm);
        control1.setX(vm.readNext());
        control1.setY(vm.readNext());
        Vertex control2 = points.add(vm);
        control2.setX(vm.readNext());
        control2.setY(vm.readNext());
        Vertex point = points.add(vm);
        point.setX(vm.readNext());
        point.setY(vm.readNext());
        // The curve starts at the point left by the previous drawing command, so commands must run
        // in path order.
        vm.getContour().addSegment(new CubicCurve(PathCommands.lastPoint, control1, control2, point));
        PathCommands.lastPoint = point;
    }

    public CubicBezierOp(int opcode, String opName) {
        super(opcode, opName);
    }

    public final void copyArgs(BytecodeVm vm1, BytecodeVm vm2) {
        // Re-emits opcode 5 and then the six arguments in the order they are read, matching this
        // command's slot in commandTable.
        vm2.write(5);
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
    }

    public final int getArgumentCount() {
        return 6;
    }
}
