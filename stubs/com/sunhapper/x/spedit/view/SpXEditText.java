// Replacement for SpEditTool's SpXEditText (library not served): an EditText that drops each BreakableSpan whose text was edited.
package com.sunhapper.x.spedit.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sunhapper.x.spedit.mention.span.BreakableSpan;

public class SpXEditText extends AppCompatEditText {

    public SpXEditText(Context context) {
        this(context, null);
    }

    public SpXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub only drops broken spans. The library's SpXEditText also deletes a whole
        // integrated span with one backspace.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (BreakableSpan span : s.getSpans(0, s.length(), BreakableSpan.class)) {
                    if (span.isBreak(s)) {
                        s.removeSpan(span);
                    }
                }
            }
        });
    }
}
