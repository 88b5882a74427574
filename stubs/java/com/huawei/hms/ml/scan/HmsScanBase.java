// Stand-in for Huawei's scan kit (com.huawei.hms:scan), which no registry here serves: the scan
// result the app reads, with only the text it shows (showResult).
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScanBase implements Parcelable {
    public String showResult;

    public HmsScanBase(String showResult) {
        this.showResult = showResult;
    }

    public String getShowResult() {
        return showResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showResult);
    }

    public static final Creator<HmsScanBase> CREATOR = new Creator<HmsScanBase>() {
        @Override
        public HmsScanBase createFromParcel(Parcel in) {
            return new HmsScanBase(in.readString());
        }

        @Override
        public HmsScanBase[] newArray(int size) {
            return new HmsScanBase[size];
        }
    };
}
