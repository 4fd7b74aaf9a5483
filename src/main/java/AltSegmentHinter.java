/**
 * Stretches y toward the target between the slider vertex and the previous slider vertex, then
 * between it and the next one. The vertex's saved x and y are restored between the two stretches,
 * so the second stretch starts from the vertex's original position.
 */
public final class AltSegmentHinter extends SegmentHinter {

    public final void hintSegment(final int target, final VertexList vertices, final Vertex currentVertex, final int currentVertexIdx, final int prevSliderIndex, final int nextSliderIndex) {
        int x = currentVertex.getX();
        int y = currentVertex.getY();
        vertices.stretchYBetween(prevSliderIndex, currentVertexIdx, target, prevSliderIndex, currentVertexIdx);
        currentVertex.setX(x);
        currentVertex.setY(y);
        vertices.stretchYBetween(nextSliderIndex, currentVertexIdx, target, currentVertexIdx, nextSliderIndex);
    }
}
