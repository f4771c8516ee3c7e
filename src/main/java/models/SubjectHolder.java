package models;

/** Holds a subject whose current value callers read or stream. */
public final class SubjectHolder {
    public final Object subject;

    public SubjectHolder(Object subject) {
        this.subject = subject;
    }
}
