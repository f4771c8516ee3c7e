package app.cancelbinding;

import app.toolbar.ToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The views of the cancel-reasons screen: its toolbar and the list of reasons. */
public final class CancelReasonsBinding {
    public final ToolbarView toolbar;
    public final ReasonsList reasonsList;

    public CancelReasonsBinding(ToolbarView toolbar, ReasonsList reasonsList) {
        this.toolbar = toolbar;
        this.reasonsList = reasonsList;
    }

    /** The list of cancel reasons; a tap on one hands that reason to the callback. */
    public interface ReasonsList {
        void setOnReasonClick(Function1<Object, Unit> onClick);
    }
}
