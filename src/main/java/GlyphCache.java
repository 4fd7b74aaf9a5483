import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Caches rendered glyph images by character code.
 */
public class GlyphCache {

    public GlyphInfo[] glyphs   ;
    public int         glyphCount ;

    //  Component used to create the glyph images.
    public static Component hostComponent  ;

    /**
     * Constructor for GlyphCache.
     */
    public GlyphCache (final Contour font)  {

        // Slots are indexed by char code, so only codes 0 to getEnd()-1 have slots.
        glyphCount   = font.getEnd();
        glyphs   = new GlyphInfo[glyphCount];

    }

    //  Returns the cached glyph, rendering it on first use.
    //  Out-of-range and control characters map to '*'.
    public final GlyphInfo  getGlyph (final char requested
                                ,final Contour font
                                ,final GlyphKey key)  {

        char code = requested;

        // The '*' fallback needs glyphCount above 42, or glyphs['*'] is out of bounds.
        if (code >= glyphCount)  { code  = '*'; }
        if (code < ' ')  { code = '*'; }

        // Rendered lazily. If rendering leaves the slot null, null is returned and rendering is
        // retried on the next call.
        if (glyphs[code] == null)  {
            createGlyph(code, font, key);
        }

        return  glyphs[code];

    }


    private final void createGlyph(final char code
                                    ,final Contour font
                                    ,final GlyphKey key) {

        final ScaleMetrics metrics = key.getMetrics();
        // Integer division truncates: 3/2 gives 1. A base larger than its scale gives 0, and the
        // rounding division below then throws ArithmeticException.
        final int hScale = metrics.getHScale()  / metrics.getHBase();
        final int vScale  = metrics.getVScale()  / metrics.getVBase();

        final GlyphRenderer glyph = font.getGlyphs().getGlyph(code);
        Asserts.check(glyph != null,
                    "FEG = null: " + "[" + code + "] - "
                            + "(" + ((int)code) + ")");

        int gWidth = glyph.getMaxX(key);
        int gHeight = glyph.getMaxY(key);

        //  Account for the pen offsets when the pen has a width.
        if (key.getPen().getWidth() > 0)  {
            gWidth  += ( key.getRightOffset() - key.getLeftOffset() );
            gHeight += ( key.getBottomOffset() - key.getTopOffset() );
        }

        //  Pixel dimensions from the metrics
        int pWidth = metrics.scaleX(gWidth);
        int pHeight = metrics.scaleY(gHeight);

        //  Round up to the next multiple of the scale.
        int w1 = (((pWidth + hScale)/ hScale) * hScale);
        // Adds a full scale step, so exact multiples still grow: with hScale=4, both 8 and 9
        // become 12.
        int h1 = (((pHeight + vScale)/ vScale) * vScale);

        //  Ensure that we AT LEAST cover this (rather than clip).
        if (w1 < hScale)  {
            w1 = hScale;
        }
        if (h1 < vScale)  {
            h1 = vScale;
        }
        PixelImage pix = new PixelImage(hostComponent, w1, h1);
        Image  im = pix.getImage();

        Asserts.check(im != null,"Severe component/image problems...");

        if (im != null) {
            //  Draw via the image's graphics context.
            Graphics g = im.getGraphics();
            glyph.paint(g, key, null);
            g.dispose();
            final ImageRef iRef = Asserts.toImageRef(pix, hScale, vScale);
            final ByteImage image    = iRef.getImage();
            // The cache key is the char alone. Later calls with a different key get the glyph
            // rendered with the first key.
            glyphs[code] = new GlyphInfo(image, iRef.getOffset());
        }
    }
}
