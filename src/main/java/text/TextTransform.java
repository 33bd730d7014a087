package text;

/** Cleans a value read back from a file. */
public final class TextTransform {
    private TextTransform() {
    }

    /** The text without surrounding whitespace or line ends. */
    public static String apply(String text) {
        return text == null ? null : text.trim();
    }
}
