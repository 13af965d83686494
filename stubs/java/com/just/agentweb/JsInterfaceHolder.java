// A small working replacement for AgentWeb (com.just.agentweb 4.x), which no registry serves for the support library.
package com.just.agentweb;

/**
 * Adds Java objects that the page's JavaScript can call.
 */
public interface JsInterfaceHolder {

    /**
     * Makes {@code object} visible to JavaScript as {@code window.<name>}. With
     * {@link AgentWeb.SecurityType#STRICT_CHECK} the object must offer at least one
     * {@code @JavascriptInterface} method, else IllegalArgumentException is thrown.
     */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
