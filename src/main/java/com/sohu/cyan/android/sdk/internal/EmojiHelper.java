/*
 * Turns tokens of the form "[/name]" in text into inline images read from the app's assets.
 * loadEmojiList reads "emoji.txt" through readEmojiLines, which also stores the AssetManager in
 * the static assets field. Each line is "path,name", and it fills both the public emojis list and
 * the name-to-path map. replaceExpressions loads that list on first use, when emojis is empty, and
 * then lets applyEmojiSpans attach a scaled bitmap to each known token. loadEmojiSpan opens files
 * through the same assets field, so a list load must have happened first.
 */
package com.sohu.cyan.android.sdk.internal;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import cn.zenlaza.adapter.ImageDownloader;

import com.sina.weibo.sdk.log.Log;
import com.sohu.cyan.android.sdk.entity.ChatEmoji;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiHelper {
	
	/**
	 * Covers the whole content with one 30dp square image from the given asset path, and returns
	 * null for empty content.
	 */
	public static SpannableString loadEmojiSpan(Context context,String path,String content) throws IOException {
		if(ImageDownloader.isEmpty(content)) return null;
		InputStream in = assets.open(path);
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		
		bitmap = Bitmap.createScaledBitmap(bitmap, ImageDownloader.dipToPx(context, 30.0F),
				ImageDownloader.dipToPx(context, 30.0F), true);
		
		ImageSpan span = new ImageSpan(context, bitmap);
		SpannableString spannableString = new SpannableString(content);
		spannableString.setSpan(span, 0, content.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	public static SpannableString replaceExpressions(String string,Context context) {
		if(ImageDownloader.isEmptyList(emojis))loadEmojiList(context);
		SpannableString spannableString = new SpannableString(string);
		// Group 1 captures the name between "[/" and "]", e.g. "[/smile]" yields "smile".
		String patternStr = "\\[/([^\\]]+)\\]";
		Pattern pattern = Pattern.compile(patternStr);
		try {
			// An exception while reading an asset is only logged, so the text is still returned
			// with whatever spans were set before it.
			applyEmojiSpans(context, spannableString, pattern,0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannableString;
	}
	
	public static void loadEmojiList(Context context) {
		List<String> lines = readEmojiLines(context);
		if(lines != null) {
			for(String line:lines) {
				ChatEmoji emoji = new ChatEmoji();
				// Index 0 is the asset path and index 1 the name, e.g. "a.png,smile" maps "smile"
				// to "a.png". A repeated name keeps the later path in the map but adds both
				// entries to the list.
				String[] splits = line.split(",");
				emojiPaths.put(splits[1], splits[0]);
				emoji.setName(splits[1]);
				emoji.setPath(splits[0]);
				emojis.add(emoji);
			}
		}
	}
	
	/** 
     * 添加图片 
     *  
     * @param context 
     * @param spannableString 
     * @param pattern 
     * @param start 
     * @throws IOException 
     */
    private static void applyEmojiSpans(Context context,  
            SpannableString spannableString, Pattern pattern,int start) throws IOException {  
    	
        // Each call scans from the string's start, skips matches before start, and spans the first
        // known token at or after it. It then recurses from that token's end and stops its own
        // loop. Unknown names are passed over without a span.
        Matcher matcher = pattern.matcher(spannableString);
		while (matcher.find()) {
			final String key = matcher.group(1);
			if (matcher.start() < start) {
				continue;
			}
			
			String path = emojiPaths.get(key);
			
			if(ImageDownloader.isEmpty(path)) continue;
			
			if(path == null) continue;
			
			InputStream in = assets.open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			
			bitmap = Bitmap.createScaledBitmap(bitmap, ImageDownloader.dipToPx(context, 50.0F),
					ImageDownloader.dipToPx(context, 50.0F), true);
			
			ImageSpan imageSpan = new ImageSpan(bitmap);
			// Adds 3 for the "[/" and "]" around the name, e.g. "[/smile]" starting at 4 gives end
			// 4 + 5 + 3 = 12.
			int end = matcher.start()+key.length()+3;
			spannableString.setSpan(imageSpan, matcher.start(), end,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			// When the token ends the string, there is nothing left to search, so no further call
			// is made.
			if(end < spannableString.length()) applyEmojiSpans(context, spannableString, pattern, end);
			break;
		}
    }
    
	private static List<String> readEmojiLines(Context context) {
		try {
			List<String> paths = new ArrayList<String>();
			// Stored for later asset reads by the span methods.
			assets = context.getResources().getAssets();
			InputStream inputStream = assets.open("emoji.txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = reader.readLine();
			while(line != null) {
				paths.add(line);
				line = reader.readLine();
			}
			reader.close();
			return paths;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returned when the file cannot be read, in which case loadEmojiList adds nothing.
		return null;
	}
	
	/**
	 * Filled by loadEmojiList. While it is empty, replaceExpressions reloads it on each call.
	 */
	public static List<ChatEmoji> emojis = new ArrayList<ChatEmoji>();
	private static HashMap<String, String> emojiPaths = new HashMap<String, String>();
	private static AssetManager assets;
}
