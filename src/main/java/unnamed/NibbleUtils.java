package unnamed;

public class NibbleUtils {

    /**
     * Mask the low nibble 0-3 from an int, 32b, returns only those bits
     */
    public static int lowNibble(int v) {
        // Keeps bits 0 to 3 only, e.g. 0x1234 gives 0x4.
        return (v & 0x0000000f);
    }

}
