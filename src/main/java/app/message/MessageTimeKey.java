/*
 * A value key that pairs a message id with its external time, compared and hashed on both
 * together.
 */
package app.message;

import java.util.Objects;

/** Key of a stored message time: the message id and its external (server) time. */
public final class MessageTimeKey {
    public Long externalTime;
    public Address2 messageId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageTimeKey)) {
            return false;
        }
        MessageTimeKey other = (MessageTimeKey) o;
        // Objects.equals counts two null fields as equal, so two keys with no fields set match.
        return Objects.equals(externalTime, other.externalTime) && Objects.equals(messageId, other.messageId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal keys hash alike; setting a field
        // while the key sits in a hash map changes its hash.
        return Objects.hash(externalTime, messageId);
    }

    @Override
    public String toString() {
        return "MessageTimeKey{externalTime=" + externalTime + ", messageId=" + messageId + "}";
    }
}
