/*
 * Static helpers that the font engine and its tests call. The stroke functions turn a segment in
 * glyph units into pixel stamps of a round, square or slanted nib, and drawPolygon feeds a closed
 * polygon edge by edge to any Pen. The raster helpers move glyph images through three forms: an
 * oversampled ARGB PixelImage, a trimmed gray ByteImage with its row offset, and black ARGB whose
 * alpha carries the darkness. computeMetrics and computeLayout change a glyph's point list in
 * place, applying width and slant to x only.
 */
import java.awt.Graphics;
import java.awt.Polygon;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shared helpers of the engine: argument checks, resource reading, pen strokes, raster
 * conversions and the width and slant applied to a glyph's points.
 */
public final class Asserts {

  public static void unused(Object o) {
  }

  public static void notNull(Object o) {
    if (o == null) {
      throw new NullPointerException();
    }
  }

  public static void checkVm(BytecodeVm vm) {
    notNull(vm);
  }

  /**
   * Prints the message when the condition fails; the caller goes on either way.
   */
  public static void check(boolean condition, String message) {
    // Only prints, so a failed check never stops the caller.
    if (!condition) {
      ConsolePrinter.printLine(message);
    }
  }

  public static void handleError(Exception e) {
    ConsolePrinter.printLine(e.toString());
  }

  /**
   * The bound is inclusive: nearlyEqual(5, 7, 2) is true.
   */
  public static boolean nearlyEqual(int a, int b, int tolerance) {
    return Math.abs(a - b) <= tolerance;
  }

  /**
   * Stable insertion sort of the whole array. Null slots compare 0, so those at the tail stay
   * there.
   */
  public static void sort(Edge[] items, EdgeComparator c) {
    // An item moves left only while its predecessor compares strictly greater, so equal items keep
    // their order. The comparator is also handed null slots.
    for (int i = 1; i < items.length; i++) {
      Edge item = items[i];
      int j = i;
      for (; j > 0 && c.compare(items[j - 1], item) > 0; j--) {
        items[j] = items[j - 1];
      }
      items[j] = item;
    }
  }

  /**
   * Returns the bytes of entry folder + name in the zip resource archive.
   */
  public static byte[] readResource(String archive, String folder, String name) {
    // The leading slash makes the path absolute on the classpath; a missing archive gives null and
    // ends in the IllegalArgumentException below.
    InputStream in = Asserts.class.getResourceAsStream("/" + archive);
    try {
      if (in != null) {
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        // Entries are scanned in order and the first whose full name matches is returned.
        while ((entry = zip.getNextEntry()) != null) {
          if (entry.getName().equals(folder + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = zip.read(buffer)) > 0; ) {
              out.write(buffer, 0, n);
            }
            zip.close();
            return out.toByteArray();
          }
        }
        zip.close();
      }
    } catch (IOException e) {
      // Read failures become unchecked, with the archive's name in the message.
      throw new RuntimeException(archive + ": " + e);
    }
    // Reached when the archive is missing or has no entry of that name; the message names both,
    // such as "fonts/serif".
    throw new IllegalArgumentException("No " + folder + name + " in " + archive);
  }

  /** A line with a round nib, width in glyph units. */
  public static void drawLine(Graphics g, Vertex from, Vertex to, int width, ScaleMetrics m) {
    stroke(g, from, to, width, m, 0);
  }

  /** A line with a square nib. */
  public static void drawOutline(Graphics g, Vertex from, Vertex to, int width, ScaleMetrics m) {
    stroke(g, from, to, width, m, 1);
  }

  /** A line with a flat nib slanted at 45 degrees, thick or thin by its direction. */
  public static void drawHatch(Graphics g, Vertex from, Vertex to, int width, ScaleMetrics m) {
    stroke(g, from, to, width, m, 2);
  }

  /**
   * Stamps the nib at every pixel step between the two scaled points.
   */
  private static void stroke(Graphics g, Vertex from, Vertex to, int width, ScaleMetrics m, int nib) {
    // Endpoints and width are scaled from glyph units to pixels. With the metrics AssertsTest
    // uses, 512 units make one pixel, so a width of 4096 gives an 8-pixel nib.
    int x0 = m.scaleX(from.getX()), y0 = m.scaleY(from.getY());
    int dx = m.scaleX(to.getX()) - x0, dy = m.scaleY(to.getY()) - y0;
    // A nib is never smaller than one pixel on either axis.
    int w = Math.max(1, m.scaleX(width)), h = Math.max(1, m.scaleY(width));
    // Stepping along the longer axis keeps stamps at most one pixel apart; the minimum of 1 avoids
    // dividing by zero for a zero-length segment.
    int steps = Math.max(1, Math.max(Math.abs(dx), Math.abs(dy)));
    for (int i = 0; i <= steps; i++) {
      // Each stamp is centred on the interpolated point: an 8-pixel nib shifts back by 4.
      int x = x0 + dx * i / steps - (w >> 1), y = y0 + dy * i / steps - (h >> 1);
      // At 2 pixels or less the round nib falls through to a filled rectangle, the same as the
      // square nib.
      if (nib == 0 && w > 2) {
        g.fillOval(x, y, w, h);
      } else if (nib == 2) {
        // A one-pixel diagonal from the box's lower left to its upper right. Moving down-right
        // sweeps it broadside into a thick band, while moving up-right runs along it and stays
        // thin.
        g.drawLine(x, y + h - 1, x + w - 1, y);
      } else {
        g.fillRect(x, y, w, h);
      }
    }
  }

  /**
   * Strokes each edge of the closed polygon, in glyph units, with the pen.
   */
  public static void drawPolygon(Graphics g, Polygon p, Pen pen, ScaleMetrics m) {
    for (int i = 0; i < p.npoints; i++) {
      // The modulo wraps the last vertex back to the first, so the polygon is closed; with no
      // points nothing is drawn.
      int j = (i + 1) % p.npoints;
      pen.draw(g, new Vertex(p.xpoints[i], p.ypoints[i]), new Vertex(p.xpoints[j], p.ypoints[j]), m);
    }
  }

  private static int gray(int argb) {
    // Plain mean of R, G and B, ignoring alpha: opaque white gives 255 and black gives 0.
    return ((argb >> 16 & 255) + (argb >> 8 & 255) + (argb & 255)) / 3;
  }

  /**
   * Averages each hScale by vScale block of the oversampled glyph into one gray byte and leaves
   * out the white rows above the glyph, whose count becomes the offset.
   */
  public static ImageRef toImageRef(PixelImage pix, int hScale, int vScale) {
    int[] pixels = pix.getPixels();
    // Integer division drops any partial block at the right or bottom; a 4 by 6 image with 2 by 2
    // blocks gives a 2 by 3 grid.
    int width = pix.getWidth() / hScale, height = pix.getHeight() / vScale;
    byte[] bytes = new byte[width * height];
    // If every block is white, top stays at height and the result has no rows, with the whole
    // height as offset.
    int top = height;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int sum = 0;
        for (int by = 0; by < vScale; by++) {
          for (int bx = 0; bx < hScale; bx++) {
            sum += gray(pixels[(y * vScale + by) * pix.getWidth() + x * hScale + bx]);
          }
        }
        // A block of three black pixels and one white sums to 255, which averages to 63.
        bytes[y * width + x] = (byte) (sum / (hScale * vScale));
        // Any block short of pure white counts as ink. Only white rows above the first ink are
        // dropped; those below it stay.
        if (sum < 255 * hScale * vScale && y < top) {
          top = y;
        }
      }
    }
    byte[] rows = new byte[width * (height - top)];
    System.arraycopy(bytes, width * top, rows, 0, rows.length);
    return new ImageRef(new ByteImage(rows, width, height - top), top);
  }

  /**
   * Black pixels whose opacity is the darkness of each gray byte, so white is transparent and
   * neighbouring glyph images that overlap don't cover each other's ink.
   */
  public static PixelImage toPixelImage(ByteImage image) {
    byte[] bytes = image.getBytes();
    int[] pixels = new int[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      // Colour bits stay zero, so the pixel is black: byte 255 gives alpha 0 and byte 63 gives
      // alpha 192.
      pixels[i] = (255 - (bytes[i] & 255)) << 24;
    }
    return new PixelImage(pixels, image.getWidth(), image.getHeight());
  }

  public static ByteImage toByteImage(PixelImage image) {
    int[] pixels = image.getPixels();
    byte[] bytes = new byte[image.getWidth() * image.getHeight()];
    for (int i = 0; i < bytes.length; i++) {
      // Only the alpha byte is read, through an unsigned shift, so this reverses toPixelImage
      // exactly.
      bytes[i] = (byte) (255 - (pixels[i] >>> 24));
    }
    return new ByteImage(bytes, image.getWidth(), image.getHeight());
  }

  /** Each row takes the smallest column of itself and its neighbouring rows. */
  public static int[] adjustLeftProfile(GlyphInfo glyph, int[] profile) {
    return spread(profile, -1);
  }

  /** Each row takes the largest column of itself and its neighbouring rows. */
  public static int[] adjustRightProfile(GlyphInfo glyph, int[] profile) {
    return spread(profile, 1);
  }

  private static int[] spread(int[] profile, int sign) {
    int[] result = new int[profile.length];
    for (int row = 0; row < profile.length; row++) {
      result[row] = profile[row];
      // Rows at either end have only one neighbour to compare against.
      for (int n = Math.max(0, row - 1); n <= Math.min(profile.length - 1, row + 1); n++) {
        // Neighbours are read from the input, not the result, so each call spreads an edge by one
        // row only. With {5, 9, 2, 9, 9} and sign -1, row 1 becomes 2 and row 4 stays 9.
        if ((profile[n] - result[row]) * sign > 0) {
          result[row] = profile[n];
        }
      }
    }
    return result;
  }

  /**
   * Scales every x of the glyph's points by the key's scale, 1024 being 1.0.
   */
  public static void computeMetrics(GlyphRenderer glyph, GlyphKey key) {
    VertexList points = glyph.getModel().getPoints();
    for (int i = 0; i < points.size(); i++) {
      Vertex v = points.get(i);
      // The long product keeps x times scale from overflowing int, and the shift by 10 divides by
      // 1024: with scale 512, x 1000 becomes 500.
      v.setX((int) ((long) v.getX() * key.getScale() >> 10));
    }
  }

  /**
   * Slants the glyph: each x moves right by (65535 - y) * baseOffset / 65536.
   */
  public static void computeLayout(GlyphRenderer glyph, GlyphKey key) {
    VertexList points = glyph.getModel().getPoints();
    for (int i = 0; i < points.size(); i++) {
      Vertex v = points.get(i);
      // Points at y 65535 stay put, lower y moves further right, and y never changes. With base
      // offset 36864 and y 0, x gains 65535 * 36864 >> 16 = 36863.
      v.setX(v.getX() + (int) ((long) (65535 - v.getY()) * key.getBaseOffset() >> 16));
    }
  }
}
