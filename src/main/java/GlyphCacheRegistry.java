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
		GlyphTable gc = (GlyphTable)tables.get(feg);
		if (gc == null)  {
			// Created on first request for a contour and reused for every later character.
			gc = new GlyphTable(feg);
			tables.put(feg, gc);
		}
		return gc.getGlyph(cfg, ch);
	}

}
