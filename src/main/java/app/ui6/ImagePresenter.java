/*
 * DialogPresenter under another name: the constructor passes host, mapper and adapter straight
 * through and adds nothing.
 */
package app.ui6;

import app.dns2.DialogPresenter;
import mapping.StateMapper;
import app.network3.DelegateAdapter;

import session.BaseSessionHost;

public final class ImagePresenter extends DialogPresenter
{
    public ImagePresenter( BaseSessionHost host, java.util.function.Function mapper, DelegateAdapter adapter ) {super( host, mapper, adapter );}
}
