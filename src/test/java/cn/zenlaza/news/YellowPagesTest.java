/*
 * Tests the phone book search. A keyword fills the result list, and each row can copy its number
 * to the clipboard or start a call. A blank keyword is refused before any search, and an unknown
 * keyword gives an empty list. search types the keyword, presses the button and waits until an
 * adapter is set and the progress dialog has closed, so callers read finished results.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YellowPagesTest {

	private static ListView search(YellowPages y, String keyword) throws Exception {
		((EditText) y.findViewById(R.id.yellow_search_edit)).setText(keyword);
		y.findViewById(R.id.yellow_search_button).performClick();
		ListView list = y.findViewById(R.id.yellow_result_list);
		Wait.until(() -> list.getAdapter() != null && !y.progressDialog.isShowing());
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void keywordFindsContactsToCopyAndCall() throws Exception {
		YellowPages y = Robolectric.buildActivity(YellowPages.class).setup().get();
		// The keyword has a trailing space yet still finds two rows, so the space must not stop
		// the match.
		ListView list = search(y, "教务处 ");
		Wait.until(() -> list.getChildCount() == 2);
		View row = list.getChildAt(0);
		assertEquals("教务处", text(row, R.id.item_phone_title));
		assertEquals("李老师", text(row, R.id.item_phone_people));
		assertEquals("0716-8060102", text(row, R.id.item_phone_num));

		// Copy puts only the number on the clipboard and toasts it with a prefix.
		row.findViewById(R.id.copyPhone).performClick();
		ClipboardManager cm = (ClipboardManager) y.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("0716-8060102", cm.getText().toString());
		assertEquals("已复制：0716-8060102", ShadowToast.getTextOfLatestToast());

		// Calling from the second row uses ACTION_CALL with a tel: URI built from that row's
		// number.
		list.getChildAt(1).findViewById(R.id.callTel).performClick();
		Intent call = shadowOf(y).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0716-8060105", call.getDataString());
	}

	@Test
	public void blankKeywordIsRefusedAndUnknownOneFindsNothing() throws Exception {
		YellowPages y = Robolectric.buildActivity(YellowPages.class).setup().get();
		((EditText) y.findViewById(R.id.yellow_search_edit)).setText("  ");
		y.findViewById(R.id.yellow_search_button).performClick();
		assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
		assertFalse(y.progressDialog.isShowing());
		// An unknown keyword still sets an adapter, just with no rows.
		assertEquals(0, search(y, "天文台").getAdapter().getCount());
	}
}
