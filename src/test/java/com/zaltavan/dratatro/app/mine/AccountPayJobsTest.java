/*
 * Drives the Mine tab's account, VIP, checkout, ranking, invitation and customer-service screens
 * end to end under Robolectric. Each test first registers canned backend answers with answer or
 * answerPlain. It then taps its way in from the main screen with the inherited click, start and
 * waitFor helpers. Finally it checks the texts shown, the intents started and the request log
 * returned by requests(). The private helpers chain: vipOrder calls vip, which opens the VIP
 * screen from the Mine tab, and loaded waits until the order screen has filled its price and coin
 * rows. sentJson decodes every form body sent so far, so tests can check what a screen submitted.
 */
package com.zaltavan.dratatro.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.home.APPHomeCourseFragment;
import com.zaltavan.dratatro.app.mine.activity.MineDuiHuanMaActivity;
import com.zaltavan.dratatro.app.mine.activity.MineMyAccountActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeJuanActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechargeActivity;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.app.order.GainAddressActivity;
import com.zaltavan.dratatro.app.order.OrderCouponActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.plan.rank.AllDataRankActivity;
import com.zaltavan.dratatro.app.plan.rank.AllDataRankFragment;
import com.zaltavan.dratatro.helper.PayHelper;
import com.zaltavan.dratatro.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment.XCCourseFragment;
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment.XCCourseListFragment;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.ApprenticeActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.CashOutActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.MyCommissionActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.ShareCommissionActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.fragment.SLVipFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J50–J55, reached from the Mine tab as the app joins them, against the backend stand-in.
 */
public class AccountPayJobsTest extends AppJobTest {
    /**
     * SHOP is the path prefix shared by the account, order and payment answers. API is the prefix
     * of every invitation and commission answer in j54.
     */
    private static final String SHOP = "www.shop-api.example/app/v2/money/";
    private static final String API = "www.api-host.example/practice/api/share/";

    @Test
    public void j50MyAccountShowsTheBalancesListsTheCouponsAndRedeemsACode() throws Exception {
        // Answers the account types 01 to 03 with balances of type times 25, that is 25, 50 and
        // 75. Distinct values let each balance field be tied to its type: 01 lands in
        // cnv_account_zuan, 02 in zx and 03 in juan.
        for (int type = 1; type <= 3; type++) {
            answer("www.exam-app.example/app/v2/money/account/0" + type + ".GET",
                    "{\"status\":200,\"result\":{\"type\":\"0" + type + "\",\"balanceNum\":" + type * 25 + "}}");
        }
        answer("www.app-server.example/app/v2/money/coupon/getMyCoupon.POST", "{\"status\":200,\"result\":["
                + "{\"couponId\":\"c1\",\"couponType\":\"00\",\"status\":\"01\",\"subtractNum\":\"20\"}]}");
        answer("www.exam-app.example/app/v2/money/redeemCode/redeem/AB12.GET",
                "{\"status\":200,\"message\":\"兑换成功\",\"result\":{}}");
        click(mine(main()).getView().findViewById(R.id.ll_mine_myAccount));
        MineMyAccountActivity account = start(MineMyAccountActivity.class);
        // Waits until the type-03 request is in the log. Then drain and a two-second main-looper
        // idle let the answers reach the views before they are read.
        waitFor(() -> requests().contains("account/03"));
        drain();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("25", text(account, R.id.cnv_account_zuan));
        assertEquals("50", text(account, R.id.cnv_account_zx));
        assertEquals("75", text(account, R.id.cnv_account_juan));

        click(account.findViewById(R.id.tv_mine_recharge));
        // The recharge screen shows 25, the type-01 balance.
        assertEquals("25", text(start(MineRechargeActivity.class), R.id.tv_mine_recharge_money));
        click(account.findViewById(R.id.tv_mine_buy_zhuanxiang));
        assertEquals("购买专项批改", text(start(MineRechangeZXActivity.class), R.id.tv_header_title));
        click(account.findViewById(R.id.tv_mine_buy_zhengjuan));
        assertEquals("购买整卷批改券", text(start(MineRechangeJuanActivity.class), R.id.tv_header_title));

        click(account.findViewById(R.id.ll_discount_quan));
        OrderCouponActivity coupons = start(OrderCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The coupon list asks for up to 100 coupons of type 01. sentJson decodes that form body
        // so the JSON can be matched as text.
        assertTrue(sentJson().contains("{\"pageSize\":100,\"type\":\"01\"}"));

        click(account.findViewById(R.id.ll_mine_account_dui_huan_ma));
        MineDuiHuanMaActivity redeem = start(MineDuiHuanMaActivity.class);
        // The code is typed with spaces around it, yet the request path ends in AB12. So the
        // screen trims the input before building the redeem path.
        AppJobTest.<EditText>in(redeem.getWindow().getDecorView(), R.id.et_mine_account_change_code).setText(" AB12 ");
        click(redeem.findViewById(R.id.btn_mine_account_change));
        waitFor(() -> ShadowToast.showedToast("兑换成功"));
        assertTrue(requests().contains("GET https://www.exam-app.example/app/v2/money/redeemCode/redeem/AB12"));
    }

    @Test
    public void j51TheVipPlansShowEachTabsPriceAndOpeningOneOrdersItsPlan() throws Exception {
        // vip(0) opens the VIP screen with no coins. Each tab holds its own SLVipFragment, so the
        // tab-0 one is picked by its cx_position argument.
        VipNewActivity vip = vip(0);
        SLVipFragment first = (SLVipFragment) vip.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SLVipFragment && f.getArguments().getInt("cx_position") == 0).findFirst().get();
        BaseQuickAdapter<?, ?> plans = first.getMSLVipAdapter();
        // Tab 0 lists both answered plans. Tapping the second one (nowPrice 9850) shows 98.5, so
        // prices arrive in hundredths and are divided by 100.
        assertEquals(2, plans.getItemCount());
        plans.getOnItemClickListener().onItemClick(plans, null, 1);
        assertEquals("98.5", text(vip, R.id.tvPice));
        click(vip.findViewById(R.id.tvSubmit));
        // Ordering passes the chosen plan's sysId v2 as RELATION_ID, together with relation type
        // 04 and goods type 01.
        Intent intent = nextStarted(OrderDetailActivity.class.getName());
        assertEquals("v2", intent.getStringExtra("RELATION_ID"));
        assertEquals("04", intent.getStringExtra("RELATION_TYPE"));
        assertEquals("01", intent.getStringExtra("GOODS_TYPE"));
        String sent = requests();
        // Each of the three tabs requests the plan list with its own vipType, from 0 to 2.
        assertTrue(sent, sent.contains("list/01?vipType=2&") && sent.contains("list/01?vipType=1&")
                && sent.contains("list/01?vipType=0&"));
    }

    @Test
    public void j52ACoursesCheckoutTakesAnAddressACouponAndCoinsAndSendsTheOrderToWeChatPay() throws Exception {
        String course = "www.api-host.example/app/course/";
        // One classification and one course package are enough to reach the course page.
        // getCourseInfo answers buyState 02 and price 99, which the page turns into a 立即购买 button
        // and the order total.
        answerPlain(course + "getCoursePackageClassifylist.POST", "{\"status\":200,\"result\":[{\"sysId\":\"k1\"}]}");
        answerPlain(course + "getCourseListV2.POST", "{\"status\":200,\"result\":[{\"packageId\":\"p1\"}]}");
        answerPlain(course + "getCourseInfo/p1.GET", "{\"status\":200,\"result\":{\"packageId\":\"p1\",\"goodsType\":"
                + "\"02\",\"courseName\":\"申论基础\",\"moduleType\":1,\"buyState\":\"02\",\"price\":99}}");
        // toSubmit returns the receiver address and two coupons. Only c1 has status 01, which the
        // order screen counts as 1张可用; c2, with status 02, is refused later.
        answer(SHOP + "order/toSubmit.POST", "{\"status\":200,\"result\":{\"relationData\":{\"name\":\"申论基础\","
                + "\"price\":\"99\"},\"goodsAddress\":{\"people\":\"王五\",\"mobile\":\"13900000000\",\"province\":"
                + "\"江苏省\",\"city\":\"南京市\",\"county\":\"玄武区\",\"addr\":\"中山路1号\"},\"myCouponList\":["
                + "{\"couponId\":\"c1\",\"status\":\"01\",\"couponType\":\"08\",\"subtractNum\":\"20\"},"
                + "{\"couponId\":\"c2\",\"status\":\"02\",\"couponType\":\"00\",\"subtractNum\":\"50\"}]}}");
        // 5000 coins at an exchange of 100 per yuan are worth 50 yuan, shown as 5000（可抵用50元).
        answer(SHOP + "account/01.GET", "{\"status\":200,\"result\":{\"type\":\"01\",\"balanceNum\":5000,\"exchange\":100}}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_lesson));
        // The course list sits two fragment levels down: APPHomeCourseFragment holds
        // XCCourseFragment, which holds XCCourseListFragment.
        XCCourseFragment shenlun = fragment(fragment(main.getSupportFragmentManager(), APPHomeCourseFragment.class)
                .getChildFragmentManager(), XCCourseFragment.class);
        RecyclerView rows = fragment(shenlun.getChildFragmentManager(), XCCourseListFragment.class).getView()
                .findViewById(R.id.rvCommon);
        // The row is tapped only once the adapter has its single course and drain has let the list
        // lay it out. Before that, findViewByPosition(0) could return null.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        drain();
        click(rows.getLayoutManager().findViewByPosition(0));
        SLCourseActivity page = start(SLCourseActivity.class);
        waitFor(() -> "立即购买".equals(text(page, R.id.tv_theory_learning_btn)));
        click(page.findViewById(R.id.tv_theory_learning_btn));
        OrderDetailActivity order = loaded(start(OrderDetailActivity.class));
        assertEquals("1", text(order, R.id.tv_course_num));
        // The price 99 from getCourseInfo appears as 99.0. The address row joins province, city,
        // county and street with no separators.
        assertEquals("99.0", text(order, R.id.tv_total_price));
        assertEquals("1张可用", text(order, R.id.tv_discount_num));
        assertEquals("5000（可抵用50元)", text(order, R.id.tv_coin));
        assertEquals("江苏省南京市玄武区中山路1号", text(order, R.id.tv_address));

        click(order.findViewById(R.id.ll_selected_addreee));
        GainAddressActivity address = start(GainAddressActivity.class);
        assertEquals("王五", text(address, R.id.et_name));
        ((EditText) address.findViewById(R.id.et_name)).setText("赵六");
        click(address.findViewById(R.id.btn_save));
        // Saving the edited name closes the address screen. The order screen then shows the new
        // receiver in tv_goods_name.
        assertTrue(address.isFinishing());
        assertEquals("赵六", text(order, R.id.tv_goods_name));

        click(order.findViewById(R.id.ll_selected_discount));
        OrderCouponActivity coupons = start(OrderCouponActivity.class);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) coupons.findViewById(R.id.lv)).getAdapter();
        // Position 1 is c2 with status 02: tapping it only toasts 不可使用 and keeps the list open.
        // Position 0, c1, is accepted and closes the list.
        list.getOnItemClickListener().onItemClick(list, null, 1);
        assertTrue(ShadowToast.showedToast("不可使用"));
        list.getOnItemClickListener().onItemClick(list, null, 0);
        assertTrue(coupons.isFinishing());
        assertEquals("-¥20", text(order, R.id.tv_discount_cost));
        // 99 minus c1's subtractNum of 20 gives 79.0.
        assertEquals("79.0", text(order, R.id.tv_pay_money));

        click(order.findViewById(R.id.ll_is_open_coin_payment));
        assertEquals("-5000", text(order, R.id.tv_coin_money));
        // Turning coins on subtracts their 50 yuan: 79 - 50 = 29.0. All 5000 coins are shown as
        // spent.
        assertEquals("29.0", text(order, R.id.tv_pay_money));

        // placeOrder is answered only now, after the totals are checked. It returns order id o1
        // for the WeChat payment.
        answer(SHOP + "order/placeOrder.POST", "{\"status\":200,\"result\":{\"orderId\":\"o1\"}}");
        click(order.findViewById(R.id.tv_btn_pay));
        // No pay result is delivered to the entry screen. It toasts 支付取消 and finishes, while the
        // order screen stays open for another try.
        WXPayEntryActivity entry = waitStarted(WXPayEntryActivity.class);
        assertTrue(ShadowToast.showedToast("支付取消"));
        assertTrue(entry.isFinishing());
        assertTrue(!order.isFinishing());
        String sent = sentJson();
        // The placed order carries the chosen coupon, the coin switch, the edited receiver name
        // and the course's id and goods type.
        assertTrue(sent, sent.contains("\"couponId\":\"c1\"") && sent.contains("\"useGold\":true")
                && sent.contains("\"orderType\":\"08\"") && sent.contains("\"relevanceId\":\"p1\"")
                && sent.contains("\"people\":\"赵六\"") && sent.contains("\"goodsType\":\"02\""));
    }

    @Test
    public void j53TheStudyTimeRankingShowsThePodiumTheRestAndMyRankPerTab() throws Exception {
        // duration/my feeds the Mine tab's time and rank rows, and ranking feeds the full ranking
        // page. Both report rank 7, so either source can be checked against it.
        answer("www.exam-portal.example/practice/api/statistics/duration/my.GET",
                "{\"status\":200,\"result\":{\"ranking\":7,\"durationS\":\"95分钟\"}}");
        // There are four ranking entries. Ranks 1 to 3 fill the podium views (tv_user_name_1 to 3,
        // tv_data_1), which leaves the fourth as the only list row of a tab.
        String ranks = "{\"status\":200,\"result\":{\"userRanking\":7,\"durationS\":\"95分钟\",\"encourage\":\"加油\","
                + "\"rankingList\":[{\"ranking\":1,\"userName\":\"A\",\"durationS\":\"300分钟\"},{\"ranking\":2,"
                + "\"userName\":\"B\"},{\"ranking\":3,\"userName\":\"C\"},{\"ranking\":4,\"userName\":\"D\"}]}}";
        answer("api.ranking.example/practice/api/statistics/duration/ranking.GET", ranks);
        MineFragment mine = mine(main());
        waitFor(() -> "95分钟".equals(text(mine.getView(), R.id.tv_plan_time)));
        assertEquals("7", text(mine.getView(), R.id.tv_plan_rank));
        click(mine.getView().findViewById(R.id.ll_plan_rank));
        AllDataRankActivity rank = start(AllDataRankActivity.class);
        waitFor(() -> "A".equals(text(rank, R.id.tv_user_name_1)));
        assertEquals("7", text(rank, R.id.tv_ranking));
        assertEquals("300分钟", text(rank, R.id.tv_data_1));
        assertEquals("C", text(rank, R.id.tv_user_name_3));
        assertEquals("Li", text(rank, R.id.tvUserName));
        ((androidx.viewpager.widget.ViewPager) rank.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching the pager to page 1 makes that tab request ranking with type=2. Its list again
        // holds only D, the entry after the podium.
        waitFor(() -> requests().contains("ranking?type=2&"));
        AllDataRankFragment month = (AllDataRankFragment) rank.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> month.getListData() != null && month.getListData().size() == 1);
        assertEquals("D", month.getListData().get(0).getUserName());
    }

    @Test
    public void aRankingAnsweredAfterTheTabChangedFillsTheTabThatAskedForIt() throws Exception {
        // Only the ranking list is answered. The pager moves to tab 1 as soon as the page opens,
        // and tab 0 must still end up with its own single list row rather than losing it to the
        // newer tab.
        answer("api.ranking.example/practice/api/statistics/duration/ranking.GET", "{\"status\":200,\"result\":{"
                + "\"rankingList\":[{\"userName\":\"A\"},{\"userName\":\"B\"},{\"userName\":\"C\"},{\"userName\":\"D\"}]}}");
        click(mine(main()).getView().findViewById(R.id.ll_plan_rank));
        AllDataRankActivity rank = start(AllDataRankActivity.class);
        ((androidx.viewpager.widget.ViewPager) rank.findViewById(R.id.view_pager)).setCurrentItem(1);
        AllDataRankFragment day = (AllDataRankFragment) rank.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> day.getListData() != null && day.getListData().size() == 1);
    }

    @Test
    public void j54InvitationBindsAnInviterShowsTheCommissionAndAsksForAWithdrawal() throws Exception {
        // sharePage gives the invite code, apprentice count and current commission shown on the
        // invitation page. The other answers serve the code dialog, apprentices, commission page,
        // record list and withdrawal.
        answerPlain(API + "sharePage.GET", "{\"status\":200,\"result\":{\"code\":\"K7\",\"apprenticeNum\":2,"
                + "\"nowCommission\":\"30.5\"}}");
        answerPlain(API + "input/code/Q9.POST", "{\"status\":200,\"result\":\"ok\"}");
        answerPlain(API + "commission/page.GET", "{\"status\":200,\"result\":{\"nowCommission\":\"30.5\","
                + "\"freezeCommission\":\"10\",\"whereWithdraw\":true}}");
        answerPlain(API + "commission/record/page.GET", "{\"status\":200,\"result\":[{\"commission\":\"1\"}]}");
        answerPlain(API + "apply/withdraw.PUT", "{\"status\":200,\"result\":\"ok\"}");
        answerPlain(API + "apprentice/page.GET", "{\"status\":200,\"result\":{\"apprenticeNum\":2,\"commissionRatio\":"
                + "\"10%\",\"mentoringVOList\":[{\"apprenticePhone\":\"138****0001\",\"apprenticeConsume\":\"99\",\"apprenticeCommission\":\"9.9\"}]}}");
        click(mine(main()).getView().findViewById(R.id.ivYJ));
        ShareCommissionActivity share = start(ShareCommissionActivity.class);
        waitFor(() -> "30.5".equals(text(share, R.id.tvMoney)));
        assertEquals("2", text(share, R.id.tvRen));
        click(share.findViewById(R.id.ll3));
        // ll3 opens the invite-code dialog. Submitting Q9 posts it as the last path segment and
        // dismisses the dialog, and a second tap on ll3 leaves that dialog hidden.
        android.app.Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et)).setText("Q9");
        code.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> !code.isShowing());
        assertTrue(requests().contains("POST https://www.api-host.example/practice/api/share/input/code/Q9"));
        click(share.findViewById(R.id.ll3));
        assertFalse(code.isShowing());

        click(share.findViewById(R.id.ll6));
        ApprenticeActivity apprentices = start(ApprenticeActivity.class);
        // tvBaiFen shows commissionRatio exactly as sent, 10%.
        waitFor(() -> "10%".equals(text(apprentices, R.id.tvBaiFen)));

        click(share.findViewById(R.id.ll5));
        MyCommissionActivity commission = start(MyCommissionActivity.class);
        waitFor(() -> "30.5".equals(text(commission, R.id.tvMoney)));
        // Besides the balance, the commission page loads the record list, starting at page 1.
        waitFor(() -> requests().contains("record/page?page=1"));
        click(commission.findViewById(R.id.tvSubmit));
        CashOutActivity cash = start(CashOutActivity.class);
        // The withdrawable amount is nowCommission minus freezeCommission: 30.5 - 10 = 20.5.
        assertEquals("可提现金额：20.5元", text(cash, R.id.tvHint));
        ((EditText) cash.findViewById(R.id.et1)).setText("李四");
        ((EditText) cash.findViewById(R.id.et2)).setText("13812345678");
        ((EditText) cash.findViewById(R.id.et3)).setText(".");
        // A lone dot is not accepted as an amount. This submit only raises the 请输入提现金额 snackbar
        // and sends no withdrawal body.
        cash.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> cash.findViewById(R.id.snackbar_text) != null);
        assertEquals("请输入提现金额", text(cash, R.id.snackbar_text));
        Thread.sleep(2100); // the submit button drops taps for two seconds
        ((EditText) cash.findViewById(R.id.et3)).setText("20");
        cash.findViewById(R.id.tvSubmit).performClick();
        // The withdrawal body carries the name, phone and amount exactly as typed.
        waitFor(() -> requests().contains("{\"getName\":\"李四\",\"phone\":\"13812345678\",\"withdrawCommission\":\"20\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(cash::isFinishing);
        // Splitting on the commission page path into three pieces means two requests of that page.
        // The test waits for the second one after the cash-out screen has finished.
        waitFor(() -> requests().split("share/commission/page\\?").length == 3);
    }

    @Test
    public void j55CustomerServiceOpensAQqChat() throws Exception {
        click(mine(main()).getView().findViewById(R.id.ll__header_kefu));
        ServiceActivity service = start(ServiceActivity.class);
        assertEquals("在线客服", text(service, R.id.tv_header_title));
        click(service.findViewById(R.id.ll_qq1));
        // The online-service row starts an ACTION_VIEW intent with a chat URI scheme rather than
        // an activity of the app.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("mqqwpa://im/chat?"));
    }

    @Test
    public void checkoutTotalsAndThePayResultsPaidFailedAndCancelled() throws Exception {
        // 30000 coins are worth 300 yuan, more than the 198 price. So coin use is capped at 198 ×
        // 100 = 19800 coins and 0 is left to pay.
        OrderDetailActivity order = vipOrder(30000);
        click(order.findViewById(R.id.ll_is_open_coin_payment));
        assertEquals("-19800", text(order, R.id.tv_coin_money));
        assertEquals("0", text(order, R.id.tv_pay_money));
        answer(SHOP + "order/placeOrder.POST", "{\"status\":200,\"result\":{\"orderId\":\"o2\"}}");
        answer(SHOP + "order/payForAccount/o2.POST", "{\"status\":200}");
        // With nothing left to pay, paying opens a NormalDialog for confirmation. After 购买 the
        // order o2 is settled through payForAccount instead of an external payment, and the order
        // screen finishes with 购买成功.
        click(order.findViewById(R.id.tv_btn_pay));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.flyco.dialog.widget.NormalDialog);
        assertTrue(sentJson().contains("\"useGold\":false"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买");
        waitFor(order::isFinishing);
        assertTrue(ShadowToast.showedToast("购买成功"));
        assertTrue(requests().contains("POST https://www.shop-api.example/app/v2/money/order/payForAccount/o2"));

        OrderDetailActivity wx = vipOrder(0);
        answer(SHOP + "order/placeOrder.POST", "{\"status\":200,\"result\":{\"orderId\":\"o3\"}}");
        // The same order screen is paid three times, because only a success closes it. A code of
        // -1 toasts 支付失败, -2 toasts 支付取消, and 0 toasts 支付成功 and finishes the screen.
        for (int code : new int[] {-1, -2, 0}) {
            click(wx.findViewById(R.id.tv_btn_pay));
            WXPayEntryActivity entry = waitStarted(WXPayEntryActivity.class);
            WXAPIFactory.deliverForTest(entry, 5, code);
            assertEquals(code == 0 ? "支付成功" : code == -1 ? "支付失败" : "支付取消", ShadowToast.getTextOfLatestToast());
            assertEquals(code == 0, wx.isFinishing());
        }

        OrderDetailActivity ali = vipOrder(0);
        click(ali.findViewById(R.id.ll_ali_pay));
        // Toasts are reset so the 支付取消 awaited next comes from this attempt on the ali_pay row,
        // not from the earlier WeChat rounds.
        ShadowToast.reset();
        click(ali.findViewById(R.id.tv_btn_pay));
        waitFor(() -> ShadowToast.showedToast("支付取消"));
        // The result string decides the outcome. 4000 gives the failure toast and keeps the order
        // open; 9000 gives success and finishes it.
        PayHelper.onAliPayResult(ali, "4000");
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertTrue(!ali.isFinishing());
        PayHelper.onAliPayResult(ali, "9000");
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertTrue(ali.isFinishing());
    }

    /** Mine → VIP card: the plans, the first tab's price shown; with that many coins in the account. */
    private VipNewActivity vip(int coins) throws Exception {
        // The user status reports neither VIP flag, which the screen shows as 暂未开通申论会员.
        answerPlain("www.api-host.example/circle/api/dynamic/user/status.PUT",
                "{\"status\":200,\"result\":{\"isSlVip\":0,\"isXcVip\":0}}");
        // There are two plans priced in hundredths. The first tab's 19800 shows as 198.0, which
        // the method waits for.
        answerPlain("www.api-host.example/api/v2/money/vipBag/list/01.GET", "{\"status\":200,\"result\":["
                + "{\"sysId\":\"v1\",\"bagName\":\"年卡\",\"nowPrice\":19800},{\"sysId\":\"v2\",\"nowPrice\":9850}]}");
        // coins becomes the type-01 balanceNum. At an exchange of 100, the order screen turns it
        // into yuan for the coin row.
        answer(SHOP + "account/01.GET", "{\"status\":200,\"result\":{\"type\":\"01\",\"balanceNum\":" + coins
                + ",\"exchange\":100}}");
        click(mine(main()).getView().findViewById(R.id.ll_vip_sl));
        VipNewActivity vip = start(VipNewActivity.class);
        waitFor(() -> "198.0".equals(text(vip, R.id.tvPice)));
        waitFor(() -> "暂未开通申论会员".equals(text(vip, R.id.tvSlVip)));
        return vip;
    }

    /** The first VIP plan's 开通: the order screen with its goods, coupons and coins loaded. */
    private OrderDetailActivity vipOrder(int coins) throws Exception {
        // The plan costs 198 against an original 298. Coupon c1 (status 01) is usable and c2
        // (status 02) is not.
        answer(SHOP + "order/toSubmit.POST", "{\"status\":200,\"result\":{\"relationData\":{\"name\":\"年卡\","
                + "\"price\":\"198\",\"originalPrice\":\"298\"},\"myCouponList\":[{\"couponId\":\"c1\",\"status\":\"01\",\"couponType\":\"04\","
                + "\"subtractNum\":\"20\"},{\"couponId\":\"c2\",\"status\":\"02\",\"couponType\":\"08\",\"subtractNum\":\"50\"}]}}");
        click(vip(coins).findViewById(R.id.tvSubmit));
        return loaded(start(OrderDetailActivity.class));
    }

    /**
     * Waits until the order screen shows a ¥-prefixed price and a coin row containing 可抵用. Then a
     * two-second main-looper idle lets pending posts run before totals are read or tapped.
     */
    private static OrderDetailActivity loaded(OrderDetailActivity order) throws InterruptedException {
        waitFor(() -> text(order, R.id.tv_my_course_price).startsWith("¥") && text(order, R.id.tv_coin).contains("可抵用"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return order;
    }

    /**
     * Switches main to the Mine tab and returns its fragment. Callers take rows from its view, so
     * the tab is clicked first.
     */
    private MineFragment mine(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.ll_tab_mine));
        return fragment(main.getSupportFragmentManager(), MineFragment.class);
    }

    /**
     * Polls the started-activity queue until an intent for type appears, then builds and sets up
     * that activity from it. Robolectric only records starts and does not run them.
     * getNextStartedActivity removes each intent it returns, so other starts seen meanwhile are
     * dropped. The one-element array carries the match out of the lambda.
     */
    private static <T extends android.app.Activity> T waitStarted(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return org.robolectric.Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The JSON of every encryptJson form field sent so far. */
    private String sentJson() {
        // Only request-log lines starting with two spaces and encryptJson= hold form bodies. 14 is
        // the length of that prefix; the rest is Base64 of UTF-8 JSON, appended one request per
        // line.
        StringBuilder json = new StringBuilder();
        for (String line : requests().split("\n")) {
            if (line.startsWith("  encryptJson=")) {
                json.append(new String(java.util.Base64.getDecoder().decode(line.substring(14).trim()),
                        java.nio.charset.StandardCharsets.UTF_8)).append('\n');
            }
        }
        return json.toString();
    }

    private static void clickText(android.view.View root, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches substrings, ignoring case. The stream keeps only a view
        // whose whole text equals the label, and get() fails the test when there is none.
        click(found.stream().filter(v -> label.equals(((TextView) v).getText().toString())).findFirst().get());
    }
}
