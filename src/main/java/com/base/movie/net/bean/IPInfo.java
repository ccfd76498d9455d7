package com.base.movie.net.bean;

/**
 * The answer of the IP look-up: data.isp_id is the operator code of the address.
 */
public class IPInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String isp_id;

        public String getIsp_id() {
            return isp_id;
        }

        public void setIsp_id(String isp_id) {
            this.isp_id = isp_id;
        }
    }
}
