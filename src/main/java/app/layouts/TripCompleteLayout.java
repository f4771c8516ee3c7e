package app.layouts;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;
import app.events.TripCompleteAction;
import app.events.TripCompleteEvent;
import app.ui.binding.RegexInputFilter;
import app.ui.binding.ViewBinder;
import app.ui.holders.LabelWidget;
import app.ui6.ListenerRegistry;
import app.ui6.TextPresenter;
import app.ui6.ViewLifecycle;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.RateTripActivity;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Pattern;
import session.BaseSessionHost;
import widgets.TextInput;

/**
 * Presenters of the trip-complete (rating) screen: toolbar, title, the five rating options, the
 * comment input, the support text and the action button. Each passes what it is given to its view
 * of RateTripActivity when the screen binds (the title to the completed-order text, the options to
 * the five stars, the support text to the rate hint, the action to the done button); the stars, the
 * comment and the done button send the screen's actions (TripCompleteEvent) to its controller.
 */
public final class TripCompleteLayout extends BaseSessionHost {
    public Toolbar toolbar;
    public TextPresenter titleView;
    public LabelWidget option1;
    public LabelWidget option2;
    public LabelWidget option3;
    public LabelWidget option4;
    public LabelWidget option5;
    public TextInput commentInput;
    public TextPresenter supportView;
    public TextPresenter actionButton;

    /** What the user does on the screen (TripCompleteEvent): its session's actions, for the controller. */
    private final app.streams.Stream2 actions;

    public TripCompleteLayout(ListenerRegistry registry) {
        super(registry);
        actions = ((app.core3.FlowScreen) registry).actions;
        // The back icon drives the activity's back too: either closes the screen for a new order.
        Part back = new Part(screen -> screen.getRating().getValue(), TripCompleteAction.NEW_ORDER, null);
        Part right = new Part(screen -> screen.getComment().getValue(), null, null);
        toolbar = new Toolbar() {
            public void setNavigationVisible(boolean visible) { back.setVisible(visible); }
            public void setActionVisible(boolean visible) { right.setVisible(visible); }
        };
        titleView = new TextPresenter(this, screen -> label(((RateTripActivity) screen).getTipOptions().getValue()));
        supportView = new TextPresenter(this, screen -> label(((RateTripActivity) screen).getTipAmount().getValue()));
        actionButton = new TextPresenter(this, screen -> label(((RateTripActivity) screen).getReasons().getValue()));
        new Part(screen -> screen.getReasons().getValue(), TripCompleteAction.SUBMIT, null);
        option1 = new Part(screen -> screen.getSubmitButton().getValue(), TripCompleteAction.RATING_CHANGED, 1);
        option2 = new Part(screen -> screen.getSkipButton().getValue(), TripCompleteAction.RATING_CHANGED, 2);
        option3 = new Part(screen -> screen.getFare().getValue(), TripCompleteAction.RATING_CHANGED, 3);
        option4 = new Part(screen -> screen.getTripDate().getValue(), TripCompleteAction.RATING_CHANGED, 4);
        option5 = new Part(screen -> screen.getPickupAddress().getValue(), TripCompleteAction.RATING_CHANGED, 5);
        Comment comment = new Comment();
        commentInput = new TextInput(null, comment);
        // The typed comment goes to the controller while it is of the validator's pattern.
        addListener(new ViewLifecycle() {
            @Override
            public void onBind(Object screen) {
                TextView view = ((RateTripActivity) screen).findViewById(R.id.rate_trip_comment);
                commentInput.bind(view);
                // As the app's text fields take their pattern (RegexInputFilter): an edit that would
                // not match it is refused, so the comment takes no more than it allows.
                view.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> comment.pattern == null ? null
                        : new RegexInputFilter(comment.pattern, 0).filter(source, start, end, dest, dstart, dend)});
                view.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }
                    public void afterTextChanged(Editable text) {
                        if (comment.pattern == null || comment.pattern.matcher(text).matches()) {
                            actions.onNext(new TripCompleteEvent(TripCompleteAction.NOTE_CHANGED, text.toString()));
                        }
                    }
                });
            }

            @Override
            public void onUnbind(Object screen) { }
        });
    }

    private static LabelWidget label(Object binding) {
        return new LabelWidget((TextView) ((ViewBinder) binding).view);
    }

    /** The screen's toolbar: whether its navigation (back) and action buttons show. */
    public interface Toolbar {
        void setNavigationVisible(boolean visible);

        void setActionVisible(boolean visible);
    }

    /**
     * One view of RateTripActivity, found when the screen binds: its label (a star's description),
     * whether it shows, and the action a tap on it sends.
     */
    final class Part extends LabelWidget implements ViewLifecycle {
        private final Function<RateTripActivity, Object> getter;
        private final TripCompleteEvent tap;
        private Object binding;
        private CharSequence label;
        private boolean hidden;

        Part(Function<RateTripActivity, Object> getter, TripCompleteAction action, Object value) {
            super(null);
            this.getter = getter;
            this.tap = action == null ? null : new TripCompleteEvent(action, value);
            addListener(this);
        }

        @Override public void setText(CharSequence text) { label = text; show(); }
        @Override public void setVisible(boolean visible) { hidden = !visible; show(); }
        @Override public void onBind(Object screen) { binding = getter.apply((RateTripActivity) screen); show(); }
        @Override public void onUnbind(Object screen) { binding = null; }

        private void show() {
            if (binding == null) {
                return;
            }
            android.view.View view = binding instanceof app.ui.binding.BackButtonPresenter
                    ? ((app.ui.binding.BackButtonPresenter) binding).icon.view : ((ViewBinder) binding).view;
            if (label != null) {
                view.setContentDescription(label);
            }
            view.setVisibility(hidden ? android.view.View.GONE : android.view.View.VISIBLE);
            if (binding instanceof app.ui.binding.BackButtonPresenter) {
                ((app.ui.binding.BackButtonPresenter) binding).setAction(() -> actions.onNext(tap));
            } else if (tap != null) {
                view.setOnClickListener(v -> actions.onNext(tap));
            }
        }
    }

    /** The comment's rule: the pattern its text must match to be sent. */
    static final class Comment implements contract.TextInput {
        Pattern pattern;

        @Override public void setPattern(String pattern) { this.pattern = pattern == null ? null : Pattern.compile(pattern); }
        @Override public void showError(String error) { }
        @Override public void setValue(Object value) { }
        @Override public void setChangeListener(Consumer listener) { }
        @Override public void setFocusListener(Consumer listener) { }
        @Override public void showHint(String hint) { }
        @Override public void setTopHint(String hint) { }
        @Override public void requestInputFocus() { }
    }
}
