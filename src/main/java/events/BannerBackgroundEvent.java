package events;

/** Asks the home screen to show a banner's image as its background. */
public class BannerBackgroundEvent {
    public String url;
}
