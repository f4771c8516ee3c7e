/*
 * A dialog that builds its layout in code: a spinner beside a message, which may be set before or
 * after the view exists.
 */
package dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message, shown while something loads. owner is the screen
 * that shows it.
 */
public class LoadingDialog extends Dialog {
    public Object owner;
    private CharSequence message;
    /**
     * Null until onCreate builds the view.
     */
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        // Before onCreate the text is only stored, and onCreate applies it.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Sixteen dp turned into pixels, so at density 2.0 the padding is 32 px.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Only the left side is padded, to space the text from the spinner.
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(message);
        root.addView(messageView);
        setContentView(root);
    }
}
