/*
 * Holds a title, message and button label for a screen. It is read from JSON through Gson names
 * and can be passed between Android components as a Parcelable.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScreenDataModel implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ScreenDataModel> CREATOR = new Parcelable.Creator<ScreenDataModel>() {

        @Override
        public ScreenDataModel createFromParcel(Parcel in) {
            return new ScreenDataModel(in);
        }

        @Override
        public ScreenDataModel[] newArray(int size) {
            return new ScreenDataModel[size];
        }
    };
    @SerializedName("button_title")
    public String buttonTitle;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    /**
     * Reads message, title, then button title. This order must match writeToParcel, or the values
     * end up in the wrong fields.
     */
    public ScreenDataModel(Parcel in) {
        this.message = in.readString();
        this.title = in.readString();
        this.buttonTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.title);
        dest.writeString(this.buttonTitle);
    }

}
