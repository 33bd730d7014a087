package com.ralsadex.gamezone.modules.homepage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import app.config.AdConfig;
import base.ModelCache;
import event.EventBusHelper;
import homeitem.GameListModel;
import homeitem.LoadingModel;
import itemmodel.BannerListModel;
import itemmodel.RecentPlayModel;
import stubs.gamezone.GameZoneServer;
import uistate.UiState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageViewModelTest {
    private GameZoneServer server;
    private final HomePageViewModel viewModel = new HomePageViewModel();
    private final List<UiState> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = GameZoneServer.start();
        viewModel.getUiData().observeForever(states::add);
    }

    @After
    public void tearDown() {
        server.stop();
        EventBusHelper.unregister(viewModel);
        AdConfig.getInstance().setAdOpen(false);
    }

    /** Runs the main looper until a state is posted whose first section has the given type. */
    private UiState awaitFirst(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200 && (states.isEmpty() || !type.isInstance(last().getItems().get(0))); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(type.isInstance(last().getItems().get(0)));
        return last();
    }

    /** The state the view model posts once the games section is in. */
    private UiState awaitGames() throws InterruptedException {
        for (int i = 0; i < 200 && (states.isEmpty() || section(last(), GameListModel.class) == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(section(last(), GameListModel.class) != null);
        return last();
    }

    private UiState last() {
        return states.get(states.size() - 1);
    }

    private static <T> T section(UiState state, Class<T> type) {
        for (ModelCache item : state.getItems()) {
            if (type.isInstance(item)) return type.cast(item);
        }
        return null;
    }

    @Test
    public void gamesPageOnUntilTheServerHasNoMoreAndInvalidGamesLeaveRecentPlay() throws Exception {
        for (int id : new int[]{101, 104}) {
            MiniGamesInfo game = new MiniGamesInfo();
            game.setId(id);
            GameDBHelper.saveRecentPlay(game);
        }
        viewModel.loadData(false);
        UiState state = awaitGames();
        // server's invalid ids are 104 and 109
        List<MiniGamesInfo> recent = section(state, RecentPlayModel.class).getItems();
        assertEquals(1, recent.size());
        assertEquals(101, recent.get(0).getId());
        assertEquals(8, section(state, GameListModel.class).getItems().size());
        assertFalse(state.getNoMoreData());

        // 8 subjects of 4 games, 2 per page: pages 2-4 add 8 games each, page 5 is empty and ends the list
        for (int page = 2; page <= 5; page++) {
            Thread.sleep(100);
            states.clear();
            viewModel.refresh();
            state = awaitGames();
            assertTrue(state.isLoadMore());
        }
        assertEquals(32, section(state, GameListModel.class).getItems().size());
        assertTrue(state.getNoMoreData());
    }

    /** Takes the device's wifi and mobile networks away; the returned runnable gives them back. */
    static Runnable goOffline() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        return () -> {
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        };
    }

    @Test
    public void offlineLoadRequestsNothingAndItsRetryLoadsOnceOnline() throws Exception {
        Runnable online = goOffline();
        viewModel.loadData(false);
        LoadingModel retry = (LoadingModel) awaitFirst(LoadingModel.class).getItems().get(0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // the server is up: a request would have brought the sections
        assertEquals(1, last().getItems().size());
        assertEquals(2, retry.errorType());

        online.run();
        retry.getRetry().invoke();
        awaitGames();
    }

    @Test
    public void failedLoadWithAdsOnShowsAnAdBannerInPlaceOfTheRetry() throws Exception {
        AdConfig.getInstance().setAdOpen(true);
        server.stop();
        viewModel.loadData(false);
        UiState state = awaitFirst(BannerListModel.class);
        assertEquals(1, state.getItems().size());
        List<?> banners = section(state, BannerListModel.class).getItems();
        assertEquals(1, banners.size());
        assertTrue(((Banner) banners.get(0)).isAD());
    }
}
