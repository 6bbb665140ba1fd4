/*
 * Wraps an int mode, with shared constants for modes 0 to 3, and answers whether a candidate int
 * is allowed under that mode.
 */
package unnamed;

public final class ProcessingMode {
    public static final ProcessingMode MODE_ZERO = new ProcessingMode(0);
    public static final ProcessingMode MODE_ONE = new ProcessingMode(1);
    public static final ProcessingMode MODE_TWO = new ProcessingMode(2);
    public static final ProcessingMode MODE_THREE = new ProcessingMode(3);
    public final int value;

    public ProcessingMode(int value) {
        this.value = value;
    }

    /**
     * Mode 1 allows nothing; mode 2 allows every candidate except 3 and 5; every other mode allows
     * only 2. So MODE_TWO.isAllowed(4) is true but MODE_THREE.isAllowed(4) is false.
     */
    public final boolean isAllowed(int candidate) {
        int mode = this.value;
        if (mode == 0) {
            return candidate == 2;
        } else if (mode != 1) {
            if (mode != 2) {
                return candidate == 2;
            }
            return (candidate == 3 || candidate == 5) ? false : true;
        } else {
            return false;
        }
    }
}
