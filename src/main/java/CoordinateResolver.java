public class CoordinateResolver {

    public CoordinateResolver() {
    }

    /**
     * Aligns x with the top offset for reversed edges and the left offset otherwise.
     */
    public int resolveCoordinate(final GlyphKey gk, final int input, final Edge e) {
        return gk.getMetrics().alignX(input, e.isReversed() ? gk.getTopOffset() : gk.getLeftOffset());
    }

    public CoordinateResolver(int unused) {
        this();
    }
}
