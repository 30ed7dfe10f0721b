/*
 * Stand-in for the Sohu Cyan comment SDK (not part of the app): the comment service the app calls. It keeps the
 * topics, comments, replies and the signed-in account of the process in memory, seeded from the class path
 * file cyan_seed.txt beside this class (stubs/java), and answers each request on the main thread, as the
 * SDK does.
 */
package com.sohu.cyan.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.sohu.cyan.android.sdk.http.response.UserReplyResp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CyanSdk {

	/** Share targets, by the numbers of the share intent's "platform" extra. */
	public enum SharePlatform {
		SINA_WEIBO(2), QQ(3);

		private final int val;

		SharePlatform(int val) {
			this.val = val;
		}

		public static SharePlatform getPlatformByVal(int val) {
			for (SharePlatform p : values()) {
				if (p.val == val) {
					return p;
				}
			}
			return null;
		}
	}

	/** A stored comment: top level when parent is 0, else a reply to comment parent. */
	private static final class Entry {
		long topic;
		long parent;
		String author;
		boolean hot;
		Comment comment;
	}

	private static CyanSdk instance;

	private final Context app;
	/** topic_source_id to topic_id. */
	private final Map<String, Long> topics = new LinkedHashMap<String, Long>();
	/** Newest first. */
	private final List<Entry> entries = new ArrayList<Entry>();
	private long nextCommentId = 1;
	private AccountInfo account;
	private String accessToken;

	/** One instance per application, so the sign-in lasts across screens. */
	public static synchronized CyanSdk getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new CyanSdk(app);
		}
		return instance;
	}

	private CyanSdk(Context app) {
		this.app = app;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(CyanSdk.class.getResourceAsStream("cyan_seed.txt"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split(" ", 8);
				if (f[0].equals("topic")) {
					topics.put(f[1], Long.parseLong(f[2]));
				} else if (!f[0].startsWith("#")) {
					Entry e = add(Long.parseLong(f[1]), Long.parseLong(f[2]), f[3].equals("-") ? null : f[3], f[4], f[7],
							Long.parseLong(f[5]) * 1000);
					e.comment.comment_id = Long.parseLong(f[0]);
					e.hot = f[6].equals("1");
					nextCommentId = Math.max(nextCommentId, e.comment.comment_id + 1);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cyan stand-in: cannot read the seed cyan_seed.txt", e);
		}
	}

	private Entry add(long topic, long parent, String author, String nickname, String content, long time) {
		Entry e = new Entry();
		e.topic = topic;
		e.parent = parent;
		e.author = author;
		e.comment = new Comment();
		e.comment.comment_id = nextCommentId++;
		e.comment.passport = new Passport();
		e.comment.passport.nickname = nickname;
		e.comment.content = content;
		e.comment.create_time = time;
		int at = 0;
		while (at < entries.size() && entries.get(at).comment.create_time > time) {
			at++;
		}
		entries.add(at, e);
		return e;
	}

	private long topic(String sourceId) {
		Long id = topics.get(sourceId);
		if (id == null) {
			id = (long) topics.size() + 1;
			topics.put(sourceId, id);
		}
		return id;
	}

	private Entry find(long commentId) {
		for (Entry e : entries) {
			if (e.comment.comment_id == commentId) {
				return e;
			}
		}
		return null;
	}

	private static List<Comment> page(List<Comment> all, int pageNo, int pageSize) {
		int from = Math.max(0, (pageNo - 1) * pageSize);
		return new ArrayList<Comment>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
	}

	private static void succeed(final CyanRequestListener l, final Object resp) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				l.onRequestSucceeded(resp);
			}
		});
	}

	private static void fail(final CyanRequestListener l, final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				l.onRequestFailed(new CyanException(msg));
			}
		});
	}

	/** Opens the topic (made on first use) and delivers a TopicLoadResp: the hot comments on page 1, then a page of the others. */
	public synchronized void loadTopic(String topicSourceId, String topicUrl, String topicTitle, String topicCategory,
			int pageSize, int pageNo, CyanRequestListener l) {
		TopicLoadResp resp = new TopicLoadResp();
		resp.topic_id = topic(topicSourceId);
		resp.hots = new ArrayList<Comment>();
		List<Comment> others = new ArrayList<Comment>();
		for (Entry e : entries) {
			if (e.topic == resp.topic_id && e.parent == 0) {
				(e.hot ? resp.hots : others).add(e.comment);
			}
		}
		if (pageNo != 1) {
			resp.hots.clear();
		}
		resp.comments = page(others, pageNo, pageSize);
		succeed(l, resp);
	}

	/** Delivers a UserReplyResp with a page of the replies to one comment. */
	public synchronized void commentReplies(long topicId, long commentId, int pageNo, int pageSize, CyanRequestListener l) {
		if (find(commentId) == null) {
			fail(l, "评论不存在");
			return;
		}
		List<Comment> all = new ArrayList<Comment>();
		for (Entry e : entries) {
			if (e.topic == topicId && e.parent == commentId) {
				all.add(e.comment);
			}
		}
		UserReplyResp resp = new UserReplyResp();
		resp.replies = page(all, pageNo, pageSize);
		succeed(l, resp);
	}

	/** Delivers a UserReplyResp with a page of the replies to comments of the signed-in account. */
	public synchronized void getUserNewReply(int pageNo, int pageSize, CyanRequestListener l) throws CyanException {
		if (account == null) {
			throw new CyanException("用户未登录");
		}
		List<Comment> all = new ArrayList<Comment>();
		for (Entry e : entries) {
			Entry parent = e.parent == 0 ? null : find(e.parent);
			if (parent != null && account.isv_refer_id.equals(parent.author)) {
				all.add(e.comment);
			}
		}
		UserReplyResp resp = new UserReplyResp();
		resp.replies = page(all, pageNo, pageSize);
		succeed(l, resp);
	}

	/** Posts a top-level comment on a topic, as the signed-in account or anonymously; delivers the new Comment. */
	public synchronized void submitComment(long topicId, String content, boolean anonymous, CyanRequestListener l) {
		if (!anonymous && account == null) {
			fail(l, "用户未登录");
		} else if (!topics.containsValue(topicId)) {
			fail(l, "话题不存在");
		} else if (content == null || content.trim().length() == 0) {
			fail(l, "评论内容不能为空");
		} else {
			Entry e = add(topicId, 0, anonymous ? null : account.isv_refer_id, anonymous ? "匿名用户" : account.nickname,
					content, System.currentTimeMillis());
			succeed(l, e.comment);
		}
	}

	/** The token of the signed-in account, or null when signed out. */
	public synchronized String getAccessToken() {
		return accessToken;
	}

	/** Signs the account in and issues its access token. */
	public synchronized void setAccountInfo(AccountInfo info, final CallBack callBack) {
		final boolean ok = info != null && info.isv_refer_id != null && info.isv_refer_id.length() > 0
				&& info.nickname != null && info.nickname.length() > 0;
		if (ok) {
			account = info;
			accessToken = UUID.randomUUID().toString();
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (ok) {
					callBack.success();
				} else {
					callBack.error(new CyanException("账号信息不完整"));
				}
			}
		});
	}

	/**
	 * Signs in through a platform's own sign-in (2 Weibo, 3 QQ, 11 Sohu). Here each platform's sign-in stands in
	 * with the one account it knows on this device.
	 */
	public synchronized void startLogin(Activity activity, int platform, CallBack callBack) {
		String name = platform == 2 ? "微博" : platform == 3 ? "QQ" : platform == 11 ? "搜狐" : null;
		AccountInfo info = new AccountInfo();
		if (name != null) {
			info.isv_refer_id = "p" + platform + "-" + activity.getPackageName();
			info.nickname = name + "用户";
		}
		setAccountInfo(info, callBack);
	}

	/** Signs the account out. */
	public synchronized void logOut() throws CyanException {
		account = null;
		accessToken = null;
	}

	/** Registers the article's topic under its source id and adds the comment bar, with the topic's comment count. */
	public synchronized void addCommentToolbar(Activity activity, String topicSourceId, String title, String url,
			String imgUrl) {
		long id = topic(topicSourceId);
		int count = 0;
		for (Entry e : entries) {
			count += e.topic == id ? 1 : 0;
		}
		TextView bar = new TextView(activity);
		bar.setText(count + "条评论");
		activity.addContentView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	/** The image shared with a topic. */
	public Bitmap getShareTopicImg() {
		Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF2A7AB0);
		return bitmap;
	}
}
