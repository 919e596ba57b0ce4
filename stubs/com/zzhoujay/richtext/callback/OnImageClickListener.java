// Replacement for RichText's OnImageClickListener (not served): a tap on an image of rendered rich text.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
