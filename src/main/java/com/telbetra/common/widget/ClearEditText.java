/*
 * Keeps the clear icon in step with the text by acting as its own TextWatcher, and empties the
 * field when a touch lifts over the icon. Clearing the text fires afterTextChanged again, which
 * hides the icon.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltalor.androidapp.R;

/**
 * EditText with a clear icon at its end while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    public Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.edit_delete);
        // Bounds are needed because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws each drawable with the bounds it already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        afterTextChanged(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the x of the lifting touch is checked, against a strip as wide as the icon that
        // ends at the right padding: a width of 400, padding of 20 and icon of 40 give x > 340.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replaces all four compound drawables, so any start, top or bottom drawable set in XML is
        // removed.
        setCompoundDrawables(null, null, s != null && s.length() > 0 ? clearDrawable : null, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
