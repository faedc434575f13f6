/*
 * A clickable compound button that inflates a layout holding an icon, a label and a background
 * container, with setters that write to those child views. The two-argument constructor inflates
 * and binds the views. It picks the text colour, background and icon from the application's
 * night-mode flag, then reads the label from the btnText XML attribute.
 */
package com.caltalor.androidapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.MyApplication;

public class TimeSelectButton extends RelativeLayout {

    public String text;
    public TextView textView;//文字
    public ImageView icon;//图像标志
    public RelativeLayout container;//文字和图像控件 背景


    public TimeSelectButton(Context context) {
        super(context, null);
    }


    /**
     * Each setter writes straight to a child view bound by the two-argument constructor, so they
     * need an instance built that way.
     */
    public void setImgResource(int res)
    {
        icon.setImageResource(res);
    }

    public void setTextColor(int color)
    {
        textView.setTextColor(color);
    }

    public void setTextSize(float size)
    {
        textView.setTextSize(size);
    }

    public void setText(String text)
    {
        textView.setText(text);
    }

    public String getText()
    {
        // Reads from the TextView, so the result reflects later setText calls, while the text
        // field keeps only the value read from XML.
        return textView.getText().toString();
    }

    public void resetBackground()
    {
        // Applies bottom_bg, a different drawable from the day and night backgrounds the
        // constructor chooses.
        container.setBackgroundResource(R.drawable.bottom_bg);
    }


    public TimeSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.timeselebtn_view,this ,true);
        icon = findViewById(R.id.iconImg);
        textView = findViewById(R.id.nameText);
        container = findViewById(R.id.btn_container);
        // Clickable and focusable, so the layout itself receives clicks and focus.
        this.setClickable(true);
        this.setFocusable(true);

        // The night-mode flag is read only here, so a later theme change does not restyle an
        // existing button unless the setters are called.
        if(MyApplication.nightMode)
        {
            textView.setTextColor(context.getResources().getColor(R.color.new_night_text_viceline_color));
            container.setBackgroundResource(R.drawable.bottom_bg_night);
            icon.setImageResource(R.mipmap.icon_spare_2);
        }
        else
        {
            textView.setTextColor(context.getResources().getColor(R.color.new_day_text_viceline_color));
            container.setBackgroundResource(R.drawable.bottom_bg_day);
            icon.setImageResource(R.mipmap.icon_spare);
        }


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TimeBtn);
        // btnText is the only attribute declared in TimeBtn. It is null when the attribute is not
        // set in XML.
        text  = typedArray.getString(R.styleable.TimeBtn_btnText);
        textView.setText(text);
        // recycle hands the TypedArray back to the framework and must come after the last read
        // from it.
        typedArray.recycle();

    }


}
