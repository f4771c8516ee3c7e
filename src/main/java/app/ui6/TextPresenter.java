/*
 * Text view presenter: setText pushes the string through ViewUpdater(4), at once when bound or
 * else at the next bind, and an unchanged string is ignored.
 */
package app.ui6;

import java.util.function.Function;

import app.dns2.ViewBinder;
import app.dns2.ViewUpdater;

import session.BaseSessionHost;

public final class TextPresenter extends ViewBinder
{
    public final ObservableProperty textProperty = createProperty(new ViewUpdater(4));

    public TextPresenter( BaseSessionHost host, Function viewGetter ) {super( host, viewGetter );}

    public final void setText(String text) {
        textProperty.update(text);
    }
}
