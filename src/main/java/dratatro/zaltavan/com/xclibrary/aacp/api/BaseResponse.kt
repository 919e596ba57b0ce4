package dratatro.zaltavan.com.xclibrary.aacp.api

/**
 * The envelope of every answer of CommonApi; repositories keep only result, which throws when
 * the answer carried none. Covariant, so a BaseResponse<String> reads as a BaseResponse<Any>.
 */
class BaseResponse<out T : Any> {
    var status = 0
    var message: String? = null
    var timestamp = 0L
    lateinit var result: @UnsafeVariance T
}
