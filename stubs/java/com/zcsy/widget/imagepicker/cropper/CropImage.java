// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.widget.imagepicker.cropper;

/**
 * Crop options that an {@link com.zcsy.widget.imagepicker.ImagePicker} listener may set. The
 * crop screen itself is not rebuilt here: every caller turns cropping off, so the options are
 * only recorded.
 */
public final class CropImage {

    private CropImage() {
    }

    public static class CropOptionsBuilder {
        boolean cropEnabled = true;
        CropImageView.CropGuidelines guidelines = CropImageView.CropGuidelines.ON;
        CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        int outputWidth;
        int outputHeight;
        int aspectRatioX;
        int aspectRatioY;

        public CropOptionsBuilder setCropEnabled(boolean enabled) {
            cropEnabled = enabled;
            return this;
        }

        public CropOptionsBuilder setGuidelines(CropImageView.CropGuidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public CropOptionsBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public CropOptionsBuilder setOutputSize(int width, int height) {
            outputWidth = width;
            outputHeight = height;
            return this;
        }

        public CropOptionsBuilder setAspectRatio(int x, int y) {
            aspectRatioX = x;
            aspectRatioY = y;
            return this;
        }
    }

    /**
     * The options of a crop screen start.
     */
    public static class ActivityBuilder extends CropOptionsBuilder {
    }
}
