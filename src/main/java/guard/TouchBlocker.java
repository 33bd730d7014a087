package guard;

/** While blocking, the screens that ask swallow new touch gestures. */
public final class TouchBlocker {
    private static volatile boolean blocking;

    private TouchBlocker() {
    }

    public static boolean isBlocking() {
        return blocking;
    }

    public static void setBlocking(boolean block) {
        blocking = block;
    }
}
