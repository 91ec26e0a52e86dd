/* Stand-in for Glide (com.github.bumptech.glide): starts an image request. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder();
    }
}
