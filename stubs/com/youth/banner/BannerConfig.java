/*
 * Stand-in for youth banner (com.youth.banner), which no registry here serves: a small working image
 * banner. start() builds one page per image (looping: a copy of the last page before the first and
 * of the first after the last), the image loader fills each page, the banner pages on by itself
 * every few seconds, shows the title of the page and a dot per image, and reports page clicks.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
}
