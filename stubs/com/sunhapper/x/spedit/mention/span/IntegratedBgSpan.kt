// Replacement for SpEditTool's IntegratedBgSpan (library not served): a span that keeps a background span of its own and whether it shows.
package com.sunhapper.x.spedit.mention.span

import android.text.style.BackgroundColorSpan

interface IntegratedBgSpan {
    var isShow: Boolean
    var bgSpan: BackgroundColorSpan?
}
