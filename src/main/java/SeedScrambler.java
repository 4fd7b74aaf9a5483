public class SeedScrambler {

    // The scrambled value is computed but not kept.
    public final void setSeed(long sn) {
        sn = sn ^ 0x5DEECE66DL;
        // The mask keeps only the low 48 bits of the value.
        sn = sn & ((1L << 48) - 1);
    }

    public SeedScrambler(long seed) {
        setSeed(seed);
    }

    public SeedScrambler() {
        this(System.currentTimeMillis());
    }
}
