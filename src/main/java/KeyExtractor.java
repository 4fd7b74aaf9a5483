/**
 * Keys vertices by x; the int constructor only delegates to the default one.
 */
public class KeyExtractor {

    public KeyExtractor() {
    }

    public int keyOf(final Vertex vertex) {
        return vertex.getX();
    }

    public KeyExtractor(int unused) {
        this();
    }
}
