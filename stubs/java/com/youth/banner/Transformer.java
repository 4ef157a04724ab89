// Stand-in for com.youth.banner.Transformer of youth banner 1.4 (com.youth.banner:banner:1.4.x):
// replaces that library's API with only the page animation the app uses (DepthPage), on androidx ViewPager.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

/**
 * banner翻页动画
 */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
