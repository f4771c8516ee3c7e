package app.function;

import java.util.HashMap;

/** The shared state of the chats: one emitter of messages for each recipient, made when first asked for. */
public final class ChatStateHolder {
    public final HashMap<Object, Object> emitters = new HashMap<>();
}
