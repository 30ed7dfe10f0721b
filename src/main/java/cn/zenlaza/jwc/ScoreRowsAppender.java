/*
 * Applies one parsed batch of score rows to a ScoreDetail's list, then signals its handler with
 * the caller's message code.
 */
package cn.zenlaza.jwc;

import java.util.List;
import java.util.Map;

/**
 * Puts the scores ScoreQueryThread parsed into the shown list on the main thread, then tells the
 * handler, so the list never changes behind its adapter.
 */
final class ScoreRowsAppender implements Runnable {
	private ScoreDetail detail;
	private List<Map<String, String>> rows;
	private boolean replace;
	private int what;

	ScoreRowsAppender(ScoreDetail detail, List<Map<String, String>> rows, boolean replace, int what) {
		this.detail = detail;
		this.rows = rows;
		this.replace = replace;
		this.what = what;
	}

	@Override
	public final void run() {
		// When replace is true the batch replaces the whole list; when false it is appended after
		// the existing rows.
		if (replace) {
			detail.scores.clear();
		}
		detail.scores.addAll(rows);
		detail.handler.sendEmptyMessage(what);
	}
}
