/*
 * Shows one tattoo image in a full-screen dialog fragment, with a progress bar while it loads, and
 * closes on its back button. The image URL comes from the shared Constents.tattooImage and is read
 * when the view is created. The caller must therefore set that field before showing the fragment,
 * which takes no arguments.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.GlideUtils;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;

public class ImageFragment extends DialogFragment {

    ImageView imageView, btnBack;
    ProgressBar progressBar;

    public ImageFragment() {
    }

    public static ImageFragment getInstance() {
        return new ImageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built. LoadingScreenTheme
        // decides how the dialog window looks.
        setStyle(STYLE_NORMAL, R.style.LoadingScreenTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);

        imageView = view.findViewById(R.id.image_dialog);
        btnBack = view.findViewById(R.id.close_fragment_dialog);
        progressBar = view.findViewById(R.id.progressbar_tattoo);


        String imageUrl = Constents.tattooImage;
        GlideUtils.loadImageWithProgress(getContext(), imageView, imageUrl, progressBar);

        btnBack.setOnClickListener(v -> dismiss());
        return view;
    }
}
