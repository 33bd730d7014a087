package events;

/** Hides (or shows again) the new-version badge of the home screen. */
public class VersionImageHideEvent {
    public boolean hidden;
}
