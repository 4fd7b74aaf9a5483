/**
 * Command that casts its argument to Vertex and calls addOffsets on target with its index and the
 * stored integer dx and dy.
 */
public final class PointIntCommand extends Command {
  public final int dx;
  public final int dy;
  public final BytecodeVm target;

  public PointIntCommand(BytecodeVm target, int dx, int dy) {
    this.target = target;
    this.dx = dx;
    this.dy = dy;
  }

  public final void execute(Object arg) {
    Vertex v = (Vertex)arg;
    target.addOffsets(v.getIndex(), dx, dy);
  }
}
