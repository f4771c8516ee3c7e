package com.bumptech.glide;

/**
 * The app's hooks for its reactive types: each operator passes through n (completable), o (maybe),
 * p (observable) or q (single) when it is built, and undeliverable errors go to r.
 */
public final class d_2 {
    /** The error policy the Processor installs at start-up; r hands errors to it when it is a handler. */
    public static volatile Object f;

    private d_2() {
    }

    public static <T> T n(T source) {
        return source;
    }

    public static <T> T o(T source) {
        return source;
    }

    public static <T> T p(T source) {
        return source;
    }

    public static <T> T q(T source) {
        return source;
    }

    /** What changed from the first set to the second; a null set counts as empty. */
    public static SetDiff e(java.util.Set previous, java.util.Set current) {
        java.util.LinkedHashSet removed = new java.util.LinkedHashSet();
        java.util.LinkedHashSet added = new java.util.LinkedHashSet();
        if (previous != null) {
            for (Object item : previous) {
                if (current == null || !current.contains(item)) removed.add(item);
            }
        }
        if (current != null) {
            for (Object item : current) {
                if (previous == null || !previous.contains(item)) added.add(item);
            }
        }
        return new SetDiff(removed, added);
    }

    /** The elements removed from a set and the elements added to it, in iteration order. */
    public static final class SetDiff {
        public final java.util.LinkedHashSet removed;
        public final java.util.LinkedHashSet added;

        public SetDiff(java.util.LinkedHashSet removed, java.util.LinkedHashSet added) {
            this.removed = removed;
            this.added = added;
        }
    }

    /** Reports an error that no subscriber can take, to the installed policy or else to the thread. */
    public static void r(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null");
        }
        Object policy = f;
        if (policy instanceof java.util.function.Consumer) {
            try {
                ((java.util.function.Consumer<Throwable>) policy).accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                error = e;
            }
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /**
     * The label of one charge of a trip by its kind: a cancellation fee gets the cancellation-fee
     * title, any other fee type the general fee label; a kind given as text is shown as it is.
     */
    public static String i(Object kind, strings.LocalizedStrings strings) {
        if (kind == app.api.FeeType.CANCELLATION) {
            return strings.cancellationFeeTitle();
        }
        if (kind instanceof app.api.FeeType) {
            return strings.getAlternativeFeeLabel();
        }
        return kind == null ? null : kind.toString();
    }

    /** Trims a trace section name to the 127 characters that android.os.Trace accepts. */
    public static String y(String sectionName) {
        return sectionName.length() <= 127 ? sectionName : sectionName.substring(0, 127);
    }
}
