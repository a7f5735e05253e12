/*
 * Holds the resource name and type of the notification logo. Gson fills the fields from
 * service_config.json through the SerializedName keys, and getLogoResId turns them into a resource
 * id. The class is also Parcelable, writing and reading the two strings in the same order.
 */
package com.selrinex.bluetooth.service;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 项目配置，logo内容名称（定义在R.java中），logo 类型（drawable , mipmap）
 */
public class ServiceConfig implements Parcelable{

    public static final Creator<ServiceConfig> CREATOR = new Creator<ServiceConfig>() {
        @Override
        public ServiceConfig createFromParcel(Parcel source) {
            return new ServiceConfig(source);
        }

        @Override
        public ServiceConfig[] newArray(int size) {
            return new ServiceConfig[size];
        }
    };
    @com.google.gson.annotations.SerializedName("logoIdName") private String logoIdName;

    public String getLogoIdName() { return logoIdName; }

    @com.google.gson.annotations.SerializedName("logoType") private String logoType;

    public String getLogoType() { return logoType; }

    public int getLogoResId(Context context) {
        // getIdentifier returns 0 when no such resource exists; for example, logoIdName
        // "ic_launcher" with logoType "mipmap" gives the id of R.mipmap.ic_launcher.
        return context.getResources()
            .getIdentifier(getLogoIdName(), getLogoType(), context.getPackageName());
    }

  public ServiceConfig() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the Parcel constructor: logoIdName first, then logoType.
    dest.writeString(this.logoIdName);
    dest.writeString(this.logoType);

  }

  protected ServiceConfig(Parcel in) {
    this.logoIdName = in.readString();
    this.logoType = in.readString();
  }
}
