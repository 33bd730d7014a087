package image;

/** Options of an image load. */
public class ImageConfig {

    public static class ImageOptions {
        /** Shown while the image loads. */
        public int placeholderResId;
        /** Shown when the load fails. */
        public int errorResId;
    }
}
