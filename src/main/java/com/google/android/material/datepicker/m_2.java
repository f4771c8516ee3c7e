package com.google.android.material.datepicker;

import android.os.Message;
import android.view.View;
import app.layout.AlertController;

/**
 * The click handler of an alert's buttons (kind 1): a click on the positive, negative or neutral
 * button sends a copy of that button's message, if it has one, and then asks the alert's handler to
 * dismiss the dialog (message 1), after the button's own handling.
 */
public final class m_2 implements View.OnClickListener {
    public final AlertController controller;
    public final int kind;

    public m_2(AlertController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AlertController alert = controller;
        Message message = null;
        if (view == alert.positiveButton && alert.positiveButtonMessage != null) {
            message = Message.obtain(alert.positiveButtonMessage);
        } else if (view == alert.negativeButton && alert.negativeButtonMessage != null) {
            message = Message.obtain(alert.negativeButtonMessage);
        } else if (view == alert.neutralButton && alert.neutralButtonMessage != null) {
            message = Message.obtain(alert.neutralButtonMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        alert.handler.obtainMessage(1, alert.dialogInterface).sendToTarget();
    }
}
