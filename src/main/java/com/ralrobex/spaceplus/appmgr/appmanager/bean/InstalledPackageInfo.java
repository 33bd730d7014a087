/*
 * Holds one installed app's identity, storage sizes and flags so it can be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order, and CREATOR connects them to the framework. Identity is the
 * package name alone. Both equals and hashCode use only packageName, so two snapshots of the same
 * app taken at different times count as equal in sets and maps.
 */
package com.ralrobex.spaceplus.appmgr.appmanager.bean;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class InstalledPackageInfo implements Parcelable {
    public String label;
    public String packageName;
    public String appName;
    public int installInSD;
    public int uid;
    public int state = 0; // 应用状态
    public ApplicationInfo applicationInfo = null;
    public boolean locationAuto = false;// 是否设置过自动安装读取
    public long installTime = 0L;
    public long lastModified = 0L;
    public long codeSize = 0; // 应用安装文件大小 apk
    public long dataSize = 0; // 应用数据 data/data/xxx
    public long cacheSize = 0; // 应用缓存文件大小 data/data/cache
    public long externalSize = 0; // 应用外部存储文件大小 sdcard/Android/data/pname
    public long totalSize = 0; // 前面总和
    public long lastUsedTime; // 最近一次使用时间（毫秒）
    public String versionName = ""; // 应用的版本信息
    public boolean systemApp = false;
    public boolean hasLauncher = false;

    public InstalledPackageInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read and corrupts the rebuilt
     * object.
     */
    protected InstalledPackageInfo(Parcel in) {
        packageName = in.readString();
        installInSD = in.readInt();
        appName = in.readString();
        label = in.readString();
        uid = in.readInt();
        // Read with ApplicationInfo's own class loader so the nested Parcelable can be rebuilt.
        // writeParcelable also accepts null, so an unset value comes back as null.
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        installTime = in.readLong();
        // Booleans travel as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        locationAuto = in.readByte() != 0;
        codeSize = in.readLong();
        dataSize = in.readLong();
        cacheSize = in.readLong();
        externalSize = in.readLong();
        totalSize = in.readLong();
        versionName = in.readString();
        systemApp = in.readByte() != 0;
        hasLauncher = in.readByte() != 0;
        lastUsedTime= in.readLong();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof InstalledPackageInfo) {
            InstalledPackageInfo info = (InstalledPackageInfo) obj;
            // Only packageName is compared, so an entry with codeSize 10 and one with codeSize 20
            // for the same package are equal. packageName must be set on this object before
            // comparing.
            return this.packageName.equals(info.packageName);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes just packageName to stay consistent with equals; hashing more fields would let
        // equal objects fall into different hash buckets.
        return new HashCodeBuilder().append(packageName).hashCode();
    }

    @Override
    public String toString() {
        return "name:" + this.appName + ",installTime:" + this.installTime + ",locationAuto:" + this.locationAuto
                + ",installInSD:" + installInSD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(installInSD);
        dest.writeString(appName);
        dest.writeString(label);
        dest.writeInt(uid);
        dest.writeParcelable(applicationInfo, flags);
        dest.writeLong(installTime);
        dest.writeByte((byte) (locationAuto ? 1 : 0));
        dest.writeLong(codeSize);
        dest.writeLong(dataSize);
        dest.writeLong(cacheSize);
        dest.writeLong(externalSize);
        dest.writeLong(totalSize);
        dest.writeString(versionName);
        dest.writeByte((byte) (systemApp ? 1 : 0));
        dest.writeByte((byte) (hasLauncher ? 1 : 0));
        dest.writeLong(lastUsedTime);
    }

    public static final Creator<InstalledPackageInfo> CREATOR = new Creator<InstalledPackageInfo>() {
        @Override
        public InstalledPackageInfo createFromParcel(Parcel in) {
            return new InstalledPackageInfo(in);
        }

        @Override
        public InstalledPackageInfo[] newArray(int size) {
            return new InstalledPackageInfo[size];
        }
    };
}
