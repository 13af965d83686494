// A plain stand-in for the JPush SDK (the push service), which is not rebuilt here.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A notification pushed to the device; notificationExtras is the push's JSON payload.
 */
public class NotificationMessage implements Serializable {

    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
