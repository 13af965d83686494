// A small working replacement for AgentWeb (com.just.agentweb 4.x), which no registry serves for the support library.
package com.just.agentweb;

/**
 * A custom layout around the WebView. The app never supplies one, so AgentWeb here always hosts a
 * plain WebView.
 */
public interface IWebLayout {
}
