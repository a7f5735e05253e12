package com.selrinex.earphone.core.config;

import com.d.a.b.b_2;
import com.selrinex.app.eq.R;

public final class ImageOptions {

    public static final b_2 defaultOptions = new b_2.a_2()
            .b(true)
            .c(true)
            .a(com.d.a.b.a.a_2.EXACTLY)
            .a(new com.d.a.b.c.b(100))
            .a(true)
            .a();


    /**
     * Starts from defaultOptions, so defaultOptions must stay declared above it, because static
     * fields initialize in text order.
     */
    public static final b_2 launcherOptions = new b_2.a_2()
            .a(defaultOptions)
            .b(R.mipmap.ic_my_launcher)
            .c(R.mipmap.ic_my_launcher)
            .a(R.mipmap.ic_my_launcher)
            .a();
    public static final b_2 plainOptions = new b_2.a_2()
            .b(false)
            .c(false)
            .a();

    public static int getMemoryCacheSize() {

        return memoryCacheSize;
    }

    public static int getDiskCacheSize() {
        // This is 200 MiB, i.e. 209,715,200 bytes.
        return 1024 * 1024 * 200;
    }

    /**
     * A quarter of the heap limit, e.g. a 256 MiB limit gives 64 MiB.
     */
    private static final int memoryCacheSize = (int) (MemoryInfo.maxMemory / 4L);


}
