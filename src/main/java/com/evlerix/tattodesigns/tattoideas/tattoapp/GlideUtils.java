/*
 * Loads an image URL into an ImageView with Glide while a ProgressBar tracks the request: the bar
 * appears when loading starts and is hidden once the image arrives or the load fails.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {
    public static void loadImageWithProgress(Context context, ImageView imageView, String imageUrl, final ProgressBar progressBar) {
        // Glide.with(context) ties the request to the lifecycle of the given context.
        Glide.with(context)
                .load(imageUrl) // Load the image from a URL
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // Calling super keeps the target's own placeholder handling on the
                        // ImageView.
                        super.onLoadStarted(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Hiding the bar here keeps a failed load from leaving the spinner
                        // visible.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
