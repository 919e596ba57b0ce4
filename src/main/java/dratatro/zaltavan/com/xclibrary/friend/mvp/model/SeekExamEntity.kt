package dratatro.zaltavan.com.xclibrary.friend.mvp.model

import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

/**
 * The question a dynamic asks help for, shaped as a practice question.
 */
class SeekExamEntity : EAIBrushBean.QuestionListBean()
