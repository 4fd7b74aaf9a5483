public class GlyphSet {

    public GlyphRenderer[] glyphs;

    /**
     * key is an array index and must be below the count given to the constructor.
     */
    public final void setGlyph(GlyphRenderer glyph, int key) {
        glyphs[key] = glyph;
    }

    public GlyphSet(int glyphCount) {
        glyphs = new GlyphRenderer[glyphCount];
    }

    /**
     * Scans indices a inclusive to b exclusive over the glyphs' largest y, always skipping 95. An
     * empty range returns Integer.MAX_VALUE.
     */
    public final int minInRange(int a, int b, GlyphKey gk) {
        int ret = Integer.MAX_VALUE;
        for (int i = a; i < b; i++) {
            /* index 95 is left out */
            if (i == 95) {
                continue;
            }
            int x = glyphs[i].getMaxY(gk);
            if (x < ret) {
                ret = x;
            }
        }
        return ret;
    }

    /**
     * Uses the same bounds over the glyphs' largest x. An empty range, or one holding only 95,
     * returns Integer.MIN_VALUE.
     */
    public final int maxInRange(int a, int b, GlyphKey gk) {
        int ret = Integer.MIN_VALUE;
        for (int i = a; i < b; i++) {
            if (i == 95) {
                continue;
            }
            int x = glyphs[i].getMaxX(gk);
            if (x > ret) {
                ret = x;
            }
        }
        return ret;
    }

    /**
     * Same as maxInRange, but over the glyphs' smallest y.
     */
    public final int maxInRangeAlt(int a, int b, GlyphKey gk) {
        int ret = Integer.MIN_VALUE;
        for (int i = a; i < b; i++) {
            if (i == 95) {
                continue;
            }
            int x = glyphs[i].getMinY(gk);
            if (x > ret) {
                ret = x;
            }
        }
        return ret;
    }

    public final GlyphRenderer getGlyph(int i) {
        return glyphs[i];
    }
}
