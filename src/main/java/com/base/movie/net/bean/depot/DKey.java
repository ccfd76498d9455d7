package com.base.movie.net.bean.depot;

/**
 * Filter keys for the film depot: genre, area and time.
 */
public class DKey {
    private String genres;
    private String area;
    private String time;

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
