package events;

/** Shows the new-version badge of the home screen. */
public class VersionImageShowEvent {
    public boolean visible;
}
