// Replacement for CityPickerView's citylist CityInfoBean (library not served): a chosen city, Parcelable.
package com.lljjcoder.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoBean implements Parcelable {

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in.readString(), in.readString());
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };

    private final String id;
    private final String name;

    public CityInfoBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
