package app.callbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import app.ui6.SecondSubjectSource;
import app.ui6.SubjectSource;
import app.ui6.ThirdSubjectSource;
import reactive.ActivityObservable;

/**
 * Collects a screen's user events into one stream. Each bind call ties a source (a stream, or a
 * presenter that publishes its clicks through subject()) to an action; every value from the
 * source becomes the event that the event factory makes from the action and the value (after the
 * mapper, where one is given). build() merges everything added.
 */
public final class Binder {
    public final Object owner;
    public final BiFunction eventFactory;
    public final int kind;
    private final List<ActivityObservable> streams = new ArrayList<>();

    // Made with new Binder(), a Binder only holds a screen's dependencies.
    public Object logger;
    public Object settingsHandler;
    public Object requestHolder;
    // A map of entries published through subject, the current entry, and a wrapper.
    public Object entries;
    public Object subject;
    public Object current;
    public Object wrapper;
    // A text tag set by its owner.
    public Object tag;

    public Binder(Object owner, BiFunction eventFactory) {
        this.owner = owner;
        this.eventFactory = eventFactory;
        this.kind = 0;
    }

    public Binder(int kind) {
        this.owner = null;
        this.eventFactory = null;
        this.kind = kind;
    }

    public Binder() {
        this(0);
    }

    /** The event for the action and payload. */
    public Object dispatch(Object action, Object payload) {
        return eventFactory.apply(action, payload);
    }

    /** All the streams added so far, merged. */
    public w50.l build() {
        return w50.l.wrapStream(ActivityObservable.merge(streams.toArray()));
    }

    /** Same as build. */
    public ActivityObservable events() {
        return build();
    }

    // ---- streams whose values are already events ----

    public void add(Object events) {
        streams.add(stream(events));
    }

    public void addStream(Object events) {
        add(events);
    }

    public void addSource(Object events) {
        add(events);
    }

    public void merge(Object events) {
        add(events);
    }

    public void bindDialogResults(Object results) {
        add(results);
    }

    public void bindEvents(Object events) {
        add(events);
    }

    // ---- a source's values tied to an action ----

    public void bind(Object source, Object action) {
        streams.add(toEvents(stream(source), action));
    }

    public void bindAction(Object source, Object action) {
        bind(source, action);
    }

    public void bindClick(Object source, Object action) {
        bind(source, action);
    }

    public void bindClicks(Object source, Object action) {
        bind(source, action);
    }

    public void addClicks(Object source, Object action) {
        bind(source, action);
    }

    public void bindEvent(Object source, Object action) {
        bind(source, action);
    }

    /** The text of an input, on each change. */
    public void bindText(Object input, Object action) {
        streams.add(toEvents(textChanges(input), action));
    }

    public void bindTextChanges(Object input, Object action) {
        bindText(input, action);
    }

    public void bindInput(Object input, Object action) {
        bindText(input, action);
    }

    /** The focus changes of an input. */
    public void bindFocusChanges(Object input, Object action) {
        streams.add(toEvents(((ThirdSubjectSource) input).thirdSubject(), action));
    }

    // ---- with a mapper from value to payload ----

    /** The mapped value is the event's payload; a mapper may give null (an event with no value). */
    public void bindStream(Object source, Object action, Function mapper) {
        streams.add(stream(source).map(value -> eventFactory.apply(action, mapper.apply(value))));
    }

    public void bindMapped(Object source, Object action, Function mapper) {
        bindStream(source, action, mapper);
    }

    public void bindTransform(Object source, Object action, Function mapper) {
        bindStream(source, action, mapper);
    }

    public void bindRoute(Object source, Object action, Function mapper) {
        bindStream(source, action, mapper);
    }

    public void bindWith(Object source, Object action, Function mapper) {
        bindStream(source, action, mapper);
    }

    /** Each selection of the source goes out as the action with the mapped selection. */
    public void bindSelection(Object source, Object action, Function mapper) {
        bindStream(source, action, mapper);
    }

    // ---- with a handler that runs before the event goes out ----

    /** Each change of the input runs the handler, then goes out as the action with the text. */
    public void bindProperty(Object input, Object action, Object handler) {
        // An input's changes come as Optionals of its text (ActionConsumer 12); the action carries the text, null when empty.
        streams.add(toEvents(textChanges(input).doOnNext(value -> handle(handler, value)).map(value -> value instanceof java.util.Optional ? ((java.util.Optional) value).orElse(null) : value), action));
    }

    /** Each value of the source runs the handler, then goes out as the action with the value. */
    public void bindValue(Object source, Object action, Object handler) {
        streams.add(toEvents(stream(source).doOnNext(value -> handle(handler, value)), action));
    }

    /** Each change of the input goes out as the action with the new value. */
    public void bindValue(Object input, Object action) {
        streams.add(toEvents(textChanges(input), action));
    }

    private static void handle(Object handler, Object value) {
        if (handler instanceof Consumer) {
            ((Consumer) handler).accept(value);
        } else {
            ((Runnable) handler).run();
        }
    }

    private ActivityObservable toEvents(ActivityObservable source, Object action) {
        return source.map(value -> eventFactory.apply(action, value));
    }

    private static ActivityObservable textChanges(Object input) {
        if (input instanceof SecondSubjectSource) {
            return ((SecondSubjectSource) input).secondSubject();
        }
        return stream(input);
    }

    private static ActivityObservable stream(Object source) {
        if (source instanceof ActivityObservable) {
            return (ActivityObservable) source;
        }
        if (source instanceof SubjectSource) {
            return ((SubjectSource) source).subject();
        }
        throw new IllegalArgumentException("Not an event source: " + source);
    }
}
