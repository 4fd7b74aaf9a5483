/**
 * Outline visitor that ignores its argument and adds each visited outline's edges to owner.
 */
public final class ChangeHandler extends OutlineTranslator {
  public final EdgeMap owner;

  public ChangeHandler(EdgeMap owner) {
    this.owner = owner;
  }

  public final void translate(Outline outline, Object arg) {
    Asserts.unused(arg);
    owner.addEdges(outline);
  }
}
