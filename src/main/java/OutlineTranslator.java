/*
 * Moves every vertex of an outline by the x and y of a Point value.
 */
import java.awt.Point;

public class OutlineTranslator {

   public OutlineTranslator() {
   }

   public void translate(Outline outline, Object value) {
      Point p = (Point) value;
      outline.getVertexList().translate(p.x, p.y);
   }

   public OutlineTranslator(int value) {
      this();
   }

}
