/*
 * Hands out the Stream2 subject from the AppComponent's nested holder; SyncManager and
 * LocalStoreSource each subscribe to it.
 */
package app.sync;

import app.di.AppComponent;

import app.streams.Stream2;

public final class SubjectProvider {

    public SubjectProvider(AppComponent source) {
        this.source = source;
    }

    public final AppComponent source;

    public final Stream2 getSubject() {
        return source.holder.inner.subject;
    }

}
