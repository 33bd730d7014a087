/*
 * Holds one app's usage record for one day, passed between components as a Parcelable. Equality
 * and hashing both use recordDate plus freqInfo and leave timestamp out, so two records of the
 * same day and usage taken at different moments are equal. The Parcel constructor reads freqInfo,
 * recordDate and timestamp in the same order writeToParcel writes them.
 */
package com.ralrobex.spaceplus.appmgr.service;

import android.os.Parcel;
import android.os.Parcelable;

import j7.HashBuilder;

/**
 * 某个app在某一日期的使用记录。
 */
public class AppUsedInfoRecord implements Parcelable {
    public AppUsedFreqInfo freqInfo;
    public String recordDate; // 记录的日期
    public long timestamp; // 记录时的系统时间

    public AppUsedInfoRecord() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppUsedInfoRecord) {
            AppUsedInfoRecord info = (AppUsedInfoRecord) obj;
            return recordDate.equals(info.recordDate) && freqInfo.equals(info.freqInfo);
        }
        // For any object that is not an AppUsedInfoRecord this falls back to Object identity,
        // which gives false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return new HashBuilder().append(recordDate).append(freqInfo).hashCode();
    }

    @Override
    public String toString() {
        return "recordDate:" + recordDate.toString() + "," + freqInfo.toString();
    }

    protected AppUsedInfoRecord(Parcel in) {
        // freqInfo is read with its own class loader because it is a nested Parcelable.
        freqInfo = in.readParcelable(AppUsedFreqInfo.class.getClassLoader());
        recordDate = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(freqInfo, flags);
        dest.writeString(recordDate);
        dest.writeLong(timestamp);
    }

    public static final Creator<AppUsedInfoRecord> CREATOR = new Creator<AppUsedInfoRecord>() {
        @Override
        public AppUsedInfoRecord createFromParcel(Parcel in) {
            return new AppUsedInfoRecord(in);
        }

        @Override
        public AppUsedInfoRecord[] newArray(int size) {
            return new AppUsedInfoRecord[size];
        }
    };
}
