/*
 * Pins down the helper rules that rendering and spacing depend on, each with small inputs whose
 * results can be worked out by hand. The tests cover stable sorting, block averaging with top-row
 * trimming, the gray and alpha round trip, the spreading of profiles to neighbouring rows, and the
 * three nib shapes. Strokes are drawn on a 64 by 64 white image and measured by counting pure
 * black pixels.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import org.junit.Test;

/** The rules of the engine's helper class that rendering and spacing rest on. */
public class AssertsTest {

  /**
   * Only x, kind and length vary between test edges; the other constructor arguments are fixed.
   */
  static Edge edge(int x, int kind, int length) {
    return new Edge('Z', kind, false, length, new Vertex(x, 0));
  }

  @Test
  public void sortIsStableAndKeepsNullsAtTheTail() {
    Edge a = edge(300, 1, 10), b = edge(100, 2, 10), c = edge(100, 1, 5), d = edge(100, 1, 5), e = edge(100, 1, 50);
    Edge[] items = {a, b, c, d, e, null, null};
    Asserts.sort(items, new EdgeComparator());
    // c and d compare equal and keep their input order, and the two nulls stay at the end.
    assertArrayEquals(new Edge[] {e, c, d, b, a, null, null}, items);
  }

  @Test
  public void toImageRefAveragesBlocksAndDropsWhiteRowsAbove() {
    int w = 0xFFFFFFFF, k = 0xFF000000;
    int[] pixels = {
      w, w, w, w,
      w, w, w, w,
      k, k, w, w,
      k, w, w, w,
      w, w, w, w,
      w, w, w, w};
    // The 2 by 2 blocks give a 2 by 3 grid. Its white first row is dropped, leaving offset 1 and
    // height 2; the upper left block holds three black pixels and one white, so it averages to 63.
    ImageRef ref = Asserts.toImageRef(new PixelImage(pixels, 4, 6), 2, 2);
    assertEquals(1, ref.getOffset());
    assertEquals(2, ref.getImage().getHeight());
    assertArrayEquals(new byte[] {(byte) 63, (byte) 255, (byte) 255, (byte) 255}, ref.getImage().getBytes());
    ByteImage back = Asserts.toByteImage(Asserts.toPixelImage(ref.getImage()));
    assertArrayEquals(ref.getImage().getBytes(), back.getBytes());
    // A white byte converts to a fully transparent pixel.
    assertEquals(0, Asserts.toPixelImage(ref.getImage()).getPixels()[1] >>> 24);
  }

  @Test
  public void profilesTakeTheOutermostEdgeOfNeighbouringRows() {
    int[] profile = {5, 9, 2, 9, 9};
    // Row 1 takes the 2 below it, and row 4 keeps 9 because its only neighbour is also 9.
    assertArrayEquals(new int[] {5, 2, 2, 2, 9}, Asserts.adjustLeftProfile(null, profile));
    assertArrayEquals(new int[] {9, 9, 9, 9, 9}, Asserts.adjustRightProfile(null, profile));
  }

  /** Dark pixels of a stroke between two pixel positions with a nib 8 pixels wide. */
  static int stroke(int nib, int x0, int y0, int x1, int y1) {
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 64, 64);
    g.setColor(Color.black);
    // With these metrics, 512 glyph units make one pixel, which is why the points are shifted left
    // by 9.
    ScaleMetrics m = new ScaleMetrics(64, 128, 1, 1);
    Vertex from = new Vertex(x0 << 9, y0 << 9), to = new Vertex(x1 << 9, y1 << 9);
    if (nib == 0) Asserts.drawLine(g, from, to, 4096, m);
    if (nib == 1) Asserts.drawOutline(g, from, to, 4096, m);
    if (nib == 2) Asserts.drawHatch(g, from, to, 4096, m);
    int count = 0;
    for (int y = 0; y < 64; y++) {
      for (int x = 0; x < 64; x++) {
        count += image.getRGB(x, y) == 0xFF000000 ? 1 : 0;
      }
    }
    return count;
  }

  @Test
  public void nibsShapeTheStroke() {
    int round = stroke(0, 16, 16, 48, 16), square = stroke(1, 16, 16, 48, 16);
    // A horizontal 32-pixel round stroke inks more than 6 rows of pixels, and the square nib fills
    // the corners the round one misses.
    assertTrue(round > 32 * 6 && square > round);
    // Going down-right sweeps the slanted nib broadside, while going up-right runs along it,
    // giving over three times the ink.
    assertTrue(stroke(2, 16, 16, 48, 48) > 3 * stroke(2, 16, 48, 48, 16));
  }

  @Test
  public void drawPolygonClosesThePath() {
    final StringBuilder edges = new StringBuilder();
    Pen pen = new Pen() {
      public void draw(Graphics g, Vertex from, Vertex to, ScaleMetrics scale) {
        edges.append(from.getX()).append('>').append(to.getX()).append(' ');
      }
    };
    // Graphics and metrics pass straight to the pen unused, so nulls are enough here.
    Asserts.drawPolygon(null, new Polygon(new int[] {1, 2, 3}, new int[] {0, 0, 0}, 3), pen, null);
    assertEquals("1>2 2>3 3>1 ", edges.toString());
  }
}
