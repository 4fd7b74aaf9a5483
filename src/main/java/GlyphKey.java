/**
 * Describes how a glyph is rendered and serves as a hash key: equals and hashCode both cover base
 * offset, scale, the hinted and smoothed flags, pen and metrics, and equals compares hash codes
 * first as a quick reject. Changing any of these through the setters or resetMetrics changes the
 * hash. create derives metrics from size, e.g. size 20, hscale 2, vscale 3 give ScaleMetrics(20,
 * 60, 10, 20). The offset getters combine a metrics inverse with the pen width: for the defaults,
 * hInverse is 32768 / 40 = 819, so getRightOffset is -(819 >> 1) + 768 = 359. clone copies metrics
 * but shares the pen.
 */
public class GlyphKey implements Cloneable {
  public static final Pen defaultPen = new LinePen(768);
  public static final ScaleMetrics defaultMetrics = new ScaleMetrics(40, 40, 12, 20);
  public int baseOffset;
  public int scale;
  public boolean hinted = true;
  public boolean smoothed = true;
  public Pen pen;
  public ScaleMetrics metrics;

  public GlyphKey(int baseOffset, int scale, boolean hinted, boolean smoothed, Pen pen, ScaleMetrics metrics) {
    this.baseOffset = baseOffset;
    this.scale = scale;
    this.hinted = hinted;
    this.smoothed = smoothed;
    this.pen = pen;
    this.metrics = metrics;
  }

  public static GlyphKey createDefault() {
    return new GlyphKey(0, 1024, false, true, defaultPen, defaultMetrics);
  }

  public static GlyphKey create(int size, int hscale, int vscale, Pen pen, boolean smoothed) {
    ScaleMetrics metrics = new ScaleMetrics((size >> 1) * hscale, size * vscale, size >> 1, size);
    return new GlyphKey(0, 1024, true, smoothed, pen, metrics);
  }

  public final int getRightOffset() {
    return 0 - (metrics.getHInverse() >> 1) + pen.getPenOffset();
  }

  public final int getLeftOffset() {
    return 0 - (metrics.getHInverse() >> 2) - pen.getPenExtent();
  }

  public final int getTopOffset() {
    return 0 - (metrics.getVInverse() >> 2) - pen.getPenWidth();
  }

  public final int getBottomOffset() {
    return 0 - (metrics.getVInverse() >> 1) + pen.getPenSpan();
  }

  public final ScaleMetrics getMetrics() {
    return metrics;
  }

  public final boolean isSmoothed() {
    return smoothed;
  }

  public final boolean isHinted() {
    return hinted;
  }

  public Object clone() throws CloneNotSupportedException {
    return new GlyphKey(baseOffset, scale, hinted, smoothed, pen, (ScaleMetrics) metrics.clone());
  }

  public void resetMetrics() {
    metrics.resetScale();
  }

  public final void setMetrics(ScaleMetrics metrics) {
    this.metrics = metrics;
  }

  public final void setSmoothed(boolean smoothed) {
    this.smoothed = smoothed;
  }

  public final void setPen(Pen pen) {
    this.pen = pen;
  }

  public final Pen getPen() {
    return pen;
  }

  public boolean isExtended() {
    return false;
  }

  public boolean isCondensed() {
    return false;
  }

  public boolean isShadowed() {
    return false;
  }

  public boolean isInverted() {
    return false;
  }

  public boolean equals(Object rawobj) {
    boolean result = false;
    if (rawobj == this) {
      result = true;
    } else if (!(rawobj instanceof GlyphKey)) {
      result = false;
    } else {
      GlyphKey obj = (GlyphKey)rawobj;
      if (obj.hashCode() != this.hashCode()) {
        result = false;
      } else if (obj.baseOffset != this.baseOffset) {
        result = false;
      } else if (obj.scale != this.scale) {
        result = false;
      } else if (obj.hinted != this.hinted) {
        result = false;
      } else if (obj.smoothed != this.smoothed) {
        result = false;
      } else if (!obj.pen.equals(this.pen)) {
        result = false;
      } else {
        result = obj.metrics.equals(this.metrics);
      }
    }

    return result;
  }

  public int hashCode() {
    int result = 0;
    result ^= (this.baseOffset + this.baseOffset) << 17;
    result ^= (this.scale + this.scale) << 11;
    result ^= this.hinted ? 427115368 : 963949540;
    result ^= this.smoothed ? -949152731 : -513575576;
    result ^= this.pen.hashCode();
    result ^= this.metrics.hashCode();
    return result;
  }

  public final void setBaseOffset(int baseOffset) {
    this.baseOffset = baseOffset;
  }

  public final int getBaseOffset() {
    return baseOffset;
  }

  public final void setScale(int scale) {
    this.scale = scale;
  }

  public final int getScale() {
    return scale;
  }
}
