// Replacement for RichText 3.x's RichText (not served): only the cache set-up and release that the callers use.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {

    /** Makes the folder that images of rich text are cached in. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    /** Frees what rendering holds in memory; nothing is rendered here, so nothing is held. */
    public static void recycle() {
    }
}
