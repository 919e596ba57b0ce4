package dratatro.zaltavan.com.xclibrary.current.mvp.model

/**
 * 事件和传递的数据
 */
class AutoChangePageEvent// 构造函数的参数是要传递的数据
(// 当前选中的viewpager的项
        var currentSelection: Int, //是否为自动切换
        var isAutoChangePage: Boolean)
