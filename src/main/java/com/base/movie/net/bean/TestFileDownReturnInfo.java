package com.base.movie.net.bean;

/**
 * The result of one speed-test download: average speed in KB/s, downState 1 done or 0 failed.
 */
public class TestFileDownReturnInfo {
    private String id;
    private int averageSpeed;
    private int downState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

}
