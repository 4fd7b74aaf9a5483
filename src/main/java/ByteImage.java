/**
 * Holds a byte buffer with its width and height. The constructor and getBytes pass the array
 * through as is, while clone builds a separate copy.
 */
public class ByteImage implements Cloneable {

    public int width;
    public int height;
    public byte[] bytes;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public ByteImage(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }

    public final Object clone() {
        // Copies the whole array, so writes to the clone leave this image's bytes untouched.
        byte[] newBytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
        return new ByteImage(newBytes, getWidth(), getHeight());
    }
}
