package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

/**
 * HtmlTagHandler plus underlined spans (style "text-decoration: underline"), which Html ignores:
 * they are turned into u tags.
 */
public class HtmlTagHandlerForCustom extends HtmlTagHandler {

    @Override
    public String overrideTags(String html) {
        return super.overrideTags(html)
                .replaceAll("(?is)<span[^>]*text-decoration:\\s*underline[^>]*>(.*?)</span>", "<u>$1</u>");
    }
}
