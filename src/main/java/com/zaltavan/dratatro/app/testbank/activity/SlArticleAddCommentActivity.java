/*
 * Lets the user write a text comment on an item, attach up to four photos from the camera or the
 * album, and publish it. The item's id, type and optional package id arrive as intent extras
 * through launch and are read in createActivity. Attaching starts with a camera and storage
 * permission check, then a chooser whose result comes back through onActivityResult into mImgList.
 * Publishing goes comment → addComment; with images, each file is compressed and uploaded, its URL
 * is collected in mQNList, and postComment runs once the last upload succeeds; without images
 * postComment runs directly.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.KeyBoardUtil;
import com.qualatec.commonlibrary.utils.PhotoUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.CompressHelper;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.UploadImgAdapter;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.entity.UploadInfoEntity;
import com.zaltavan.dratatro.utils.PhotoViewListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SlArticleAddCommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.et_slarticle_comment)
    EditText etSlarticleComment;
    @BindView(R.id.gv_zj_anwer_imgs)
    GridView gvZjAnwerImgs;
    @BindView(R.id.tv_zj_answer_number)
    TextView tvZjAnswerNumber;
    @BindView(R.id.btn_publish)
    Button mBtnPublish;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    /**
     * Intent extra keys shared by both launch methods and createActivity; a mismatch would leave
     * the matching field null.
     */
    public static final String ARTICLESYSID = "articleSysId";
    public static final String TYPE = "type";
    public static final String PACKAGEID = "packageId";
    private String mSysid;
    private String mType;
    private String packageId;

    /**
     * Request codes passed to the album picker and the camera, and matched again in
     * onActivityResult to tell the two results apart.
     */
    public static final int REQUESTALL = 1;
    public static final int REQUESTTAKE = 2;
    /**
     * Path of the file handed to the camera; it must still hold that path when the REQUESTTAKE
     * result arrives, since that branch appends it to mImgList.
     */
    private String mFilePath;
    /**
     * Remote image URLs collected from successful uploads, in the order they succeed; postComment
     * sends this list as the comment's images, and addComment clears it before each upload round.
     */
    private ArrayList mQNList = new ArrayList();
    /**
     * Local image paths shown in the grid; the same list is handed to the adapter, the album
     * picker and the photo viewer, and each change here is followed by notifyDataSetChanged.
     */
    private ArrayList<String> mImgList = new ArrayList<>();
    private UploadImgAdapter mUploadImgAdapter;
    /**
     * Character limit used by both the counter text and the over-limit toast in onTextChanged.
     */
    public static final int MAX_COMMENT_NUM = 2000;

    /**
     * Starts the screen without a package id, so packageId is null in createActivity and in the
     * posted comment.
     */
    public static void launch(Activity mContext, String type, String sysId) {
        Intent intent = new Intent(mContext, SlArticleAddCommentActivity.class);
        intent.putExtra(ARTICLESYSID, sysId);
        intent.putExtra(TYPE, type);
        mContext.startActivity(intent);
    }

    public static void launch(Activity mContext, String type, String sysId, String packageId) {
        Intent intent = new Intent(mContext, SlArticleAddCommentActivity.class);
        intent.putExtra(ARTICLESYSID, sysId);
        intent.putExtra(TYPE, type);
        intent.putExtra(PACKAGEID, packageId);
        mContext.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_slarticle_addcomment;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // Any extra missing from the intent reads as null here; comment() then refuses to publish
        // text unless images are attached.
        mSysid = getIntent().getStringExtra(ARTICLESYSID);
        mType = getIntent().getStringExtra(TYPE);
        packageId = getIntent().getStringExtra(PACKAGEID);
    }

    @Override
    public void initView() {
        ivHeaderLeft.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);
        etSlarticleComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only moves while the text is within the limit; past it, a toast is
                // shown on every change and the label keeps its last value, e.g. typing the 2001st
                // character leaves "2000/2000".
                if (s.length() <= MAX_COMMENT_NUM) {
                    mTvCommentNum.setText(String.format("%s/%s", s.length(), MAX_COMMENT_NUM));
                } else {
                    ToastUtil.showShortToast(SlArticleAddCommentActivity.this, "输入字数长度大于限制字数长度");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvHeaderTitle.setText("发评论");
        mTvCommentNum.setText(String.format("%s/%s", 0, MAX_COMMENT_NUM));
        // Every tap on a grid item is routed to doClickTakePhoto, which decides from the item's
        // tag what to do.
        mUploadImgAdapter = new UploadImgAdapter(this, mImgList, new UploadImgAdapter.Callback() {
            @Override
            public void click(View v) {
                doClickTakePhoto(v);
            }
        }, false);
        gvZjAnwerImgs.setAdapter(mUploadImgAdapter);
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTALL) {
                // The album result replaces the whole list rather than appending to it, so any
                // path not returned by albumSelection is dropped.
                mImgList.clear();
                mImgList.addAll(PhotoUtil.albumSelection(this, data));
                mUploadImgAdapter.notifyDataSetChanged();
                // The label shows the adapter's count minus one as added and four minus that as
                // still allowed; with an adapter count of 3 it reads 2 added and 2 left.
                tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                        + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 "
                        + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
            }
            if (requestCode == REQUESTTAKE) {
                // The camera wrote to the path chosen in showPhotoDiaglog, so that path is
                // appended here without reading data.
                mImgList.add(mFilePath);
                mUploadImgAdapter.notifyDataSetChanged();
                tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                        + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 "
                        + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
            }
        }
        // The base class still sees every result, including cancelled ones that skip both branches
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //检查相机和sd卡存储权限
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0X04;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                //判断权限是否拒绝，有一个拒绝，就全不给权限
                if (grantResults.length >= 2) {
                    boolean isCamera = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean isStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (isCamera && isStorage) {
                        // Both granted leads straight to the chooser, the same path
                        // queryPermission takes when the permissions were already held.
                        showPhotoDiaglog();
                    } else {
                        permissionTips();
                    }
                } else {
                    permissionTips();
                }
                break;
        }
    }

    public void permissionTips() {
        // Tapping outside does not dismiss the dialog, leaving its single button as the way
        // forward.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("请在设置->应用管理->申论一点通->权限管理\n开启存储空间权限\n开启拍照状态权限\n避免影响正常功能的使用")
                .btnTextColor(Color.parseColor("#409ED7"))
                .contentTextSize(15f)
                .btnNum(1).btnText("去设置")
                .showAnim(new Swing())
                .dismissAnim(new SlideBottomExit())
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                //获取当前应用的详情页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI for this app opens its own details page in system settings, where
                // the user can grant the permissions.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                // The screen closes after sending the user to settings, so the typed text and
                // attached images are discarded.
                finish();
                dialog.superDismiss();
            }
        });
    }

    /**
     * 处理图片项（添加、删除、查看）点击事件
     *
     * @param v
     */
    private void doClickTakePhoto(View v) {
        // Each grid item's tag is a JSON string holding the action and the item position; it is
        // parsed here into an entity.
        UploadInfoEntity uploadInfoEntity = JsonMananger.jsonToBean((String) v.getTag(), UploadInfoEntity.class);
        // Actions other than add, del and view fall through with no effect.
        switch (uploadInfoEntity.getAction()) {
            case "add":
                queryPermission();
                break;
            case "del":
                if (mImgList.size() != 0) {
                    mImgList.remove(uploadInfoEntity.getPosition());
                }
                // After the removal the grid and the added/remaining label are refreshed with the
                // same formula as in onActivityResult.
                mUploadImgAdapter.notifyDataSetChanged();
                tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                        + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 "
                        + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
                break;
            case "view":
                // The viewer receives the whole path list as JSON together with the tapped
                // position.
                PhotoViewListActivity.launch(this, JsonMananger.beanToJson(mImgList), uploadInfoEntity.getPosition());
                break;
        }
    }

    /**
     * 查询相机和文件读取权限
     */
    public void queryPermission() {
        // Both permissions must already be granted to skip the request; otherwise both are
        // requested together and the answer arrives in onRequestPermissionsResult under
        // REQUEST_PERMISSION_CAMERA_CODE.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showPhotoDiaglog();
        } else {
            //请求权限成功需要在回调里实现
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    /**
     * 显示选择图片对话框
     */
    private void showPhotoDiaglog() {
        final String[] stringItems = {"拍照", "手机相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择获取照片的方式").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        // A timestamped name in the app's external cache directory gives each
                        // capture its own file; the path is kept in mFilePath for the REQUESTTAKE
                        // result.
                        mFilePath = getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                        PhotoUtil.takePhoto(SlArticleAddCommentActivity.this, mFilePath, REQUESTTAKE);
                        break;
                    case 1:
                        // The album picker receives the current list and a limit of 4, the same
                        // four slots counted in the label.
                        PhotoUtil.openAlbumSelectPhotos(SlArticleAddCommentActivity.this, mImgList, 4, REQUESTALL);
                        break;
                }
                // The sheet is closed after either choice.
                dialog.superDismiss();
            }
        });
    }

    private void addComment(String content, String relationalType, String relationId, String packageId) {
        // Without images the comment posts at once, skipping compression and upload.
        if (mImgList.size() == 0) {
            postComment(content, relationalType, relationId, packageId);
        } else {
            // The button stays disabled until an upload fails, the post fails, or the screen
            // closes on success, so a second tap cannot start a parallel round.
            mBtnPublish.setEnabled(false);
            // Clearing drops URLs left from an earlier failed round, so the completion count in
            // uploadImgsNew starts from zero.
            mQNList.clear();
            uploadImgsNew(mImgList, content, relationalType, relationId, packageId);
            for (String s : mImgList) {

            }
        }
    }

    /**
     * 压缩并上传图片，全部上传完成后发表评论
     *
     * @param mImgList
     */
    private void uploadImgsNew(final ArrayList<String> mImgList, final String content, final String relationalType, final String relationId, final String packageId) {
        // Each compressed file is uploaded as soon as it is delivered, and its URL is stored when
        // that upload succeeds.
        CompressHelper.starCompressImgs(this, mImgList, new CompressHelper.CompressCallBack() {
            @Override
            public void getFile(File imgfile) {
                ImageUtil.uploadImage(imgfile.getAbsolutePath(), new JsonCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Progress is measured by how many URLs have arrived so far: with three
                        // images, the third success sees index 2 and count 3, shows "(3/3)" and
                        // triggers postComment.
                        int index = mQNList.size();
                        int count = mImgList.size();
                        mLoadingDialog.show(SlArticleAddCommentActivity.this, String.format("正在上传图片(%d/%d)", index + 1, count));
                        mQNList.add("http://img.media-host.example/" + result);
                        if (count == index + 1) {
                            // The activity's packageId field is sent here, not the packageId
                            // parameter of this method.
                            postComment(content, relationalType, relationId, SlArticleAddCommentActivity.this.packageId);
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // One failed upload stops the round: the dialog closes and publishing is
                        // re-enabled; URLs already collected stay in mQNList until addComment
                        // clears them on the next try.
                        ToastUtil.showLongToast(SlArticleAddCommentActivity.this, "图片上传失败");
                        mLoadingDialog.cancel();
                        mBtnPublish.setEnabled(true);
                    }
                });

            }
        });
    }

    private void postComment(final String content, final String relationalType, String relationId, String packageId) {
        // The loading dialog is shown here even after the upload progress dialog; both outcomes
        // below cancel it.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity praiseEntity = new PraiseEntity();
        praiseEntity.setContent(content);
        praiseEntity.setRelationalType(relationalType);
        praiseEntity.setRelationId(relationId);
        praiseEntity.setPackageId(packageId);
        praiseEntity.setImageList(mQNList);
        Map<String, String> params = new HashMap<>();
        // The entity is serialized to JSON and Base64-encoded, and the server receives it as the
        // single form field encryptJson.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(praiseEntity).getBytes()));
        String addCommentUrl = "https://www.api-host.example/app/interact/comment/save";
        httpUtil.doPost(addCommentUrl, params, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                mLoadingDialog.cancel();
                // On success the screen closes; nothing is returned to the launching activity.
                ToastUtil.showLongToast(SlArticleAddCommentActivity.this, "发表成功");
                KeyBoardUtil.closeKeybord(etSlarticleComment, SlArticleAddCommentActivity.this);
                finish();
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the dialog is dismissed and publishing is enabled again. The text and
                // images stay in place, so the user can publish again.
                mLoadingDialog.cancel();
                mBtnPublish.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow hides the keyboard before leaving; the publish button goes through
        // comment's checks.
        switch (v.getId()) {
            case R.id.iv_header_left:
                KeyBoardUtil.closeKeybord(etSlarticleComment, this);
                finish();
                break;
            case R.id.btn_publish:
                comment();
                break;
        }
    }

    private void comment() {
        String content = etSlarticleComment.getText().toString();
        // Because && binds tighter than ||, publishing goes ahead when text, id and type are all
        // non-empty, or when at least one image is attached regardless of the other three.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(mSysid) && !TextUtils.isEmpty(mType) || mImgList.size() != 0) {
            // The content is trimmed only after the emptiness check, so whitespace-only text
            // passes the check and is sent as an empty string.
            addComment(content.trim(), mType, mSysid, packageId);
        } else {
            ToastUtil.showShortToast(SlArticleAddCommentActivity.this, "评论内容不能为空");
        }
    }
}
