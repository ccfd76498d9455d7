package com.base.movie.net.bean;

/**
 * The answer of the start config request: code 1 with the config.
 */
public class ConfigResult {
    private int code;
    private ConfigInfo configInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

}
