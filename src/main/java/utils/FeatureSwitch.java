package utils;

/**
 * The media-preview feature of the junk list (previewing the pictures and videos found). The
 * program holds no preview screen, so the feature is off.
 */
public class FeatureSwitch {

    public static boolean isEnabled() {
        return false;
    }
}
