/**
 * Stretches x toward the target between the slider vertex and the previous slider vertex, then
 * between it and the next one. The vertex's saved x and y are restored between the two stretches,
 * so the second starts from its original position.
 */
public class SegmentHinter {

    public SegmentHinter() {
    }

    public void hintSegment(final int target, final VertexList vertices, final Vertex currentVertex, final int currentVertexIdx, final int prevSliderIndex, final int nextSliderIndex) {
        int x = currentVertex.getX();
        int y = currentVertex.getY();
        vertices.stretchXBetween(prevSliderIndex, currentVertexIdx, target, prevSliderIndex, currentVertexIdx);
        currentVertex.setX(x);
        currentVertex.setY(y);
        vertices.stretchXBetween(nextSliderIndex, currentVertexIdx, target, currentVertexIdx, nextSliderIndex);
    }

    public SegmentHinter(int unused) {
        this();
    }
}
