/*
 * Collects vertical and horizontal guide edges from the model's outlines and draws them. The
 * constructor creates both lists; attach then passes a ChangeHandler to the outline list's
 * applyTo, whose translate calls addEdges for each outline it is handed, and finally sorts and
 * compacts both lists. Vertical edges use axis 'Z' and so sort by X; horizontal ones use axis '['
 * and sort by Y.
 */
import java.awt.Color;
import java.awt.Graphics;

public class EdgeMap {
  public EdgeList verticals;
  public EdgeList horizontals;

  public EdgeMap(GlyphRenderer parent) {
    this.initLists();
    this.attach(parent.getModel());
  }

  public final void initLists() {
    this.verticals = new EdgeList();
    this.horizontals = new EdgeList();
  }

  public final void attach(BytecodeVm vm) {
    OutlineList outlines = vm.getOutlines();
    ChangeHandler handler = new ChangeHandler(this);
    outlines.applyTo(handler, null);
    this.sortAndCompact();
  }

  public final void addEdges(Outline outline) {
    VertexList vertices = outline.getVertexList();
    // Outlines with fewer than two vertices add nothing. Each pass treats the vertex list as
    // closed: last starts at the final vertex, so the first segment runs from it back to vertex 0.
    if (vertices.size() > 1) {
      Vertex last = vertices.get(vertices.size() - 1);
      // The starting direction is the sign of the closing segment's X change, and an equal X
      // counts as -1.
      int direction = 1;
      if (vertices.get(vertices.size() - 2).getX() < vertices.get(vertices.size() - 1).getX()) {
        direction = 1;
      } else {
        direction = -1;
      }

      // For vertices (0,0), (10,0), (10,10): direction starts at -1, segment (10,10) to (0,0)
      // keeps it, (0,0) to (10,0) flips it and adds a kind 2 edge at (0,0), and (10,0) to (10,10)
      // adds a kind 1 edge at (10,0) with length 10.
      for(int idx = 0; idx < vertices.size(); ++idx) {
        int was = last.getX();
        Vertex next = vertices.get(idx);
        // A segment with no X change is vertical and is recorded as a kind 1 edge anchored at its
        // first vertex with its Y length, marked reversed when it runs toward smaller Y.
        if (Asserts.nearlyEqual(last.getX(), next.getX(), 0)) {
          boolean reversed = false;
          if (last.getY() > next.getY()) {
            reversed = true;
          } else {
            reversed = false;
          }

          Edge edge = new Edge('Z', 1, reversed, Math.abs(next.getY() - last.getY()), last);
          this.verticals.add(edge);
        } else {
          // A change of horizontal direction marks a turning point
          if (direction > 0 && was > next.getX()) {
            // The turning edge is kind 2, is marked reversed in both branches, and is anchored at
            // the vertex where X changes direction.
            this.verticals.add(new Edge('Z', 2, true, Math.abs(next.getY() - last.getY()), last));
          }

          if (direction < 0 && was < next.getX()) {
            this.verticals.add(new Edge('Z', 2, true, Math.abs(next.getY() - last.getY()), last));
          }

          // Direction is updated only on non-vertical segments, so a run of vertical segments
          // keeps the last horizontal direction.
          if (was > next.getX()) {
            direction = -1;
          }

          if (was < next.getX()) {
            direction = 1;
          }
        }

        last = next;
      }

      // The second pass repeats the same scan with X and Y swapped and fills the horizontal list.
      last = vertices.get(vertices.size() - 1);
      if (vertices.get(vertices.size() - 2).getY() < vertices.get(vertices.size() - 1).getY()) {
        direction = 1;
      } else {
        direction = -1;
      }

      for(int idx = 0; idx < vertices.size(); ++idx) {
        int was = last.getY();
        Vertex next = vertices.get(idx);
        if (Asserts.nearlyEqual(last.getY(), next.getY(), 0)) {
          boolean reversed = false;
          if (last.getX() > next.getX()) {
            reversed = true;
          } else {
            reversed = false;
          }

          Edge edge = new Edge('[', 1, reversed, Math.abs(next.getX() - last.getX()), last);
          this.horizontals.add(edge);
        } else {
          if (direction > 0 && was > next.getY()) {
            this.horizontals.add(new Edge('[', 2, true, Math.abs(next.getX() - last.getX()), last));
          }

          if (direction < 0 && was < next.getY()) {
            this.horizontals.add(new Edge('[', 2, true, Math.abs(next.getX() - last.getX()), last));
          }

          if (was > next.getY()) {
            direction = -1;
          }

          if (was < next.getY()) {
            direction = 1;
          }
        }

        last = next;
      }
    }
  }

  /**
   * Sorting must come first because removeDuplicates only compares each edge with the last one it
   * kept.
   */
  public final void sortAndCompact() {
    this.verticals.sort();
    this.horizontals.sort();
    this.verticals.removeDuplicates();
    this.horizontals.removeDuplicates();
  }

  /**
   * Each horizontal edge becomes a line across the full 0 to 65535 span at its Y, drawn at width
   * 80, red for kind 1 and blue otherwise. Kind 1 edges also get an arrowhead of two strokes
   * reaching 2048 units back on each axis: the tip is at x 32767 when reversed and at x 0
   * otherwise.
   */
  public final void drawHorizontal(Graphics g, ScaleMetrics scale) {
    if (this.horizontals != null) {
      for(int idx = 0; idx < this.horizontals.size(); ++idx) {
        Edge edge = this.horizontals.get(idx);
        boolean reversed = edge.isReversed();
        boolean isStart = edge.getKind() == 1;
        g.setColor(isStart ? Color.red : Color.blue);
        Vertex start = new Vertex(0, edge.getCoord());
        Vertex end = new Vertex(65535, edge.getCoord());
        Asserts.drawLine(g, start, end, 80, scale);
        if (isStart) {
          if (reversed) {
            start = new Vertex(30719, edge.getCoord() - 2048);
            end = new Vertex(32767, edge.getCoord());
            Asserts.drawLine(g, start, end, 80, scale);
            start = new Vertex(30719, edge.getCoord() + 2048);
            end = new Vertex(32767, edge.getCoord());
            Asserts.drawLine(g, start, end, 80, scale);
          } else {
            start = new Vertex(2048, edge.getCoord() - 2048);
            end = new Vertex(0, edge.getCoord());
            Asserts.drawLine(g, start, end, 80, scale);
            start = new Vertex(2048, edge.getCoord() + 2048);
            end = new Vertex(0, edge.getCoord());
            Asserts.drawLine(g, start, end, 80, scale);
          }
        }
      }
    }

  }

  /**
   * Same scheme turned upright: a line at each edge's X from Y 0 to 65535, with a kind 1 arrowhead
   * whose tip is at Y 65535 when reversed (strokes start at 63487, 2048 short of it) and at Y 0
   * otherwise.
   */
  public final void drawVertical(Graphics g, ScaleMetrics scale) {
    if (this.verticals != null) {
      for(int idx = 0; idx < this.verticals.size(); ++idx) {
        Edge edge = this.verticals.get(idx);
        boolean reversed = edge.isReversed();
        boolean isStart = edge.getKind() == 1;
        g.setColor(isStart ? Color.red : Color.blue);
        Vertex start = new Vertex(edge.getCoord(), 0);
        Vertex end = new Vertex(edge.getCoord(), 65535);
        Asserts.drawLine(g, start, end, 80, scale);
        if (isStart) {
          if (reversed) {
            start = new Vertex(edge.getCoord() - 2048, 63487);
            end = new Vertex(edge.getCoord(), 65535);
            Asserts.drawLine(g, start, end, 80, scale);
            start = new Vertex(edge.getCoord() + 2048, 63487);
            end = new Vertex(edge.getCoord(), 65535);
            Asserts.drawLine(g, start, end, 80, scale);
          } else {
            start = new Vertex(edge.getCoord() - 2048, 2048);
            end = new Vertex(edge.getCoord(), 0);
            Asserts.drawLine(g, start, end, 80, scale);
            start = new Vertex(edge.getCoord() + 2048, 2048);
            end = new Vertex(edge.getCoord(), 0);
            Asserts.drawLine(g, start, end, 80, scale);
          }
        }
      }
    }

  }

  public final EdgeList getVerticals() {
    return this.verticals;
  }

  public final EdgeList getHorizontals() {
    return this.horizontals;
  }
}
