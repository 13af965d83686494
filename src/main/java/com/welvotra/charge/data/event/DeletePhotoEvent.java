/*
 * Carries one int position in a public field that the constructor sets.
 */
package com.welvotra.charge.data.event;

public class DeletePhotoEvent {
    public int position;

    public DeletePhotoEvent(int position) {
        this.position = position;
    }
}
