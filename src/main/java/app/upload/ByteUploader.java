package app.upload;

/** Sends a block of bytes on (to the server, as one upload). */
public interface ByteUploader {
    void upload(byte[] bytes);
}
