// Replacement for the renamed StatusLayout library's StatusClickListener (com.teltabex.library.statuslayout).
package com.teltabex.library.statuslayout;

import android.view.View;

public interface StatusClickListener {
    void onEmptyClick(View view);

    void onErrorClick(View view);
}
