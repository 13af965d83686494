// A small working replacement for AgentWeb (com.just.agentweb 4.x), which no registry serves for the support library.
package com.just.agentweb;

/**
 * Passes the host's lifecycle on to the WebView.
 */
public interface WebLifeCycle {

    /** Resumes the WebView and the JavaScript timers. */
    void onResume();

    /** Pauses the WebView and the JavaScript timers (timers are shared by all WebViews). */
    void onPause();

    /** Removes the WebView from its parent and destroys it. */
    void onDestroy();
}
