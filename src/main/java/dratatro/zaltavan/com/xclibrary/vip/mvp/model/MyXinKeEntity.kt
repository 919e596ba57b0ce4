package dratatro.zaltavan.com.xclibrary.vip.mvp.model

/**
 * Whether the user has the new-customer gift: result 1 or 2 when they have.
 */
class MyXinKeEntity {
    var result = 0
}
