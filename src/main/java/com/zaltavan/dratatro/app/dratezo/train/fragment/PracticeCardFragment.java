/*
 * Shows the answer card for a practice session: a grid of question numbers coloured by result,
 * plus rest and continue buttons. It talks to the rest of the screen through EventBus. Cell taps
 * post the tapped index, the two buttons post a rest-or-continue flag, and a refresh event
 * re-reads the answers from the hosting activity. The host must be a SpecialPracticeActivity,
 * because refresh casts to it. The fragment registers with the bus in initView and unregisters in
 * onDestroy.
 */
package com.zaltavan.dratatro.app.dratezo.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseFragment;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncBean;
import com.zaltavan.dratatro.app.dratezo.train.activity.SpecialPracticeActivity;
import com.zaltavan.dratatro.app.dratezo.train.adapter.PracticeCardAdapter;
import com.zaltavan.dratatro.event.CardRefreshEvent;
import com.zaltavan.dratatro.event.PracticeCardItemEvent;
import com.zaltavan.dratatro.event.PracticeCardRestOrContinueEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeCardFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.gridview_practice_card)
    GridView testCard;
    @BindView(R.id.tv_practice_fragment_card_rest)
    TextView restBtn;
    @BindView(R.id.tv_practice_fragment_card_continue)
    TextView continueBtn;
    @BindView(R.id.practice_fragment_card_type)
    TextView cardTypeTv;
    /**
     * Holds the list last returned by the activity, and the grid's adapter is built over this same
     * list.
     */
    ArrayList<PracticeAnswerSyncBean> mAnswerList;
    private PracticeCardAdapter mCardAdapter;
    private static final String FRAGMENTTYPE = "fragmenttype";

    public static PracticeCardFragment newInstance(int type) {
        Bundle args = new Bundle();
        PracticeCardFragment fragment = new PracticeCardFragment();
        args.putInt(FRAGMENTTYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_practice_card;
    }

    @Override
    public void initView() {
        // A value of 1, or a missing argument, picks the first title; any other value picks the
        // second.
        int fragmentType = getArguments().getInt(FRAGMENTTYPE, 1);
        if (fragmentType == 1) {
            cardTypeTv.setText("专项练习");
        } else {
            cardTypeTv.setText("快速练习");
        }
        initListener();
        // This registration pairs with the unregister in onDestroy, so refresh events are received
        // from setup until the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        restBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        testCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position equals the question index, since the adapter labels each cell
                // position + 1.
                PracticeCardItemEvent event = new PracticeCardItemEvent();
                event.setCurrentItem(position);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Delivered on the main thread so refresh can touch the grid. Events whose isRefresh is false
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardRefresh(CardRefreshEvent event) {
        if (event.isRefresh()) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getData() {
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    public void refresh() {
        //拿回答案,更新答题卡信息
        mAnswerList = ((SpecialPracticeActivity) getActivity()).getAnswerListFromActivity();
        if (mAnswerList != null) {
            // A new adapter is built on each refresh instead of updating the old one, so the grid
            // shows whatever list the activity returns now. A null list leaves the grid as it was.
            mCardAdapter = new PracticeCardAdapter(getActivity(), mAnswerList);
            testCard.setAdapter(mCardAdapter);
            mCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the card in step with the activity's current answers
        // each time the fragment comes back.
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_practice_fragment_card_continue:
                // The event flag is false for continue and true for rest.
                EventBus.getDefault().post(new PracticeCardRestOrContinueEvent(false));
                break;
            case R.id.tv_practice_fragment_card_rest:
                EventBus.getDefault().post(new PracticeCardRestOrContinueEvent(true));
                break;
            default:
                break;
        }
    }
}
