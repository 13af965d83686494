// A plain stand-in for the JPush SDK (the push service), which is not rebuilt here.
package cn.jpush.android.api;

import java.util.Set;

/**
 * The result of a tag or alias operation, sent by {@link JPushInterface} with the operation's
 * sequence. alias and tags are the device's values after the operation.
 */
public class JPushMessage {

    int sequence;
    String alias;
    Set<String> tags;
    String checkTag;
    boolean tagCheckStateResult;

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
