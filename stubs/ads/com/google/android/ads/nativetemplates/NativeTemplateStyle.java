// Stand-in for the native ad templates, which no registry here serves: only the members the app calls.
package com.google.android.ads.nativetemplates;

/** How a TemplateView draws its ad; the stand-in has no options. */
public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
