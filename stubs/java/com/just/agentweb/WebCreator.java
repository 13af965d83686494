// A small working replacement for AgentWeb (com.just.agentweb 4.x), which no registry serves for the support library.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Gives access to the WebView that AgentWeb created.
 */
public interface WebCreator {

    WebView getWebView();
}
