/*
 * Runs preQuery off the UI thread, then posts what 0 if result is non-empty, or what 1 if it is
 * null or empty.
 */
package cn.zenlaza.lib;

public final class LibBookQueryThread extends Thread {
	private LibBookQuery query;
	public LibBookQueryThread(LibBookQuery query) {
		this.query = query;
	}
	
	public final void run() {
		query.preQuery();
		if(query.result!=null && !(query.result).equals("")) {
			query.handler.sendEmptyMessage(0);
		} else {
			query.handler.sendEmptyMessage(1);
		}
	}
}
