/*
 * Pen whose draw hands the segment and its width to Asserts.drawHatch; it equals any HatchPen of
 * the same width, which matches Pen's width-only hashCode.
 */
import java.awt.Graphics;

public class HatchPen extends Pen {
  public HatchPen(int width) {
    super.setWidth(width);
  }

  public final void draw(Graphics g, Vertex from, Vertex to, ScaleMetrics scale) {
    Asserts.drawHatch(g, from, to, super.getWidth(), scale);
  }

  public final boolean equals(Object rawobj) {
    boolean result = false;
    if (rawobj == this) {
      result = true;
    } else if (!(rawobj instanceof HatchPen)) {
      result = false;
    } else {
      HatchPen obj = (HatchPen)rawobj;
      if (obj.getWidth() == super.getWidth()) {
        result = true;
      }
    }

    return result;
  }
}
