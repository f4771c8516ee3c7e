/*
 * Replaces values with their raw form, a hash or a fixed placeholder. The choice comes from
 * DataType.ordinal applied to the mode or opcode argument, or to the constant 1 in the list and
 * entry helpers. Ordinal 0 returns the input unchanged. In redactObject and redactString, 1 hashes
 * and 2 gives a placeholder, while the list and entry helpers return a placeholder for 1. Any
 * ordinal a method does not handle throws IncompatibleClassChangeError.
 */
package app.log;

import java.util.Collections;
import java.util.List;

import app.hashing.HashConfig;

import app.message.Address2;

import app.network3.DelegateAdapter;

import app.protocol.ProtocolMessage;

import app.common.DataType;

import app.util3.CollectionUtils;

public abstract class RedactedContent {

    /**
     * Collections.singletonList is immutable, so callers cannot add to this shared placeholder
     * list.
     */
    public static final List<String> HIDDEN_LIST = Collections.singletonList("{content hidden}");

    public static final LoggingMessage HIDDEN_MESSAGE = new LoggingMessage("{content hidden}");

    /**
     * Must stay below HIDDEN_MESSAGE, because static fields initialize in textual order and moving
     * this line up would put null in the list.
     */
    public static final List<ProtocolMessage> HIDDEN_MESSAGE_LIST = Collections.singletonList(HIDDEN_MESSAGE);

    public static List redactList(List list) {
        // The argument is the constant 1, so the branch does not depend on list; the input is
        // returned only when that ordinal is 0.
        switch(DataType.ordinal(1)) {
            case 0:
                return list;
            case 1:
                return HIDDEN_LIST;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public static ProtocolMessage redactEntry(ProtocolMessage message) {
        switch(DataType.ordinal(1)) {
            case 0:
                return message;
            case 1:
                return HIDDEN_MESSAGE;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public static ProtocolMessage hashValue(Address2 event, int mode) {
        // Null input returns null before the mode is looked at, so a null event does not throw
        // here even for an unhandled mode.
        if(null == event) return null;
        switch(DataType.ordinal(mode)) {
            case 0:
                return event;
            case 1:
                // The hash covers the event's string form in the platform default charset and is
                // wrapped in a new LoggingMessage, so it prints as the encoded hash text.
                byte[] bytes = event.toString().toString().getBytes();
                // read for its class initialization
                Object hashing = HashConfig.INSTANCE;
                String hash = CollectionUtils.encode(new DelegateAdapter(3).hash(bytes));
                return new LoggingMessage(hash);
            default:
                throw new IncompatibleClassChangeError();
        }
    }


    public static List redactListValues(List list) {
        switch(DataType.ordinal(1)) {
            case 0:
                return list;
            case 1:
                return HIDDEN_MESSAGE_LIST;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public static Object redactObject(int opcode, Object val) {
        switch(DataType.ordinal(opcode)) {
            case 0:
                return val;
            case 1: {
                // Only this branch checks for null: ordinal 0 returns a null val as is and ordinal
                // 2 returns the placeholder for it.
                if(null == val) return null;
                byte[] bytes = val.toString().getBytes();
                // read for its class initialization
                Object hashing = HashConfig.INSTANCE;
                return CollectionUtils.encode(new DelegateAdapter(3).hash(bytes));
            }
            case 2:
                return "{value hidden}";
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Makes the same choice as redactObject but is typed for strings, so redactString with a null
     * s returns null for ordinals 0 and 1.
     */
    public static String redactString(int opcode, String s) {
        switch(DataType.ordinal(opcode)) {
            case 0:
                return s;
            case 1: {
                if(null == s) return null;
                byte[] bytes = s.toString().getBytes();
                // read for its class initialization
                Object hashing = HashConfig.INSTANCE;
                return CollectionUtils.encode(new DelegateAdapter(3).hash(bytes));
            }
            case 2:
                return "{value hidden}";
            default:
                throw new IncompatibleClassChangeError();
        }
    }
}
