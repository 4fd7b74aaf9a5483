/**
 * Exposes value, which the constructor leaves null; both constructor arguments are ignored.
 */
public class Holder {
  public Object value;

  public Holder(OutlineList list, VertexList newVertices) {
    new SeedScrambler();
    Asserts.unused(list);
    Asserts.unused(newVertices);
  }

  public final Object getValue() {
    return value;
  }
}
