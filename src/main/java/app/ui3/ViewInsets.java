/*
 * Immutable value holding four integer insets (left, top, right and bottom) that compares, hashes
 * and prints by those fields.
 */
package app.ui3;

import app.fare2.RideUtils;

import app.common.DataType;

public final class ViewInsets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public ViewInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewInsets)) {
            return false;
        }
        ViewInsets viewInsets = (ViewInsets) obj;
        if (this.left != viewInsets.left) {
            return false;
        }
        if (this.top != viewInsets.top) {
            return false;
        }
        if (this.right != viewInsets.right) {
            return false;
        }
        // All four fields must match, so two separate instances with equal fields are equal.
        return this.bottom == viewInsets.bottom;
    }

    public final int hashCode() {
        // The hash is built from the same four fields that equals compares, so equal insets always
        // get equal hashes.
        return Integer.hashCode(this.bottom) + RideUtils.combineHash(this.right, RideUtils.combineHash(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    public final String toString() {
        // The builder from builderOf is extended with right and bottom and closed with a
        // parenthesis, so the text lists all four fields in constructor order.
        StringBuilder builder = DataType.builderOf("ViewInsets(left=", this.left, ", top=", this.top, ", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(")");
        return builder.toString();
    }
}
