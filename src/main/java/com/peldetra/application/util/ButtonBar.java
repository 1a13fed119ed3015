/*
 * Wires a title bar that already exists in an activity's layout. It looks the bar's views up by
 * id, then shows either the text button or the image button on each side, applies optional text
 * colors and padding, the title and the divider color, and attaches a label or image plus a click
 * listener to whichever button the type selects. ButtonBarBuilder.build calls the package-private
 * constructor with every value it collected. The getters hand the looked-up views back, so callers
 * can change them further.
 */
package com.peldetra.application.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peldetra.application.R;

public class ButtonBar {
    Activity activity;
    ViewGroup container;
    ViewGroup titleBar;
    View divider;
    ImageButton leftButton;
    ImageButton rightButton;
    Button leftTextButton;
    Button rightTextButton;
    TextView titleView;

    private Context getContext() {
        return activity;
    }

    /**
     * findViews must run first, because every later step writes to the fields it fills; if the
     * layout lacks one of the ids, that field is null and its first use throws.
     */
    ButtonBar(Activity context, boolean hasLeftPadding, boolean hasRightPadding, boolean hasLeftTextColor, boolean hasRightTextColor, int leftPaddingTop, int leftPaddingBottom, int leftPaddingLeft, int leftPaddingRight, int rightPaddingTop, int rightPaddingBottom, int rightPaddingLeft, int rightPaddingRight, int backgroundColor, String leftButtonType, String rightButtonType, String title, int leftImageResource, int rightImageResource, String leftText, String rightText, int leftTextColor, int rightTextColor, View.OnClickListener leftButtonClickListener, View.OnClickListener rightButtonClickListener) {
        this.activity = context;
        findViews();
        // Each side's type string sets visibility here, and the same string decides below whether
        // that side gets an image or a text label.
        setButtonType(leftTextButton, leftButton, leftButtonType);
        setButtonType(rightTextButton, rightButton, rightButtonType);
        if (hasLeftTextColor) {
            setTextColorRes(leftTextButton, leftTextColor);
        }
        if (hasRightTextColor) {
            setTextColorRes(rightTextButton, rightTextColor);
        }
        // Padding is applied to the image buttons only; the text buttons keep their layout
        // padding.
        if (hasLeftPadding) {
            setPadding(leftButton, leftPaddingLeft, leftPaddingTop, leftPaddingRight, leftPaddingBottom);

        }
        if (hasRightPadding) {
            setPadding(rightButton, rightPaddingLeft, rightPaddingTop, rightPaddingRight, rightPaddingBottom);
        }
        this.setTitle(title);
        this.setBackgroundColor(backgroundColor);
        // The type is compared with equals, so it must not be null; the builder fills a missing
        // type with TYPE_BUTTON before construction. Any type other than TYPE_IMAGE_BUTTON takes
        // the text branch.
        if (leftButtonType.equals(ButtonBarBuilder.TYPE_IMAGE_BUTTON)) {
            leftButton.setImageResource(leftImageResource);
            leftButton.setOnClickListener(leftButtonClickListener);
        } else {
            leftTextButton.setText(leftText);
            leftTextButton.setOnClickListener(leftButtonClickListener);
        }
        if (rightButtonType.equals(ButtonBarBuilder.TYPE_IMAGE_BUTTON)) {
            rightButton.setImageResource(rightImageResource);
            rightButton.setOnClickListener(rightButtonClickListener);
        } else {
            rightTextButton.setText(rightText);
            rightTextButton.setOnClickListener(rightButtonClickListener);

        }
    }

    /**
     * The argument is a color resource id resolved through the activity's resources, so text
     * colors passed in must be resource ids, not ARGB values.
     */
    private void setTextColorRes(Button b,int resid){
        b.setTextColor(getContext().getResources().getColorStateList(resid));
    }

    /**
     * A null type, or one matching neither constant, returns without touching either view, leaving
     * the layout's own visibility.
     */
    private void setButtonType(Button tv, ImageButton iv, String type) {
        if (type != null) {
            if (type.equals(ButtonBarBuilder.TYPE_BUTTON)) {
                tv.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);

            } else if (type.equals(ButtonBarBuilder.TYPE_IMAGE_BUTTON)) {
                tv.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setPadding(ImageButton button, int left, int top, int right, int bottom) {
        button.setPadding(left, top, right, bottom);
    }

    /**
     * Every view is looked up in the activity's current content, so setContentView must have run
     * before the bar is built.
     */
    void findViews() {
        titleBar = (ViewGroup) activity.findViewById(R.id.title_bar);
        container = (ViewGroup) activity.findViewById(R.id.title_bar_container);
        leftButton = (ImageButton) activity.findViewById(R.id.title_bar_left_menu);
        rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_menu);
        leftTextButton = (Button) activity.findViewById(R.id.title_bar_left_menu_button);
        rightTextButton = (Button) activity.findViewById(R.id.title_bar_right_menu_button);
        titleView = (TextView) activity.findViewById(R.id.title_bar_title);
        divider = activity.findViewById(R.id.title_bar_divider);
    }


    public ImageButton getLeftButton() {
        return leftButton;
    }

    public ImageButton getRightButton() {
        return rightButton;
    }

    public Button getRightTextButton() {
        return rightTextButton;
    }


    /**
     * Only the divider receives this color; the bar and container keep their own backgrounds.
     */
    public void setBackgroundColor(int backgroundColor) {
        divider.setBackgroundColor(backgroundColor);
    }

    /**
     * A null, empty or whitespace-only title hides the view; for example, "  " trims to length 0
     * and gives GONE. A non-blank title is shown untrimmed.
     */
    public void setTitle(String title) {
        if (title != null && title.trim().length() > 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public ViewGroup getContainer() {
        return container;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
