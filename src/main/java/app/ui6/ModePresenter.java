/*
 * Holds a style mode that starts at Mode.NORMAL and pushes it to the view through ViewUpdater(13).
 * Calling setMode with the current mode changes nothing, because ObservableProperty.update skips
 * equal values.
 */
package app.ui6;

import java.util.function.Function;

import app.dns2.PresenterBase;
import app.dns2.ViewUpdater;
import app.style.Mode;

import session.BaseSessionHost;

public final class ModePresenter extends PresenterBase
{
    public final ObservableProperty modeProperty;

    public ModePresenter( BaseSessionHost host, Function viewGetter ) {
        super( host, viewGetter );

        modeProperty = new ObservableProperty(this, Mode.NORMAL, new ViewUpdater(13));
    }

    public final void setMode(Mode mode) {
        modeProperty.update(mode);
    }
}
