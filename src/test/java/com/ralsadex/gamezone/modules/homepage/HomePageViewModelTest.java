package com.ralsadex.gamezone.modules.homepage;

import android.os.Looper;

import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.ModelCache;
import homeitem.GameListModel;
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
}
