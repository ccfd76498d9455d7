/*
 * Carries a status code and a list of EpisodeInfo across Android Parcels. writeToParcel writes the
 * int and then the list, and the protected constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class VPlayResult  implements Parcelable{

    private int status;
    private List<EpisodeInfo> moves;

    /**
     * Reading must mirror writeToParcel, int first and then the list; this class's loader is used
     * to rebuild the list elements.
     */
    protected VPlayResult(Parcel in){
        this.status=in.readInt();
        moves=in.readArrayList(getClass().getClassLoader());
    }
    @Override
    public String toString() {
        // A null list prints as null instead of throwing.
        return "VPlayResult{" +
                "status=" + status +
                ", moves=" + (moves == null ? "null" : Arrays.toString(moves.toArray())) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        parcel.writeList(moves);
    }

    /**
     * Android looks up a public static field with exactly this name to unparcel the class.
     */
    public static final Creator<VPlayResult> CREATOR=new VPlayResultCreator();


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EpisodeInfo> getMoves() {
        return moves;
    }

    public void setMoves(List<EpisodeInfo> moves) {
        this.moves = moves;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
