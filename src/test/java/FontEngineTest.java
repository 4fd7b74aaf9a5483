/*
 * Exercises the loaded "sans" font from outline data through rendered glyphs, metrics and line
 * fitting. The font is loaded once, and the host Frame is made displayable with addNotify but
 * never shown, to give TextLayout a component to work with. key() replaces the shared layout and
 * returns a fresh key, so no glyph rendered under another key can be reused. The last test reads a
 * glyph's points directly to check that width and slant move x and leave y alone.
 */
import static org.junit.Assert.*;

import java.awt.FontMetrics;
import java.awt.Frame;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The font, its glyph programs, metrics and layout, rendered on a displayable host. */
public class FontEngineTest {
  static Contour font = FontLoader.loadFont("sans");
  static Frame host = new Frame();
  static TextLayout layout;

  @BeforeClass
  public static void open() {
    host.addNotify();
  }

  @AfterClass
  public static void close() {
    host.dispose();
  }

  static GlyphKey key() {
    layout = new TextLayout(host);
    // The same key the demo panel starts with.
    return GlyphKey.create(36, 4, 4, new LinePen(0), true);
  }

  @Test
  public void loadsEveryGlyphWithClosedContoursFilledBeforeHoles() {
    GlyphKey key = GlyphKey.createDefault();
    // Covers space through 127: only space has no outlines. Each outline's last segment must end
    // at the very same point object its first segment starts from.
    for (int c = ' '; c < 128; c++) {
      OutlineList outlines = font.getGlyphs().getGlyph(c).getOutlines(key);
      assertEquals(c == ' ', outlines.size() == 0);
      for (int i = 0; i < outlines.size(); i++) {
        Outline o = outlines.get(i);
        assertSame(o.getSegment(o.getSegmentCount() - 1).getEndPoint(), o.getSegment(0).getStartPoint());
      }
    }
    for (char c : "OB8@".toCharArray()) {
      OutlineList outlines = font.getGlyphs().getGlyph(c).getOutlines(key);
      // In glyphs with holes, the first outline runs counter-clockwise and the last clockwise.
      assertFalse(outlines.get(0).isClockwise());
      assertTrue(outlines.get(outlines.size() - 1).isClockwise());
    }
  }

  @Test
  public void missingFontNamesTheEntry() {
    try {
      FontLoader.loadFont("serif");
      fail();
    } catch (RuntimeException e) {
      // The error names the missing entry, folder included.
      assertTrue(e.getMessage().contains("fonts/serif"));
    }
  }

  @Test
  public void readValueDecodesItsThreeForms() {
    // readPos is a shared static cursor that readValue advances, so it is reset before the six
    // bytes are read as three values in a row.
    FontLoader.readPos = 0;
    byte[] data = {0x12, (byte) 0x80, 0, (byte) 0x80, 0x34, 0x12};
    assertEquals(0x1200, FontLoader.readValue(data));
    assertEquals(0x8000, FontLoader.readValue(data));
    assertEquals(0x1234, FontLoader.readValue(data));
  }

  @Test
  public void glyphsRenderHintedAndSmoothedOnTheBaseline() {
    GlyphKey key = key();
    GlyphInfo h = layout.getGlyph('H', font, key);
    GlyphInfo o = layout.getGlyph('o', font, key);
    GlyphInfo g = layout.getGlyph('g', font, key);
    GlyphInfo bar = layout.getGlyph('|', font, key);
    // H is taller than 20 and wider than 15 pixels, and o begins lower down.
    assertTrue(h.getHeight() > 20 && h.getWidth() > 15 && o.getOffset() > h.getOffset());
    // The bottoms of H and o lie within a pixel of each other, so both sit on one baseline.
    assertTrue(Math.abs(h.getOffset() + h.getHeight() - o.getOffset() - o.getHeight()) <= 1);
    // g reaches more than 5 pixels below that baseline.
    assertTrue(g.getOffset() + g.getHeight() > h.getOffset() + h.getHeight() + 5);
    assertTrue(bar.getHeight() > h.getHeight());
    // hinted stems fill whole pixels: the middle of H's stems has no gray
    byte[] row = h.getRaster().getBytes();
    int gray = 0;
    for (int x = 0; x < h.getWidth(); x++) {
      // Bytes between 65 and 191 count as gray; a row a quarter of the way down H must have none.
      int v = row[h.getHeight() / 4 * h.getWidth() + x] & 255;
      gray += v > 64 && v < 192 ? 1 : 0;
    }
    assertEquals(0, gray);
    // smoothed: the round 'o' has gray edges
    boolean smooth = false;
    for (byte b : o.getRaster().getBytes()) {
      smooth |= (b & 255) > 64 && (b & 255) < 192;
    }
    assertTrue(smooth);
  }

  @Test
  public void hintingKeepsDoubleWidthGlyphsWhole() {
    GlyphInfo normal = layout.getGlyph('O', font, key());
    GlyphKey key = key();
    // 2048 is double the 1024 that stands for width 1.0.
    key.setScale(2048);
    GlyphInfo wide = layout.getGlyph('O', font, key);
    assertTrue(wide.getWidth() > normal.getWidth() * 9 / 5);
    // the middle row crosses the left stroke, the hole and the right stroke
    byte[] bytes = wide.getRaster().getBytes();
    int w = wide.getWidth(), middle = wide.getHeight() / 2 * w, left = w, right = 0;
    for (int x = 0; x < w; x++) {
      if ((bytes[middle + x] & 255) < 128) {
        left = Math.min(left, x);
        right = Math.max(right, x);
      }
    }
    assertTrue(left < w / 8 && right > w * 7 / 8);
    // The centre pixel of the middle row must be pure white, so the hole stays open at double
    // width.
    assertEquals(255, bytes[middle + w / 2] & 255);
  }

  @Test
  public void fontMetricsMeasureTheVectorFont() {
    GlyphKey key = key();
    FontMetrics fm = layout.getFontMetrics(font, key);
    GlyphInfo h = layout.getGlyph('H', font, key);
    assertEquals(h.getHeight(), fm.getAscent());
    assertTrue(fm.getDescent() > 4 && fm.getDescent() < fm.getAscent() / 2);
    // Leading is a quarter of the ascent plus one: an ascent of 28 gives 8.
    assertEquals(fm.getAscent() / 4 + 1, fm.getLeading());
    assertTrue(fm.getMaxDescent() >= fm.getDescent());
    assertTrue(fm.getMaxAdvance() >= fm.charWidth('W') && fm.charWidth('W') > fm.charWidth('i'));
    char[] text = "lucky".toCharArray();
    int sum = 0;
    char last = '|';
    for (char c : text) {
      sum += layout.pairSpacing(last, font, key, c, font, key) + (36 >> 3);
      last = c;
    }
    // charsWidth spaces each glyph from the one before it, starting from '|', adding 36 >> 3 = 4
    // each time, and ends with the spacing back to '|'.
    assertEquals(sum + layout.pairSpacing(last, font, key, '|', font, key), fm.charsWidth(text, 0, 5));
  }

  @Test
  public void fitPrefixLengthMeasuresTheWholeText() {
    GlyphKey key = key();
    FontMetrics fm = layout.getFontMetrics(font, key);
    String text = "jumps over";
    int whole = fm.charsWidth(text.toCharArray(), 0, text.length());
    // The whole text fits only when its width is strictly below the limit; at exactly its width
    // the last character drops.
    assertEquals(text.length(), layout.fitPrefixLength(font, key, text, whole + 1));
    assertEquals(text.length() - 1, layout.fitPrefixLength(font, key, text, whole));
    // The result is the index of the space itself, and with no space before the cut the cut is
    // returned unchanged.
    assertEquals(5, TextLayout.lastSpaceBefore(text, 8));
    assertEquals(4, TextLayout.lastSpaceBefore("jumps", 4));
  }

  @Test
  public void widthAndSlantMoveOnlyX() {
    GlyphRenderer glyph = font.getGlyphs().getGlyph('H');
    GlyphKey key = GlyphKey.createDefault();
    VertexList before = glyph.getPoints(key);
    int[] x = new int[before.size()], y = new int[before.size()];
    for (int i = 0; i < x.length; i++) {
      x[i] = before.get(i).getX();
      y[i] = before.get(i).getY();
    }
    key.setScale(512);
    VertexList narrow = glyph.getPoints(key);
    key.setScale(1024);
    key.setBaseOffset(9 * 16 * 256);
    VertexList slanted = glyph.getPoints(key);
    for (int i = 0; i < x.length; i++) {
      // Scale 512 halves every x exactly.
      assertEquals(x[i] / 2, narrow.get(i).getX());
      // Base offset 9 * 16 * 256 = 36864 shifts x by the slant formula in Asserts.computeLayout.
      assertEquals(x[i] + (int) ((65535L - y[i]) * 36864 >> 16), slanted.get(i).getX());
      assertEquals(y[i], slanted.get(i).getY());
    }
  }
}
