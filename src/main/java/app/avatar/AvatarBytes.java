package app.avatar;

import android.util.Base64;

import java.io.IOException;

import lifecycle.Clearable;

/** A new avatar picture the user took or picked, held as image bytes until it is saved. */
public final class AvatarBytes implements Clearable {
    private byte[] bytes;

    public AvatarBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /** The picture as Base64 text, as the profile update sends it. */
    public String encode() throws IOException {
        byte[] data = bytes;
        if (data == null) {
            throw new IOException("Avatar image was released");
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Drops the bytes. */
    @Override
    public void clear() {
        bytes = null;
    }

    public void release() {
        clear();
    }
}
