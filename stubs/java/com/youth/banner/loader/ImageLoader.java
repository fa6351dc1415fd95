/*
 * Small stand-in for youth banner 1.4's ImageLoader (com.youth.banner), which no registry serves,
 * written from the app's calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the banner's image views and loads a path into each.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
