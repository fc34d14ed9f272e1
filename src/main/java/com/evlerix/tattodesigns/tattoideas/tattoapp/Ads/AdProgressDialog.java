/*
 * Shows the progress_dialog_ad layout in a dialog. All window setup happens in the constructor, so
 * each instance is ready to show as soon as it is built.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.Ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.evlerix.tattodesigns.tattoideas.tattoapp.R;

//**************Non-cancelable progress dialog without title and with a transparent background
public class AdProgressDialog extends Dialog {
    public AdProgressDialog(@NonNull Context context) {
        super(context);

        // The no-title feature must be requested before setContentView, because a window rejects
        // feature requests once its content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.progress_dialog_ad);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setCancelable(false);
    }
}
