// A plain stand-in for the JPush SDK (the push service), which is not rebuilt here.
package cn.jpush.android.api;

/**
 * A custom (in-app) message. The stand-in service never sends one.
 */
public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
