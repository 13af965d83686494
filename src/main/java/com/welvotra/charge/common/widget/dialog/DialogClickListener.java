package com.welvotra.charge.common.widget.dialog;

/**
 * Click listener of ActionSheetDialog. Callers override whichever one of the four methods they
 * use; the dialog calls onItemClick, which by default passes the click on to the other three.
 * Positions are those of OnItemClickListener: -1 for the cancel button, 0.. for the list.
 */
public interface DialogClickListener extends OnItemClickListener {

    @Override
    default void onItemClick(Object sender, int position) {
        onDialogClick(sender, position);
        onItemSelected(sender, position);
        onClick(sender, position);
    }

    default void onDialogClick(Object sender, int position) {
    }

    default void onItemSelected(Object sender, int position) {
    }

    default void onClick(Object sender, int position) {
    }
}
