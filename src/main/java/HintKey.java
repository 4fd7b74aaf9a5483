/**
 * Holds a baseline, x-height and cap height. equals and hashCode both use all three fields, so
 * equal keys get equal hashes.
 */
public class HintKey {

    public int baseline;
    public int xHeight;
    public int capHeight;

    public HintKey(int baseline, int xHeight, int capHeight) {
        this.baseline = baseline;
        this.xHeight = xHeight;
        this.capHeight = capHeight;
    }

    public final int getXHeight() {
        return xHeight;
    }

    public final int getBaseline() {
        return baseline;
    }

    public final int getCapHeight() {
        return capHeight;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HintKey)) {
            return false;
        }
        HintKey hk2 = (HintKey) o;
        // Differing hashes prove the keys differ, so the three field checks run only when the
        // hashes match.
        if (hk2.hashCode() != hashCode()) {
            return false;
        }
        // Field order here does not matter: all three fields must be equal for a true result.
        if (hk2.xHeight != xHeight) {
            return false;
        }
        if (hk2.baseline != baseline) {
            return false;
        }
        if (hk2.capHeight != capHeight) {
            return false;
        }
        return true;
    }

    /**
     * Addition binds tighter than shift, so each term is (2 × v) shifted; for baseline = 1 this
     * gives 2 << 21 = 4194304.
     */
    public final int hashCode() {
        int h = 0;
        h ^= ((baseline + baseline << 21));
        h ^= ((xHeight + xHeight << 14));
        h ^= ((capHeight + capHeight << 7));
        return h;
    }
}
