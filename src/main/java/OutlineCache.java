/**
 * Per-glyph cache of ink profiles: for each raster row, the column of the first pixel below 128
 * found by scanning from the left and from the right, computed on first request and then passed
 * through Asserts adjustments. A row with no such pixel yields the far column, e.g. width 8 gives
 * 7 from the left and 0 from the right. measureGap indexes each profile by absolute row minus that
 * glyph's offset and takes the largest right edge minus left edge over rows start to end-1 of the
 * shared range. Rows 0 to 10 and 10 to 20 count as overlapping but share no row, so the result
 * stays 1.
 */
public class OutlineCache {
  public GlyphInfo glyph;
  public int[] leftProfile = null;
  public int[] rightProfile = null;

  public OutlineCache(GlyphInfo glyph) {
    this.glyph = glyph;
  }

  public final int[] getLeftProfile() {
    if (this.leftProfile == null) {
      ByteImage img = glyph.getRaster();
      int rows = glyph.getHeight();
      this.leftProfile = new int[rows];

      for(int row = rows; --row >= 0; this.leftProfile[row] = this.scanLeftEdge(img, row)) {
      }

      this.leftProfile = Asserts.adjustLeftProfile(glyph, this.leftProfile);
    }

    return this.leftProfile;
  }

  public final int[] getRightProfile() {
    if (this.rightProfile == null) {
      ByteImage img = glyph.getRaster();
      int rows = glyph.getHeight();
      this.rightProfile = new int[rows];

      for(int row = rows; --row >= 0; this.rightProfile[row] = this.scanRightEdge(img, row)) {
      }

      this.rightProfile = Asserts.adjustRightProfile(glyph, this.rightProfile);
    }

    return this.rightProfile;
  }

  // Largest difference between the left glyph's right edge and the right glyph's left edge over shared rows, at least 1
  public static int measureGap(GlyphInfo left, GlyphInfo right) {
    int result = 1;
    int[] leftProf = left.getOutline().getRightProfile();
    int[] rightProf = right.getOutline().getLeftProfile();
    int leftOffset = left.getOffset();
    int rightOffset = right.getOffset();
    int leftHeight = leftOffset + left.getHeight();
    int rightHeight = rightOffset + right.getHeight();
    Range leftRow = new Range(leftOffset, leftHeight);
    Range rightRow = new Range(rightOffset, rightHeight);
    if (leftRow.overlaps(rightRow)) {
      Range commonRows = leftRow.intersect(rightRow);
      int end = commonRows.getEnd();
      int start = commonRows.getStart();

      while (--end >= start) {
        int gap = leftProf[end - leftOffset] - rightProf[end - rightOffset];
        if (gap > result) {
          result = gap;
        }
      }
    }

    return result;
  }

  // Walks along a row until a dark pixel (value below 128) is found
  private final int scanEdge(ByteImage img, int row, int startCol, int increment) {
    byte[] bytes = img.getBytes();
    int imgWidth = glyph.getWidth();
    int pos = row * imgWidth + startCol;

    do {
      if ((bytes[pos] & 255) < 128) {
        return startCol;
      }
      startCol += increment;
      pos += increment;
    } while (startCol >= 0 && startCol < imgWidth);

    return startCol - increment;
  }

  private final int scanRightEdge(ByteImage img, int row) {
    return this.scanEdge(img, row, glyph.getWidth() - 1, -1);
  }

  private final int scanLeftEdge(ByteImage img, int row) {
    return this.scanEdge(img, row, 0, 1);
  }
}
