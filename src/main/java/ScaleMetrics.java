/**
 * Fixed-point scale factors per axis: scaleX is x * hScale >> 15 and scaleY is y * vScale >> 16,
 * and unscale reverses them. Each setter also derives an integer inverse (32768 or 65536 divided
 * by the value), so a zero scale or base throws ArithmeticException. align adds half the base
 * inverse plus offset, multiplies by the base, clears the low 15 or 16 bits and divides back: with
 * hBase 10 and offset 0, x 5000 becomes 6638 * 10 = 66380, which is masked to 65536 and gives
 * 6553. equals, hashCode and clone use only the four inputs and the fixed copies, never the
 * derived inverses.
 */
public class ScaleMetrics implements Cloneable {
  public int hScale = -1;
  public int vScale = -1;
  public int hBase;
  public int vBase;
  public int hInverse;
  public int vInverse;
  public int hScaleFixed = -1;
  public int vScaleFixed = -1;
  public int hInverseBase;
  public int vInverseBase;

  public ScaleMetrics(int hScale, int vScale, int hBase, int vBase) {
    this.setHScale(hScale);
    this.setVScale(vScale);
    this.setHBase(hBase);
    this.setVBase(vBase);
  }

  public void setHScale(int hScale) {
    this.hScale = hScale;
    this.hScaleFixed = hScale;
    this.hInverse = 32768 / hScale;
  }

  public void setVScale(int vScale) {
    this.vScale = vScale;
    this.vScaleFixed = vScale;
    this.vInverse = 65536 / vScale;
  }

  public final void setHBase(int hBase) {
    this.hBase = hBase;
    this.hInverseBase = 32768 / hBase;
  }

  public final void setVBase(int vBase) {
    this.vBase = vBase;
    this.vInverseBase = 65536 / vBase;
  }

  public final int scaleX(int x) {
    return x * this.hScaleFixed >> 15;
  }

  public final int scaleY(int y) {
    return y * this.vScaleFixed >> 16;
  }

  public final int unscaleX(int x) {
    return (x << 15) / this.hScaleFixed;
  }

  public final int unscaleY(int y) {
    return (y << 16) / this.vScaleFixed;
  }

  // Rounds to the nearest grid step, measured relative to the offset
  public final int alignX(int x, int offset) {
    int alignX = ((x + ((this.hInverseBase >> 1) + offset)) * this.hBase & ~0x7fff) / this.hBase;
    alignX -= offset;
    return alignX;
  }

  public final int alignY(int y, int offset) {
    int alignY = ((y + ((this.vInverseBase >> 1) + offset)) * this.vBase & ~0xffff) / this.vBase;
    alignY -= offset;
    return alignY;
  }

  public final int getVBase() {
    return this.vBase;
  }

  public final int getHBase() {
    return this.hBase;
  }

  public final int getVScale() {
    return this.vScale;
  }

  public final int getVInverse() {
    return this.vInverse;
  }

  public final int getHInverse() {
    return this.hInverse;
  }

  public final int getHScale() {
    return this.hScale;
  }

  public final void resetScale() {
    this.setHScale(-99);
    this.setVScale(-99);
  }

  public Object clone() throws CloneNotSupportedException {
    return new ScaleMetrics(this.hScale, this.vScale, this.hBase, this.vBase);
  }

  public boolean equals(Object rawobj) {
    boolean result = false;
    if (rawobj == this) {
      result = true;
    } else if (!(rawobj instanceof ScaleMetrics)) {
      result = false;
    } else {
      ScaleMetrics obj = (ScaleMetrics)rawobj;
      if (obj.hScale != this.hScale) {
        result = false;
      } else if (obj.vScale != this.vScale) {
        result = false;
      } else if (obj.hBase != this.hBase) {
        result = false;
      } else if (obj.vBase != this.vBase) {
        result = false;
      } else if (obj.hScaleFixed != this.hScaleFixed) {
        result = false;
      } else {
        result = obj.vScaleFixed == this.vScaleFixed;
      }
    }

    return result;
  }

  public int hashCode() {
    int result = 0;
    result ^= this.hScale;
    result ^= this.vScale << 8;
    result ^= this.hBase << 16;
    result ^= this.vBase << 24;
    result ^= this.hScaleFixed << 14;
    result ^= this.vScaleFixed << 22;
    return result;
  }
}
