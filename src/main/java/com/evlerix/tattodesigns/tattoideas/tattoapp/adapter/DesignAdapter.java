/*
 * Feeds a ViewPager one inflated page per entry of a design list. Each page starts its image load
 * through GlideUtils and hands it the page's own progress bar. The pager calls instantiateItem and
 * destroyItem as pages come and go, and isViewFromObject matches the key each call returns back to
 * its view.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlerix.tattodesigns.tattoideas.tattoapp.GlideUtils;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;

import java.util.List;

/**
 * One page per design, each showing its image with a progress bar until it loads.
 */
public class DesignAdapter extends PagerAdapter {
    Context context;
    /**
     * Only the reference is stored, so getCount reports the list's size at the time of each call.
     */
    List<TattooModelClass> tattooList;

    public DesignAdapter(Context context, List<TattooModelClass> tattooList) {
        this.context = context;
        this.tattooList = tattooList;
    }

    @Override
    public int getCount() {
        return tattooList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With attachToRoot false the inflater returns the page itself; it is then added by hand
        // and returned as the key.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_layout_design, container, false);
        ImageView imageTattoo = view.findViewById(R.id.img_tattoo);
        ProgressBar progressBar = view.findViewById(R.id.progressbar);
        GlideUtils.loadImageWithProgress(context, imageTattoo, tattooList.get(position).getTattooImage(), progressBar);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so removing it undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
