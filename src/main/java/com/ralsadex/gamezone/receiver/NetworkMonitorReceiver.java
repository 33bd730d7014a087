/*
 * Turns connectivity broadcasts into app events: for a CONNECTIVITY_CHANGE intent it reads the
 * noConnectivity extra, publishes a NetworkStateEvent through NotificationCenter and updates the
 * shared NetworkState's availability.
 */
package com.ralsadex.gamezone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsadex.gamezone.framework.notification.NotificationCenter;

import connectivity.NetworkStateEvent;

import netstate.NetworkState;

import event.EventBusHelper;

/**
 * 网络监听器
 *
 * */

public class NetworkMonitorReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        if (context == null) {
            return;
        }
        // A context whose resources are missing, or whose getResources throws, is skipped quietly.
        try{
            if (context.getResources() == null) {
                return;
            }
        }catch (Throwable t){
            return;
        }
        if(!intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")){
            return;
        }
        // A missing extra defaults to false, so it is treated as connected.
        boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);

        NetworkStateEvent networkChangeEvent = new NetworkStateEvent();
        networkChangeEvent.setNoConnectivity(noConnectivity);
        NotificationCenter.defaultCenter().publish(networkChangeEvent);
        EventBusHelper.get(NetworkState.class).setAvailable(!noConnectivity);

    }
}
