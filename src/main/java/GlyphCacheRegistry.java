import java.util.Hashtable;

public class GlyphCacheRegistry {

	public Hashtable tables;

	public GlyphCacheRegistry()  {
		tables = new Hashtable();
	}

	//  Looks up (or creates) the glyph table for the contour.
	public final GlyphInfo getGlyph(final Contour font
                    ,final GlyphKey   key 
                    ,final char ch)  {
		// Keyed by the Contour's equals/hashCode. Hashtable throws NullPointerException for a null
		// font.
		GlyphCache2 gc = (GlyphCache2)tables.get(font);
		if (gc == null)  {
			// Created on first request for a contour and reused for every later character.
			gc = new GlyphCache2(font);
			tables.put(font, gc);
		}
		return gc.getGlyph(key, ch);
	}

}
