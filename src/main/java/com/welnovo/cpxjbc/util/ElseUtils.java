/*
 * Glide.with(context) ties each load to that context's lifecycle, and the URL string goes to Glide
 * unchanged; logs are written at debug level.
 */
package com.welnovo.cpxjbc.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading and logging helpers.
 */
public class ElseUtils {

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
