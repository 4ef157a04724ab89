// Stand-in for com.youth.banner.BannerConfig of youth banner 1.4 (com.youth.banner:banner:1.4.x):
// replaces that library's API with only the constants the app's Banner (com.lt.jbbx.view.banner) reads.
package com.youth.banner;

/**
 * banner样式和指示器位置的取值（与youth banner 1.4相同）。
 */
public class BannerConfig {
    /**
     * banner样式
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /**
     * 指示器位置
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    /**
     * 默认值
     */
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
