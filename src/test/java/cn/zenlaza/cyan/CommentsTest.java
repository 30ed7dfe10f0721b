/*
 * Drives the comment SDK's screens under Robolectric: topic lists with hot comments and paging,
 * signed-in and anonymous posting, reply lists, the article comment bar, sharing to two platforms,
 * and the SDK's JSON mapper. The helpers start activities, wait until a list reaches an exact item
 * count, and render rows through the adapter, so no check depends on layout.
 */
package cn.zenlaza.cyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.cyan.android.sdk.activity.ShareActivity;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.internal.JsonMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zenlaza.Wait;
import cn.zenlaza.news.DetailActivity;
import cn.zenlaza.newslist.R;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	/**
	 * setup() takes the activity through create, start and resume; a null intent is passed on as
	 * given.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits until the list shows rows (its header included). */
	private static ListView rows(Activity a, int listId, int rows) throws Exception {
		ListView list = (ListView) a.findViewById(listId);
		// Waits for an exact count with the header included; for example, 1 + 2 + 30 waits for 33
		// adapter items.
		Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	/** Row i as drawn: "nickname:content". */
	private static String row(ListView list, int i) {
		// A null convertView makes the adapter build a fresh row, so rows that were never laid out
		// can be read too.
		View v = list.getAdapter().getView(i, null, list);
		return ((TextView) v.findViewById(R.id.comment_nickname)).getText() + ":"
				+ ((TextView) v.findViewById(R.id.comment_content)).getText();
	}

	private static PostCommentActivity post(Intent intent, String text) {
		PostCommentActivity p = start(PostCommentActivity.class, intent);
		((EditText) p.findViewById(R.id.post_comment_content)).setText(text);
		p.findViewById(R.id.post_comment_submit).performClick();
		// Runs the main-thread work posted by the submit click, such as a toast or finish, before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return p;
	}

	private static void signIn(Activity a) {
		AccountInfo account = new AccountInfo();
		account.isv_refer_id = "10001";
		account.nickname = "张三";
		// Sets the account directly on the SDK singleton and ignores the callback's outcome.
		CyanSdk.getInstance(a).setAccountInfo(account, new CallBack() {
			public void success() {
			}

			public void error(CyanException e) {
			}
		});
	}

	@Test
	public void topicShowsHotCommentsThenPagesAndTakesPosts() throws Exception {
		CommentListActivity a = start(CommentListActivity.class, null);
		// Row 0 is the header, so content rows start at index 1.
		ListView list = rows(a, R.id.comment_list, 1 + 2 + 30);
		assertEquals("李四:这条消息很有用，已收藏", row(list, 1));
		assertEquals("张三:欢迎大家在这里留言讨论", row(list, 2));
		assertEquals("王五:考研的同学加油", row(list, 3));
		a.findViewById(R.id.get_more).performClick();
		// Paging grows the count from 33 to 36, and row 35 is the last one.
		list = rows(a, R.id.comment_list, 1 + 35);
		assertEquals("匿名用户:支持一下", row(list, 35));

		a.findViewById(R.id.post_comment).performClick();
		// Posting while signed out only shows a toast and starts no activity.
		assertEquals("您还未登录，请先登录再发表评论", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.anonymouse_post_comment).performClick();
		// The same intent serves both posts: the empty one leaves the screen open, and the other
		// finishes it.
		Intent anonymous = shadowOf(a).getNextStartedActivity();
		assertFalse(post(anonymous, "").isFinishing());
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(post(anonymous, "匿名说一句").isFinishing());
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

		signIn(a);
		a.findViewById(R.id.post_comment).performClick();
		assertTrue(post(shadowOf(a).getNextStartedActivity(), "我来说两句").isFinishing());
		// A fresh list activity reloads the topic, with the later post above the earlier one at
		// rows 3 and 4.
		list = rows(start(CommentListActivity.class, null), R.id.comment_list, 1 + 2 + 30);
		assertEquals("张三:我来说两句", row(list, 3));
		assertEquals("匿名用户:匿名说一句", row(list, 4));
	}

	@Test
	public void repliesToAComment() throws Exception {
		Intent intent = new Intent().putExtra("topic_id", 1L).putExtra("comment_id", 2L);
		// Comment 2 yields 2 items counting the header, comment 1 fills a 30-row page, and an
		// unknown id only shows a toast.
		assertEquals("张三:我也收藏了", row(rows(start(CommentRepliesActivity.class, intent), R.id.comment_replies_list, 2), 1));
		intent.putExtra("comment_id", 1L);
		assertEquals("小明:欢迎", row(rows(start(CommentRepliesActivity.class, intent), R.id.comment_replies_list, 1 + 30), 1));
		start(CommentRepliesActivity.class, intent.putExtra("comment_id", 999L));
		Wait.until(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void repliesToMeOnlyWhenSignedIn() throws Exception {
		// While signed out, tapping for more loads nothing, and the list never gets an adapter.
		UserRepliesActivity out = start(UserRepliesActivity.class, null);
		out.findViewById(R.id.get_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((ListView) out.findViewById(R.id.comment_replies_list)).getAdapter());

		signIn(out);
		UserRepliesActivity a = start(UserRepliesActivity.class, null);
		assertEquals("小明:欢迎", row(rows(a, R.id.comment_replies_list, 1 + 30), 1));
		a.findViewById(R.id.get_more).performClick();
		// Paging while signed in grows 31 items to 33, and index 32 is the last reply.
		assertEquals("李四:谢谢", row(rows(a, R.id.comment_replies_list, 1 + 32), 32));
	}

	@Test
	public void articleCommentBarLoadsItsTopic() {
		for (int id = 1; id <= 2; id++) {
			DetailActivity d = start(DetailActivity.class, new Intent().putExtra("id", id).putExtra("title", "新闻"));
			ViewGroup content = (ViewGroup) d.findViewById(android.R.id.content);
			// The comment bar is the content view's last child.
			TextView bar = (TextView) content.getChildAt(content.getChildCount() - 1);
			// Because of 2 - id, article 1 expects 1条评论 and article 2 expects 0条评论.
			assertEquals((2 - id) + "条评论", bar.getText().toString());
		}
	}

	@Test
	public void shareToWeiboAndQq() throws Exception {
		Intent intent = new Intent().putExtra("title", "校园新闻").putExtra("imgUrl", "http://campus.example/a.png")
				.putExtra("url", "http://campus.example/app/info_web.html?id=1");
		ActivityController<ShareActivity> weibo = Robolectric.buildActivity(ShareActivity.class,
				new Intent(intent).putExtra("platform", 2)).setup();
		// The Weibo share starts another activity, and its intent is fed back through newIntent to
		// stand for the returning answer.
		Wait.until(() -> shadowOf(weibo.get()).peekNextStartedActivity() != null);
		weibo.newIntent(shadowOf(weibo.get()).getNextStartedActivity());
		assertEquals("发送成功！！", ShadowToast.getTextOfLatestToast());
		assertTrue(weibo.get().isFinishing());
		ShareActivity qq = start(ShareActivity.class, new Intent(intent).putExtra("platform", 3));
		// Platform 3 finishes on its own, so the test only has to wait.
		Wait.until(qq::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Public collection fields with different element types, used by the mapper check below.
	 */
	public static class Mapped {
		public List<Integer> ids;
		public Set<Boolean> flags;
		public Map<String, String> extra;
	}

	/** The SDK's mapper reads lists and sets of numbers or booleans, and an empty map. */
	@Test
	public void mapperReadsNumberListsAndEmptyMaps() throws Exception {
		Mapped m = JsonMapper.fromJson("{\"ids\":[3,5],\"flags\":[true],\"extra\":{}}", Mapped.class);
		assertEquals(Arrays.asList(3, 5), m.ids);
		assertEquals(Collections.singleton(true), m.flags);
		assertTrue(m.extra.isEmpty());
	}
}
