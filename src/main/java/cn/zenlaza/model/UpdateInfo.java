/*
 * Reads an update description from an XML stream into a serializable value that holds a version
 * code, version name, download link and content text. The static parse method walks pull-parser
 * events and creates the record at an update tag. It then fills fields only from the child tags
 * that follow, and the getters read the result afterwards.
 */
package cn.zenlaza.model;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import cn.zenlaza.tools.AppUtils;

public final class UpdateInfo implements Serializable {
	private int versionCode;
	private String versionName;
	private String downloadUrl;
	private String content;

	public final String getContent() {
		return this.content;
	}

	public final int getVersionCode() {
		return this.versionCode;
	}

	public final String getVersionName() {
		return this.versionName;
	}

	/**
	 * The content text is left out, so only the version fields and link appear in the output.
	 */
	@Override
	public final String toString() {
		return "Update [versionCode=" + versionCode + ", versionName="
				+ versionName + ", downloadUrl=" + downloadUrl + "]";
	}

	public static UpdateInfo parse(InputStream inputStream) throws IOException {
		UpdateInfo update = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(inputStream, "UTF-8");
			// Tags before the first update element are skipped because update is still null. A
			// later update tag starts a fresh record, so the last one in the stream wins.
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				String nodeName = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("update".equalsIgnoreCase(nodeName)) {
						update = new UpdateInfo();
					} else if (update != null) {
						if ("version".equalsIgnoreCase(nodeName)) {
							// Passes 0 as the fallback for text that parseIntOrDefault cannot turn
							// into a number.
							update.versionCode = AppUtils.parseIntOrDefault(
									parser.nextText(), 0);
						} else if ("name".equalsIgnoreCase(nodeName)) {
							update.versionName = parser.nextText();
						} else if ("url".equalsIgnoreCase(nodeName)) {
							update.downloadUrl = parser.nextText();
						} else if ("content".equalsIgnoreCase(nodeName)) {
							update.content = parser.nextText();
						}
					}
				}
				}
			}
		} catch (XmlPullParserException e) {
			// malformed XML: return whatever was parsed so far
		} finally {
			// The stream is closed whether parsing succeeds or fails, so callers cannot reuse it
			// after parse returns.
			inputStream.close();
		}
		// Null when the stream held no update tag before it ended or broke off.
		return update;
	}
}
