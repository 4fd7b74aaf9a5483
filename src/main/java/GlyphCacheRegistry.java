import java.util.Hashtable;

public class GlyphCacheRegistry {

	public Hashtable tables;

	public GlyphCacheRegistry()  {
		tables = new Hashtable();
	}

	//  Looks up (or creates) the glyph table for the contour.
	public final GlyphInfo getGlyph(final Contour feg
                    ,final GlyphKey   cfg 
                    ,final char ch)  {
		// Keyed by the Contour's equals/hashCode. Hashtable throws NullPointerException for a null
		// feg.
		GlyphCache2 gc = (GlyphCache2)tables.get(feg);
		if (gc == null)  {
			// Created on first request for a contour and reused for every later character.
			gc = new GlyphCache2(feg);
			tables.put(feg, gc);
		}
		return gc.getGlyph(cfg, ch);
	}

}
