public class HintKey {

    public int first;
    public int second;
    public int third;

    public HintKey(int low, int mid, int high) {
        first = low;
        second = mid;
        third = high;
    }

    public final int getSecond() {
        return second;
    }

    public final int getFirst() {
        return first;
    }

    public final int getThird() {
        return third;
    }

    /**
     * Comparing hash codes first is a quick reject; equal fields always give equal hashes, so
     * equal keys are never rejected.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HintKey)) {
            return false;
        }
        HintKey hk2 = (HintKey) o;
        if (hk2.hashCode() != hashCode()) {
            return false;
        }
        if (hk2.second != second) {
            return false;
        }
        if (hk2.first != first) {
            return false;
        }
        if (hk2.third != third) {
            return false;
        }
        return true;
    }

    /**
     * Addition binds tighter than shift, so each term is (2 × v) shifted; for first = 1 this gives
     * 2 << 21 = 4194304.
     */
    public final int hashCode() {
        int h = 0;
        h ^= ((first + first << 21));
        h ^= ((second + second << 14));
        h ^= ((third + third << 7));
        return h;
    }
}
