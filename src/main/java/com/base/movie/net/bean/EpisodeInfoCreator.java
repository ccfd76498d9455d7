/*
 * Turns Parcel data back into EpisodeInfo objects: the raw Creator methods delegate to typed
 * helpers, and EpisodeInfo's Parcel constructor decodes the fields.
 */
package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

final  class  EpisodeInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return allocArray(size);
    }

    public EpisodeInfo fromParcel(Parcel source) {
        return new EpisodeInfo(source);
    }

    /**
     * Every slot of the returned array starts out null.
     */
    public EpisodeInfo[] allocArray(int size) {
        return new EpisodeInfo[size];
    }
}
