/*
 * Butter Knife binding for FeedbackActivity: the constructor finds the text field, counter, image
 * grid and commit button by id, writes them into the activity and routes commit clicks to
 * onCommit. unbind clears the fields and detaches the click listener.
 */
package com.welvotra.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvotra.charge.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity                  target;

    private View commitButtonView;

    @UiThread public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The decor view is the search root, so the content view must be set first.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        View view;

        target.editText = Utils.findRequiredViewAsType( source, R.id.feedback_edit, "field 'editText'", EditText.class );
        target.tvOverStop = Utils.findRequiredViewAsType( source, R.id.tv_over_stop, "field 'tvOverStop'", TextView.class );
        target.mRvPic = Utils.findRequiredViewAsType( source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class );
        // The commit button is looked up once, with a message naming both its field and its click
        // method, and then cast for the field.
        view = Utils.findRequiredView( source, R.id.feedback_commit_button, "field 'feedbackCommitButton' and method 'onCommit'" );
        target.feedbackCommitButton = Utils.castView( view, R.id.feedback_commit_button, "field 'feedbackCommitButton'", Button.class );
        // Kept so unbind can remove the click listener later.
        commitButtonView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // onCommit is not fired again by a fast double tap.
        view.setOnClickListener( new DebouncingOnClickListener() {
            /** Implementation of {@link DebouncingOnClickListener#doClick(View)}. */
            @Override public void doClick(View clickedView) {
                target.onCommit();
            }
        } );
    }

    @Override
    @CallSuper public void unbind() {
        FeedbackActivity                  target = this.target;
        if ( target == null ) {throw new IllegalStateException( "Bindings already cleared." );}
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.editText = null;
        target.tvOverStop = null;
        target.mRvPic = null;
        target.feedbackCommitButton = null;

        // Removing the listener drops the button's reference to the activity held by the anonymous
        // listener.
        commitButtonView.setOnClickListener( null );
        commitButtonView = null;
    }
}
