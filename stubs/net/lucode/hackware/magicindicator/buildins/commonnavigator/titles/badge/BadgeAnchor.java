// Replacement for MagicIndicator 1.x's BadgeAnchor (library not served): where a badge rule measures from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** The title's horizontal centre. */
    CENTER_X,
    /** The top of the title's text. */
    CONTENT_TOP
}
