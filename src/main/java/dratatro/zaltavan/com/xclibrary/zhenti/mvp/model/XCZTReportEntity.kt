package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model

import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity

/**
 * The report of a past paper has the fields of the mock report; a class of its own keeps the
 * overloads that take one or the other apart.
 */
class XCZTReportEntity : XCMockReportEntity()
