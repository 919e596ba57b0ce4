/*
 * A plain holder for one mutable Int, sizeType, with no other behavior.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model

class ChangeFontSizeEvent(var sizeType:Int)
