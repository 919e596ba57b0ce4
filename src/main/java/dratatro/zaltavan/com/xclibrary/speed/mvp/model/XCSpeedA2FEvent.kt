package dratatro.zaltavan.com.xclibrary.speed.mvp.model

/**
 * 发送到fragment的消息
 */
class XCSpeedA2FEvent(val needPost:Boolean)
