package com.welvotra.charge.common.widget;

import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.model.User;

/**
 * Unread state behind the red dots. The count is the cached user's unread message count;
 * markRead hides the dots until a different count is cached.
 */
public class NoticeManager {

    private static NoticeManager instance;

    /**
     * The count that was showing when markRead was last called.
     */
    private int readCount;

    public static synchronized NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }
        return instance;
    }

    private NoticeManager() {
    }

    public boolean hasUnread() {
        int count = unreadCount();
        return count > 0 && count != readCount;
    }

    public void markRead() {
        readCount = unreadCount();
    }

    private int unreadCount() {
        User user = UserCache.getInstance().getUser();
        return user == null || user.userInfo == null ? 0 : user.userInfo.msgCount;
    }
}
