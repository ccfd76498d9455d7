/*
 * Pairs a status code with a list of CBean values stored under the name cars; both are only stored
 * and returned.
 */
package com.base.movie.net.bean.channel;

import java.util.List;

public class CResult {
    private List<CBean> cars;
    private int status;

    public List<CBean> getCars() {
        return cars;
    }

    public void setCars(List<CBean> cars) {
        this.cars = cars;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
