/**
 * First fits the outer vertical and horizontal extents of a glyph, then slides the interior edges
 * to their aligned positions.
 */
public class GlyphHinter {

    /**
     * hintHorizontal gates the alignX passes over vertical edges, and hintVertical gates the
     * alignY passes over horizontal edges.
     */
    public static boolean hintHorizontal = true;
    public static boolean hintVertical = true;

    public static void hintGlyph(final GlyphRenderer glyph, final GlyphKey key) {
        // Keys that are not hinted leave the glyph untouched.
        if (key.isHinted()) {
            EdgeMap edges = glyph.getOverlay();
            int baselineOffset = 0;
            // With a positive pen span, every font height below is shifted by the negated top
            // offset.
            if (key.getPen().getPenSpan() > 0) {
                baselineOffset = -key.getTopOffset();
            }
            final HintKey bounds = glyph.getFont().getBounds();
            final int xHeight = bounds.getXHeight() + baselineOffset;
            final int baseline = bounds.getBaseline() + baselineOffset;
            final int capHeight = bounds.getCapHeight() + baselineOffset;
            // alignedXHeight and alignedTopPosition align the same xHeight, one with the
            // top offset and one with the bottom offset.
            final int alignedXHeight = key.getMetrics().alignY(xHeight, key.getTopOffset());
            final int alignedTopPosition = key.getMetrics().alignY(xHeight, key.getBottomOffset());
            final int alignedCapHeight = key.getMetrics().alignY(capHeight, key.getBottomOffset());

            // Each knot holds a value and its aligned coordinate, with the ends at 0 and 65535.
            // Only knot 3's coordinate, alignedXHeight, is read later.
            PointList knots = new PointList();
            knots.add(new ControlPoint(0, 0, true));
            knots.add(new ControlPoint(capHeight, alignedCapHeight, true));
            knots.add(new ControlPoint(baseline, alignedTopPosition, true));
            knots.add(new ControlPoint(alignedTopPosition, alignedXHeight, false));
            knots.add(new ControlPoint(65535, 65535, false));

            // The glyph shifts by the x offset and by the change that aligning xHeight caused.
            // For example, 700 aligned to 704 gives a y shift of 4 plus the baseline offset.
            int xPosition = -key.getLeftOffset();
            int yPosition = alignedXHeight - xHeight + baselineOffset;
            glyph.translateBy(xPosition, yPosition, key);
            applyHorizontalHints(glyph, key, edges);
            // Only the vertical passes use the knots.
            applyVerticalHints(glyph, key, edges, knots);
        }
    }

    /**
     * The two passes pinned at the hint height move the last and then the first horizontal edge.
     * Next the outer pair is refitted, and finally the interior edges are slid.
     */
    private static void applyVerticalHints(GlyphRenderer glyph, GlyphKey key, EdgeMap edges, PointList knots) {
        if (!hintVertical) {
            return;
        }
        EdgeList hl = edges.getHorizontals();
        // Knot 3's coordinate is alignedXHeight.
        int hint = knots.getPoint(3).getCoordinate();
        alignBottomEdgeAgainstHint(glyph, key, hl, hint);
        alignTopEdgeAgainstHint(glyph, key, hl, hint);
        alignBottomEdge(glyph, key, hl);
        alignTopEdge(glyph, key, hl);
        hintHorizontalSliders(glyph, key, hl);
    }

    private static void applyHorizontalHints(GlyphRenderer glyph, GlyphKey key, EdgeMap edges) {
        if (!hintHorizontal) {
            return;
        }
        EdgeList vl = edges.getVerticals();
        alignLeftEdge(glyph, key, vl);
        alignRightEdge(glyph, key, vl);
        hintVerticalSliders(glyph, key, vl);
    }

    /**
     * Aligns the first vertical position with the left offset, using the last position as the
     * reference.
     */
    public static void alignLeftEdge(GlyphRenderer glyph, GlyphKey key, EdgeList vl) {
        final int p0 = vl.getFirstPosition();
        final int p1 = vl.getLastPosition();
        final int alignedP0 = key.getMetrics().alignX(p0, key.getLeftOffset());
        glyph.mirrorStretchX(p1, p0, alignedP0, key);
    }

    /**
     * Aligns the last vertical position with the right offset, using the first as the reference.
     */
    public static void alignRightEdge(GlyphRenderer glyph,
            GlyphKey key, EdgeList vl) {
        final int p0 = vl.getFirstPosition();
        final int p1 = vl.getLastPosition();
        final int alignedP1 = key.getMetrics().alignX(p1, key.getRightOffset());
        glyph.stretchX(p0, p1, alignedP1, key);
    }

    /**
     * Keeps the hint height as the reference and aligns the last horizontal position with the
     * bottom offset.
     */
    public static void alignBottomEdgeAgainstHint(GlyphRenderer glyph,
            GlyphKey key, EdgeList hl, int hint) {
        final int p0 = hint;
        final int p1 = hl.getLastPosition();
        final int alignedP1 = key.getMetrics().alignY(p1, key.getBottomOffset());
        glyph.stretchY(p0, p1, alignedP1, key);
    }

    /**
     * Keeps the hint height as the reference and aligns the first horizontal position with the
     * top offset.
     */
    public static void alignTopEdgeAgainstHint(GlyphRenderer glyph,
            GlyphKey key, EdgeList hl, int hint) {
        final int p0 = hint;
        final int p1 = hl.getFirstPosition();
        final int alignedP1 = key.getMetrics().alignY(p1, key.getTopOffset());
        glyph.mirrorStretchY(p0, p1, alignedP1, key);
    }

    /**
     * Aligns the last horizontal position with the bottom offset, using the first as the
     * reference.
     */
    public static void alignBottomEdge(GlyphRenderer glyph,
            GlyphKey key, EdgeList hl) {
        final int p0 = hl.getFirstPosition();
        final int p1 = hl.getLastPosition();
        final int alignedP1 = key.getMetrics().alignY(p1, key.getBottomOffset());
        glyph.stretchY(p0, p1, alignedP1, key);
    }

    /**
     * Aligns the first horizontal position with the top offset, using the last as the
     * reference.
     */
    public static void alignTopEdge(GlyphRenderer glyph,
            GlyphKey key, EdgeList hl) {
        final int p0 = hl.getFirstPosition();
        final int p1 = hl.getLastPosition();
        final int alignedP0 = key.getMetrics().alignY(p0, key.getTopOffset());
        glyph.mirrorStretchY(p1, p0, alignedP0, key);
    }

    /**
     * An empty list returns at once; otherwise indices 0 to size-1 are hinted by x.
     */
    public static void hintVerticalSliders(final GlyphRenderer glyph, final GlyphKey key, final EdgeList el) {
        if (el.size() == 0) {
            return;
        }
        KeyExtractor keyExtractor = new KeyExtractor(0);
        CoordinateResolver coordinateResolver = new CoordinateResolver(0);
        SegmentHinter segmentHinter = new SegmentHinter(0);
        hintSliderRange(glyph, key, el, 0, el.size() - 1, keyExtractor, coordinateResolver, segmentHinter);
    }

    /**
     * Same as hintVerticalSliders, but it matches, aligns and stretches by y.
     */
    public static void hintHorizontalSliders(final GlyphRenderer glyph, final GlyphKey key, final EdgeList el) {
        if (el.size() == 0) {
            return;
        }
        AltKeyExtractor keyExtractor = new AltKeyExtractor();
        AltCoordinateResolver coordinateResolver = new AltCoordinateResolver();
        AltSegmentHinter segmentHinter = new AltSegmentHinter();
        hintSliderRange(glyph, key, el, 0, el.size() - 1, keyExtractor, coordinateResolver, segmentHinter);
    }

    private static void hintSliderRange(final GlyphRenderer glyph, final GlyphKey key, final EdgeList el, final int first, final int last, final KeyExtractor keyExtractor, final CoordinateResolver coordinateResolver, final SegmentHinter segmentHinter) {
        // handles the middle edge of the range, then recurses into both halves
        if (last - first < 2) {
            return;
        }
        // This parses as (first + last) >> 1, so 0 and 6 give 3. Both halves keep idx as a bound,
        // so the width test must stop at 2, or a range of width 1 would recurse forever. The two
        // ends of the list are never handled here.
        int idx = first + last >> 1;
        Edge slider = el.get(idx);
        // Only start edges move vertices, but both halves are still visited either way.
        if (slider.isStart()) {
            int unaligned = slider.getCoord();
            int hint = coordinateResolver.resolveCoordinate(key, unaligned, slider);
            int ptr = -1;
            do {
                // The points are fetched again on every pass, and ptr carries the search on from
                // the previous match.
                VertexList points = glyph.getPoints(key);
                ptr = findNextSliderStart(points, ptr, unaligned, keyExtractor);
                if (ptr >= 0) {
                    VertexList vl = glyph.getOutlines(key).findLastContaining(points.get(ptr)).getVertexList();
                    Vertex currentVertex = points.get(ptr);
                    // The vertex must be the same object in the contour's list; if it is not
                    // found, it is skipped.
                    final int currentVertexIdx = vl.identityIndexOf(currentVertex);
                    if (currentVertexIdx >= 0) {
                        // Finds the nearest vertex in each direction, wrapping around the contour,
                        // whose key is an edge position.
                        final int prevSliderIndex = findNextSliderEdge(vl, currentVertexIdx, el, -1, keyExtractor);
                        final int nextSliderIndex = findNextSliderEdge(vl, currentVertexIdx, el, 1, keyExtractor);
                        segmentHinter.hintSegment(hint, vl, currentVertex, currentVertexIdx, prevSliderIndex, nextSliderIndex);
                    }
                }
            } while (ptr >= 0);
        }
        hintSliderRange(glyph, key, el, first, idx, keyExtractor, coordinateResolver, segmentHinter);
        hintSliderRange(glyph, key, el, idx, last, keyExtractor, coordinateResolver, segmentHinter);
    }

    /**
     * Returns the next index whose key equals coordinate, or -1. From -1 the scan starts at 0;
     * otherwise it first skips the run of equal keys after the last hit, so each run yields only
     * its first vertex.
     */
    private static int findNextSliderStart(final VertexList vl, int prevSliderIndex, final int coordinate, final KeyExtractor keyExtractor) {
        int end = vl.size();
        if (prevSliderIndex == -1) {
            /* not started yet */
            prevSliderIndex++;
        } else {
            /* assume in middle... */
            do {
                prevSliderIndex++;
                /* get next entry */
                if (prevSliderIndex >= end) {
                    return -1;
                    /* end of array */
                }
            } while (keyExtractor.keyOf(vl.get(prevSliderIndex)) == coordinate);
            /*
             * as long as it is the same position...
             */
        }
        do {
            if (keyExtractor.keyOf(vl.get(prevSliderIndex)) == coordinate) {
                return prevSliderIndex;
                /* found a vertex with a match */
            }
            prevSliderIndex++;
            /* next vertex */
            if (prevSliderIndex >= end) {
                return -1;
                /* end of array */
            }
        } while (true);
    }

    /**
     * Walks by step with wraparound past the run that shares the start's key, then returns the
     * first index whose key is an edge position. If there is none, it returns the first index
     * after the run. If all keys are equal, it returns the start.
     */
    private static int findNextSliderEdge(final VertexList vl, int prevSliderIndex, final EdgeList el, final int step, final KeyExtractor keyExtractor) {
        // Only 1 and -1 are accepted, because the wrap logic moves one index at a time.
        if (Math.abs(step) != 1) {
            throw new RuntimeException("getIndexOfNextSlider:Looped");
        }
        int first = prevSliderIndex;
        int co = keyExtractor.keyOf(vl.get(first));
        int end = vl.size();
        do {
            int x = keyExtractor.keyOf(vl.get(prevSliderIndex));
            if (x != co) {
                // advance to next slide-able range
                first = prevSliderIndex;
                do {
                    // seek point is in match-set
                    co = keyExtractor.keyOf(vl.get(prevSliderIndex));
                    if (el.containsPosition(co)) {
                        // found target
                        return prevSliderIndex;
                    }
                    prevSliderIndex += step;
                    if (prevSliderIndex >= end) {
                        prevSliderIndex = 0;
                    }
                    if (prevSliderIndex < 0) {
                        prevSliderIndex = end - 1;
                    }
                } while (prevSliderIndex != first);
                return prevSliderIndex;
                // no more slide-able
            }
            prevSliderIndex += step;
            if (prevSliderIndex >= end) {
                prevSliderIndex = 0;
            }
            if (prevSliderIndex < 0) {
                prevSliderIndex = end - 1;
            }
        } while (prevSliderIndex != first);
        return prevSliderIndex;
        // no more left slide-able
    }
}
