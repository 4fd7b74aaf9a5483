/**
 * Holds a named range of glyph codes, from start up to end, with its glyph set. It rescales those
 * glyphs into a shared point range and lazily derives hint bounds. normalize makes two passes.
 * First, each glyph shifts left by the value getPointCount gives for it. Then all glyphs shift by
 * minus the range's yMin and scale by one common factor. getBounds builds a HintKey from the 'o'
 * and 'H' glyphs.
 */
public class Contour {

   public GlyphSet glyphs = new GlyphSet(256);
   public int start;
   public int end;
   public String name;
   public HintKey bounds;

  public Contour(String name, int start, int end) {
      this.start = start;
      this.end = end;
      this.name = name;
      glyphs = new GlyphSet(end);
  }

   public final void normalize() {

      GlyphKey gkey = GlyphKey.createDefault();
      GlyphSet pts = this.getGlyphs();
      for (int cc = start; cc < end; cc++) {
         GlyphRenderer glyph = glyphs.getGlyph(cc);
         int xBaseline = glyph.getPointCount(gkey);
         glyph.getModel().offsetPoints(-xBaseline, 0);           // move glyph to 0 origin
         glyph.finishEdit();
         glyph.invalidateView();
      }


      int xMin = 0;
      // The extents are read after the first pass, so they see each glyph already shifted; xMin
      // stays 0 for the same reason.
      int yMin = pts.minInRange(start, end, gkey);
      int xMax = pts.maxInRange(start, end, gkey);
      int yMax = pts.maxInRangeAlt(start, end, gkey);
      // Each axis gets the factor that maps its extent onto 32768 or 65536, and the smaller one is
      // used for both so the shape keeps its proportions. With xMax 1000, yMin 0 and yMax 4000 the
      // factors are 32.768 and 16.384, so 16.384 is used.
      float xScale = 32768F / (xMax - xMin);
      float yScale = 65536F / (yMax - yMin);

      float scale = Math.min(xScale, yScale);

      // Shift to the y origin and scale every glyph by the same factor to fit the point range
      for (int cc = start; cc < end; cc++) {
         GlyphRenderer glyph = glyphs.getGlyph(cc);
         glyph.getModel().offsetPoints(0, -yMin);
         glyph.getModel().scalePoints(scale, scale);
         glyph.finishEdit();
         glyph.invalidateView();
      }

   }

   public final int getEnd() {
      return end;
   }

   public final GlyphSet getGlyphs() {
      return glyphs;
   }

   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (!(object instanceof Contour)) {
         return false;
      }
      Contour contour = (Contour) object;
      if (contour.start != this.start) {
         return false;
      }
      if (contour.end != this.end) {
         return false;
      }
      // name must not be null in either object, since both equals and hashCode call methods on it.
      if (!contour.name.equals(this.name)) {
         return false;
      }
      return true;
   }

   public final int hashCode() {
    int value = 0;
      // start and end go to different bit positions before the name's hash is mixed in, e.g. start
      // 1 gives 131072 and end 2 gives 1048576.
      value ^= (start << 17);
      value ^= (end << 19);
      value ^= (this.name.hashCode());
      return value;
   }

    private final void computeBounds() {
        GlyphKey gkey = GlyphKey.createDefault();
        GlyphRenderer glyph = glyphs.getGlyph('o');
        int baseline = glyph.getMaxY(gkey);
        int xHeight = glyph.getMinY(gkey);
        glyph = glyphs.getGlyph('H');
        int capHeight = glyph.getMinY(gkey);
        bounds = new HintKey(baseline, xHeight, capHeight);
    }

   public final HintKey getBounds() {
      // Cached after the first call; normalize does not clear it, so later edits do not change the
      // returned bounds.
      if (bounds == null) computeBounds();
      return bounds;
   }

}
