/*
 * Carries the result of an app download request: a code, a message, a URL, a type, and one nested
 * AppallResult describing a single app. Both classes implement Parcelable, so they can cross
 * Android component boundaries. Each writeToParcel writes fields in a fixed order, and the
 * matching protected Parcel constructor reads them back in that same order. CREATOR is the entry
 * point Android uses to rebuild each object from a Parcel.
 */
package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownLoadAppResult implements Parcelable {
    /**
     * type and code are ints and default to 0 until set.
     */
    private int type, code;
    private String htmlurl;
    private AppallResult appall;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public void setHtmlurl(String htmlurl) {
        this.htmlurl = htmlurl;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AppallResult getAppall() {
        return appall;
    }

    public void setAppall(AppallResult appall) {
        this.appall = appall;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Writes code, then appall, then msg, and the Parcel constructor must read in exactly this
     * order. Adding or reordering a field here without the same change there makes every later
     * read return the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // writeParcelable records the nested object's class along with its contents; a null appall
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.appall, flags);
        dest.writeString(this.msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild instances, so it must stay public static final and be
     * named CREATOR.
     */
    public static final Creator<DownLoadAppResult> CREATOR = new DownLoadAppResultCreator();

    protected DownLoadAppResult(Parcel in) {
        this.code = in.readInt();
        // The class loader of AppallResult lets readParcelable find and build the nested type
        // recorded by writeParcelable.
        this.appall = in.readParcelable(AppallResult.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * Describes one app as sixteen String fields, all parcelled with writeString and readString,
     * so any of them may be null.
     */
    public static class AppallResult implements Parcelable {

        private String id, appname, appbigtypeid, appsmtypeid, apptitle, appdonum;
        private String appimg, appcontent, apporder, appdodate, apppower, appicon;
        private String appnumyes, appsize, appurl, lanmuid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public String getAppbigtypeid() {
            return appbigtypeid;
        }

        public void setAppbigtypeid(String appbigtypeid) {
            this.appbigtypeid = appbigtypeid;
        }

        public String getAppsmtypeid() {
            return appsmtypeid;
        }

        public void setAppsmtypeid(String appsmtypeid) {
            this.appsmtypeid = appsmtypeid;
        }

        public String getApptitle() {
            return apptitle;
        }

        public void setApptitle(String apptitle) {
            this.apptitle = apptitle;
        }

        public String getAppdonum() {
            return appdonum;
        }

        public void setAppdonum(String appdonum) {
            this.appdonum = appdonum;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
        }

        public String getAppcontent() {
            return appcontent;
        }

        public void setAppcontent(String appcontent) {
            this.appcontent = appcontent;
        }

        public String getApporder() {
            return apporder;
        }

        public void setApporder(String apporder) {
            this.apporder = apporder;
        }

        public String getAppdodate() {
            return appdodate;
        }

        public void setAppdodate(String appdodate) {
            this.appdodate = appdodate;
        }

        public String getApppower() {
            return apppower;
        }

        public void setApppower(String apppower) {
            this.apppower = apppower;
        }

        public String getAppicon() {
            return appicon;
        }

        public void setAppicon(String appicon) {
            this.appicon = appicon;
        }

        public String getAppnumyes() {
            return appnumyes;
        }

        public void setAppnumyes(String appnumyes) {
            this.appnumyes = appnumyes;
        }

        public String getAppsize() {
            return appsize;
        }

        public void setAppsize(String appsize) {
            this.appsize = appsize;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public String getLanmuid() {
            return lanmuid;
        }

        public void setLanmuid(String lanmuid) {
            this.lanmuid = lanmuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all sixteen strings from id to lanmuid; the Parcel constructor below reads them
         * in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.appname);
            dest.writeString(this.appbigtypeid);
            dest.writeString(this.appsmtypeid);
            dest.writeString(this.apptitle);
            dest.writeString(this.appdonum);
            dest.writeString(this.appimg);
            dest.writeString(this.appcontent);
            dest.writeString(this.apporder);
            dest.writeString(this.appdodate);
            dest.writeString(this.apppower);
            dest.writeString(this.appicon);
            dest.writeString(this.appnumyes);
            dest.writeString(this.appsize);
            dest.writeString(this.appurl);
            dest.writeString(this.lanmuid);
        }

        /**
         * Rebuilds AppallResult from a Parcel, as readParcelable in the outer constructor
         * requires.
         */
        public static final Creator<AppallResult> CREATOR = new AppallResultCreator();

        /**
         * Each readString here must line up with the matching writeString above; if one falls out
         * of step, every field after it shifts by one.
         */
        protected AppallResult(Parcel in) {
            this.id = in.readString();
            this.appname = in.readString();
            this.appbigtypeid = in.readString();
            this.appsmtypeid = in.readString();
            this.apptitle = in.readString();
            this.appdonum = in.readString();
            this.appimg = in.readString();
            this.appcontent = in.readString();
            this.apporder = in.readString();
            this.appdodate = in.readString();
            this.apppower = in.readString();
            this.appicon = in.readString();
            this.appnumyes = in.readString();
            this.appsize = in.readString();
            this.appurl = in.readString();
            this.lanmuid = in.readString();
        }
    }

}
