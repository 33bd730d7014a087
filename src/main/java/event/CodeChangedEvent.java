package event;

/** Published when the server says this app version has no version-fuse entry (UserPrefs.code). */
public class CodeChangedEvent {
    public boolean code;
}
