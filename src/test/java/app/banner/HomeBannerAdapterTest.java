package app.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.IBanner;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerAdapterTest {

    private static Banner banner(int type, String link, MiniGamesInfo game) {
        Banner b = new Banner();
        b.setType(type);
        b.setLinkUrl(link);
        b.setGameList(game == null ? null : List.of(game));
        return b;
    }

    @Test
    public void bannerTapOpensByType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiniGamesInfo game = new MiniGamesInfo();
        game.setId(42);
        game.setLink("http://127.0.0.1/game/42");
        List<IBanner> banners = List.of(banner(3, "http://127.0.0.1/event", null),
                banner(4, "http://127.0.0.1/outside", null), banner(2, null, game));
        HomeBannerAdapter adapter = new HomeBannerAdapter(activity, banners);
        FrameLayout parent = new FrameLayout(activity);
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateHolder(parent, 0);
            adapter.onBindView(holder, banners.get(i), i, banners.size());
            holder.itemView.findViewById(R.id.banner_img).performClick();
            started.add(shadowOf(activity).getNextStartedActivity());
        }
        Intent link = started.get(0);
        assertEquals(PlayGameActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(3, link.getIntExtra("url_type", 0));
        assertEquals("http://127.0.0.1/event", link.getStringExtra("banner_link"));
        Intent outside = started.get(1);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://127.0.0.1/outside", outside.getDataString());
        Intent play = started.get(2);
        assertEquals(2, play.getIntExtra("url_type", 0));
        assertEquals(42, ((MiniGamesInfo) play.getParcelableExtra("game_info")).getId());
    }
}
