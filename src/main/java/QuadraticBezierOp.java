/**
 * Reads four words from the VM as a control point and an end point, and adds both to the VM's
 * points. It then appends a quadratic curve from PathCommands.lastPoint and makes the end point
 * the new last point.
 */
public final class QuadraticBezierOp extends PathCommand {

    public final void execute(BytecodeVm vm) {
        if (PathCommands.traceOn | PathCommands.debugOn) {
            super.traceExecute();
        }
        VertexList points = vm.getPoints();
        Vertex control = points.add(vm);
        control.setX(vm.readNext());
        control.setY(vm.readNext());
        Vertex point = points.add(vm);
        point.setX(vm.readNext());
        point.setY(vm.readNext());
        // The start point comes from the previous drawing command, so segments chain only when
        // commands run in path order.
        vm.getContour().addSegment(new QuadraticCurve(PathCommands.lastPoint, control, point));
        PathCommands.lastPoint = point;
    }

    public QuadraticBezierOp(int opcode, String opName) {
        super(opcode, opName);
    }

    public final void copyArgs(BytecodeVm vm1, BytecodeVm vm2) {
        // Re-emits opcode 4 and then the four arguments in read order.
        vm2.write(4);
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
        vm2.write(vm1.readNext());
    }

    public final int getArgumentCount() {
        return 4;
    }
}
