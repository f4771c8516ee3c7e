/*
 * Binds an image value to the icon of an ImageTextChip and keeps the chip's layout in step with
 * it. setValue first lets the base adapter take the image, then compares whether an image is
 * present with the chip's hasIcon flag; only when they differ does it toggle the icon's visibility
 * and reset the label's left padding.
 */
package com.lanviren.taxi.passenger.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.chip.ImageTextChip;

import widget.ImageViewAdapter;
import images.ImageValue;

public final class ChipIconView extends ImageViewAdapter<ImageView> {
    public final ImageTextChip chip;

    public ChipIconView(ImageTextChip imageTextChip, ImageView imageView) {
        super(imageView);
        this.chip = imageTextChip;
    }

    @Override
    public void setValue(ImageValue<?> image) {
        super.setValue(image);
        ImageTextChip imageTextChip = this.chip;
        // Any non-null value counts as having an icon, whatever image it holds; only null hides
        // the icon.
        boolean z = image != null;
        if (z != imageTextChip.hasIcon) {
            // Show or hide the icon and adjust the label's start padding to match
            ImageView icon = imageTextChip.iconView;
            View label;
            Resources resources;
            int padding;
            if (z) {
                icon.setVisibility(View.VISIBLE);
                label = imageTextChip.labelView;
                resources = imageTextChip.getResources();
                padding = R.dimen.size_2XS;
            } else {
                icon.setVisibility(View.GONE);
                label = imageTextChip.labelView;
                resources = imageTextChip.getResources();
                padding = R.dimen.size_M;
            }
            label.setPadding(resources.getDimensionPixelOffset(padding), label.getPaddingTop(), label.getPaddingRight(),
                    label.getPaddingBottom());
            // The flag is updated last, so a repeated call with the same presence skips the branch
            // and leaves the padding as it is.
            imageTextChip.hasIcon = z;
        }
    }
}
