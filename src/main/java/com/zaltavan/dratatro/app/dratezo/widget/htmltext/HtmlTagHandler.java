/*
 * Turns ul, ol and li markup into line-separated bullet or numbered spans for Html.fromHtml.
 * overrideTags must run on the HTML first, renaming these tags so Html hands them to handleTag as
 * unknown tags. handleTag keeps a stack of open lists and a stack of item start offsets in the
 * Editable, and each closing li spans its item text. ol numbering reads mTextView, so setTextView
 * must be called before parsing.
 */
package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.TextView;

import com.zaltavan.dratatro.app.dratezo.widget.htmltext.span.NumberSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Draws ul/ol lists: bullets for ul items, "1. ", "2. " … for ol items. Html would handle these
 * tags itself without numbers, so overrideTags renames them before parsing.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private static final String UL = "html_ul";
    private static final String OL = "html_ol";
    private static final String LI = "html_li";

    private TextView mTextView;
    /**
     * One entry per open list: 0 for ul, the number of the next item for ol.
     */
    private final Deque<Integer> mLists = new ArrayDeque<>();
    private final Deque<Integer> mItemStarts = new ArrayDeque<>();

    /**
     * Its paint measures the ol numbers.
     */
    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public String overrideTags(String html) {
        // The \b keeps tags such as <link> from matching; e.g. "<OL><li>" becomes
        // "<html_ol><html_li>".
        return html.replaceAll("(?i)<(/?)ul\\b", "<$1" + UL)
                .replaceAll("(?i)<(/?)ol\\b", "<$1" + OL)
                .replaceAll("(?i)<(/?)li\\b", "<$1" + LI);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (UL.equalsIgnoreCase(tag) || OL.equalsIgnoreCase(tag)) {
            if (opening) {
                mLists.push(UL.equalsIgnoreCase(tag) ? 0 : 1);
            } else {
                mLists.poll();
            }
            startLine(output);
        } else if (LI.equalsIgnoreCase(tag)) {
            if (opening) {
                // The item starts on a fresh line; its start offset waits on the stack for the
                // closing tag.
                startLine(output);
                mItemStarts.push(output.length());
                return;
            }
            // A closing li with no recorded start is ignored.
            if (mItemStarts.isEmpty()) {
                return;
            }
            int start = mItemStarts.pop();
            Integer number = mLists.peek();
            Object span;
            // A null top means the li sits outside any list and gets a bullet; for ol the top is
            // replaced by number + 1, so items read 1, 2, 3.
            if (number == null || number == 0) {
                span = new BulletSpan(20);
            } else {
                span = new NumberSpan(mTextView.getPaint(), number);
                mLists.pop();
                mLists.push(number + 1);
            }
            // The newline is appended before the span is set, so the span covers it; an empty item
            // gets no span.
            startLine(output);
            if (start < output.length()) {
                output.setSpan(span, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    protected static void startLine(Editable output) {
        // A newline is added only after text that doesn't already end in one, so there is no
        // leading or doubled blank line.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
