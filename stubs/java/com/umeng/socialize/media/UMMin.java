// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.socialize.media;

/**
 * A WeChat mini-program card; the url is the fallback web page for old WeChat versions.
 */
public class UMMin {

    private final String url;
    private String title;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The page inside the mini program. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "UMMin{url='" + url + "', title='" + title + "', path='" + path + "', userName='" + userName + "'}";
    }
}
