/**
 * An integer point whose equals and hashCode use only x and y, so the index never affects
 * equality. The VM constructor records the cursor as index and sets both coordinates to -1.
 * hashCode puts x in the high bits, e.g. (1,2) gives 65538.
 */
public class Vertex {
   
   public int x;
   public int y;
   public int index;

   public Vertex(int x, int y) {
       this.x = x;
       this.y = y;
   }

   public Vertex() {
   }

   public Vertex(BytecodeVm vm) {
      this.index = vm.getCursor();
      this.x = -1;
      this.y = -1;
    }

   public final boolean equals(Object a) {
      Vertex p = (Vertex) a;
      if (p.x != this.x || p.y != this.y) return false;
      return true;
   }

   public final int hashCode() {
      return (x << 16) ^ y;
   }

   public final int getIndex() {
      return index;
   }

   public final void setX(int x) {
      this.x = x;
   }

   public final int getX() {
      return this.x;
   }

   public final void setY(int y) {
      this.y = y;
   }

   public final int getY() {
      return this.y;
   }

}
