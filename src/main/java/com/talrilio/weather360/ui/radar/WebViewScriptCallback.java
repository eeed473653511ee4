/*
 * WebView script callback that casts the evaluated result to String and hands it to the client's
 * onPageChecked, which parses it as a boolean.
 */
package com.talrilio.weather360.ui.radar;

import android.webkit.ValueCallback;

final class WebViewScriptCallback implements ValueCallback {
	private final RadarWebViewClient client;

	private WebViewScriptCallback(RadarWebViewClient client) {
		this.client = client;
	}

	public static ValueCallback create(RadarWebViewClient client) {
		return new WebViewScriptCallback(client);
	}

	@Override
	public void onReceiveValue(Object result) {
		client.onPageChecked((String) result);
	}
}
