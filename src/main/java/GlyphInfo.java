/**
 * Glyph image with a row offset. Width and height start at -1 and are read from the raster on
 * first request. The byte and pixel rasters are each converted from the other only when missing.
 * The OutlineCache is created on first use and then reused.
 */
public class GlyphInfo {
  public ByteImage raster;
  public PixelImage altRaster;
  public OutlineCache outline;
  public int offset;
  public int width;
  public int height;

  public GlyphInfo(ByteImage raster, int offset) {
    this.width = -1;
    this.height = -1;
    this.raster = raster;
    this.offset = offset;
  }

  public final int getWidth() {
    if (width < 0) {
      width = getRaster().getWidth();
    }

    return width;
  }

  public final int getHeight() {
    if (height < 0) {
      height = getRaster().getHeight();
    }

    return height;
  }

  public final PixelImage getAltRaster() {
    if (altRaster == null) {
      altRaster = Asserts.toPixelImage(raster);
    }

    return altRaster;
  }

  public final ByteImage getRaster() {
    if (raster == null) {
      raster = Asserts.toByteImage(altRaster);
    }

    return raster;
  }

  public final int getOffset() {
    return offset;
  }

  public final OutlineCache getOutline() {
    if (outline == null) {
      outline = new OutlineCache(this);
    }

    return outline;
  }
}
