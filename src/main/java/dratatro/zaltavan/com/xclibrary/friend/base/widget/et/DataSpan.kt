package dratatro.zaltavan.com.xclibrary.friend.base.widget.et

/**
 * @description 含有数据的 widget
 */

interface DataSpan
