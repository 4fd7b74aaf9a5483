import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 * Wraps an AWT Image with a lazily filled int pixel buffer. Setting an image drops the buffer and
 * marks it stale; getPixels then allocates width × height ints and grabs the image into them once.
 * Building from a pixel array instead creates the image from that array through MemoryImageSource,
 * and that array counts as current. clone copies the current pixels.
 */
public class PixelImage implements Cloneable {
    public int width;
    public int height;
    public Image image;
    public int[] pixels;
    /**
     * True while the buffer does not reflect image; getPixels grabs the image and clears the flag.
     */
    public boolean pixelsStale = false;
    public static Toolkit toolkit =
            Toolkit.getDefaultToolkit();

    public final void syncSize() {
        // AWT's getWidth(null) and getHeight(null) return -1 while the size is not yet known.
        this.width = image.getWidth(null);
        this.height = image.getHeight(null);
    }

    public final void setImage(Image image) {
        this.image = image;
        if (image != null) {
            syncSize();
        }
        // Dropping the buffer makes the next getPixels allocate one matching the new size before
        // it grabs.
        this.pixels = null;
        this.pixelsStale = true;
    }

    private final void initFromPixels(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        // Uses the default ARGB color model with a scan width equal to width, so pixel (x, y) is
        // pixels[y * width + x].
        image = toolkit.createImage(
                new MemoryImageSource(width, height, ColorModel.getRGBdefault(),
                        pixels, 0, width));
    }

    public PixelImage(Image image) {
        setImage(image);
    }

    public PixelImage(Component c, int width, int height) {
        setImage(c.createImage(width, height));
    }

    public PixelImage(int[] pixels, int width, int height) {
        initFromPixels(pixels, width, height);
    }

    public final Image getImage() {
        return image;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int[] getPixels() {
        // An absent or empty buffer is allocated from the stored size; for example, 20 × 10 gives
        // 200 ints.
        if (pixels == null
                || pixels.length < 1) {
            this.width = getWidth();
            this.height = getHeight();
            pixels = new int[width * height];
        }
        if (pixelsStale) {
            // The flag is cleared before grabbing, so an interrupted grab is not repeated on a
            // later call.
            pixelsStale = false;
            PixelGrabber pg = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
            try {
                // grabPixels blocks until the pixels are delivered or the thread is interrupted.
                pg.grabPixels();
            } catch (InterruptedException e) {
                ConsolePrinter.printLine(e.toString());
            }
        }
        return pixels;
    }

    public final Object clone() {
        // Reading through getPixels first brings a stale buffer up to date, so the copy holds the
        // grabbed image.
        int[] pixels = getPixels();
        int[] newPixels = new int[getPixels().length];

        System.arraycopy(pixels, 0, newPixels, 0, pixels.length);
        return new PixelImage(newPixels, getWidth(), getHeight());
    }
}
