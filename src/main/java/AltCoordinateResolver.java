public final class AltCoordinateResolver extends CoordinateResolver {

    /**
     * Aligns y with the right offset for reversed edges and the bottom offset otherwise.
     */
    public final int resolveCoordinate(final GlyphKey gk, final int input, final Edge e) {
        return gk.getMetrics().alignY(input, e.isReversed() ? gk.getRightOffset() : gk.getBottomOffset());
    }
}
