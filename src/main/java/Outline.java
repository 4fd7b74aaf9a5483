/*
 * Holds the segments of one closed path, flattens them into a glyph-space polygon, maps that to a
 * screen polygon and paints it with handles and anchor markers. outline, screenOutline, points and
 * the clockwise flag are caches built on first use. invalidate clears both polygons and
 * invalidateScreenOutline clears only the screen one. Nothing in this class clears points or
 * clockwiseKnown. Selection while painting is looked up by object identity in the vertex list
 * passed to paint, while containsVertex compares coordinates.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

public class Outline {
   
   /**
    * Packed RGB ints: 0xA0 gives a dark blue used for handles and 0xA000 a dark green used for
    * anchors.
    */
   public static final Color HANDLE_COLOR = new Color(0xA0);
   public static final Color ANCHOR_COLOR = new Color(0xA000);

   /**
    * Compared with 0x5678 in paintHighlight; with this starting value rings are drawn.
    */
   public static int highlightMode = 0x1234;

   public int segmentCount;
   public CubicCurve[] segments;
   public Polygon outline;
   public Polygon screenOutline;
   public boolean clockwise;
   public boolean clockwiseKnown = false;
   public int index;
   public VertexList points;

   /**
    * Starts with an empty array, so the first addSegment grows it to 16 slots; index is one less
    * than the VM cursor at construction.
    */
   public Outline(BytecodeVm vm) {
      this.segmentCount = 0;
      segments = new CubicCurve[this.segmentCount];
      index = vm.getCursor() - 1;
   }

   /**
    * Does not reset outline, screenOutline or points, so a cached shape keeps its old form until
    * invalidate is called.
    */
   public final void addSegment(CubicCurve segment) {
      if (segmentCount >= segments.length) grow();
      segments[segmentCount++] = segment;
   }

   /**
    * Called only when segmentCount equals segments.length, so every entry is copied into an array
    * 16 slots longer.
    */
   private final void grow() {
      CubicCurve[] spare = new CubicCurve[segmentCount + 16];
      System.arraycopy(segments, 0, spare, 0, segments.length);
      segments = spare;
   }

   /**
    * Forces a fresh glyph-space polygon and then a fresh screen polygon built from it.
    */
   private final void rebuildOutline(ScaleMetrics metrics) {
      outline = null;
      ensureOutline();
      buildScreenOutline(metrics);
   }

   private final Polygon ensureOutline() {
      if (outline == null) outline = buildOutline();
      return outline;
   }

   /**
    * Needs at least one segment, since with segmentCount at 0 segments[segmentCount-1] throws. Each
    * segment flattens in order into the same polygon.
    */
   private final Polygon buildOutline() {
      outline = new Polygon();
      for (int cc = 0; cc < segmentCount-1; cc++) segments[cc].flatten(outline);
      segments[segmentCount-1].flatten(outline);
      return outline;
   }

   /**
    * Returns the cached polygon even if metrics differ from those it was built with; only
    * invalidateScreenOutline or invalidate forces a rebuild.
    */
   private final Polygon ensureScreenOutline(ScaleMetrics metrics) {
      if (screenOutline == null) {
         screenOutline = buildScreenOutline(metrics);
      }
      return screenOutline;
   }

   /**
    * Each flattened point goes through scaleX and scaleY, so the screen polygon has the same point
    * count and order as outline.
    */
   private final Polygon buildScreenOutline(ScaleMetrics metrics) {
      screenOutline = new Polygon();
      ensureOutline();
      for (int cc = 0; cc < outline.npoints; cc++) {
         screenOutline.addPoint(metrics.scaleX(outline.xpoints[cc]), metrics.scaleY(outline.ypoints[cc]));
      }
      return screenOutline;
   }

   /**
    * When outline is null this rebuilds both polygons, so the following ensureScreenOutline in
    * paint finds screenOutline already set.
    */
   private final void ensureOutlineFor(ScaleMetrics metrics) {
      if (outline == null) rebuildOutline(metrics);
   }

   /**
    * The index parameter, not the field, is what isReleased checks; with a null probe the outline
    * is never drawn as selected.
    */
   public final void paint(Graphics graphics, GlyphKey glyphKey, VertexList pointList, InputStateProbe stateProbe, int index) {
      ensureOutlineFor(glyphKey.getMetrics());
      ensureScreenOutline(glyphKey.getMetrics());
      if (!clockwiseKnown) {
         this.clockwise = this.isClockwise();
         clockwiseKnown = true;
      }
      // The winding picks the fill: clockwise outlines fill white, others black.
      Color outlineColor = (clockwise) ? Color.white : Color.black ;
      Color vertexColor = Color.black;
      boolean selected = (stateProbe == null) ? false : stateProbe.isReleased(index);

      // Later calls paint over earlier ones: fill, red selection outline or else the pen outline,
      // then handles and anchors on top.
      if (glyphKey.isSmoothed()) {
         graphics.setColor(outlineColor);
         fillScreenOutline(graphics);
      }

      if (selected) {
         graphics.setColor(Color.red);
         drawOutline(graphics, glyphKey.getPen(), glyphKey.getMetrics());
      }

      // A zero-width pen skips the black outline, but a selected outline is still drawn in red
      // with that pen.
      if (!selected && glyphKey.getPen().getWidth() != 0) {
         graphics.setColor(vertexColor);
         drawOutline(graphics, glyphKey.getPen(), glyphKey.getMetrics());
      }

      // Handles go first so the anchor disks cover the ends of the handle lines.
      if (glyphKey.isShadowed()) {
         paintHandles(graphics, glyphKey.getMetrics());
         paintAnchors(graphics, pointList, stateProbe, glyphKey.getMetrics());
      }
   }

   private final void fillScreenOutline(Graphics graphics) {
      graphics.fillPolygon(this.screenOutline);
   }

   private final void drawOutline(Graphics graphics, Pen pen, ScaleMetrics metrics) {
      Asserts.drawPolygon(graphics, this.outline, pen, metrics);
   }

   public final void invalidate() {
      outline = null;
      invalidateScreenOutline();
   }

   public final void invalidateScreenOutline() {
      screenOutline = null;
   }

   /**
    * Control points are painted before the two ends so anchors lie on top. A shared joint is
    * painted twice, as one segment's end and the next one's start, and selection is checked per
    * vertex object.
    */
   private final void paintAnchors(Graphics graphics, VertexList pointList, InputStateProbe stateProbe, ScaleMetrics metrics) {
      for (int cc = 0; cc < segmentCount; cc++) {
         CubicCurve segment = segments[cc];
         Vertex startP = segment.getStart();
         Vertex control1Pt = segment.getControl1();
         Vertex control2Pt = segment.getControl2();
         Vertex endPt = segment.getEnd();
         if (control2Pt != null)
            paintVertex(graphics, control2Pt, HANDLE_COLOR, Color.cyan, metrics, pointList.isAccepted(control2Pt, stateProbe));
         if (control1Pt != null)
            paintVertex(graphics, control1Pt, HANDLE_COLOR, Color.cyan, metrics, pointList.isAccepted(control1Pt, stateProbe));
         paintVertex(graphics, startP, ANCHOR_COLOR, Color.green, metrics, pointList.isAccepted(startP, stateProbe));
         paintVertex(graphics, endPt, ANCHOR_COLOR, Color.green, metrics, pointList.isAccepted(endPt, stateProbe));
      }
   }

   private final void paintHandles(Graphics graphics, ScaleMetrics metrics) {
      for (int cc = 0; cc < segmentCount; cc++) {
         CubicCurve segment = segments[cc];
         Vertex startP = segment.getStart();
         Vertex control1Pt = segment.getControl1();
         Vertex control2Pt = segment.getControl2();
         Vertex endPt = segment.getEnd();
         // control2 joins the end point and control1 joins the start; a QuadraticCurve's single
         // control also gets a line to the end.
         if (control2Pt != null) {
            graphics.setColor(Color.gray);
            drawSegmentLine(graphics, control2Pt, endPt, 192, metrics);
         }

         if (control1Pt != null) {
            graphics.setColor(Color.gray);
            drawSegmentLine(graphics, startP, control1Pt, 192, metrics);
            if (segment instanceof QuadraticCurve) {
               graphics.setColor(Color.gray);
               drawSegmentLine(graphics, control1Pt, endPt, 192, metrics);
            }
         }
      }
   }

   /**
    * Paints a 1344-unit disk in circleColor with a 672-unit disk in vertexColor inside, both
    * centred on the vertex, then the red highlight if selected.
    */
   private final void paintVertex(Graphics graphics, Vertex vertex, Color vertexColor, Color circleColor, ScaleMetrics metrics, boolean selected) {
      graphics.setColor(circleColor);
      fillCircle(graphics, vertex, 48 * 28, metrics);
      graphics.setColor(vertexColor);
      fillCircle(graphics, vertex, 24 * 28, metrics);
      if (selected) paintHighlight(graphics, vertex, metrics);
   }

   private final void paintHighlight(Graphics graphics, Vertex point, ScaleMetrics metrics) {
      graphics.setColor(Color.red);
      // A frame is drawn only when highlightMode equals 0x5678, and any other value gives rings.
      if (highlightMode == 0x5678) {
         // A 2688-unit square centred on the point, reaching 1344 units to each side, with bars
         // 256 units thick.
         fillFrame(graphics, new Rectangle(point.getX() - 48 * 28, point.getY() - 48 * 28, 96 * 28, 96 * 28), 256, 256, metrics);
      } else {
         // Rings run from radius 1008 up to, but not including, 1344.
         drawRings(graphics, point, 36 * 28, 48 * 28, metrics);
      }
   }

   private final void drawSegmentLine(Graphics graphics, Vertex start, Vertex end, int color, ScaleMetrics metrics) {
      Asserts.drawLine(graphics, start, end, color, metrics);
   }

   /**
    * diameter is in glyph units and the corner is the centre minus half of it, e.g. a 1344
    * diameter at x 5000 starts at x 4328 before scaling.
    */
   private final void fillCircle(Graphics graphics, Vertex p, int diameter, ScaleMetrics metrics) {
      int radius = diameter >> 1;
      graphics.fillOval(metrics.scaleX(p.getX() - radius), metrics.scaleY(p.getY() - radius), metrics.scaleX(diameter), metrics.scaleY(diameter));
   }

   private final void drawRings(Graphics graphics, Vertex p, int minr, int maxr, ScaleMetrics metrics) {
      // The step is a quarter of the glyph units per pixel on the axis giving fewer units, and at
      // least 1 so the loop advances when zoomed in.
      int ps = Math.max(1, Math.min(metrics.unscaleX(1), metrics.unscaleY(1)) >> 2);
      for (int r = minr; r < maxr; r += ps) {
         graphics.drawOval(metrics.scaleX(p.getX() - r), metrics.scaleY(p.getY() - r), metrics.scaleX(r << 1), metrics.scaleY(r << 1));
      }
   }

   /**
    * Paints a hollow rectangle as four bars: full-width top and bottom bars of height h, then left
    * and right bars of width w between them so no area is filled twice. With width 2688 and w 256
    * the side bars cover offsets 0 to 256 and 2432 to 2688.
    */
   private final void fillFrame(Graphics graphics, Rectangle bounds, int w, int h, ScaleMetrics metrics) {
      int x1 = metrics.scaleX(bounds.x);
      int x2 = metrics.scaleX(bounds.x + w);
      int x3 = metrics.scaleX(bounds.x + bounds.width - w);
      int x4 = metrics.scaleX(bounds.x + bounds.width);
      int y1 = metrics.scaleY(bounds.y);
      int y2 = metrics.scaleY(bounds.y + h);
      int y3 = metrics.scaleY(bounds.y + bounds.height - h);
      int y4 = metrics.scaleY(bounds.y + bounds.height);
      graphics.fillRect(x1, y1, x4-x1, y2-y1);
      graphics.fillRect(x1, y3, x4-x1, y4-y3);
      graphics.fillRect(x1, y2, x2-x1, y3-y2);
      graphics.fillRect(x3, y2, x4-x3, y3-y2);
   }

   /**
    * Works on the glyph-space polygon only, so the result does not depend on any metrics.
    */
   public final boolean isClockwise() {
      Polygon p = ensureOutline();
      return isClockwisePolygon(p);
   }

   /**
    * Sums, for each edge from the previous point to this one, half the x difference times half the
    * y sum, and a positive total means clockwise. For (0,0),(10,0),(10,10),(0,10) the edge from
    * (10,10) to (0,10) gives -5*10 = -50 and the others give 0, so the result is false. A zero
    * total, as for an empty polygon, also gives false.
    */
   private final boolean isClockwisePolygon(Polygon p) {
      int o = 0;
      int cc = p.npoints;
      while (--cc >= 0) {
         int nc = (cc == 0) ? (p.npoints - 1) : (cc - 1);
         o += ((p.xpoints[cc] - p.xpoints[nc]) >> 1) * ((p.ypoints[cc] + p.ypoints[nc]) >> 1);
      }
      if (o > 0) return true;
      return false;
   }

   /**
    * Built once from each segment's writePoints; segments added later are not reflected because
    * points is not reset here.
    */
   public final VertexList getVertexList() {
      if (points == null) {
         points = new VertexList();
         for (int cc = 0; cc < segmentCount; cc++) {
            segments[cc].writePoints(points);
         }
      }
      return points;
   }

   public final boolean containsVertex(Vertex p) {
      if (indexOfVertex(p) >= 0) return true;
      return false;
   }

   /**
    * Matches by coordinates through Vertex.equals, so a different object at the same place is
    * found.
    */
   public final int indexOfVertex(Vertex p) {
      return getVertexList().indexOf(p);
   }

   public final int getSegmentCount() {
      return segmentCount;
   }

   /**
    * index must be below getSegmentCount; higher slots in the array are null.
    */
   public final CubicCurve getSegment(int index) {
      return segments[index];
   }

   public final int getIndex() {
      return index;
   }

}
