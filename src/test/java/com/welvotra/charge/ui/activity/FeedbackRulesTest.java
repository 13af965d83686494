/*
 * Checks the feedback text limits on the feedback screen. The submit button is enabled from 1 to
 * 150 characters, and text made only of spaces is refused when submitted.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback text: 1 to 150 characters, blank text refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {

    @Test
    public void textLimits() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.route("/com/welvotra/feedback");
        assertFalse(host.find("feedback_commit_button").isEnabled());
        // Builds 150 copies of one character by replacing the zero chars of a new 150-char array.
        String text150 = new String(new char[150]).replace('\0', '好');
        host.type("feedback_edit", text150 + "!");
        // The counter shows the characters left, so 151 characters gives -1 and submit turns off.
        assertEquals("-1", ((TextView) host.find("tv_over_stop")).getText().toString());
        assertFalse(host.find("feedback_commit_button").isEnabled());
        host.type("feedback_edit", text150);
        assertTrue(host.find("feedback_commit_button").isEnabled());
        // Three spaces pass the length rule, so the tap reaches the submit check, which refuses
        // blank text with a toast and stays on the screen.
        host.type("feedback_edit", "   ");
        host.tap("feedback_commit_button");
        assertEquals("请输入您的意见反馈！", ShadowToast.getTextOfLatestToast());
        assertEquals(FeedbackActivity.class, host.top().getClass());
    }
}
