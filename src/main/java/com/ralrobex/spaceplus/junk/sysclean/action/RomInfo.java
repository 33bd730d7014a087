/*
 * Parcelable grouping of a vendor id and a version code with the list of ActionInfo entries
 * supported for that pair.
 */
package com.ralrobex.spaceplus.junk.sysclean.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RomInfo implements Parcelable {
    public final int vendorId; // 厂商id
    public final int versionCode; // 版本号
    public final List<ActionInfo> actions; // 支持的操作

    public RomInfo(int vendorId, int versionCode, List<ActionInfo> actions) {
        this.vendorId = vendorId;
        this.versionCode = versionCode;
        this.actions = actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vendorId);
        dest.writeInt(this.versionCode);
        // Each element is flattened through ActionInfo.writeToParcel and rebuilt with
        // ActionInfo.CREATOR, so this format depends on ActionInfo's field order too.
        dest.writeTypedList(this.actions);
    }

    /**
     * Reads both ints before the list, matching the write order.
     */
    protected RomInfo(Parcel in) {
        this.vendorId = in.readInt();
        this.versionCode = in.readInt();
        this.actions = in.createTypedArrayList(ActionInfo.CREATOR);
    }

    public static final Parcelable.Creator<RomInfo> CREATOR = new Parcelable.Creator<RomInfo>() {
        @Override
        public RomInfo createFromParcel(Parcel source) {
            return new RomInfo(source);
        }

        @Override
        public RomInfo[] newArray(int size) {
            return new RomInfo[size];
        }
    };
}
