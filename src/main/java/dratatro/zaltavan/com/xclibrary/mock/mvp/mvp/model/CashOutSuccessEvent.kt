package dratatro.zaltavan.com.xclibrary.mock.mvp.mvp.model

/**
 * 提现的提交通知
 */
class CashOutSuccessEvent{

}
