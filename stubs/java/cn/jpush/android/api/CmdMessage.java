// A plain stand-in for the JPush SDK (the push service), which is not rebuilt here.
package cn.jpush.android.api;

/**
 * The result of an SDK command. The stand-in service never sends one.
 */
public class CmdMessage {

    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
