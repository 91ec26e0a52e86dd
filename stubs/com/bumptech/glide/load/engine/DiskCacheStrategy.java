/* Stand-in for Glide's DiskCacheStrategy: the stand-in caches nothing, so this only names the choice. */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
