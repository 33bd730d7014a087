package app.banner;

/**
 * The banner types the game-zone server sends, by the names analytics reports them under.
 */
public class BannerTypes {
    public static final int GAME = 2;
    public static final int LINK = 3;
    public static final int EXTERNAL = 4;

    public static String nameOf(int type) {
        switch (type) {
            case GAME:
                return "game";
            case LINK:
                return "link";
            case EXTERNAL:
                return "external";
            default:
                return "unknown";
        }
    }
}
