public class CoordinateResolver {

    public CoordinateResolver() {
    }

    /**
     * Aligns x with the left offset for reversed edges and the right offset otherwise.
     */
    public int resolveCoordinate(final GlyphKey gk, final int input, final Edge e) {
        return gk.getMetrics().alignX(input, e.isReversed() ? gk.getLeftOffset() : gk.getRightOffset());
    }

    public CoordinateResolver(int unused) {
        this();
    }
}
