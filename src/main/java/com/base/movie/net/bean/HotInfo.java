/*
 * Holds a URL, a selected and an unselected icon, a function icon, a command string, and two int
 * values. It has only getters and setters and keeps no logic of its own.
 */
package com.base.movie.net.bean;

public class HotInfo {

    private String url;
    /**
     * The selected and unselected icons are kept as a pair of separate strings, and each can be
     * null on its own.
     */
    private String icon_select, icon_unselect;
    /**
     * is_taobao_open and count_down are ints that read 0 until set; the class imposes no range and
     * attaches no meaning to their values.
     */
    private int is_taobao_open;
    private int count_down;
    private String fun_icon;
    private String command;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon_select() {
        return icon_select;
    }

    public void setIcon_select(String icon_select) {
        this.icon_select = icon_select;
    }

    public String getIcon_unselect() {
        return icon_unselect;
    }

    public void setIcon_unselect(String icon_unselect) {
        this.icon_unselect = icon_unselect;
    }

    public int getIs_taobao_open() {
        return is_taobao_open;
    }

    public void setIs_taobao_open(int is_taobao_open) {
        this.is_taobao_open = is_taobao_open;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public String getFun_icon() {
        return fun_icon;
    }

    public void setFun_icon(String fun_icon) {
        this.fun_icon = fun_icon;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
