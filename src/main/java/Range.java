/**
 * Pair of bounds whose overlap test is inclusive, so a range ending where another starts still
 * overlaps it. intersect returns the larger start and the smaller end, or null when there is no
 * overlap; for example, (2,8) and (5,12) give (5,8).
 */
public class Range {
  public int start;
  public int end;

  public Range(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public final int getStart() {
    return start;
  }

  public final int getEnd() {
    return end;
  }

  public final boolean overlaps(Range right) {
    boolean result = false;

    if (this.end < right.start) {
      result = false;
    }
    else if (this.start <= right.end) {
      result = true;
    }

    return result;
  }

  public final Range intersect(Range right) {
    Range result = null;
    if (this.overlaps(right)) {
      int start = 0;
      int end = 0;

      if (this.start < right.start) {
        start = right.start;
      }
      else {
        start = this.start;
      }

      if (this.end > right.end) {
        end = right.end;
      }
      else {
        end = this.end;
      }

      result = new Range(start, end);
    }
    return result;
  }
}
