/*
 * Hosts the home screen: a two-tab pager of home fragments under a title indicator, plus search
 * and do-card buttons that each log an analytics event. The do-card tap goes through an AspectJ
 * join point: goToDoCard wraps the fragment and join point in a GoToDoCardClosure for
 * CheckLoginAspect, and running that closure calls goToDoCardAroundBody. That body fetches
 * DoCardRulesBean and opens a DoCardDialog seeded with continusDay and mDoCardStatus.
 * getDoCardInfo refreshes those two fields on each resume while logged in, and again after a
 * successful do-card action.
 */
package com.zaltavan.dratatro.app.main.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.plan.HomePlanSearchActivity;
import com.zaltavan.dratatro.app.dratezo.bean.DoCardInfoBean;
import com.zaltavan.dratatro.app.dratezo.bean.DoCardRulesBean;
import com.zaltavan.dratatro.app.dratezo.intf.OnDoCardListenner;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.widget.dialog.DoCardDialog;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.friend.base.FriendTitleView;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.XCHomeFragment;

public class APPHomeFragment extends BaseHttpFragment {


    @BindView(R.id.miFriend)
    MagicIndicator miFriend;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    @Override
    public int bindLayout() {
        return R.layout.fragment_apphome;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {



        final String[] mDataList = new String[]{"申论", "行测"};
        CommonNavigator navigator = new CommonNavigator(_mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {


                FriendTitleView navigatorPagerTitleView = new FriendTitleView(context);
                navigatorPagerTitleView.setText(mDataList[index]);
                navigatorPagerTitleView.setSelectedColor(Color.parseColor("#FF262626"));
                navigatorPagerTitleView.setNormalColor(Color.parseColor("#FF808080"));

                navigatorPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tapped title's position, so the tap and the pager stay in
                        // step.
                        vpHome.setCurrentItem(index);
                    }
                });
                return navigatorPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Null means no indicator is drawn; selection shows only through the title
                // colours.
                return null;
            }
        });

        miFriend.setNavigator(navigator);
        List<Fragment> mFragmentS = new ArrayList<>();
        // Page 0 is SLHomeFragment and page 1 XCHomeFragment, matching the title order.
        mFragmentS.add(SLHomeFragment.Companion.newInstance());
        mFragmentS.add(XCHomeFragment.Companion.newInstance());

        vpHome.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentS.size();
            }

            @Override
            public Fragment getItem(int i) {
                return mFragmentS.get(i);
            }
        });
        // Both pages stay alive offscreen, so switching tabs keeps each page's state.
        vpHome.setOffscreenPageLimit(mFragmentS.size());
        ViewPagerHelper.bind(miFriend, vpHome);

    }


    @OnClick({R.id.iv_do_card, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_do_card:
                // The event is logged before goToDoCard runs, so it is counted whatever the aspect
                // then does.
                MobclickAgent.onEvent(_mActivity, "a_home_plan_do_card");
                goToDoCard();
                break;
            case R.id.iv_search:
                MobclickAgent.onEvent(_mActivity, "a_home_plan_search");
                HomePlanSearchActivity.launch(_mActivity);
                break;
            default:
                break;
        }
    }


    /**
     * Describes goToDoCard's execution; the static initializer fills it once, before any instance
     * can call goToDoCard.
     */
    private static JoinPoint.StaticPart goToDoCardJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("APPHomeFragment.java", APPHomeFragment.class);
        // Builds the method-execution signature for goToDoCard: no parameters, returning void,
        // declared in this class.
        goToDoCardJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToDoCard",
                        "com.zaltavan.dratatro.app.main.home.APPHomeFragment", "", "", "", "void"),
                154);
    }

    // Routes the call through CheckLoginAspect, which runs goToDoCardAroundBody.
    private void goToDoCard() {
        try {
            // The fragment is both the executing and the target object; the closure's state array
            // carries it and the join point so run can call the static body.
            JoinPoint joinPoint = Factory.makeJP(goToDoCardJoinPoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new GoToDoCardClosure(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static so GoToDoCardClosure can call it with the fragment taken from its state; it therefore
     * reaches the do-card fields through fragment.
     */
    final static void goToDoCardAroundBody(final APPHomeFragment fragment,
            JoinPoint joinPoint) {
        new MyHttpUtil<DoCardRulesBean>("https://www.app.example/practice/api/user/clock/rules") {
            @Override
            public void onDataSuccess(DoCardRulesBean response) {
                // A null response shows neither the dialog nor a toast.
                if (response == null) {
                    return;
                }
                // The dialog gets the values from the last getDoCardInfo response, or the defaults
                // 1 and false if none has arrived yet.
                DoCardDialog doCardDialog = new DoCardDialog(fragment.getActivity(),
                        response.getResult(),
                        fragment.continusDay, fragment.mDoCardStatus, new OnDoCardListenner() {
                    @Override
                    public void doCardActionCallBack() {
                        // Set locally at once so a reopened dialog sees the new state;
                        // getDoCardInfo then reloads the server's values.
                        fragment.mDoCardStatus = false;
                        fragment.getDoCardInfo();
                        ToastUtil.showShortToast(fragment.getActivity(), "打卡成功");
                    }
                });
                doCardDialog.show();
            }

            @Override
            public void onDataFailed(Exception e) {
                super.onDataFailed(e);
                ToastUtil.showShortToast(fragment.getActivity(), "加载失败");
            }
        }.doGet();
    }

    /**
     * False when the record's clock status is 1 and true for any other value; passed to the
     * dialog. For example, status 0 gives true.
     */
    boolean mDoCardStatus = false;
    /**
     * Starts at 1 and is replaced by the day count from each record response.
     */
    int continusDay = 1;

    final void getDoCardInfo() {
        new MyHttpUtil<DoCardInfoBean>("https://www.app.example/practice/api/user/clock/record") {
            @Override
            public void onDataSuccess(DoCardInfoBean response) {
                if (response == null) {
                    return;
                }

                // These writes update the fields that the next DoCardDialog is built from.
                continusDay = response.getResult().getClockDays();
                if (response.getResult().getClockStatus() == 1) {
                    mDoCardStatus = false;
                } else {
                    mDoCardStatus = true;
                }
            }
        }.doGet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users fetch the record; otherwise the fields keep their last values.
        if (BaseApplication.isLogin()){
            getDoCardInfo();
        }
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
