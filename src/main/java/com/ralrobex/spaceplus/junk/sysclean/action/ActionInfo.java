/*
 * Parcelable record of one cleanup action's metadata and the packages it applies to. writeToParcel
 * and the Parcel constructor handle the fields in one fixed order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.ralrobex.spaceplus.junk.sysclean.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActionInfo implements Parcelable {
    public int category = -1; // 分类
    public int minSdk = 16; // sdk版本支持
    public int scope = 1 | 1 << 1; // 0b00000011 作用域 0b01-系统 0b10-应用
    public int flags = 0; // 标记位
    public boolean enabled = true; // 是否支持
    public List<String> packages; // 支持该操作的包名集
    public String name; // 操作名称
    public String description; // 描述
    public ActionInfo(int category, int minSdk, int scope, boolean enabled, int flags, List<String> packages, String name, String description) {
        this.category = category;
        this.flags = flags;
        this.minSdk = minSdk;
        this.scope = scope;
        this.enabled = enabled;
        this.packages = packages;
        this.name = name;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category);
        dest.writeInt(this.minSdk);
        dest.writeInt(this.scope);
        dest.writeInt(this.flags);
        // The boolean goes out as a single byte, 1 or 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // The package list is written last and read back with createStringArrayList, so a null
        // list stays null and a non-null one comes back as a new ArrayList.
        dest.writeStringList(this.packages);
    }

    /**
     * Reads in exactly the write order: four ints, the flag byte, two strings, then the list.
     * Reordering either side would shift every later field.
     */
    protected ActionInfo(Parcel in) {
        this.category = in.readInt();
        this.minSdk = in.readInt();
        this.scope = in.readInt();
        this.flags = in.readInt();
        this.enabled = in.readByte() != 0;
        this.name = in.readString();
        this.description = in.readString();
        this.packages = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ActionInfo> CREATOR = new Parcelable.Creator<ActionInfo>() {
        @Override
        public ActionInfo createFromParcel(Parcel source) {
            return new ActionInfo(source);
        }

        @Override
        public ActionInfo[] newArray(int size) {
            return new ActionInfo[size];
        }
    };
}
