/*
 * Holds an alert dialog's state: layout resources read once from the theme, the views it binds,
 * and the text and click messages for the three standard buttons. The constructor reads the
 * alertDialogStyle attributes and builds a message handler that refers to the dialog only through
 * a weak reference. It also requests window feature 1 on the dialog's helper. setButton stores a
 * button's label and, when a listener is given, a message built by that handler. inflateOrReplace
 * is a static helper that settles which view, or inflated ViewStub, becomes a container ViewGroup.
 */
package app.layout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import com.itsmyride.passenger.R;

import java.lang.ref.WeakReference;

public final class AlertController {
    public final int alertDialogLayout;
    public final h6.a_2 handler;
    public final DialogDelegate dialogInterface;
    public final Context context;
    public final Window window;

    public ListView listView;
    public final int buttonPanelLayout;
    public final int listLayout;

    public final int listItemLayout;
    public final boolean showTitle;
    public View customView;
    public NestedScrollView scrollView;
    public ListAdapter adapter;
    public int checkedItem;
    public TextView messageView;
    public TextView titleView;
    public ImageView iconView;
    public Drawable icon;

    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;

    public final com.google.android.material.datepicker.m_2 buttonHandler;

    public CharSequence title;

    public CharSequence message;

    public AlertController(Context context, DialogDelegate dialogInterface, Window window) {
        // checkedItem starts at -1, an index that no list row can have.
        this.checkedItem = -1;
        com.google.android.material.datepicker.m_2 clickHandler = new com.google.android.material.datepicker.m_2(this, 1);
        buttonHandler = clickHandler;
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        h6.a_2 alertHandler = new h6.a_2();
        // The handler keeps the dialog only weakly, so holding the handler does not stop the
        // dialog from being garbage collected.
        alertHandler.b = new WeakReference<>(dialogInterface);
        handler = alertHandler;
        // Attributes are read by index into i.a_2.e, with the theme's alertDialogStyle as the
        // default style. Each resource read below falls back to 0 when its attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(null, i.a_2.e, R.attr.alertDialogStyle, 0);
        alertDialogLayout = typedArray.getResourceId(0, 0);
        typedArray.getResourceId(2, 0);
        buttonPanelLayout = typedArray.getResourceId(4, 0);
        typedArray.getResourceId(5, 0);
        listLayout = typedArray.getResourceId(7, 0);
        listItemLayout = typedArray.getResourceId(3, 0);
        // showTitle defaults to true when the attribute is not set.
        showTitle = typedArray.getBoolean(6, true);
        typedArray.getDimensionPixelSize(1, 0);
        // recycle must follow the last read, because a recycled TypedArray can no longer be used.
        typedArray.recycle();
        dialogInterface.getHelper().requestFeature(1);
    }

    /**
     * A non-null view wins; view2 is then detached from its parent so it does not stay in the
     * hierarchy. When view is null, view2 is used instead. A chosen ViewStub is inflated and its
     * inflated view is returned. If both are null, the result is null. A chosen view that is
     * neither a stub nor a ViewGroup throws ClassCastException.
     */
    public static ViewGroup inflateOrReplace(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        if (view2 != null) {
            ViewParent viewParent = view2.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }

    /**
     * Ids -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL;
     * any other id throws IllegalArgumentException. A null listener stores a null message and
     * clears any earlier one. For example, setButton(-2, "Cancel", null) sets only the negative
     * text.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message = null;
        if (onClickListener != null) {
            message = handler.obtainMessage(i, onClickListener);
        }
        if (i != -3) {
            if (i != -2) {
                if (i != -1) {
                    throw new IllegalArgumentException("Button does not exist");
                } else {
                    positiveButtonText = charSequence;
                    positiveButtonMessage = message;
                }
            } else {
                negativeButtonText = charSequence;
                negativeButtonMessage = message;
            }
        } else {
            neutralButtonText = charSequence;
            neutralButtonMessage = message;
        }
    }
}
