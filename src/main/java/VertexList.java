/**
 * Growable array of Vertex objects, extended 16 slots at a time, with bounds queries, translation
 * and proportional stretches along one axis. A stretch keeps one edge of a span fixed and moves
 * the other edge to a new coordinate. Points between the edges scale proportionally, and the
 * mirror forms handle spans whose fixed edge is the larger value. The Range forms walk indices
 * circularly, and the Between forms read the span from two vertices before choosing a form.
 * indexOf matches by coordinates; identityIndexOf and isAccepted match the exact object.
 */
public class VertexList {

   public Vertex[] spare;
   public int count = 0;
   public int capacity = 0;
   public Vertex[] items = new Vertex[capacity];

   public VertexList() {
   }

   /**
    * Called only when count reaches capacity, so the first add allocates 16 slots.
    */
   private final void grow() {
      spare = new Vertex[capacity+16];
      System.arraycopy(items, 0, spare, 0, capacity);
      items = spare;
      capacity += 16;
   }

   public final Vertex add(BytecodeVm vm) {
      if (count >= capacity) grow();
      items[count] = new Vertex(vm);
      return items[count++];
   }

   public final Vertex add(Vertex vrtx) {
      if (count >= capacity) grow();
      items[count] = vrtx;
      return items[count++];
   }

   /**
    * Returns Integer.MAX_VALUE when the list is empty.
    */
   public final int getMinX() {
      int x = Integer.MAX_VALUE;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         if (point.getX() <= x) x = point.getX();
      }
      return x;
   }

   /**
    * Starts at 0, so the result is 0 for an empty list and never below 0.
    */
   public final int getMaxX() {
      int x = 0;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         if (point.getX() >= x) x = point.getX();
      }
      return x;
   }

   public final int getMinY() {
      int y = Integer.MAX_VALUE;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         if (point.getY() <= y) y = point.getY();
      }
      return y;
   }

   /**
    * Like getMaxX, the result is never below 0.
    */
   public final int getMaxY() {
      int y = 0;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         if (point.getY() >= y) y = point.getY();
      }
      return y;
   }

   public final void translate(int dx, int dy) {
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         point.setX(point.getX() + dx);
         point.setY(point.getY() + dy);
      }
   }

   /**
    * Halving both widths keeps their ratio. With sx 0, ex 100 and nx 200 the halves are 50 and
    * 100, so x 50 becomes 100 and x 100 becomes 200. A span of 0 or 1 returns unchanged, and the
    * long product avoids int overflow.
    */
   public final void stretchX(int sx, int ex, int nx) {
      int cwx = (ex - sx) >> 1;
      if (cwx == 0) return;
      int cnx = (nx - sx) >> 1;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         int x = point.getX();
         if (x >= sx && x <= ex) point.setX(sx + (int) (((long) (x - sx) * cnx) / cwx));
      }
   }

   /**
    * Mirror of stretchX for ex below sx: sx stays and ex moves to nx. With sx 100, ex 0 and nx
    * -100 the halves are 50 and 100, so x 0 becomes -100 and x 50 becomes 0.
    */
   public final void mirrorStretchX(int sx, int ex, int nx) {
      int cwx = (sx - ex) >> 1;
      if (cwx == 0) return;
      int cnx = (sx - nx) >> 1;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         int x = point.getX();
         if (x >= ex && x <= sx) point.setX(sx - (int) (((long) (sx - x) * cnx) / cwx));
      }
   }

   /**
    * Same rule as stretchX applied to y, but the product is computed in int.
    */
   public final void stretchY(int sy, int ey, int ny) {
      int cwy = (ey - sy) >> 1;
      if (cwy == 0) return;
      int cny = (ny - sy) >> 1;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         int y = point.getY();
         if (y >= sy && y <= ey) point.setY(sy + ((y - sy) * cny) / cwy);
      }
   }

   public final void mirrorStretchY(int sy, int ey, int ny) {
      int cwy = (sy - ey) >> 1;
      if (cwy == 0) return;
      int cny = (sy - ny) >> 1;
      for (int cc = 0; cc < count; cc++) {
         Vertex point = items[cc];
         int y = point.getY();
         if (y >= ey && y <= sy) point.setY(sy - ((sy - y) * cny) / cwy);
      }
   }

   /**
    * Visits indices from sc, wrapping from count-1 to 0, and stops before ec. With count 5, sc 3
    * and ec 1 it visits 3, 4 and 0. Equal sc and ec visit nothing, and ec must lie in 0..count-1
    * for the walk to reach it.
    */
   private final void stretchXRange(int sx, int ex, int nx, int sc, int ec) {
      int cwx = (ex - sx) >> 1;
      if (cwx == 0) return;
      int cnx = (nx - sx) >> 1;
      int cc = sc;

      while (cc != ec) {
         Vertex point = items[cc];
         if (point.getX() >= sx && point.getX() <= ex)
            point.setX(sx + (int) (((long) (point.getX() - sx) * cnx) / cwx));
         cc = (cc + 1) % count;
      }
   }

   private final void mirrorStretchXRange(int sx, int ex, int nx, int sc, int ec) {
      int cwx = (sx - ex) >> 1;
      if (cwx == 0) return;
      int cnx = (sx - nx) >> 1;
      int cc = sc;

      while (cc != ec) {
         Vertex point = items[cc];
         if (point.getX() >= ex && point.getX() <= sx)
            point.setX(sx - (int) (((long) (sx - point.getX()) * cnx) / cwx));
         cc = (cc + 1) % count;
      }
   }

   private final void stretchYRange(int sy, int ey, int ny, int sc, int ec) {
      int cwy = (ey - sy) >> 1;
      if (cwy == 0) return;
      int cny = (ny - sy) >> 1;
      int cc = sc;

      while (cc != ec) {
         Vertex point = items[cc];
         if (point.getY() >= sy && point.getY() <= ey)
            point.setY(sy + ((point.getY() - sy) * cny) / cwy);
         cc = (cc + 1) % count;
      }
   }

   private final void mirrorStretchYRange(int sy, int ey, int ny, int sc, int ec) {
      int cwy = (sy - ey) >> 1;
      if (cwy == 0) return;
      int cny = (sy - ny) >> 1;
      int cc = sc;

      while (cc != ec) {
         Vertex point = items[cc];
         if (point.getY() >= ey && point.getY() <= sy)
            point.setY(sy - ((sy - point.getY()) * cny) / cwy);
         cc = (cc + 1) % count;
      }
   }

   /**
    * sc and ec pick the vertices whose x values give the span, while ms and me bound the walk;
    * equal x values change nothing.
    */
   public final void stretchXBetween(int sc, int ec, int nx, int ms, int me) {
      int sx = items[sc].getX();
      int ex = items[ec].getX();
      if (sx > ex) mirrorStretchXRange(sx, ex, nx, ms, me);
      if (ex > sx) stretchXRange(sx, ex, nx, ms, me);
   }

   public final void stretchYBetween(int sc, int ec, int ny, int ms, int me) {
      int sy = items[sc].getY();
      int ey = items[ec].getY();
      if (sy > ey) mirrorStretchYRange(sy, ey, ny, ms, me);
      if (ey > sy) stretchYRange(sy, ey, ny, ms, me);
   }

   public final void forEach(Command cmnd) {
      for (int cc = 0; cc < count; cc++) {
         Vertex e = items[cc];
         cmnd.execute(e);
      }
   }

   public final int indexOf(Vertex v) {
      for (int cc = 0; cc < count; cc++) {
         if (v.equals(items[cc])) return cc;
      }
      return -1;
   }

   /**
    * Unlike indexOf, finds only the same object, so vertices with equal coordinates are told
    * apart.
    */
   public final int identityIndexOf(Vertex v) {
      for (int cc = 0; cc < count; cc++) {
         if (v == items[cc]) return cc;
      }
      return -1;
   }

   public final int size() {
      return count;
   }

   public final Vertex get(int index) {
      return items[index];
   }

   /**
    * A vertex not in the list is never accepted; otherwise probe.isPressed decides by its
    * position.
    */
   public final boolean isAccepted(Vertex v, InputStateProbe probe) {
      int index = this.identityIndexOf(v);
      if (index < 0) return false;
      return probe.isPressed(index);
   }

}
