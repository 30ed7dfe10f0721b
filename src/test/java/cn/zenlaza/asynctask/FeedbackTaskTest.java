/*
 * Runs FeedbackTask with an act=feedback request and empty content, blocks on get() for its
 * Boolean result, and expects false.
 */
package cn.zenlaza.asynctask;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTaskTest {

	@Test
	public void failsWhenTheServerDoesNotAnswerOne() throws Exception {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("act", "feedback"));
		params.add(new BasicNameValuePair("content", ""));
		assertFalse(new FeedbackTask(params).execute().get());
	}
}
