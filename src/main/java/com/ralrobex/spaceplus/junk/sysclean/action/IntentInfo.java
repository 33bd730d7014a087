/*
 * Parcelable description of an intent target: an action string and a package, plus an optional
 * mutable data string.
 */
package com.ralrobex.spaceplus.junk.sysclean.action;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentInfo implements Parcelable {
    public final String action;
    public final String packageName;
    public String data;

    public IntentInfo(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    /**
     * Preset for the internal storage screen of the system settings app; data stays null.
     */
    public static IntentInfo internalStorageSettings() {
        return new IntentInfo("android.settings.INTERNAL_STORAGE_SETTINGS", "com.android.settings");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.packageName);
        // data may be null, and writeString and readString carry null through, so an unset value
        // round-trips unset.
        dest.writeString(this.data);
    }

    /**
     * Reads the three strings in write order. action and packageName are final, so only this
     * constructor or the public one can set them.
     */
    protected IntentInfo(Parcel in) {
        this.action = in.readString();
        this.packageName = in.readString();
        this.data = in.readString();
    }

    public static final Parcelable.Creator<IntentInfo> CREATOR = new Parcelable.Creator<IntentInfo>() {
        @Override
        public IntentInfo createFromParcel(Parcel source) {
            return new IntentInfo(source);
        }

        @Override
        public IntentInfo[] newArray(int size) {
            return new IntentInfo[size];
        }
    };
}
