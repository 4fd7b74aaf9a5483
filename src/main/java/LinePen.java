/*
 * Pen whose draw hands the segment and its width to Asserts.drawLine; it equals any LinePen of the
 * same width, which matches Pen's width-only hashCode.
 */
import java.awt.Graphics;

public class LinePen extends Pen {
  public LinePen(int width) {
    super.setWidth(width);
  }

  public final void draw(Graphics g, Vertex from, Vertex to, ScaleMetrics scale) {
    Asserts.drawLine(g, from, to, super.getWidth(), scale);
  }

  public final boolean equals(Object rawobj) {
    boolean result = false;
    if (rawobj == this) {
      result = true;
    } else if (!(rawobj instanceof LinePen)) {
      result = false;
    } else {
      LinePen obj = (LinePen)rawobj;
      if (obj.getWidth() == super.getWidth()) {
        result = true;
      }
    }

    return result;
  }
}
