// Replacement for SpEditTool's BreakableSpan (library not served): a span that SpXEditText drops once its text is edited.
package com.sunhapper.x.spedit.mention.span;

import android.text.Spannable;

public interface BreakableSpan {

    boolean isBreak(Spannable spannable);
}
