/*
 * Recreates VPlayResult objects for its CREATOR field. The raw Creator methods forward to typed
 * helpers that call the protected Parcel constructor, which is reachable here because both classes
 * share a package.
 */
package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class VPlayResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return allocArray(size);
    }

    public VPlayResult fromParcel(Parcel source) {
        return new VPlayResult(source);
    }

    public VPlayResult[] allocArray(int size) {
        return new VPlayResult[size];
    }
}
