/*
 * updateData fills mTasks with DownloadTask objects. Each bind registers a RowListener on the task
 * under a tag built from the task's own tag, and that listener redraws the holder as download
 * events arrive. The holder remembers its current task and tag, which lets a listener from an
 * earlier bind see that its holder now shows another task. mDeletes holds the ticked positions as
 * strings for the caller, and unRegister detaches the listeners again using the same tags.
 */
package com.zaltavan.dratatro.app.offlineload.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.zaltavan.dratatro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import jaygoo.library.m3u8downloader.model.VideoModel;

/**
 * The stored video downloads, in the order OkDownload.restore(DownloadManager.getAll()) gives
 * them. A tap pauses, resumes or (when done) plays a download; in edit mode it ticks the row.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    /** Whether the rows show their check boxes (edit mode). */
    public boolean isShowCb;
    /** Whether updateData ticks every row. */
    public boolean isCbAllCheck;

    private final Context mContext;
    private List<DownloadTask> mTasks = new ArrayList<>();
    /** The positions of the ticked rows, as text. */
    private final List<String> mDeletes = new ArrayList<>();

    public DownloadAdapter(Context context) {
        mContext = context;
    }

    /**
     * Reloads the rows: type 0 all downloads, else the finished ones. The ticks are reset to
     * isCbAllCheck.
     */
    public void updateData(int type) {
        // restore wraps the stored progress records in tasks. The whole list is replaced, so
        // positions in mDeletes from before would no longer match, which is why they are cleared.
        mTasks = OkDownload.restore(type == 0 ? DownloadManager.getInstance().getAll()
                : DownloadManager.getInstance().getFinished());
        mDeletes.clear();
        if (isCbAllCheck) {
            // With isCbAllCheck set and three tasks, mDeletes becomes "0", "1", "2".
            for (int i = 0; i < mTasks.size(); i++) {
                mDeletes.add(String.valueOf(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The live list of ticked positions; emptying it unticks them.
     */
    public List<String> getDeletes() {
        return mDeletes;
    }

    /**
     * Drops the rows' listeners from their tasks.
     */
    public void unRegister() {
        // Removes by createTag, the same key the bind step registers with, so the two must stay in
        // step.
        for (DownloadTask task : mTasks) {
            task.unRegister(createTag(task));
        }
    }

    private static String createTag(DownloadTask task) {
        return "DownloadAdapter_" + task.progress.tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_offline_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadTask task = mTasks.get(position);
        String tag = createTag(task);
        holder.task = task;
        holder.tag = tag;
        // The holder's tag is set before this line, so the new listener's tag check passes at
        // once.
        task.register(new RowListener(tag, holder));
        holder.cbSelect.setVisibility(isShowCb ? View.VISIBLE : View.GONE);
        // The tick comes from mDeletes, not from the view's old state, because holders are reused
        // for other positions.
        holder.cbSelect.setChecked(mDeletes.contains(String.valueOf(position)));
        holder.refresh(task.progress);
    }

    @Override
    public int getItemCount() {
        return mTasks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CheckBox cbSelect;
        final TextView tvTitle;
        final TextView tvInfo;
        final ProgressBar pbDownload;
        final TextView tvStatus;
        DownloadTask task;
        String tag;

        ViewHolder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cb_download_select);
            tvTitle = itemView.findViewById(R.id.tv_download_title);
            tvInfo = itemView.findViewById(R.id.tv_download_info);
            pbDownload = itemView.findViewById(R.id.pb_download);
            tvStatus = itemView.findViewById(R.id.tv_download_status);
            // The check box gets the same handler, so tapping the box or the row toggles the tick
            // in the same way.
            itemView.setOnClickListener(this);
            cbSelect.setOnClickListener(this);
        }

        void refresh(Progress progress) {
            // extra1 is read as a VideoModel. Without one, the title falls back to the file name
            // and the duration is left out.
            VideoModel model = (VideoModel) progress.extra1;
            tvTitle.setText(model != null && model.title != null ? model.title : progress.fileName);
            String size = Formatter.formatFileSize(mContext, progress.currentSize);
            // The total is appended only when it is known, giving done/total; otherwise only the
            // bytes done are shown.
            if (progress.totalSize > 0) {
                size += "/" + Formatter.formatFileSize(mContext, progress.totalSize);
            }
            String time = model != null && model.maxTime != null ? model.maxTime + "  " : "";
            tvInfo.setText(time + size);
            // fraction runs from 0 to 1, so 0.456 gives 45.
            pbDownload.setProgress((int) (progress.fraction * 100));
            tvStatus.setText(statusText(progress.status));
        }

        private String statusText(int status) {
            switch (status) {
                case Progress.WAITING:
                    return "等待中";
                case Progress.LOADING:
                    return "下载中";
                case Progress.PAUSE:
                    return "已暂停";
                case Progress.ERROR:
                    return "下载出错";
                case Progress.FINISH:
                    return "已完成";
                // Any other status, such as a download that has not started, shows 未开始.
                default:
                    return "未开始";
            }
        }

        @Override
        public void onClick(View v) {
            // Edit mode only toggles the tick and never starts, pauses or plays a download.
            if (isShowCb) {
                // Positions are kept as strings, so remove uses the String overload and drops by
                // value. With integers, remove(int) would drop by index instead.
                String position = String.valueOf(getAdapterPosition());
                boolean checked = !mDeletes.contains(position);
                if (checked) {
                    mDeletes.add(position);
                } else {
                    mDeletes.remove(position);
                }
                // Sets the box from mDeletes so it matches even when the tap landed on the box,
                // which toggles itself.
                cbSelect.setChecked(checked);
                return;
            }
            Progress progress = task.progress;
            // Plays full screen, with the row's title, only when the download is finished and its
            // file is still on disk.
            if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
                Jzvd.startFullscreenDirectly(mContext, MyJZVideoPlayerStandard.class, progress.filePath,
                        tvTitle.getText().toString());
            } else if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                // Waiting or running tasks are paused. Everything else, including a finished task
                // whose file is gone, is started.
                task.pause();
            } else {
                task.start();
            }
        }
    }

    /**
     * Forwards every event of one task to one holder, but only while that holder still shows the
     * same tag.
     */
    private static class RowListener extends DownloadListener {
        private final ViewHolder mHolder;

        RowListener(String tag, ViewHolder holder) {
            super(tag);
            mHolder = holder;
        }

        private void refresh(Progress progress) {
            // Suppose a holder bound to task A is rebound to task B. A's listener still points at
            // the holder, but the tags no longer match, so A's progress is not drawn in B's row.
            if (tag.equals(mHolder.tag)) {
                mHolder.refresh(progress);
            }
        }

        @Override
        public void onStart(Progress progress) {
            refresh(progress);
        }

        @Override
        public void onProgress(Progress progress) {
            refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            refresh(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            refresh(progress);
        }

        @Override
        public void onRemove(Progress progress) {
            refresh(progress);
        }
    }
}
