/*
 * Turns an HTML string into a Spanned for the given TextView, fetching any img tags through a
 * URLImageParser bound to that view.
 */
package com.ixvotix.DDAL.helpers;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import app.util.AppContextHolder;

public class HtmlFormat {

	public static Spanned formatWithImg(TextView txt, String html){
		URLImageParser p = new URLImageParser(txt, AppContextHolder.getInstance().getContext());
		
		return Html.fromHtml(html, p, null);
	};
}
