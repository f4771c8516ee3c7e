package app.mappers;

import java.io.IOException;
import java.util.Optional;

import functions.Callback;
import logging.Logger2;

/**
 * Maps a server or HTTP response to what the next step of its stream takes; kind picks the mapping.
 * target is the object the mapper was made for (the network component in endpoint resolution).
 */
public final class ResponseMapper implements Callback<Object, Object> {
    public final Logger2 logger = Logger2.forClass(ResponseMapper.class);
    public final Object target;
    public final int kind;

    public ResponseMapper(int kind) {
        this(null, kind);
    }

    public ResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        switch (kind) {
            case 6:
                // A DNS-over-HTTPS reply: the body's bytes are the DNS message.
                return bodyBytes(response);
            case 10:
                // Fixed prices: an absent answer becomes an empty Optional.
                return Optional.ofNullable(response);
            case 11:
                // Region info and order answers are wrapped for steps that start from Optional.empty().
                return Optional.of(response);
            default:
                // Kinds 0 and 2 (endpoint resolution), 1 (place lookup), 24 (link account),
                // 26 (delete account) and 28 (save account): the response itself goes on.
                return response;
        }
    }

    private static Object bodyBytes(Object response) {
        if (!(response instanceof okhttp3.Response)) {
            return response;
        }
        okhttp3.Response http = (okhttp3.Response) response;
        try (okhttp3.Response closing = http) {
            if (!closing.isSuccessful() || closing.body() == null) {
                throw new IOException("HTTP " + closing.code() + " for " + closing.request().url());
            }
            return closing.body().bytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
