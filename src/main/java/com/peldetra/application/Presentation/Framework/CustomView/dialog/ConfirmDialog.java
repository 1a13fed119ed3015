/*
 * Confirmation dialog with a title, an HTML message and one or two buttons whose clicks all go
 * through one shared ConfirmClickListener. Views are looked up in initViews, which runs from
 * onCreate during show(), so the setters must be called after the dialog is created; before that
 * the view fields are null. setPositive shows a single button and setButtons shows both with a
 * divider. The click handler reads the two listener fields directly, so the setter that ran last
 * decides which callbacks fire.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.peldetra.application.R;

public class ConfirmDialog extends Dialog {

    private TextView titleView, messageView;
    private Button positiveButton, negativeButton;
    private View divider;
    private Context context;

    /**
     * Package-visible so ConfirmClickListener can read them; a null listener means the click only
     * dismisses.
     */
    ConfirmDialogListener positiveListener;
    ConfirmDialogListener negativeListener;
    private View.OnClickListener buttonListener = new ConfirmClickListener(this);

    public ConfirmDialog(Context context) {
        super(context, R.style.AlertDialog);
        this.context = context;
    }

    protected void initViews() {

        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_content);

        divider = findViewById(R.id.button_divider);
        // The divider and both buttons start hidden, so a dialog with no button setter call shows
        // no buttons.
        divider.setVisibility(View.GONE);

        negativeButton = (Button) findViewById(R.id.negative_button);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) findViewById(R.id.positive_button);
        positiveButton.setVisibility(View.GONE);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, truncated: a 1080 px wide display gives 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setPositive(String buttonLabel, ConfirmDialogListener listener) {
        divider.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(buttonLabel);
        positiveListener = listener;
        positiveButton.setOnClickListener(buttonListener);
        positiveButton.setBackgroundResource(R.drawable.button_positive_alert_dialog);
    }

    public void setButtons(String positiveLabel, ConfirmDialogListener positiveButtonListener, String negativeLabel, ConfirmDialogListener negativeButtonListener) {

        divider.setVisibility(View.VISIBLE);

        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(positiveLabel);
        positiveListener = positiveButtonListener;
        positiveButton.setOnClickListener(buttonListener);
        positiveButton.setBackgroundResource(R.drawable.button_negative_alert_dialog);

        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(negativeLabel);
        negativeListener = negativeButtonListener;
        negativeButton.setOnClickListener(buttonListener);
        negativeButton.setBackgroundResource(R.drawable.button_neutral_alert_dialog);


    }

    public void setMessageText(String message) {
        // The message is parsed as HTML, so tags render as formatting and literal angle brackets
        // or ampersands must be escaped.
        messageView.setText(Html.fromHtml(message));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.dialog_confirm);
        // Outside touches never close it; the back key still cancels because cancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
        initViews();

    }
}
