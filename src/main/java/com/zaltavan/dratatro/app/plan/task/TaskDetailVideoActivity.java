/*
 * Plays one learning-plan task video, shows its title and introduction, and counts the seconds
 * spent watching so they can be uploaded. getData requests the video details using the video, plan
 * and task ids from the launch intent, and onSuccess fills the texts, loads a thumbnail on a
 * background thread and starts playback. A handler runnable ticks once a second and adds to
 * learnTime only while isTiming is true; onResume sets that flag and registers an accelerometer
 * listener for auto fullscreen, and onPause reverses both. Back navigation, swipe back and
 * onDestroy all call saveTimer, and its saveOnce flag allows at most one upload.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.PlanDetailVideoEntity;
import com.zaltavan.dratatro.entity.TimerSaveEntity;
import com.zaltavan.dratatro.helper.jzplayer.MediaPlayHelper;
import com.zaltavan.dratatro.helper.jzplayer.utils.VideoUtils;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;

import java.io.IOException;

public class TaskDetailVideoActivity extends BaseHttpBackActivity {

    @BindView(R.id.tv_spbt)
    TextView tvSpbt;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.jz_video)
    MyJZVideoPlayerStandard jzVideo;
    @BindView(R.id.dv_time)
    DragView dvTime;

    private static final String TITLE = "title";
    private static final String PLAN_ID = "planId";
    private static final String TASK_ID = "taskId";
    private static final String VIDEO_ID = "videoId";

    /**
     * Filled from the launch extras in createActivity, defaulting to 0 or an empty string, and
     * placed into the details URL.
     */
    private long planId, taskId;
    private String videoId;

    private SensorManager manager;
    private Jzvd.JZAutoFullscreenListener fullscreenListener;


    /**
     * All four values go into extras under the keys above, and createActivity reads them back.
     */
    public static void launch(Activity activity, String title, long planId, long taskId, String videoId) {
        Intent intent = new Intent(activity, TaskDetailVideoActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(VIDEO_ID, videoId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_task_detail_video;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // The title bar's back arrow goes through onBackPressedSupport, so it follows the same
        // player check and time-saving path as the system back button.
        setTitleText("", getIntent().getExtras().getString(TITLE, ""), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        }, null, 0, 0);
        planId = getIntent().getExtras().getLong(PLAN_ID, 0);
        taskId = getIntent().getExtras().getLong(TASK_ID, 0);
        videoId = getIntent().getExtras().getString(VIDEO_ID, "");
    }

    @Override
    public void initView() {
        // Starts the one-second ticker. It reposts itself, so this single call keeps it running
        // until onDestroy removes it, but counting waits for onResume to set isTiming.
        mRunnable.run();
        manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        fullscreenListener = new Jzvd.JZAutoFullscreenListener();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        // These are static Jzvd settings (fill-parent image scaling and landscape fullscreen), so
        // they apply to every player in the process.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // A swipe back saves the time directly, without the Jzvd.backPress check that the back
        // button makes.
        setSwipeBack(new SwipeBack() {
            @Override
            public void onBack() {
                saveTimer();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isTiming = true;
        // Uses the manager set in initView, so initView must have run before the first onResume;
        // the accelerometer feeds Jzvd's auto-fullscreen listener.
        Sensor accelerometerSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        manager.registerListener(fullscreenListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void getData() {
        // Request type 1; onSuccess handles the response without checking the type.
        doGet(1, "https://api.example/practice/api/sl/learning/plan/task/" + videoId + "/video?planId=" + planId + "&taskId=" + taskId);
    }

    /**保存本次学习时长*/
    private void saveTimer() {
        // Uploads only for logged-in users, only after at least 15 counted seconds, and only once
        // per screen. For example, a 10-second view saves nothing, and any call after a successful
        // upload is skipped.
        if (saveOnce && MyApplication.isLogin() && learnTime >= 15) {
            // Cleared before posting, so the onDestroy call that follows a back press does not
            // upload a second time.
            saveOnce = false;
            TimerSaveEntity timerSaveEntity = new TimerSaveEntity();
            timerSaveEntity.setRelationId(planId + "");
            timerSaveEntity.setRelationType(3);//1考试试卷 2模拟试卷 3学习计划 4课程章节
            timerSaveEntity.setDuration(learnTime);
            String body = JsonMananger.beanToJson(timerSaveEntity);
            // The server's reply is ignored.
            new MyHttpUtil<String>("https://api.example/practice/api/statistics/duration/upload") {
                @Override
                public void onDataSuccess(String result) {

                }
            }.doPost(body);
        }
    }

    private boolean saveOnce = true;//是否保存进度
    private long learnTime = 0;//学习时长
    /**
     * False until the first onResume, so ticks before that only reschedule the runnable.
     */
    private boolean isTiming;//是否计时
    private Handler mHandler = new Handler();
    /**
     * Runs on the main thread through mHandler. When timing is on, it increments the count and
     * redraws it (75 seconds shows as 00:01:15), then it always reposts itself one second later.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTiming) {
                learnTime++;
                dvTime.setText(formatTime(learnTime));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 秒转时分秒
     */
    private String formatTime(long time) {
        // Worked example: time 3725 gives s = 5, min = 62 % 60 = 2 and h = 1, so the result is
        // "01:02:05".
        int s = (int) (time % 60);
        int min = (int) (time / 60 % 60);
        int h = (int) (time / 60 / 60 % 60);
        return String.format("%02d:%02d:%02d", h, min, s);
    }

    @Override
    public void onBackPressedSupport() {
        // When the player handles the back press itself, for example by leaving fullscreen, the
        // activity stays open and no time is saved.
        if (Jzvd.backPress()) {
            return;
        }
        saveTimer();
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isTiming = false;
        // Pausing stops the count, releases all players and unregisters the accelerometer, so auto
        // fullscreen does not react while the screen is in the background.
        Jzvd.releaseAllVideos();
        manager.unregisterListener(fullscreenListener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers exits that skip the back handling; saveOnce blocks a second upload if back
        // already saved.
        saveTimer();
        // Stops the self-reposting ticker, which would otherwise keep running after the activity
        // is gone.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        final PlanDetailVideoEntity videoEntity = JsonMananger.jsonToBean(json, PlanDetailVideoEntity.class);
        // Nothing is shown or played when the parsed body or its result is empty; otherwise the
        // player view becomes visible.
        if (TUtils.isNotEmpty(videoEntity) && TUtils.isNotEmpty(videoEntity.getResult())) {
            final PlanDetailVideoEntity.ResultBean bean = videoEntity.getResult();
            jzVideo.setVisibility(View.VISIBLE);
            tvSpbt.setText(bean.getTitle());
            tvIntroduce.setText(bean.getBrief());
            // The bitmap is downloaded off the main thread and then set on the UI thread. On an
            // IOException the bitmap stays null, and null is what the thumbnail receives.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        bitmap = VideoUtils.getHttpBitmap(bean.getVideoUrl() + "?vframe/jpg/offset/0");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final Bitmap finalFirstBitmap = bitmap;
                    final AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                    fadeInAnimation.setDuration(100);
                    fadeInAnimation.setFillAfter(false);

                    // Skips posting to the UI thread when the player or its thumbnail view is
                    // already gone.
                    if (jzVideo == null || jzVideo.thumbImageView == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jzVideo != null) {
                                jzVideo.thumbImageView.setAnimation(fadeInAnimation);
                                jzVideo.thumbImageView.setImageBitmap(finalFirstBitmap);
                            }
                        }
                    });

                }
            }).start();
            // Playback starts right away on the main thread and does not wait for the thumbnail
            // thread.
            MediaPlayHelper.startPlay(TaskDetailVideoActivity.this, bean.getTitle(), bean.getVideoUrl(), jzVideo);
        }
    }
}
