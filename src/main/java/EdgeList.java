/**
 * Growable array of edges: items starts empty, and whenever count reaches capacity a copy eight
 * slots larger replaces it, so slots from count up to capacity stay null. get reads items
 * directly, so callers keep the index below size(). removeDuplicates keeps the first edge and then
 * only edges whose coordinate differs from the last one kept, skipping nulls, so it must follow
 * sort to collapse equal coordinates; coordinates 5, 5, 9 leave 5, 9 and a count of 2.
 * getFirstPosition and getLastPosition return -1 when the list is empty.
 */
public class EdgeList {
  public int count = 0;
  public int capacity = 0;
  public Edge[] items;
  public Edge[] scratch;

  public EdgeList() {
    this.items = new Edge[capacity];
  }

  public final void add(Edge item) {
    if (count >= capacity) {
      this.grow();
    }

    this.items[count++] = item;
  }

  private final void grow() {
    this.scratch = new Edge[capacity + 8];
    System.arraycopy(this.items, 0, this.scratch, 0, capacity);
    this.items = this.scratch;
    capacity += 8;
  }

  public final void sort() {
    EdgeComparator comparator = new EdgeComparator();
    Asserts.sort(this.items, comparator);
  }

  public final void removeDuplicates() {
    int idx = 0;
    if (count > 1) {
      this.items[idx++] = this.items[0];

      for(int src = 1; src < count; ++src) {
        Edge one = this.items[src];
        Edge last = this.items[idx - 1];
        if (one != null) {
          int relation = one.compareByCoord(last);
          if (relation != 0) {
            this.items[idx++] = this.items[src];
          }
        }
      }

      count = idx;
    }
  }

  public final int getFirstPosition() {
    int first = -1;
    if (count > 0) {
      first = this.items[0].getCoord();
    }

    return first;
  }

  public final int getLastPosition() {
    int last = -1;
    if (count > 0) {
      last = this.items[count - 1].getCoord();
    }

    return last;
  }

  public final boolean containsPosition(int pos) {
    boolean found = false;

    for(int idx = 0; idx < count; ++idx) {
      if (this.items[idx].getCoord() == pos) {
        found = true;
        break;
      }
    }

    return found;
  }

  public final int size() {
    return count;
  }

  public final Edge get(int index) {
    return this.items[index];
  }
}
