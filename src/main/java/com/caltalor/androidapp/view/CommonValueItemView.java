/*
 * A row view built from one inflated layout: an optional leading icon, a title, a value text with
 * a hint, an arrow image, a second indicator image and a divider line. initView binds the child
 * views, and every setter writes straight to them. The attribute constructor styles the row from
 * XML. The setters let code change text, size, colour and visibility later, and position stores an
 * index for the caller.
 */
package com.caltalor.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltalor.androidapp.R;

public class CommonValueItemView extends RelativeLayout {
    public ImageView icon;
    public TextView titleView;
    public TextView valueView;
    public View dividerLine;
    public ImageView nextIcon;
    public ImageView newIcon;

    /**
     * The view itself never reads position; callers set and read it through setPosition and
     * getPosition.
     */
    public int position;


    /**
     * The one- and three-argument constructors only inflate the layout, so the icon, arrow and
     * divider keep the visibility the layout gives them.
     */
    public CommonValueItemView(Context context) {
        super(context);
        initView(context);
    }



    public CommonValueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Each attribute is read at its R.styleable index, which follows the attribute order in
        // the CommonValueItemView declaration.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonValueItemView);

        setTitle(typedArray.getString(R.styleable.CommonValueItemView_itemTitle));
        // getDimension returns pixels, falling back to 42 px when the attribute is absent. The
        // size is then applied to the text paint.
        setTitleSize(typedArray.getDimension(R.styleable.CommonValueItemView_itemTitleSize, 42));

        setValueSize(typedArray.getDimension(R.styleable.CommonValueItemView_itemValueSize, 42));

        // The title falls back to white when itemTitleColor is not set. The value and hint receive
        // null when their attributes are missing, which leaves them blank.
        setTitleColor(typedArray.getColor(R.styleable.CommonValueItemView_itemTitleColor, Color.parseColor("#ffffff")));
        setValue(typedArray.getString(R.styleable.CommonValueItemView_itemValue));
        setHintValue(typedArray.getString(R.styleable.CommonValueItemView_itemHint));


        // When their attributes are missing, the divider stays hidden and the arrow stays visible.
        // GONE also removes the view's space from the layout.
        if (typedArray.getBoolean(R.styleable.CommonValueItemView_showDivider, false)) {
            setDividerLineVisibility(VISIBLE);
        } else {
            setDividerLineVisibility(GONE);
        }

        if (typedArray.getBoolean(R.styleable.CommonValueItemView_showArrow, true)) {
            setRigthDrawable(VISIBLE);
        } else {
            setRigthDrawable(GONE);
        }
        // When the icon attribute is not set, the default 0 hides the icon.
        int iconResId = typedArray.getResourceId(R.styleable.CommonValueItemView_itemIcon, 0);
        if (iconResId != 0) {
            setIvResource(iconResId);
        } else {
            icon.setVisibility(GONE);
        }
        // The value text is shown unless showValue is explicitly false.
        if (typedArray.getBoolean(R.styleable.CommonValueItemView_showValue, true)) {
            setValueVisibility(VISIBLE);
        } else {
            setValueVisibility(GONE);
        }
        typedArray.recycle();
    }

    public CommonValueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        inflate(context, R.layout.layout_common_value_item, this);
        icon = findViewById(R.id.icon);
        titleView = findViewById(R.id.tv_title);
        valueView = findViewById(R.id.tv_value);
        dividerLine = findViewById(R.id.divider_line);
        nextIcon = findViewById(R.id.iv_next);
        newIcon = findViewById(R.id.iv_new);

    }

    /**
     * 设置文字
     *
     * @param resId
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * 设置文字
     *
     * @param string
     */
    public void setTitle(String string) {
        titleView.setText(string);
    }

    /**
     * 设置右边文字
     *
     * @param string
     */
    public void setValue(String string) {
        valueView.setText(string);
    }

    /**
     * 设置右侧文字
     *
     * @param resId
     */
    public void setValue(int resId) {
        valueView.setText(resId);
    }

    /**
     * Returns the shown text, not the hint, so an unset value gives an empty string.
     */
    public String getValue() {
        return valueView.getText().toString();
    }

    /**
     * 设置文字颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float sizePx) {
        // The size goes straight to the paint, bypassing TextView.setTextSize, so it is taken as
        // raw pixels with no unit conversion.
        titleView.getPaint().setTextSize(sizePx);
    }

    public void setValueSize(float sizePx) {
        valueView.getPaint().setTextSize(sizePx);
    }


    /**
     * 设置文字颜色
     *
     * @param color
     */
    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    /**
     * Changes only the arrow. setNextVisibility changes the arrow too, but it also shows the new
     * icon when making it visible.
     */
    public void setRigthDrawable(int visibility) {
        nextIcon.setVisibility(visibility);
    }

    public void setTitleDrawable(Drawable drawable) {
        // setCompoundDrawables uses the drawable's existing bounds, so the caller must set them
        // first. The drawable is placed after the title text.
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setRigthImg(Drawable drawable) {
        nextIcon.setImageDrawable(drawable);
    }

    /**
     * Showing through either this method or setNewVisibility also shows the other icon, while
     * hiding affects only the named one. Example: setNewVisibility(VISIBLE) shows both the new
     * icon and the arrow, but setNewVisibility(GONE) hides only the new icon.
     */
    public void setNextVisibility(int visibility) {
        if (visibility == VISIBLE) {
            newIcon.setVisibility(View.VISIBLE);
        }
        nextIcon.setVisibility(visibility);
    }

    public void setNewVisibility(int visibility) {
        if (visibility == VISIBLE) {
            nextIcon.setVisibility(VISIBLE);
        }
        newIcon.setVisibility(visibility);
    }


    /**
     * 设置分割线显隐
     *
     * @param visibility
     */
    public void setDividerLineVisibility(int visibility) {
        dividerLine.setVisibility(visibility);
    }

    /**
     * 设置右侧文字显隐
     *
     * @param visibility
     */
    public void setValueVisibility(int visibility) {
        valueView.setVisibility(visibility);
    }

    /**
     * 设置hint
     *
     * @param hintValue
     */
    public void setHintValue(String hintValue) {
        valueView.setHint(hintValue);
    }


    public void setIvResource(int resId) {
        icon.setImageResource(resId);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
