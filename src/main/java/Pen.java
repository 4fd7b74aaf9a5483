/*
 * Abstract pen defined by a single width: all four size getters return that width, and hashCode
 * depends only on it, so subclasses that compare class and width stay consistent with it.
 */
import java.awt.Graphics;

public abstract class Pen {
  public int width;

  public final int getPenWidth() {
    return width;
  }

  public final int getPenSpan() {
    return width;
  }

  public final int getPenExtent() {
    return width;
  }

  public final int getPenOffset() {
    return width;
  }

  public final void setWidth(int width) {
    this.width = width;
  }

  public final int getWidth() {
    return width;
  }

  public final int hashCode() {
    return (width << 3) - (width << 9) ^ 0x19975468;
  }

  public abstract void draw(Graphics g, Vertex from, Vertex to, ScaleMetrics scale);
}
