package com.base.movie.net.bean;

/**
 * A promotion card of the start config: where it goes (name), its picture, its link and its list position.
 */
public class AdsTencentKingCardInfo {
    private String name;
    private String image;
    private String url;
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
