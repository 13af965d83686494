// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.widget.imagepicker.cropper;

/**
 * Option values for a crop.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum CropGuidelines {
        OFF, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
