/*
 * Carries two values, a byte flag and a long interval, between components as a Parcelable, with
 * toString giving them in a brace-wrapped key:value form.
 */
package com.ralrobex.spaceplus.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class AdCommunicationData implements Parcelable {

    public byte cloudOpen = 0;
    public long timeInterval = 0;


    public AdCommunicationData() {

    }


    @Override
    public String toString() {
        return "{" +
                "cloudOpen:" + cloudOpen +
                ",timeInterval:" + timeInterval +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null parcel writes nothing; the reading constructor likewise leaves both fields at
        // their defaults of 0 when given a null parcel.
        if (dest == null) {
            return;
        }
        // Fields are written byte first, then long; the Parcel constructor must read them in this
        // same order or the values will be misread.
        dest.writeByte(this.cloudOpen);
        dest.writeLong(this.timeInterval);
    }


    public static final Creator<AdCommunicationData> CREATOR = new Creator<AdCommunicationData>() {
        @Override
        public AdCommunicationData createFromParcel(Parcel source) {
            return new AdCommunicationData(source);
        }

        @Override
        public AdCommunicationData[] newArray(int size) {
            return new AdCommunicationData[size];
        }
    };

    protected AdCommunicationData(Parcel in) {
        if (in == null) {
            return;
        }
        this.cloudOpen = in.readByte();
        this.timeInterval = in.readLong();
    }
}
