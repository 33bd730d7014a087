package notify;

import java.util.List;

/**
 * A push message of the game zone as the messaging service receives it.
 */
public class PushMessage {
    /** singleGameRecommend, multiGooglePlayRecommend or multiThirdRecommend */
    public String type;
    public String title;
    public String body;
    public int id;
    public String name;
    public String iconUrl;
    public String link;
    public String source;
    public int landscape;
    public List<String> tags;
}
