import java.awt.Component;
import java.awt.FontMetrics;

public class TextLayout {
  public GlyphCacheRegistry glyphCache = new GlyphCacheRegistry();

  /**
   * The host component is stored in a static field of GlyphCache, so the most recently built
   * layout sets it for every cache.
   */
  public TextLayout(Component hostComponent) {
    GlyphCache.hostComponent = hostComponent;
  }

  public final int pairSpacing(char leftChar, Contour leftSet, GlyphKey leftKey, char rightChar, Contour rightSet, GlyphKey rightKey) {
    // Punctuation, hyphens and spaces are measured with stand-in glyphs
    switch (leftChar) {
      case ',':
      case '.':
      case '\'':
      case '`':
      case ':':
      case ';':
        leftChar = '!';
        break;
      case '-':
        leftChar = 'o';
        break;
      case ' ':
        leftChar = 'H';
        break;
      default:
        break;
    }

    switch (rightChar) {
      case ',':
      case '.':
      case '\'':
      case '`':
      case ':':
      case ';':
        rightChar = '!';
        break;
      case '-':
        rightChar = 'o';
        break;
      case ' ':
        rightChar = 'H';
        break;
      default:
        break;
    }

    GlyphInfo leftInfo = this.getGlyph(leftChar, leftSet, leftKey);

    GlyphInfo rightInfo = this.getGlyph(rightChar, rightSet, rightKey);

    return OutlineCache.measureGap(leftInfo, rightInfo);
  }

  public final GlyphInfo getGlyph(char codePoint, Contour fontSet, GlyphKey key) {
    return glyphCache.getGlyph(fontSet, key, codePoint);
  }

  /**
   * Returns the longest prefix whose width stays below maxWidth. If a 3-char prefix reaches
   * maxWidth, it returns 2. Prefixes up to the whole text are measured, so the text returns its
   * full length only when all of it stays below maxWidth. Empty text returns 0.
   */
  public final int fitPrefixLength(Contour fontSet, GlyphKey key, String text, int maxWidth) {
    char[] chars = text.toCharArray();
    int total = chars.length;

    for(int idx = 1; idx <= total; ++idx) {
      FontMetrics metrics = this.getFontMetrics(fontSet, key);

      int width = metrics.charsWidth(chars, 0, idx);

      if (width >= maxWidth) {
        return idx - 1;
      }
    }

    return total;
  }

  public final FontMetrics getFontMetrics(Contour fontSet, GlyphKey key) {
    return new GlyphFontMetrics(fontSet, this, key);
  }

  /**
   * Returns the index of the last space before endIdx, or endIdx when there is none. For "ab cd"
   * with endIdx 5 it returns 2; endIdx 0 returns 0.
   */
  public static int lastSpaceBefore(String string, int endIdx) {
    int charCount = 0;
    int beginIdx = endIdx - 1;

    if (beginIdx < 0) {
      charCount = endIdx;
    }
    else {
      while (true) {
        if (string.charAt(beginIdx) == ' ') {
          endIdx = beginIdx;
          break;
        }

        if (--beginIdx < 0) {
          break;
        }
      }

      charCount = endIdx;
    }

    return charCount;
  }
}
