/*
 * A straight segment that stores only its two ends. It contributes its start point to a flattened
 * polygon and its end point to a vertex list, so chained segments give each joint once.
 */
import java.awt.Polygon;

public class LineSegment extends CubicCurve {

   public LineSegment(Vertex p1, Vertex p2) {
      super.setStartPoint(p1);
      super.setEndPoint(p2);
   }

   public final void writePoints(VertexList points) {
      points.add(super.getEndPoint());
   }

   public final void addCurvePoints(Polygon points) {
      points.addPoint(super.getStartPoint().getX(), super.getStartPoint().getY());
   }

   public final void flatten(Polygon poly) {
      addCurvePoints(poly);
   }

   public final Vertex getStart() {
      return super.getStartPoint();
   }

   public final Vertex getControl1() {
      return super.getControlPoint1();
   }

   public final Vertex getControl2() {
      return super.getControlPoint2();
   }

   public final Vertex getEnd() {
      return super.getEndPoint();
   }

}
