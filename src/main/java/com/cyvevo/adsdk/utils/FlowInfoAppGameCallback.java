/*
 * Listener handed a list of MobPower items for a flow-info list.
 */
package com.cyvevo.adsdk.utils;

import com.cyvevo.adsdk.entity.MobPower;

import java.util.List;

public interface FlowInfoAppGameCallback {
    void getFlowInfoListData(List<MobPower> dataLists);
}
