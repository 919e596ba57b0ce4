/*
 * Runs end-to-end flows of the circle feature on top of AppJobTest. Each test sets up replies for
 * the HTTP requests a screen makes, drives the screens through clicks, touches and dialogs, then
 * checks both the views and the request log that requests() returns. Screens are reached from
 * main() and the Friend tab, and start(...) picks up each activity launched along the way. Replies
 * are registered before the action that triggers their request. The helpers at the end build feed
 * pages, find rows, wait on async work and open the post and publish screens.
 */
package com.zaltavan.dratatro.app.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechargeActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.ForwardSayActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendCentreActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendCommentActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendDynamicActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.PublishActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicChoiceActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicDetailActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.VCriterionActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.VStarRankActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.HomeFriendFragment;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.HomeTopicFragment;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.SonFriendTypeFragment;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.VStarRankFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * J35–J39, reached from the Friend tab (圈子) as the app joins them, against the backend stand-in.
 */
public class FriendJobsTest extends AppJobTest {
    /**
     * Path prefix shared by the dynamic endpoints; reply keys add a path, a dot and the HTTP
     * method, as in DYN + "issue.PUT".
     */
    private static final String DYN = "www.api-host.example/circle/api/dynamic/";
    /**
     * Minimal success body reused for write requests.
     */
    private static final String OK = "{\"status\":200,\"result\":\"ok\"}";

    @Test
    public void j35TheFeedPagesAndAPostIsForwardedAndReported() throws Exception {
        // First feed page: 20 posts with ids 1 to 20.
        answerPlain(DYN + "dynamic.GET", page(1, 20));
        answerPlain(DYN + "issue.PUT", OK);
        answer("www.service.example/circle/api/dynamic/report/type.GET",
                "{\"status\":200,\"result\":[{\"id\":4,\"text\":\"广告\"},{\"id\":5,\"text\":\"谩骂\"}]}");
        answer("www.service.example/circle/api/dynamic/report.PUT", "{\"status\":200}");
        RecyclerView list = feed(main());
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(requests().contains("GET https://www.api-host.example/circle/api/dynamic/dynamic?quType=01&paging=1&"));

        // Swapping the reply before the pull makes the second page posts 21 and 22, so the count
        // goes from 20 to 22 and the request asks for page 2.
        answerPlain(DYN + "dynamic.GET", page(21, 2));
        // Scrolls to the last row so the drag starts at the end of the list; the list's parent
        // receives the touches.
        row(list, 19);
        pullUp((View) list.getParent());
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertTrue(requests().contains("dynamic?quType=01&paging=2&"));

        // Forwards post 1 from row 0; the PUT must carry the typed text, whetherToForward 1 and
        // dynamicId 1.
        click(row(list, 0).findViewById(R.id.llFdShare));
        ForwardSayActivity forward = start(ForwardSayActivity.class);
        AppJobTest.<EditText>in(forward.getWindow().getDecorView(), R.id.etUserSay).setText("转了");
        click(forward.findViewById(R.id.tvPublish));
        waitFor(forward::isFinishing);
        assertTrue(requests(), requests().matches("(?s).*PUT https://www.api-host.example/circle/api/dynamic/issue\\?.*"
                + "\"text\":\"转了\".*\"whetherToForward\":1.*"));
        assertTrue(requests().contains("\"dynamicId\":1"));

        // Reports post 2 from row 1 through the popup menu. The dialog fills llContent with the
        // two report types, and tapping the second row sends reportTypeId 5.
        click(row(list, 1).findViewById(R.id.ivReport));
        click(popup(R.id.flReport));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llContent)).getChildCount() == 2);
        ViewGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.llContent);
        click(reasons.getChildAt(1).findViewById(R.id.tvContext));
        waitFor(() -> ShadowToast.showedToast("举报成功"));
        assertTrue(requests().matches("(?s).*PUT https://www.service.example//circle/api/dynamic/report\\?.*"
                + "\"dynamicId\":\"2\".*"));
        assertTrue(requests().contains("\"reportTypeId\":\"5\""));
    }

    @Test
    public void j36APostShowsItsCommentsTakesACommentAndARewardAndSendsShortCoinsToRecharge() throws Exception {
        // openPost sets a balance of 20, a reward option of 5 and a post whose rewardNum is 4.
        FriendDynamicActivity post = openPost();
        RecyclerView comments = post.findViewById(R.id.rvDetail);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("c31", AppJobTest.<TextView>in(row(comments, 0), R.id.tvUserSay).getText().toString());

        // No comment has been tapped, so the body carries only content and relationId 1, with no
        // commentId.
        click(post.findViewById(R.id.llPublish));
        submitComment("好文");
        assertTrue(requests().contains("\"content\":\"好文\",\"relationId\":\"1\"}"));

        click(post.findViewById(R.id.tvZS));
        Dialog reward = ShadowDialog.getLatestDialog();
        EditText coins = reward.findViewById(R.id.etIput);
        // 50 is more than the balance of 20, so the button reads as a top-up prompt, and clicking
        // it opens the recharge screen with a money extra of -1.
        coins.setText("50");
        TextView submit = reward.findViewById(R.id.tvSubmit);
        assertEquals("金币不足,立即充值", submit.getText().toString());
        click(submit);
        assertEquals(-1, nextStarted(MineRechargeActivity.class.getName()).getIntExtra("money", 0));
        // 5 fits within 20, so the same button now sends the reward: the body is dynamicId 1 with
        // rewardNum 5, and the shown count goes from the post's 4 to 5.
        coins.setText("5");
        click(submit);
        TextView rewarded = post.findViewById(R.id.tvZS);
        waitFor(() -> "已赞赏".equals(rewarded.getText().toString()));
        assertEquals("5 人已赞赏", shown(post, R.id.tvZSnum));
        assertTrue(requests().contains("{\"dynamicId\":1,\"rewardNum\":5}"));
    }

    @Test
    public void j37TopicsAreListedOpenedSortedAndPublishedTo() throws Exception {
        // One topic, id 9, reused by the list, detail and search replies.
        String topic = "{\"id\":9,\"topicName\":\"#备考#\",\"text\":\"说说备考\",\"discussNum\":3,\"lookNum\":7}";
        answerPlain(DYN + "all/topic.GET", "{\"status\":200,\"result\":{\"topicVOList\":[" + topic + "]}}");
        // The path segment before topic id 9 is 1 on the first load and 2 after llType is clicked;
        // the replies hold 2 posts and 1 post, so the item count shows which one was loaded.
        answerPlain(DYN + "topic/dynamic/details/1/9.GET", "{\"status\":200,\"result\":{\"topicVO\":" + topic
                + ",\"dynamicList\":" + posts(1, 2) + "}}");
        answerPlain(DYN + "topic/dynamic/details/2/9.GET", "{\"status\":200,\"result\":{\"topicVO\":" + topic
                + ",\"dynamicList\":" + posts(3, 1) + "}}");
        // The search reply returns the topic plus #备考心得#, which becomes the second row of the
        // search list.
        answerPlain(DYN + "dim/topic.GET", "{\"status\":200,\"result\":[" + topic + ",{\"id\":10,\"topicName\":\"#备考心得#\"}]}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_friend));
        HomeFriendFragment friend = fragment(main.getSupportFragmentManager(), HomeFriendFragment.class);
        click(fragment(friend.getChildFragmentManager(), HomeTopicFragment.class).getView().findViewById(R.id.llCheckAll));
        TopicChoiceActivity topics = start(TopicChoiceActivity.class);
        RecyclerView list = topics.findViewById(R.id.rvTopic);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        topics.<EditText>findViewById(R.id.etIput).setText("备考");
        click(topics.findViewById(R.id.tvStart));
        // Several dialogs may be on record, so the search dialog is picked out by the rvSearch
        // list it contains.
        Dialog search = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rvSearch) != null)
                .findFirst().get();
        RecyclerView found = search.findViewById(R.id.rvSearch);
        assertEquals("#备考心得#", text(row(found, 1), R.id.tvName));
        // The typed term travels percent-encoded in the topicName query parameter.
        assertTrue(requests().contains("/circle/api/dynamic/dim/topic?topicName=%E5%A4%87%E8%80%83"));
        search.dismiss();
        click(row(list, 0));
        TopicDetailActivity detail = start(TopicDetailActivity.class);
        RecyclerView posts = detail.findViewById(R.id.rvTopic);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("#备考#", shown(detail, R.id.tvTopic));
        assertEquals("讨论 3", shown(detail, R.id.tvDiscuss));
        click(detail.findViewById(R.id.llType));
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertTrue(requests().contains("GET https://www.api-host.example/circle/api/dynamic/topic/dynamic/details/2/9?"));

        click(detail.findViewById(R.id.fab));
        PublishActivity publish = start(PublishActivity.class);
        assertEquals("#备考# ", shown(publish, R.id.etUserSay));
        // The field shows the topic name with a trailing space, while getEtText returns a
        // different form that carries topic id 9.
        assertEquals("#备考#emaNcipot=9= ", publish.getEtText());
    }

    @Test
    public void j38TheVStarRankingShowsTheBoardAndLeadsAnUncertifiedUserToApply() throws Exception {
        // Four ranked users, V1 to V4, with scores 100 - i, so 99 down to 96.
        StringBuilder users = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            users.append(i == 1 ? "" : ",").append("{\"userName\":\"V").append(i).append("\",\"score\":")
                    .append(100 - i).append("}");
        }
        // The same reply serves all three board types, 01, 02 and 03; each marks the viewer as not
        // certified (whetherAuthentication 0).
        for (String type : new String[]{"01", "02", "03"}) {
            answerPlain(DYN + "celebrity/rank/" + type + ".GET", "{\"status\":200,\"result\":{\"celebrityRankVO\":"
                    + "{\"whetherAuthentication\":0},\"celebrityRankVOList\":[" + users + "]}}");
        }
        answerPlain(DYN + "user/celebrity.GET", "{\"status\":200,\"result\":{\"applyType\":\"01\","
                + "\"celebrityConditionDOS\":[{\"titleName\":\"粉丝100\"},{\"titleName\":\"动态20\"}],"
                + "\"celebrityPrivilegeDOS\":[{\"titleName\":\"V标\"}]}}");
        answerPlain(DYN + "user/celebrity.PUT", "{\"status\":200,\"result\":1}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_friend));
        click(fragment(main.getSupportFragmentManager(), HomeFriendFragment.class).getView().findViewById(R.id.ivRank));
        VStarRankActivity rank = start(VStarRankActivity.class);
        TextView mine = rank.findViewById(R.id.tvMyNum);
        waitFor(() -> "申请大V认证>".equals(mine.getText().toString()));
        assertEquals("未认证", shown(rank, R.id.tvRankIn));
        RecyclerView board = fragment(rank.getSupportFragmentManager(), VStarRankFragment.class).getView()
                .findViewById(R.id.rv);
        // Four users make only 2 rows. V1 appears in the first row's tv_user_name_1 and V4 is
        // number 4 in the second row, so the leading users are folded into the first row.
        waitFor(() -> board.getAdapter().getItemCount() == 2);
        assertEquals("V1", AppJobTest.<TextView>in(row(board, 0), R.id.tv_user_name_1).getText().toString());
        assertEquals("V4", AppJobTest.<TextView>in(row(board, 1), R.id.tvUserName).getText().toString());
        assertEquals("4", AppJobTest.<TextView>in(row(board, 1), R.id.tvRankNum).getText().toString());

        click(mine);
        VCriterionActivity criteria = start(VCriterionActivity.class);
        RecyclerView conditions = criteria.findViewById(R.id.rv1);
        waitFor(() -> conditions.getAdapter().getItemCount() == 2);
        TextView submit = criteria.findViewById(R.id.tvSubmit);
        assertEquals("提交申请", submit.getText().toString());
        click(submit);
        // After the PUT answers with result 1, the button switches to the pending text.
        waitFor(() -> "审核中…".equals(submit.getText().toString()));
        assertTrue(requests().contains("PUT https://www.api-host.example/circle/api/dynamic/user/celebrity?"));
    }

    @Test
    public void j39APostIsPublishedWithTextAndAPickedPicture() throws Exception {
        // The upload answers with the name p1.jpg, which the published body must later list under
        // the image host.
        answer("www.api-host.example/api/sys/picture/upload.POST", "{\"status\":200,\"result\":\"p1.jpg\"}");
        answerPlain(DYN + "issue.PUT", OK);
        File picture = folder.newFile("shot.png");
        // Four bytes that begin the PNG signature, so the picked file is not empty.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        PublishActivity publish = openPublish();
        AppJobTest.<EditText>in(publish.getWindow().getDecorView(), R.id.etUserSay).setText("今日打卡");
        RecyclerView grid = publish.findViewById(R.id.rvPublish);
        // Tapping the grid's first cell opens a sheet; item 1 is the choice that leads to the
        // ACTION_GET_CONTENT intent found below.
        click(row(grid, 0));
        ListView sheet = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sheet.performItemClick(null, 1, 1);
        drain();
        Intent gallery;
        // Other activities may have been started first, so started intents are popped until the
        // content picker's. If none is left, getNextStartedActivity gives null and the loop
        // throws.
        do {
            gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_GET_CONTENT.equals(gallery.getAction()));
        // Returns the file as the picker's result; the grid then grows from 1 cell to 2.
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        click(publish.findViewById(R.id.tvPublish));
        waitFor(publish::isFinishing);
        assertTrue(requests().contains("POST https://www.api-host.example/api/sys/picture/upload?"));
        assertTrue(requests(), requests().contains("\"imageList\":[\"http://img.photohost.example/p1.jpg\"]"));
        assertTrue(requests().contains("\"text\":\"今日打卡\""));
    }

    @Test
    public void likesAndFollowsToggleAndCountAcrossTheUsersRows() throws Exception {
        // Three posts, ids 1 to 3, with like counts 1 to 3 and authors a, b, a.
        answerPlain(DYN + "dynamic.GET", page(1, 3));
        answerPlain(DYN + "praise/1.PUT", OK);
        answerPlain(DYN + "praise/1.DELETE", OK);
        answerPlain(DYN + "follow.PUT", OK);
        answerPlain(DYN + "follow/a.DELETE", OK);
        RecyclerView list = feed(main());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Liking post 1 raises its count from 1 to 2; the second tap sends a DELETE and brings it
        // back to 1.
        click(row(list, 0).findViewById(R.id.llFdLikes));
        waitFor(() -> "2".equals(text(list, 0, R.id.tvFdLikes)));
        click(row(list, 0).findViewById(R.id.llFdLikes));
        waitFor(() -> "1".equals(text(list, 0, R.id.tvFdLikes)));
        assertTrue(requests().contains("DELETE https://www.api-host.example/circle/api/dynamic/praise/1?"));
        answerPlain(DYN + "dynamic/details/1.GET", "{\"status\":200,\"result\":{\"dynamicId\":1,\"text\":\"t1\",\"likeNum\":1}}");
        click(row(list, 0));
        FriendDynamicActivity post = start(FriendDynamicActivity.class);
        waitFor(() -> requests().contains("dynamic/details/1?"));
        drain();
        click(post.findViewById(R.id.llFdLikes));
        TextView likes = post.findViewById(R.id.tvFdLikes);
        // A like made on the detail screen must also reach the feed row, so both views show 2.
        waitFor(() -> "2".equals(likes.getText().toString()) && "2".equals(text(list, 0, R.id.tvFdLikes)));

        // Following user a from row 0 must mark every row by a: row 2 (post 3) is a's and becomes
        // followed, while row 1 (post 2) is b's and stays unfollowed.
        click(row(list, 0).findViewById(R.id.tvAddFollow));
        List<FriendSayRvEntity> posts = ((BaseQuickAdapter<FriendSayRvEntity, ?>) list.getAdapter()).getData();
        waitFor(() -> posts.get(2).getWherFollow() == 1);
        assertEquals("已关注", AppJobTest.<TextView>in(row(list, 2), R.id.tvAddFollow).getText().toString());
        assertEquals("+ 关注", AppJobTest.<TextView>in(row(list, 1), R.id.tvAddFollow).getText().toString());
        assertTrue(requests().contains("{\"userId\":\"a\"}"));
        // Unfollowing from row 2 goes through a confirm dialog and also clears the flag on row 0.
        click(row(list, 2).findViewById(R.id.tvAddFollow));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        waitFor(() -> posts.get(0).getWherFollow() == 0);
        assertEquals("+ 关注", AppJobTest.<TextView>in(row(list, 0), R.id.tvAddFollow).getText().toString());
        assertTrue(requests().contains("DELETE https://www.api-host.example/circle/api/dynamic/follow/a?"));
    }

    @Test
    public void aReplyGoesToTheTappedCommentAndItsThreadToTheReplyTapped() throws Exception {
        FriendDynamicActivity post = openPost();
        RecyclerView comments = post.findViewById(R.id.rvDetail);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // Tapping the comment makes it the reply target, so the hint names C and the body carries
        // commentId 31.
        click(row(comments, 0));
        assertEquals("回复：C", shown(post, R.id.tvHint));
        submitComment("一楼");
        waitFor(() -> requests().contains("{\"content\":\"一楼\",\"relationId\":\"1\",\"commentId\":31}"));

        answerPlain(DYN + "comment/31.GET", "{\"status\":200,\"result\":" + COMMENT + "}");
        click(row(comments, 0).findViewById(R.id.lcv));
        FriendCommentActivity thread = start(FriendCommentActivity.class);
        RecyclerView replies = thread.findViewById(R.id.rvDetail);
        waitFor(() -> replies.getAdapter().getItemCount() == 1);
        // In the thread, the bottom publish button replies to the top comment 31; tapping reply
        // row 0 (id 32) instead targets 32.
        click(thread.findViewById(R.id.llPublish));
        submitComment("楼主");
        waitFor(() -> requests().contains("{\"content\":\"楼主\",\"relationId\":\"1\",\"commentId\":31}"));
        click(row(replies, 0));
        submitComment("二楼");
        waitFor(() -> requests().contains("{\"content\":\"二楼\",\"relationId\":\"1\",\"commentId\":32}"));
    }

    @Test
    public void aCommentsRepliesPreviewOnceEachWithItsOwnReplyTarget() throws Exception {
        // Turns the single reply into two: r32 now names C, and r33 from E to DD is added with
        // isHuiftop set.
        FriendDynamicActivity post = openPost(COMMENT.replace("\"content\":\"r32\"}", "\"content\":\"r32\",\"hfName\":\"C\"},"
                + "{\"id\":33,\"relationId\":\"1\",\"userName\":\"E\",\"content\":\"r33\",\"isHuiftop\":true,\"hfName\":\"DD\"}"));
        RecyclerView comments = post.findViewById(R.id.rvDetail);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // The second preview line renders as "user 回复 target：content" for the r33 reply.
        assertEquals("E 回复 DD：r33", text(row(comments, 0), R.id.tvComment2));
        // Rebinding the same row must not add the reply previews again, so lcv keeps exactly one
        // child.
        comments.getAdapter().notifyDataSetChanged();
        drain();
        assertEquals(1, ((ViewGroup) row(comments, 0).findViewById(R.id.lcv)).getChildCount());
    }

    @Test
    public void followingOnOneProfileLeavesAnotherUsersOpenProfileAsItWas() throws Exception {
        // Both profiles get the same reply with wherFollow 0, so only the follow click can change
        // either one.
        answerPlain(DYN + "personal/center.GET", "{\"status\":200,\"result\":{\"wherFollow\":0,\"userName\":\"N\"}}");
        answerPlain(DYN + "follow.PUT", OK);
        MainActivity main = main();
        FriendCentreActivity.Companion.launch(main, "a");
        FriendCentreActivity first = start(FriendCentreActivity.class);
        // A second profile activity, for user b, opens while user a's is still alive.
        FriendCentreActivity.Companion.launch(main, "b");
        FriendCentreActivity second = start(FriendCentreActivity.class);
        waitFor(() -> "N".equals(shown(first, R.id.tvUserNmae)) && "N".equals(shown(second, R.id.tvUserNmae)));
        click(second.findViewById(R.id.tvAddFollow));
        waitFor(() -> "已关注".equals(shown(second, R.id.tvAddFollow)));
        assertTrue(requests().contains("{\"userId\":\"b\"}"));
        // Following b leaves a's open profile showing the unfollowed label.
        assertEquals("+ 关注", shown(first, R.id.tvAddFollow));
    }

    @Test
    public void anEmptyPostIsRefusedAndNotSent() throws Exception {
        PublishActivity publish = openPublish();
        click(publish.findViewById(R.id.tvPublish));
        assertTrue(ShadowToast.showedToast("请先添加说说或者图片"));
        assertFalse(publish.isFinishing());
        // Runs pending work first, so a request sent late would still show up in the log.
        drain();
        assertFalse(requests().contains("/circle/api/dynamic/issue"));
    }

    /**
     * Comment 31 by C with one reply, 32 by D. A test edits it by replacing the reply's closing
     * text, so that exact substring has to stay as it is.
     */
    private static final String COMMENT = "{\"id\":31,\"relationId\":\"1\",\"userName\":\"C\",\"content\":\"c31\","
            + "\"praiseNumber\":2,\"commentAllOutVOList\":[{\"id\":32,\"relationId\":\"1\",\"userName\":\"D\","
            + "\"content\":\"r32\"}]}";

    /** The Friend tab's first post opened, with one comment (and its reply), reward amounts and a balance of 20. */
    private FriendDynamicActivity openPost() throws Exception {
        return openPost(COMMENT);
    }

    private FriendDynamicActivity openPost(String comment) throws Exception {
        // A feed with one post. The detail reply gives rewardNum 4, and the reward list and
        // account replies supply the 5-coin option and the balance of 20.
        answerPlain(DYN + "dynamic.GET", page(1, 1));
        answerPlain(DYN + "dynamic/details/1.GET", "{\"status\":200,\"result\":{\"dynamicId\":1,\"userId\":\"a\","
                + "\"text\":\"t1\",\"rewardType\":0,\"rewardNum\":4,\"commentAllOutVOList\":[" + comment + "]}}");
        answerPlain(DYN + "reward/list.GET", "{\"status\":200,\"result\":[{\"admireNum\":5,\"wherDefault\":1}]}");
        answer("api.example/app/v2/money/account/01.GET", "{\"status\":200,\"result\":{\"balanceNum\":20}}");
        answerPlain(DYN + "comment/reply.PUT", OK);
        answerPlain(DYN + "user/reward.PUT", OK);
        RecyclerView list = feed(main());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        FriendDynamicActivity post = start(FriendDynamicActivity.class);
        // The feed opens the detail screen with xc_mode 01.
        assertEquals("01", post.getIntent().getStringExtra("xc_mode"));
        // Waits until both the balance and the reward-list requests have gone out, then drains
        // their replies before returning.
        waitFor(() -> requests().contains("money/account/01") && requests().contains("reward/list"));
        drain();
        return post;
    }

    /**
     * Reaches the publish screen through the floating button on the Friend tab.
     */
    private static PublishActivity openPublish() throws InterruptedException {
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_friend));
        click(fragment(main.getSupportFragmentManager(), HomeFriendFragment.class).getView().findViewById(R.id.fab));
        return start(PublishActivity.class);
    }

    /**
     * Fills and sends the latest dialog, which must be the comment input opened by the click just
     * before, then waits for it to close.
     */
    private static void submitComment(String words) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppJobTest.<EditText>in(dialog.getWindow().getDecorView(), R.id.etPublish).setText(words);
        click(dialog.findViewById(R.id.tvSubmit));
        waitFor(() -> !dialog.isShowing());
    }

    /** A finger dragging the list up past its end, as a user asks for the next page. */
    private static void pullUp(View layout) {
        // Down at y 1000, moves to 900 and then to 100, and lifts at 100: a 900 px upward drag at
        // x 100, with event times 0 to 3 ms.
        int[] ys = {1000, 900, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Looks the id up in the popup window the app showed last, such as the post's report menu.
     */
    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Depth-first search, checking the root first, that returns the first view of the given type;
     * it returns null when there is none.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns an empty string when the row has no holder, so waitFor conditions can poll
        // without throwing.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
    /**
     * Opens the Friend tab and returns the feed list of its child SonFriendTypeFragment.
     */
    private static RecyclerView feed(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.ll_tab_friend));
        HomeFriendFragment friend = fragment(main.getSupportFragmentManager(), HomeFriendFragment.class);
        return fragment(friend.getChildFragmentManager(), SonFriendTypeFragment.class).getView()
                .findViewById(R.id.rvFriend);
    }

    /**
     * Scrolls first because rows outside the laid-out range have no holder, then waits until one
     * is bound.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String page(int first, int count) {
        return "{\"status\":200,\"result\":" + posts(first, count) + "}";
    }

    /** Posts from id {@code first}; odd ids are user a's, even ids user b's; a post's likes are its id. */
    private static String posts(int first, int count) {
        StringBuilder posts = new StringBuilder();
        // Trace: posts(21, 2) gives id 21 (user a, text t21, likes 21) and id 22 (user b, text
        // t22, likes 22).
        for (int id = first; id < first + count; id++) {
            posts.append(posts.length() == 0 ? "" : ",").append("{\"dynamicId\":").append(id).append(",\"userId\":\"")
                    .append(id % 2 == 1 ? "a" : "b").append("\",\"userImg\":\"\",\"userName\":\"N").append(id)
                    .append("\",\"text\":\"t").append(id).append("\",\"likeNum\":").append(id).append("}");
        }
        return "[" + posts + "]";
    }
}
