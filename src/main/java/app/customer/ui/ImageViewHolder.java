/*
 * Holds one ImageView as a diffable item, with no behaviour of its own.
 */
package app.customer.ui;

import android.widget.ImageView;

import util.compare.DiffItemContract;

public final class ImageViewHolder implements DiffItemContract {
   public final ImageView image;

   public ImageViewHolder(ImageView image) {
      this.image = image;
   }
}
