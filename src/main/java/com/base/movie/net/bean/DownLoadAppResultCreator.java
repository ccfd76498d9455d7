/*
 * Recreates DownLoadAppResult instances from a Parcel. The untyped Parcelable.Creator methods
 * forward to typed helpers, and fromParcel leaves all field reading to DownLoadAppResult's own
 * Parcel constructor.
 */
package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DownLoadAppResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return allocArray(size);
    }

    public DownLoadAppResult fromParcel(Parcel source) {
        return new DownLoadAppResult(source);
    }

    public DownLoadAppResult[] allocArray(int size) {
        return new DownLoadAppResult[size];
    }
}
