public class Contour {

   public GlyphSet points = new GlyphSet(256);
   public int start;
   public int end;
   public String name;
   public HintKey bounds;

  public Contour(String name, int start, int end) {
      this.start = start;
      this.end = end;
      this.name = name;
      points = new GlyphSet(end);
  }

   /**
    * The first pass moves each glyph to the x origin, and bounds are read only after it. The
    * second pass then shifts by yMin and applies one shared scale.
    */
   public final void normalize() {

      GlyphKey gkey = GlyphKey.createDefault();
      GlyphSet pts = this.getPoints();
      for (int cc = start; cc < end; cc++) {
         GlyphRenderer glyph = (GlyphRenderer) points.getGlyph(cc);
         int xBaseline = glyph.getCellCount(gkey);
         glyph.getModel().enqueueOffset(-xBaseline, 0);           // move glyph to 0 origin
         glyph.finishEdit();
         glyph.invalidateView();
      }


      // Zero because the first pass already moved every glyph to the x origin.
      int xMin = 0;
      int yMin = pts.minInRange(start, end, gkey);
      int xMax = pts.maxInRange(start, end, gkey);
      int yMax = pts.maxInRangeAlt(start, end, gkey);
      // A zero span gives Infinity here. For example, an x span of 16384 gives 2.0 and a y span of
      // 65536 gives 1.0, so Math.min picks 1.0.
      float xScale = 32768F / (xMax - xMin);
      float yScale = 65536F / (yMax - yMin);

      float scale = Math.min(xScale, yScale);

      // Shift to the y origin and scale every glyph by the same factor to fit the point range
      for (int cc = start; cc < end; cc++) {
         GlyphRenderer glyph = (GlyphRenderer) points.getGlyph(cc);
         glyph.getModel().enqueueOffset(0, -yMin);
         glyph.getModel().enqueueScale(scale, scale);
         glyph.finishEdit();
         glyph.invalidateView();
      }

   }

   public final int getEnd() {
      return end;
   }

   public final GlyphSet getPoints() {
      return points;
   }

   /**
    * Name must be non-null, here and in hashCode.
    */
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
      if (!contour.name.equals(this.name)) {
         return false;
      }
      return true;
   }

   public final int hashCode() {
    int value = 0;
      value ^= (start << 17);
      value ^= (end << 19);
      value ^= (this.name.hashCode());
      return value;
   }

    private final void computeBounds() {
        GlyphKey gkey = GlyphKey.createDefault();
        GlyphRenderer glyph = (GlyphRenderer) points.getGlyph(111);
        int cheight = glyph.getRowCount(gkey);
        int xht = glyph.getCellWidth(gkey);
        glyph = (GlyphRenderer) points.getGlyph('H');
        int caph = glyph.getCellWidth(gkey);
        bounds = new HintKey(cheight, xht, caph);
    }

   public final HintKey getBounds() {
      // Computed once, so later glyph edits keep the cached bounds.
      if (bounds == null) computeBounds();
      return bounds;
   }

}
