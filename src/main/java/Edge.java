/**
 * Edge of an outline along one axis, anchored at a vertex: axis 'Z' reads the anchor's X and any
 * other axis reads its Y, which is what getCoord returns. Kind 1 counts as a start; other kinds do
 * not. compareTo orders by coordinate ascending, then kind ascending, then length descending,
 * since it returns right.length minus this.length: with equal coordinate and kind, lengths 10 and
 * 30 give 20, so the longer edge sorts first. compareByCoord compares coordinates only and serves
 * as the equality test when duplicates are removed. Both return 0 for a null argument. clone makes
 * a new edge that shares the same vertex.
 */
public class Edge implements Cloneable {
  public int kind;
  public int axis;
  public int length;
  public Vertex point;
  public boolean reversed = false;

  public Edge(int axis, int kind, boolean reversed, int length, Vertex point) {
    this.kind = kind;
    this.length = length;
    this.reversed = reversed;
    this.point = point;
    this.axis = axis;
  }

  public final Object clone() throws CloneNotSupportedException {
    return new Edge(this.axis, this.kind, this.reversed, this.length, this.point);
  }

  public final int compareTo(Object right) {
    int result = 0;
    if (right == null) {
      result = 0;
    } else {
      Edge right_props = (Edge)right;
      int right_coord;
      if (right_props.axis == 'Z') {
        right_coord = right_props.point.getX();
      } else {
        right_coord = right_props.point.getY();
      }

      int left_coord;
      if (this.axis == 'Z') {
        left_coord = this.point.getX();
      } else {
        left_coord = this.point.getY();
      }

      if (right_coord == left_coord) {
        if (this.kind == right_props.kind) {
          result = right_props.length - this.length;
        } else {
          result = this.kind - right_props.kind;
        }
      } else if (right_coord >= left_coord) {
        result = -1;
      } else {
        result = 1;
      }
    }

    return result;
  }

  public final int compareByCoord(Object right) {
    int result = 0;
    if (right == null) {
      result = 0;
    } else {
      Edge right_props = (Edge)right;
      int right_coord;
      if (right_props.axis == 'Z') {
        right_coord = right_props.point.getX();
      } else {
        right_coord = right_props.point.getY();
      }

      int left_coord;
      if (this.axis == 'Z') {
        left_coord = this.point.getX();
      } else {
        left_coord = this.point.getY();
      }

      if (right_coord == left_coord) {
        result = 0;
      } else if (right_coord >= left_coord) {
        result = -1;
      } else {
        result = 1;
      }
    }

    return result;
  }

  public final boolean isStart() {
    boolean result = false;
    if (this.kind == 1) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  public final int getCoord() {
    int result = 0;
    if (this.axis == 'Z') {
      result = this.point.getX();
    } else {
      result = this.point.getY();
    }

    return result;
  }

  public final boolean isReversed() {
    return this.reversed;
  }

  public final int getKind() {
    return this.kind;
  }
}
