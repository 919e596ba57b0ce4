/*
 * Connects the activity's view fields to the layout: the constructor finds each view by id inside
 * a source view and assigns it, typed, to the matching field, and unbind sets all those fields
 * back to null. The binder keeps a reference to the activity until unbind, and unbind may run only
 * once.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SlArticleAddCommentActivity_ViewBinding implements Unbinder {
  private SlArticleAddCommentActivity target;

  public SlArticleAddCommentActivity_ViewBinding(SlArticleAddCommentActivity target) {
    // Without an explicit source the window's decor view is searched, so every bound id must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SlArticleAddCommentActivity_ViewBinding(SlArticleAddCommentActivity target, View source) {
    this.target = target;

    // The quoted field name is the description ButterKnife uses when a required view cannot be
    // found or has the wrong type.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.etSlarticleComment = Utils.findRequiredViewAsType(source, R.id.et_slarticle_comment, "field 'etSlarticleComment'", EditText.class);
    target.gvZjAnwerImgs = Utils.findRequiredViewAsType(source, R.id.gv_zj_anwer_imgs, "field 'gvZjAnwerImgs'", GridView.class);
    target.tvZjAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_number, "field 'tvZjAnswerNumber'", TextView.class);
    target.mBtnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SlArticleAddCommentActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binder no longer holds the activity even if a later line
    // fails.
    this.target = null;

    // Nulling each field drops the activity's references to the views; code touching these fields
    // after unbind gets null.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.etSlarticleComment = null;
    target.gvZjAnwerImgs = null;
    target.tvZjAnswerNumber = null;
    target.mBtnPublish = null;
    target.mTvCommentNum = null;
  }
}
