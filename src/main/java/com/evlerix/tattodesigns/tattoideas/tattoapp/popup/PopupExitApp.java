/*
 * Shows a full-screen exit confirmation that also displays the shared native ad when one is
 * loaded. Cancelling closes the dialog and sets Constents.nativeAdsRequest; confirming quits the
 * app.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;

public class PopupExitApp extends DialogFragment {
    public static PopupExitApp getInstance(){
        return new PopupExitApp();
    }

    TextView btnExitDone,btnExitCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applying the style in onCreate puts it in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadingScreenTheme);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_popup_exit_app, container, false);
        btnExitDone=rootView.findViewById(R.id.tv_yes_exit_app_popup);
        btnExitCancel=rootView.findViewById(R.id.tv_no_exit_app_popup);

        btnExitCancel.setOnClickListener(v -> {
            dismiss();
            Constents.nativeAdsRequest=true;
        });
        btnExitDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes the host activity and those below it in its task, then
                // System.exit(0) stops the process itself.
                getActivity().finishAffinity();
                System.exit(0);
            }
        });

        // Without a loaded native ad, the template keeps the visibility set in the layout; with
        // one, the default template style is applied before the ad is bound and shown.
        if (Constents.nativeAd!=null){
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            TemplateView template=rootView.findViewById(R.id.nativeAd_exit_popup);
            template.setStyles(styles);
            template.setNativeAd(Constents.nativeAd);
            template.setVisibility(View.VISIBLE);
        }

        return rootView;
    }
}
