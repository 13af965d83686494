// A small working replacement for AgentWeb (com.just.agentweb 4.x), which no registry serves for the support library.
package com.just.agentweb;

/**
 * The built AgentWeb before its first page: {@code ready()} applies the web settings and
 * {@code go(url)} loads the page.
 */
public class PreAgentWeb {

    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!ready) {
            agentWeb.applySettings();
            ready = true;
        }
        return this;
    }

    /**
     * Loads {@code url} (nothing for an empty url) and returns the AgentWeb.
     */
    public AgentWeb go(String url) {
        ready();
        if (url != null && !url.isEmpty()) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
