/*
 * Rebuilds DownLoadAppResult.AppallResult objects from a Parcel for Android's Parcelable
 * machinery. The raw createFromParcel and newArray overrides forward to the typed fromParcel and
 * allocArray, and fromParcel hands all field reading to the nested class's Parcel constructor.
 */
package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AppallResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return allocArray(size);
    }

    public DownLoadAppResult.AppallResult fromParcel(Parcel source) {
        return new DownLoadAppResult.AppallResult(source);
    }

    public DownLoadAppResult.AppallResult[] allocArray(int size) {
        return new DownLoadAppResult.AppallResult[size];
    }
}
