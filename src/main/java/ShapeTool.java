/**
 * A path command that gives the VM a new Outline, resets the shared last point to the origin, and
 * writes 9 to the target when copying arguments.
 */
public final class ShapeTool extends PathCommand {

   public ShapeTool(int cmd, String name) {
      super(cmd, name);
   }

   public final void execute(BytecodeVm vm) {
      if (PathCommands.traceOn | PathCommands.debugOn)
         super.traceExecute();
      vm.setContour(new Outline (vm));
      PathCommands.lastPoint = new Vertex(0, 0);
   }

   public final void copyArgs(BytecodeVm src, BytecodeVm tgt) {
      Asserts.checkVm(src);
      tgt.write(9);
   }

}
