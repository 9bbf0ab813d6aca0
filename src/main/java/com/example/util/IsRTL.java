/*
 * Mirrors an activity's whole window to right-to-left when the default locale is written
 * right-to-left; otherwise the layout direction is left untouched.
 */
package com.example.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class IsRTL {

    public static void ifSupported(Activity activity) {
        // The version check comes first so the locale API, added in API 17, is never called on
        // older devices.
        if (Build.VERSION.SDK_INT >= 17
                && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
