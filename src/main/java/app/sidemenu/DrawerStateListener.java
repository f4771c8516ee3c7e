package app.sidemenu;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import java.util.function.Consumer;

import app.ui.input.ValueFieldView;

/**
 * The side menu's drawer listener: hands the field's listener true when the drawer has opened and
 * false when it has closed.
 */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final ValueFieldView field;

    public DrawerStateListener(ValueFieldView field) {
        this.field = field;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Consumer listener = field.listener;
        if (listener != null) {
            listener.accept(Boolean.TRUE);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Consumer listener = field.listener;
        if (listener != null) {
            listener.accept(Boolean.FALSE);
        }
    }
}
