public final class AltCoordinateResolver extends CoordinateResolver {

    /**
     * Aligns y with the bottom offset for reversed edges and the top offset otherwise.
     */
    public final int resolveCoordinate(final GlyphKey gk, final int input, final Edge e) {
        return gk.getMetrics().alignY(input, e.isReversed() ? gk.getBottomOffset() : gk.getTopOffset());
    }
}
