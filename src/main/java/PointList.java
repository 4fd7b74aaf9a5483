/**
 * Growable array of ControlPoints. Each add copies everything into an array one slot longer, so n
 * adds copy O(n²) elements. Indices follow insertion order from 0.
 */
public class PointList {

    public ControlPoint[] points = new ControlPoint[0];

    public final void add(ControlPoint pt) {
        int size = points.length;
        ControlPoint[] old = points;
        points = new ControlPoint[size + 1];
        System.arraycopy(old, 0, points, 0, size);
        setPoint(size, pt);
    }

    public final void setPoint(int i, ControlPoint pt) {
        points[i] = pt;
    }

    public final ControlPoint getPoint(int i) {
        return points[i];
    }
}
