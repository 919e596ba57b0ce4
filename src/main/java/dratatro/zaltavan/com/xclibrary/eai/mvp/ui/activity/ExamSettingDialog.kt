/*
 * Bottom dialog where the user picks one of four exam text sizes on a seek bar, then saves and
 * broadcasts the choice on submit. onCreateView inflates the layout, restores the thumb from the
 * preference key "xc_exam_text_size" (default level 2), and wires up the buttons. While dragging,
 * the thumb snaps to 0, 33, 66 or 100. Submit turns that position back into a level from 1 to 4,
 * saves it and posts a ChangeFontSizeEvent on the default EventBus. The optional JCallBack decides
 * whether the help link is shown and is called when it is tapped.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity

import android.content.Context
import android.view.View
import android.widget.SeekBar

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.flyco.dialog.widget.base.BottomBaseDialog

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent

import dratezo.com.jlibrary.call.JCallBack

class ExamSettingDialog : BottomBaseDialog<ExamSettingDialog> {

    /**
     * Set only by the two-argument constructor; while it is null the help link stays hidden.
     */
    private var mCall: JCallBack? = null
    private var sb_fontSize_progress: SeekBar? = null

    constructor(mContext: Context) : super(mContext) {

    }


    constructor(mContext: Context, mCall: JCallBack) : super(mContext) {
        this.mCall = mCall
    }

    override fun setUiBeforShow() {
        // Stretches the dialog to the full screen width.
        widthScale(1f)
    }

    override fun onCreateView(): View {
        val rootView = layoutInflater.inflate(R.layout.xc_dialog_exam_setting, null, false)
        sb_fontSize_progress = rootView.findViewById(R.id.sb_fontSize_progress)
        rootView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // A dialog built with the one-argument constructor has no callback, so it shows no help
        // link.
        rootView.findViewById<View>(R.id.tv_setting_help).visibility = if (mCall == null) View.GONE else View.VISIBLE
        rootView.findViewById<View>(R.id.tv_setting_help).setOnClickListener { mCall?.baseCall(null) }
        rootView.findViewById<View>(R.id.ll_setting_fk).setOnClickListener {
            StartUtil.goFanKui(mContext)
        }
        rootView.findViewById<View>(R.id.tv_submit).setOnClickListener {
            submit(sb_fontSize_progress?.progress!!)
            dismiss()
        }
        // Snaps the thumb to one of the four font-size steps
        sb_fontSize_progress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Setting progress here fires this listener again with the snapped value, which falls
            // in its own range (33 stays 33), so the re-entry ends after one pass. Example:
            // dragging to 50 lands in 41..70 and the thumb jumps to 66.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when {
                    progress <= 15 -> {
                        sb_fontSize_progress?.progress = 0
                    }

                    progress in 16..40 -> {
                        sb_fontSize_progress?.progress = 33
                    }

                    progress in 41..70 -> {
                        sb_fontSize_progress?.progress = 66
                    }

                    progress > 70 -> {
                        sb_fontSize_progress?.progress = 100
                    }
                }
            }

        })

        // Levels 1 to 4 map to the four snap positions; any other stored value leaves the thumb
        // where the layout put it.
        val SIZE = SPUtil.get(mContext, "xc_exam_text_size", 2) as Int
        when (SIZE) {
            1 -> {
                sb_fontSize_progress?.progress = 0
            }
            2 -> {
                sb_fontSize_progress?.progress = 33
            }
            3 -> {
                sb_fontSize_progress?.progress = 66
            }
            4 -> {
                sb_fontSize_progress?.progress = 100
            }
        }

        return rootView
    }


    /**
     * Uses the same ranges as the drag listener, then saves the level and notifies subscribers.
     * For example, progress 66 saves and posts level 3, which onCreateView later reads back as 66.
     */
    private fun submit(progress: Int) {
        when {
            progress <= 15 -> {
                sb_fontSize_progress?.progress = 0
                SPUtil.put(mContext, "xc_exam_text_size", 1)
                EventBus.getDefault().post(ChangeFontSizeEvent(1))
            }

            progress in 16..40 -> {
                sb_fontSize_progress?.progress = 33
                SPUtil.put(mContext, "xc_exam_text_size", 2)
                EventBus.getDefault().post(ChangeFontSizeEvent(2))
            }

            progress in 41..70 -> {
                sb_fontSize_progress?.progress = 66
                SPUtil.put(mContext, "xc_exam_text_size", 3)
                EventBus.getDefault().post(ChangeFontSizeEvent(3))
            }

            progress > 70 -> {
                sb_fontSize_progress?.progress = 100
                SPUtil.put(mContext, "xc_exam_text_size", 4)
                EventBus.getDefault().post(ChangeFontSizeEvent(4))
            }
        }
    }
}
