// Stand-in for com.youth.banner.listener.OnBannerListener of youth banner 1.4 (com.youth.banner:banner:1.4.x):
// replaces that library's click callback interface.
package com.youth.banner.listener;

/**
 * banner点击监听，position为图片在图片集合中的下标。
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
