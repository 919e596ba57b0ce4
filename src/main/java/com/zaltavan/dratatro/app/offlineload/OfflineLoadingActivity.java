/*
 * Lists OkDownload download tasks in a RecyclerView through DownloadAdapter and supports an edit
 * mode for batch deletion. initView creates the adapter and registers the screen as an
 * all-tasks-end listener. onDestroy removes that listener and unregisters the adapter. getData
 * shows the empty view when no tasks are restored from the DownloadManager records. The header's
 * right button switches between normal and edit mode, toggling the adapter's checkboxes and the
 * bottom bar. In edit mode, the select-all button toggles adapter.isCbAllCheck, and delete removes
 * each selected task with its file, then reloads the list. The back key first goes to the video
 * player, then leaves edit mode, and only then closes the screen.
 */
package com.zaltavan.dratatro.app.offlineload;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.offlineload.adapter.DownloadAdapter;
import com.zaltavan.dratatro.utils.LogUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

//缓存界面
public class OfflineLoadingActivity extends BaseActivity implements View.OnClickListener, XExecutor.OnAllTaskEndListener {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private DownloadAdapter adapter;//下载适配器

    @BindView(R.id.sp_view)
    SpringView mSpView;

    //隐藏CheckBox的正常状态
    private boolean isShowEditText = true;
    /**
     * True means the next tap on the select-all button checks every item. False means that tap
     * will uncheck them, so the adapter flag is always the inverse of this one.
     */
    private boolean isAllCbCheck = true;//默认全部条目显示状态
    /**
     * OkDownload singleton, assigned in initView and used again in onDestroy to remove the
     * listener.
     */
    private OkDownload okDownload;
    @BindView(R.id.fl_mine_empty)
    LinearLayout mFlEmpty;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlbottom;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, OfflineLoadingActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_offline_loading;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still passes the item on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 跟随系统的返回键，优先处理视频
     */
    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the video player handled the key itself, for example by
        // leaving fullscreen.
        if (Jzvd.backPress()) {
            return;
        }
        // 判断当前是否为编辑状态，如果是，返回普通状态
        if (!isShowEditText) {
            // isShowEditText is false here, so this hides the checkboxes. The steps after it match
            // the cancel branch in onClick, so both exits reset the select-all state the same way.
            showEditCb(isShowEditText);
            isShowEditText = true;
            tvHeaderRight.setText("编辑");
            mLlbottom.setVisibility(View.GONE);
            adapter.isCbAllCheck = false;
            isAllCbCheck = true;
            mTvAll.setText("全选");
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.LogShitou("tag", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //视频停止
        Jzvd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the addOnAllTaskEndListener call in initView, so OkDownload stops calling
        // back into a destroyed activity.
        okDownload.removeOnAllTaskEndListener(this);
        adapter.unRegister();
    }


    @Override
    public void initView() {
        tvHeaderTitle.setText("缓存下载");
        ivHeaderLeft.setOnClickListener(this);
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("编辑");
        tvHeaderRight.setOnClickListener(this);

        //编辑删除点击
        mTvAll.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);


        okDownload = OkDownload.getInstance();
        //准备数据
        adapter = new DownloadAdapter(this);
        // Every reload in this screen calls updateData with 0 after changing an adapter flag.
        adapter.updateData(0);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        okDownload.addOnAllTaskEndListener(this);

    }

    //打开状态下删除个数
    private void setTvDeleteNum(int size) {
        if (size == 0) {
            mTvDelete.setText("删除");
        } else {
            // For example, 2 selected items show 删除(2).
            mTvDelete.setText("删除(" + size + ")");
        }

    }


    @Override
    public void getData() {

        setEmptyState();

    }


    private void setEmptyState() {
        // Rebuilds the task list from every stored download record. A null or empty result shows
        // the empty view.
        List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (tasks == null || tasks.size() <= 0) {
            mFlEmpty.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.GONE);
        }
        if (mFlEmpty.getVisibility() == View.VISIBLE) {
            // With nothing to edit, the edit button is disabled and its text reset to 编辑.
            tvHeaderRight.setEnabled(false);
            tvHeaderRight.setText("编辑");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            //编辑弹出叉
            case R.id.tv_header_right:

                // The current flag is passed before it flips. Entering edit mode (flag true) shows
                // the checkboxes, and leaving it hides them.
                showEditCb(isShowEditText);
                if (isShowEditText) {
                    tvHeaderRight.setText("取消");
                    isShowEditText = false;

                    mLlbottom.setVisibility(View.VISIBLE);
                } else {
                    isShowEditText = true;
                    tvHeaderRight.setText("编辑");
                    //编辑状态下
                    mLlbottom.setVisibility(View.GONE);
                    adapter.isCbAllCheck = false;
                    isAllCbCheck = true;
                    mTvAll.setText("全选");
                }

                break;

            //编辑全选
            case R.id.tv_all:
                //点击全选后，改为取消全选
                if (isAllCbCheck) {
                    // The label now offers the opposite action, and the flag flip below makes
                    // showAllCbCheck receive true, which checks every item.
                    mTvAll.setText("取消全选");
                    isAllCbCheck = false;
                } else {
                    isAllCbCheck = true;
                    mTvAll.setText("全选");
                }
                showAllCbCheck(!isAllCbCheck);

                break;
            case R.id.tv_delete:
                //彻底删除
                List<String> deletes = adapter.getDeletes();
                // An empty selection only shows a toast and deletes nothing.
                if (deletes != null && deletes.size() == 0) {
                    ToastUtil.showShortToast(MyApplication.getContext(), "请选择你要删除的选项");
                } else {
                    // Each selected entry is parsed as an index into this freshly restored task
                    // list.
                    List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
                    Iterator<String> iterator = deletes.iterator();
                    while (iterator.hasNext()) {
                        removeOneItem(Integer.parseInt(iterator.next()), tasks);
                        // Removing through the iterator clears the selection list as it is walked
                        // without a ConcurrentModificationException.
                        iterator.remove(); //下次清空
                    }

                    // After deletion, the select-all state is cleared, the list reloads and the
                    // empty check runs again, so deleting the last task shows the empty view.
                    adapter.isCbAllCheck = false;
                    adapter.updateData(0);
                    setEmptyState();
                }


                break;
            default:
                break;
        }
    }

    //删除所有条目
    private void removeAllItem() {
        // Removes every task through OkDownload, then reloads the list.
        okDownload.removeAll();
        //刷新当前页面LISt
        adapter.updateData(0);
    }

    //删除一个条目
    private void removeOneItem(int position, List<DownloadTask> tasks) {
        if (tasks == null || tasks.size() < 0) {
            return;
        } else {
            // An index outside the list throws IndexOutOfBoundsException.
            DownloadTask downTask = tasks.get(position);
            downTask.remove(true); //true 连视频也删除 false 只删下载记录
        }

    }

    //是否弹出复选框
    private void showEditCb(boolean isShowCb) {
        // Both helpers follow the same pattern: set a flag on the adapter, then reload it so the
        // rows redraw with the new flag.
        adapter.isShowCb = isShowCb;
        adapter.updateData(0);
    }

    //是否全选
    private void showAllCbCheck(boolean isCbAllCheck) {
        adapter.isCbAllCheck = isCbAllCheck;
        adapter.updateData(0);
    }


    @Override
    public void onAllTaskEnd() {

    }

    private void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Resources getResources() {
        // Rescales display density to a 667-unit design height (false means not width-based) each
        // time resources are fetched, so layouts keep the same proportions across screens.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 667, false);
        return super.getResources();
    }
}
