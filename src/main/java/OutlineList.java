/**
 * Growable array of Outlines in insertion order, extended 8 slots at a time. It hands each entry
 * to a Command, or to an OutlineTranslator with a shared argument. add returns the Outline it
 * stored. findLastContaining searches from the newest entry backward and returns the first outline
 * holding an equal vertex, or null.
 */
public class OutlineList {

   public int count = 0;
   public Outline[] items;
   public Outline[] spare;
   public int capacity = 0;

   public OutlineList() {
      items = new Outline[capacity];
   }

   public final Outline add(Outline a) {
      if (count >= capacity) grow();
      items[count] = a;
      return items[count++];
   }

   public final void applyTo(OutlineTranslator t, Object a) {
      for (int cc = 0; cc < this.count; cc++) {
         t.translate(this.items[cc], a);
      }
   }

   public final void forEach(Command cmnd) {
      for (int cc = 0; cc < count; cc++) {
         Outline e = items[cc];
         cmnd.execute(e);
      }
   }

   /**
    * Grows by 8 slots, copying all existing entries.
    */
   private final void grow() {
      spare = new Outline[capacity + 8];
      System.arraycopy(items, 0, spare, 0, capacity);
      items = spare;
      capacity += 8;
   }

   public final Outline findLastContaining(Vertex vertex) {
      int cc = count;
      while (--cc >= 0) {
         Outline os = items[cc];
         if (os.containsVertex(vertex)) return os;
      }
      return null;
   }

   public final int size() {
        return count;
    }

    public final Outline get(int i) {
        return items[i];
    }

}
