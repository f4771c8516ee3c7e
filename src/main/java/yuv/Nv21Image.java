/*
 * Converts the NV21 bytes to an ARGB bitmap by copying them into a flat byte allocation, running
 * the YUV-to-RGB intrinsic into a width-by-height RGBA allocation and copying that out; the
 * allocations and script are destroyed after each call, even on failure.
 */
package yuv;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

/**
 * A camera frame in NV21 (full Y plane, then interleaved V and U at half resolution), converted to
 * an ARGB bitmap with RenderScript.
 */
@SuppressWarnings("deprecation")
public final class Nv21Image {
    public final int width;
    public final int height;
    public final byte[] data;

    public Nv21Image(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public Bitmap toBitmap(RenderScript rs) {
        // The input type is one-dimensional and as long as the whole array: a 4×2 NV21 frame gives
        // 8 Y bytes plus 4 interleaved V/U bytes, 12 in all.
        Type yuvType = new Type.Builder(rs, Element.U8(rs)).setX(data.length).create();
        Allocation input = Allocation.createTyped(rs, yuvType, Allocation.USAGE_SCRIPT);
        Type rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height).create();
        Allocation output = Allocation.createTyped(rs, rgbaType, Allocation.USAGE_SCRIPT);
        ScriptIntrinsicYuvToRGB script = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        try {
            input.copyFrom(data);
            script.setInput(input);
            script.forEach(output);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            output.copyTo(bitmap);
            return bitmap;
        } finally {
            input.destroy();
            output.destroy();
            script.destroy();
        }
    }
}
