package events;

/**
 * Published after a game was started from the feed (type 1): the recently played row reloads.
 */
public class BannerClickEvent {
    public int type;
    public int action;
}
