/**
 * Comparator-style adapter that casts both arguments to Edge and returns left.compareTo(right), or
 * 0 when left is null; equals holds only for the same instance.
 */
public final class EdgeComparator {
  public EdgeComparator() {
  }

  public final int compare(Object left, Object right) {
    int result = 0;
    if (left == null) {
      result = 0;
    } else {
      Edge leftEdge = (Edge)left;
      Edge rightEdge = (Edge)right;
      result = leftEdge.compareTo(rightEdge);
    }

    return result;
  }

  public final boolean equals(Object rawobj) {
    boolean result = false;
    if (this == rawobj) {
      result = true;
    }

    return result;
  }

  public final int hashCode() {
    return super.hashCode();
  }
}
