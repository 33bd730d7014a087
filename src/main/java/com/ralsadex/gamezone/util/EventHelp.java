package com.ralsadex.gamezone.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

import event.EventBusHelper;
import event.NetworkChangeListener;
import event.RefreshListener;
import event.UpdateListener;
import netstate.NetworkState;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells screens that a game's info changed (it was played): each listener stays registered
 * until its owner is destroyed.
 */
public class EventHelp {
    public static final EventHelp INSTANCE = new EventHelp();

    public interface GameInfoListener {
        void onGameInfoChanged(MiniGamesInfo info);
    }

    private final List<GameInfoListener> listeners = new CopyOnWriteArrayList<>();

    public void registerGameInfoListener(LifecycleOwner owner, GameInfoListener listener) {
        listeners.add(listener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                listeners.remove(listener);
            }
        });
    }

    public void postGameInfo(MiniGamesInfo info) {
        for (GameInfoListener listener : listeners) {
            listener.onGameInfoChanged(info);
        }
    }

    /** Registers the listener on the event bus until its owner is destroyed. */
    public void observeRefresh(LifecycleOwner owner, RefreshListener listener) {
        observe(owner, RefreshListener.class, listener);
    }

    /** The network receiver posts the change as netstate.NetworkState.setAvailable. */
    public void observeNetworkChange(LifecycleOwner owner, NetworkChangeListener listener) {
        observe(owner, NetworkState.class, listener::onNetworkChange);
    }

    public void observeUpdate(LifecycleOwner owner, UpdateListener listener) {
        observe(owner, UpdateListener.class, listener);
    }

    private <T> void observe(LifecycleOwner owner, Class<T> type, T listener) {
        EventBusHelper.register(type, listener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                EventBusHelper.unregister(type, listener);
            }
        });
    }
}
