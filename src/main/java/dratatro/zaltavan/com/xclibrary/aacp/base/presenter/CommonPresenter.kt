/*
 * Declares CommonPresenter, a class with no members and no behaviour.
 */
package dratatro.zaltavan.com.xclibrary.aacp.base.presenter

class CommonPresenter
