package config;

/** Build switches of the DataHub upload: upload files are deleted once done with. */
public final class BuildConfig {
    /** Keep a dropped batch's files after its last failed upload. */
    public static final boolean KEEP_UPLOAD_FILE = false;
    /** Keep the zip after a failed upload. */
    public static final boolean DEBUG_NO_DELETE_UPLOAD_FILE = false;

    private BuildConfig() {
    }
}
