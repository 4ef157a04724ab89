package com.lt.jbbx.entity.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Region chosen by the user or by location: province, city and area (empty or null when that level
 * was not picked). type tells the receivers who asked: 0 = home lists, 1 = a filter screen.
 * It is passed between the region-picker levels in a Bundle, so it is Parcelable.
 */
public class SelectCityEvent implements Parcelable {
    private String province;
    private String city;
    private String area;
    private int type;

    public SelectCityEvent(String province) {
        this.province = province;
    }

    public SelectCityEvent(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    protected SelectCityEvent(Parcel in) {
        province = in.readString();
        city = in.readString();
        area = in.readString();
        type = in.readInt();
    }

    public static final Creator<SelectCityEvent> CREATOR = new Creator<SelectCityEvent>() {
        @Override
        public SelectCityEvent createFromParcel(Parcel in) {
            return new SelectCityEvent(in);
        }

        @Override
        public SelectCityEvent[] newArray(int size) {
            return new SelectCityEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeInt(type);
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
