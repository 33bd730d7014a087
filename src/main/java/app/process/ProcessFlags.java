package app.process;

/** The flag bits of a process model: the low byte holds the keep reasons. */
public class ProcessFlags {
    private static final int LOW_BITS = 0xFF;

    public static boolean hasLowBits(int flags) {
        return (flags & LOW_BITS) != 0;
    }
}
