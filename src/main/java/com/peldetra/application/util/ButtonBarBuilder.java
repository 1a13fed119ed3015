/*
 * Collects title bar settings through chained setters, each returning this, and turns them into a
 * ButtonBar in build. build requires an activity, fills missing button types with TYPE_BUTTON,
 * passes every collected value to the ButtonBar constructor, then applies an optional background
 * resource to the right text button. Padding and text colors are only applied when their setters
 * ran, tracked by the has flags. The unprefixed setters, with, setMargins, setType, setIcon and
 * setListener, forward to setActivity or to the left-side setters.
 */
package com.peldetra.application.util;

import android.app.Activity;
import android.view.View;

public class ButtonBarBuilder {
    /**
     * ButtonBar compares types with equals against these two strings; any other string changes no
     * visibility and is treated as a text button when the label is set.
     */
    public static final String TYPE_BUTTON = "type_button";
    public static final String TYPE_IMAGE_BUTTON = "type_image_button";
    Activity activity;
    /**
     * The padding values on each side are ignored unless the matching has flag is set.
     */
    int leftTop, leftBottom, leftLeft, leftRight, rightTop, rightBottom, rightLeft, rightRight;
    int backgroundColor;
    String leftType;
    String rightType;
    String title;
    int leftImageRes;
    int rightImageRes;
    String leftText;
    String rightText;
    int leftTextColor;
    int rightTextColor;
    /**
     * Background resource for the right text button; 0 means unset, so build skips it.
     */
    int rightBackground;
    View.OnClickListener leftListener;
    View.OnClickListener rightListener;
    /**
     * These flags let ButtonBar tell an unset zero from a padding or color that was really given.
     */
    boolean hasLeftPadding = false;
    boolean hasRightPadding = false;
    boolean hasLeftTextColor = false;
    boolean hasRightTextColor = false;

    /**
     * Both types default to TYPE_BUTTON, so ButtonBar's equals checks never see null; an
     * explicitly set type is kept.
     */
    private void applyDefaults() {
        if (leftType == null) {
            leftType = ButtonBarBuilder.TYPE_BUTTON;
        }
        if (rightType == null) {
            rightType = ButtonBarBuilder.TYPE_BUTTON;
        }

    }

    public ButtonBar build() {
        // Without an activity, IllegalArgumentException is thrown before any view is looked up.
        if (activity == null) {
            throw new IllegalArgumentException("RequestUrl may not be null.");
        }
        applyDefaults();
        ButtonBar bar = new ButtonBar(activity, hasLeftPadding,hasRightPadding,hasLeftTextColor, hasRightTextColor, leftTop,leftBottom,leftLeft,leftRight, rightTop,rightBottom,rightLeft,rightRight, backgroundColor, leftType, rightType, title, leftImageRes, rightImageRes, leftText, rightText, leftTextColor, rightTextColor, leftListener, rightListener);
        // Runs after construction because the ButtonBar constructor has no background parameter.
        if (rightBackground != 0) {
            bar.getRightTextButton().setBackgroundResource(rightBackground);
        }
        return bar;
    }

    public ButtonBarBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * The arguments come in the order left, top, right, bottom, while the ButtonBar constructor
     * takes top, bottom, left, right; build passes the stored fields in that order, and ButtonBar
     * restores left, top, right, bottom for setPadding.
     */
    public ButtonBarBuilder setLeftPadding(int left, int top, int right, int bottom) {
        this.leftLeft =left;
        this.leftTop = top;
        this.leftRight = right;
        this.leftBottom = bottom;
        this.hasLeftPadding = true;
        return this;
    }

    public ButtonBarBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ButtonBarBuilder setLeftListener(View.OnClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public ButtonBarBuilder setLeftType(String type) {
        this.leftType = type;
        return this;
    }

    public ButtonBarBuilder setLeftImageRes(int res) {
        this.leftImageRes = res;
        return this;
    }

    public ButtonBarBuilder setRightPadding(int left, int top, int right, int bottom) {
        this.rightLeft = left;
        this.rightTop = top;
        this.rightRight = right;
        this.rightBottom = bottom;
        this.hasRightPadding = true;
        return this;
    }

    public ButtonBarBuilder setRightListener(View.OnClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public ButtonBarBuilder setRightType(String type) {
        this.rightType = type;
        return this;
    }

    public ButtonBarBuilder setRightImageRes(int res) {
        this.rightImageRes = res;
        return this;
    }

    public ButtonBarBuilder setRightBackground(int res) {
        this.rightBackground = res;
        return this;
    }

    public ButtonBarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The value must be a color resource id, because ButtonBar resolves it with getColorStateList.
     */
    public ButtonBarBuilder setRightTextColor(int color) {
        this.rightTextColor = color;
        this.hasRightTextColor = true;
        return this;
    }

    public ButtonBarBuilder setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public ButtonBarBuilder setRightText(String text) {
        this.rightText = text;
        return this;
    }

    /**
     * This is the same as setActivity, under a shorter name for chaining.
     */
    public ButtonBarBuilder with(Activity activity) {
        return setActivity(activity);
    }

    /**
     * The unprefixed setters configure the left (back) button; its margins become the image
     * button's padding.
     */
    public ButtonBarBuilder setMargins(int left, int top, int right, int bottom) {
        return setLeftPadding(left, top, right, bottom);
    }

    /**
     * Forwards to setLeftType; setIcon and setListener likewise act on the left button only.
     */
    public ButtonBarBuilder setType(String type) {
        return setLeftType(type);
    }

    public ButtonBarBuilder setIcon(int res) {
        return setLeftImageRes(res);
    }

    public ButtonBarBuilder setListener(View.OnClickListener listener) {
        return setLeftListener(listener);
    }
}
