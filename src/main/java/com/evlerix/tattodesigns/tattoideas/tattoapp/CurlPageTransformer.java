package com.evlerix.tattodesigns.tattoideas.tattoapp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CurlPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        // position is the page's offset from the centre in page widths: 0 is centred, -1 one page
        // left, 1 one page right.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setAlpha(1);
            // The same page view moves between ranges, so leftover fade, offset and scale from the
            // (0,1] branch must be reset here.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);

            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // At position 0.5 the factor is 0.75 + 0.25 × 0.5 = 0.875; MIN_SCALE is reached only
            // at position 1.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
