/**
 * Command that casts its argument to Vertex and calls scaleValues on target with that vertex's
 * index and the stored dx and dy.
 */
public final class PointFloatCommand extends Command {
  public final float dx;
  public final float dy;
  public final BytecodeVm target;

  public PointFloatCommand(BytecodeVm target, float dx, float dy) {
    this.target = target;
    this.dx = dx;
    this.dy = dy;
  }

  public final void execute(Object arg) {
    Vertex v = (Vertex)arg;
    target.scaleValues(v.getIndex(), dx, dy);
  }
}
