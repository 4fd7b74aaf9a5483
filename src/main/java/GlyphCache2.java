/*
 * Two-level glyph cache: a Hashtable maps each GlyphKey to a GlyphCache built for this font set,
 * created on the first miss, and the glyph lookup itself is delegated to that entry.
 */
import java.util.Hashtable;

public class GlyphCache2 {
  public Contour fontSet;
  public Hashtable entries = new Hashtable();

  public GlyphCache2(Contour fontSet) {
    this.fontSet = fontSet;
  }

  public final GlyphCache findEntry(GlyphKey key) {
    return (GlyphCache)entries.get(key);
  }

  public final GlyphInfo getGlyph(GlyphKey key, char codePoint) {
    GlyphCache entry = findEntry(key);

    if (entry == null) {
      Object clone = null;
      entry = new GlyphCache(fontSet);

      try {
        // The copy keeps later setter calls on the caller's key from changing the stored key's
        // fields and hash.
        clone = key.clone();
      } catch ( CloneNotSupportedException cloneException ) {
        cloneException.printStackTrace();
      }

      // The cache is keyed by a copy of the caller's key
      entries.put(clone, entry);
    }

    return entry.getGlyph(codePoint, fontSet, key);
  }
}
