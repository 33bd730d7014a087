package com.ralrobex.spaceplus.junk.sysclean.action;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of one clean operation (statusCode, 200 when its actions ran) or of the whole clean
 * (resultCode: 200 all operations done, 506 some done, else the code of the failure).
 */
public class ResultInfo implements Parcelable {
    public final int statusCode;
    public final int resultCode;
    /** The rom_id of the operation, -1 for the whole clean. */
    public final int operationId;

    public ResultInfo(int operationId, int statusCode, int resultCode) {
        this.operationId = operationId;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
    }

    protected ResultInfo(Parcel in) {
        this.operationId = in.readInt();
        this.statusCode = in.readInt();
        this.resultCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.operationId);
        dest.writeInt(this.statusCode);
        dest.writeInt(this.resultCode);
    }

    public static final Parcelable.Creator<ResultInfo> CREATOR = new Parcelable.Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel source) {
            return new ResultInfo(source);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };
}
