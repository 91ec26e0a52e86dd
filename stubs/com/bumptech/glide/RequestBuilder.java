/*
 * Stand-in for Glide's RequestBuilder: an int model is a drawable resource set at once; any other
 * model is a URL whose image is fetched off the main thread and set on the main thread, the
 * placeholder showing meanwhile (and staying when the fetch fails). No caching.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder {
    private Object model;
    private int placeholder;

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        this.placeholder = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        String url = String.valueOf(model);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // The placeholder stays.
            }
        }).start();
    }
}
