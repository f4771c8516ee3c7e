package navigation;

import java.util.Optional;

import common.StreamSource;
import reactive.Observable;
import subjects.ValueSubject;

/**
 * What the main screen's side menu shows beside its rows: observe gives the wallet details
 * (empty until known), source the stream of the active payment option.
 */
public class MenuBadgeRepository {
    public final StreamSource source;
    private final ValueSubject details = ValueSubject.createDefault(Optional.empty());

    public MenuBadgeRepository(StreamSource source) {
        this.source = source;
    }

    /** The wallet details, first the current value, then every change. */
    public Observable observe() {
        return Observable.wrap(details);
    }
}
