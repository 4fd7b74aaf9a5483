import java.awt.FontMetrics;

/** Bridges Java's FontMetrics class to the vector font system. */
public class GlyphFontMetrics extends FontMetrics{

	/** Creates a font metrics. */
	public GlyphFontMetrics(Contour f, TextLayout layout, GlyphKey k) {
		// No AWT Font is passed; the methods here compute metrics from the glyph layout instead.
		super(null);
		font = f;
		view = k;
		metricsSource = layout;
	}
	
	/** Computes the height of upper case letters. */
	public final int getAscent() {
		return getCharMetrics(ASCENT_CHAR).getHeight();
	}
	
	/** Computes the depth of lower case letters. */
	public final int getDescent() {
		GlyphInfo g = getCharMetrics(DESCENT_CHAR);
		GlyphInfo ls = getCharMetrics(ASCENT_CHAR);
		// This is the bottom of 'g' minus the bottom of 'H'. For example, g with offset 10 and
		// height 30 reaches 40, H reaches 28, so the descent is 12.
		return g.getHeight() + g.getOffset() - (ls.getHeight() + ls.getOffset());
	}
	
	/** Returns the amount of leading. */
	public final int getLeading() {
		// For example, an ascent of 28 gives a leading of 8.
		return getAscent() / 4 + 1;
	}
	
	/** Computes the longest descent. */
	public final int getMaxDescent() {
		int baseline = glyphSpan(X_HEIGHT_CHAR);
		// The value is computed once over printable ASCII and is not cleared if the view or font
		// changes later. It stays -1, and is recomputed, only if every char sits above 'o'.
		if (maxDescentCache == -1) {
			for (int i = 32; i < 127; i++) {
				int height = glyphSpan((char)i) - baseline;
				maxDescentCache = Math.max(maxDescentCache, height);
			}
		}
		return maxDescentCache;
	}
	
	/** Returns the height of the given char. */
	private final int glyphSpan(char c) {
		GlyphInfo glyph = getCharMetrics(c);
		return glyph.getOffset() + glyph.getHeight();
	}
	
	/** Returns the maximum char width. */
	public final int getMaxAdvance() {
		// Control codes are included. The value is cached after the first call and not reset when
		// the view changes.
		if (maxAdvanceCache == -1) {
			for (int i = 0; i < 255; i++) {
				GlyphInfo cm = getCharMetrics((char)i);
				maxAdvanceCache = Math.max(maxAdvanceCache, cm.getWidth());
			}
		}
		return maxAdvanceCache;
	}
	
	/** Computes the width of the given char. */
	public final int charWidth(char character) {
		GlyphInfo cm = getCharMetrics(character);
		return cm.getWidth();
	}
	
	/** Computes the width of the given chars. */
	public final int charsWidth(char[] data, int off, int len) {
		// '|' borders the run on both sides, so the first and last chars also get pair spacing.
		// Each char adds vBase / 8, e.g. 8 for a vBase of 64.
		int last = '|';
		int w = 0;
		for (int i = off; i < off + len; i++) {
			int next = data[i];
			w += metricsSource.pairSpacing((char)last, font, view, (char)next, font, view) + 
				(view.getMetrics().getVBase() >> 3);
			last = next;
		}
		return w + metricsSource.pairSpacing((char)last, font, view, '|', font, view);
	}
	
	/** Looks up the metrics of the given char. */
	private final GlyphInfo getCharMetrics(char c) {
		return metricsSource.getGlyph(c, font, view);
	}
	
	public static char X_HEIGHT_CHAR = 'o', ASCENT_CHAR = 'H', DESCENT_CHAR = 'g';
	public GlyphKey view;
	public Contour font;
	public TextLayout metricsSource;  
	public int maxAdvanceCache = -1, maxDescentCache = -1;

}
