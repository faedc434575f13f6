/*
 * The constructor installs one StateListDrawable holding three GradientDrawables as the
 * background. The setters later recolour those same drawables, so a change shows without
 * rebuilding the background.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose fill and stroke colours are set per state: normal, pressed and disabled.
 */
public class StateButton extends AppCompatButton {
    public GradientDrawable normal = new GradientDrawable();
    public GradientDrawable pressed = new GradientDrawable();
    public GradientDrawable unable = new GradientDrawable();

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable states = new StateListDrawable();
        // States are matched in the order they were added, and the first match wins. Disabled is
        // checked before pressed, so a disabled button never shows the pressed look, and the empty
        // set matches every other state.
        states.addState(new int[]{-android.R.attr.state_enabled}, unable);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        setBackground(states);
    }

    public void setStateFillColor(int normalColor, int pressedColor, int unableColor) {
        normal.setColor(normalColor);
        pressed.setColor(pressedColor);
        unable.setColor(unableColor);
    }

    public void setStateStrokeColor(int normalColor, int pressedColor, int unableColor) {
        // The stroke is one density-independent pixel truncated to whole pixels: a density of 2.75
        // gives 2 px.
        int width = (int) getResources().getDisplayMetrics().density;
        normal.setStroke(width, normalColor);
        pressed.setStroke(width, pressedColor);
        unable.setStroke(width, unableColor);
    }
}
