package events;

/** Switches the game-zone server: status 1 = test gateway, 2 = release. */
public class UrlStatusEvent {
    public int status;
}
