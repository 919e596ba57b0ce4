package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

import android.text.Editable;

import org.xml.sax.XMLReader;

/**
 * HtmlTagHandler plus the tables of material analysis: one line per row, cells spaced apart.
 */
public class HtmlTagHandlerForMaterial extends HtmlTagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("table".equalsIgnoreCase(tag) || "tr".equalsIgnoreCase(tag)) {
            startLine(output);
        } else if ("td".equalsIgnoreCase(tag) || "th".equalsIgnoreCase(tag)) {
            if (!opening) {
                output.append("    ");
            }
        } else {
            super.handleTag(opening, tag, output, xmlReader);
        }
    }
}
