// Replacement for the renamed Banner library (cn.dalmelin.widget.banner): pages through its items on a RecyclerView and turns them by itself.
package cn.dalmelin.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalmelin.banner.R;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PageAdapter adapter = new PageAdapter();
    private final List<Object> data = new ArrayList<>();
    private final boolean autoPlay;
    private final boolean loop;
    private final int interval;
    private BindViewCallBack bindViewCallBack;
    private CreateViewCallBack createViewCallBack;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = layoutManager.findFirstVisibleItemPosition() + 1;
            if (next >= adapter.getItemCount()) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(next);
            }
            postDelayed(this, interval);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        autoPlay = a.getBoolean(R.styleable.Banner_banner_auto_play, true);
        loop = a.getBoolean(R.styleable.Banner_banner_loop, true);
        interval = a.getInt(R.styleable.Banner_banner_interval, 3000);
        int orientation = a.getInt(R.styleable.Banner_banner_orientation, RecyclerView.HORIZONTAL);
        a.recycle();
        layoutManager = new LinearLayoutManager(context, orientation, false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public <V extends View, T> Banner bindView(BindViewCallBack<V, T> callBack) {
        bindViewCallBack = callBack;
        return this;
    }

    public Banner createView(CreateViewCallBack callBack) {
        createViewCallBack = callBack;
        return this;
    }

    /**
     * 0 pages sideways, 1 up and down.
     */
    public Banner setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
        return this;
    }

    public List<?> getBannerData() {
        return data;
    }

    /**
     * New items, shown from the page the banner is on.
     */
    public void upData(List<?> list) {
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * New items, shown from the first one; turning restarts.
     */
    public void execute(List<?> list) {
        upData(list);
        int count = adapter.getItemCount();
        layoutManager.scrollToPosition(count == Integer.MAX_VALUE ? count / 2 - count / 2 % data.size() : 0);
        removeCallbacks(turn);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(turn, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && data.size() > 1) {
            postDelayed(turn, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = createViewCallBack.createView(parent.getContext(), parent, viewType);
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int index = position % data.size();
            bindViewCallBack.bindView(holder.itemView, data.get(index), index);
        }

        @Override
        public int getItemCount() {
            return loop && data.size() > 1 ? Integer.MAX_VALUE : data.size();
        }
    }
}
