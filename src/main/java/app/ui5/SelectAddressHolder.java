package app.ui5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row button made of a container with an icon and a text, looked up by id in a root view.
 * A click runs the action set last; the scope is the controller scope the action belongs to.
 */
public final class SelectAddressHolder {
    public final View container;
    public final ImageView icon;
    public final TextView text;
    public Object scope;
    public Runnable action;

    public SelectAddressHolder(int containerId, int iconId, int textId, View root) {
        this.container = root.findViewById(containerId);
        this.icon = root.findViewById(iconId);
        this.text = root.findViewById(textId);
        container.setOnClickListener(v -> {
            Runnable current = action;
            if (current != null) {
                current.run();
            }
        });
    }

    public void setVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setScope(Object scope) {
        this.scope = scope;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }
}
