/**
 * Pairs a ByteImage with an integer offset. Both are set at construction and read back through
 * getters.
 */
public class ImageRef {

    public ByteImage image;

    public final ByteImage getImage() {
        return image;
    }

    public int offset;

    public final int getOffset() {
        return offset;
    }

    public ImageRef(ByteImage ii, int offset) {
        this.image = ii;
        this.offset = offset;
    }
}
