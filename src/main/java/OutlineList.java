public class OutlineList {

   public int ec = 0;
   public Outline[] items;
   public Outline[] sp;
   public int maxSize = 0;

   public OutlineList() {
      items = new Outline[maxSize];
   }

   public final Outline add(Outline a) {
      if (ec >= maxSize) grow();
      items[ec] = a;
      return items[ec++];
   }

   public final void applyTo(OutlineTranslator t, Object a) {
      for (int cc = 0; cc < this.ec; cc++) {
         t.translate(this.items[cc], a);
      }
   }

   public final void forEach(Command cmnd) {
      for (int cc = 0; cc < ec; cc++) {
         Outline e = items[cc];
         cmnd.execute(e);
      }
   }

   /**
    * Grows by 8 slots, copying all maxSize existing entries.
    */
   private final void grow() {
      sp = new Outline[maxSize + 8];
      System.arraycopy(items, 0, sp, 0, maxSize);
      items = sp;
      maxSize += 8;
   }

   /**
    * Searches newest first, so the last added outline with a vertex at that position wins. Returns
    * null when none has it.
    */
   public final Outline findLastContaining(Vertex vertex) {
      int cc = ec;
      while (--cc >= 0) {
         Outline os = items[cc];
         if (os.containsVertex(vertex)) return os;
      }
      return null;
   }

   public final int size() {
        return ec;
    }

    public final Outline get(int i) {
        return items[i];
    }

}
