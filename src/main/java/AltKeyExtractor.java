/**
 * Keys vertices by their y coordinate instead of by x.
 */
public final class AltKeyExtractor extends KeyExtractor {

    public final int keyOf(final Vertex vertex) {
        return vertex.getY();
    }
}
