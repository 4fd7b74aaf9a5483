/*
 * Pen whose draw hands the segment and its width to Asserts.drawOutline; it equals any OutlinePen
 * of the same width, which matches Pen's width-only hashCode.
 */
import java.awt.Graphics;

public class OutlinePen extends Pen {
  public OutlinePen(int width) {
    super.setWidth(width);
  }

  public final void draw(Graphics g, Vertex from, Vertex to, ScaleMetrics scale) {
    Asserts.drawOutline(g, from, to, super.getWidth(), scale);
  }

  public final boolean equals(Object rawobj) {
    boolean result = false;
    if (rawobj == this) {
      result = true;
    } else if (!(rawobj instanceof OutlinePen)) {
      result = false;
    } else {
      OutlinePen obj = (OutlinePen)rawobj;
      if (obj.getWidth() == super.getWidth()) {
        result = true;
      }
    }

    return result;
  }
}
