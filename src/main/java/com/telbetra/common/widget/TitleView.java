/*
 * Builds a title bar by inflating title_view into this frame and wiring up a back area, a title,
 * right-hand text and icon, and a clickable bar area. The constructors chain down to the
 * three-argument one, which does all the view lookups, so every setter can be called right after
 * construction. Taps on the back area and the bar area come back to onClick, which forwards them
 * to the listener stored by setLeftButton or showBar. Background setters are sent to the inner bar
 * view rather than to this frame.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbetra.common.R;

public class TitleView extends FrameLayout implements View.OnClickListener {
	public RelativeLayout titleBar;
	public TextView rightText;
	public RelativeLayout barLayout;
	public LinearLayout leftLayout;
	public ImageView rightIcon;
	public TextView titleText;
	public ImageView backIcon;
	public TextView leftText;
	public Context context;

	public TitleView(Context context) {
		this(context, null);
		this.context = context;
	}

	public TitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_view, this, true);
		titleBar = findViewById(R.id.rl_title);
		barLayout = findViewById(R.id.rl);
		barLayout.setOnClickListener(this);
		// 文字
		rightText = findViewById(R.id.tv_right_text);
		// The right text and the title start invisible. setTitle reveals the title, while the
		// right text's visibility is left to callers, who can reach it through getRigthButton.
		rightText.setVisibility(View.INVISIBLE);

		// 返回
		leftLayout = findViewById(R.id.ll_back);
		leftLayout.setOnClickListener(this);

		// 标题
		titleText = findViewById(R.id.title_text);
		titleText.setVisibility(View.INVISIBLE);

		leftText = findViewById(R.id.tv_back);

		backIcon = findViewById(R.id.iv_back);
		rightIcon = findViewById(R.id.iv_right);

	}

	/**
	 * Shows the bar area, sets the image as the icon's background rather than its source, and
	 * stores the listener for taps on the bar area.
	 */
	public void showBar(int resId, OnBarClickListener listener) {
		barLayout.setVisibility(View.VISIBLE);
		rightIcon.setBackgroundResource(resId);
		this.barClickListener = listener;
	}

	/**
	 * Makes the title visible and also picks the back icon: true selects return_icon_n and false
	 * selects return_icon, so it replaces any earlier setIvBackImg.
	 */
	public void setTitle(int resId, boolean isWhiteColor) {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(resId);
		if (isWhiteColor) {
			backIcon.setImageResource(R.drawable.return_icon_n);
		} else {
			backIcon.setImageResource(R.drawable.return_icon);
		}
	}

	public void setTitle(String title, boolean isWhiteColor) {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		if (isWhiteColor) {
			backIcon.setImageResource(R.drawable.return_icon_n);
		} else {
			backIcon.setImageResource(R.drawable.return_icon);
		}
	}

	public TextView getRigthButton() {
		return rightText;
	}

	public OnLeftClickListener leftClickListener;
	public OnBarClickListener barClickListener;

	@Override
	public void onClick(View v) {
		// Both id checks run independently, and a tap whose listener was never set is ignored.
		if (v.getId() == R.id.ll_back) {
			if (leftClickListener != null) {
				leftClickListener.onClick(v);
			}
		}
		if (v.getId() == R.id.rl) {
			if (barClickListener != null) {
				barClickListener.onClick(v);
			}
		}
	}

	/**
	 * Overridden so that colour and resource backgrounds land on the inner bar view and leave this
	 * frame's own background untouched.
	 */
	@Override
	public void setBackgroundColor(int color) {
		titleBar.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resId) {
		titleBar.setBackgroundResource(resId);
	}

	public void setIvBackImg(int resId) {
		backIcon.setImageResource(resId);
	}
	
	
	public void setIvBackVisibility(int visible){
		backIcon.setVisibility(visible);
	}
	/**
	 * 设置左边按钮
	 */
	public void setLeftButton(OnLeftClickListener listener) {
		leftLayout.setVisibility(View.VISIBLE);
		this.leftClickListener = listener;
	}

	public void setLeftText(String text) {
		leftText.setText(text);
	}

	public void setRightIco(int resId) {
		Drawable rightDrawable = context.getResources().getDrawable(resId);
		// setCompoundDrawables draws nothing without bounds. Here the left edge is 5 and the right
		// edge is the minimum width, so a drawable 40 px wide is shown 35 px wide at full height.
		rightDrawable.setBounds(5, 0, rightDrawable.getMinimumWidth(),
				rightDrawable.getMinimumHeight());
		rightText.setCompoundDrawables(null, null, rightDrawable, null);
	}

	public void setRightText(String text) {
		rightText.setText(text);
	}

	public void setTitleColor(int color) {
		titleText.setTextColor(color);
	}

	/**
	 * The size is in scaled pixels, the unit TextView.setTextSize(float) uses.
	 */
	public void setTitleSize(float size) {
		titleText.setTextSize(size);
	}

	public void setLeftText(int resId) {
		leftText.setText(resId);
	}

	public void setRightText(int resId) {
		rightText.setText(resId);
	}

	public interface OnLeftClickListener {
		public void onClick(View v);
	}

	public interface OnBarClickListener {
		public void onClick(View v);
	}
}
