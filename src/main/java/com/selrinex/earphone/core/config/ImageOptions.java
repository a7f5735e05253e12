/*
 * Shared Universal Image Loader settings: three display presets, plus the cache sizes that
 * MainInitializer feeds into the loader configuration.
 */
package com.selrinex.earphone.core.config;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.selrinex.app.eq.R;

public final class ImageOptions {

    /**
     * Caches in memory and on disk, scales to exactly the target size, fades in over 100 ms and
     * honors EXIF orientation.
     */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
            .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
            .considerExifParams(true)
            .build();


    /**
     * Copies defaultOptions and shows the launcher icon while loading, for empty URIs and on
     * failure.
     */
    public static final DisplayImageOptions launcherOptions = new DisplayImageOptions.Builder()
            .cloneFrom(defaultOptions)
            .showImageOnLoading(R.mipmap.ic_my_launcher)
            .showImageForEmptyUri(R.mipmap.ic_my_launcher)
            .showImageOnFail(R.mipmap.ic_my_launcher)
            .build();
    /**
     * Disables both caches for images that should not be kept.
     */
    public static final DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .build();

    public static int getMemoryCacheSize() {

        return memoryCacheSize;
    }

    public static int getDiskCacheSize() {
        // 1024 * 1024 * 200 = 209,715,200 bytes.
        return 1024 * 1024 * 200;
    }

    /**
     * A quarter of the VM's maximum heap; a 256 MiB limit gives 64 MiB, which is 67,108,864 bytes.
     */
    private static final int memoryCacheSize = (int) (MemoryInfo.maxMemory / 4L);


}
