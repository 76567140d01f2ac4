/*
 * One tab of an IconTabPageIndicator, built from an inflated layout with an icon, a label and a
 * BadgeView added to the layout's badge container. When the indicator's forcedTabWidth is
 * positive, it fixes the tab's measured width. index tells IconTabClickListener which page the tab
 * stands for.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.nortanex.loveman.R;

class IconTabView extends LinearLayout
{

	public IconTabView(IconTabPageIndicator indicator, Context context)
	{
		super(context);
		badgeCount = 0;
		this.indicator = indicator;
		ViewGroup view = (ViewGroup)View.inflate(context, R.layout.tab_indicator, null);
		iconView = (ImageView)view.findViewById(R.id.tab_indicator_icon);
		labelView = (TextView)view.findViewById(R.id.tab_indicator_label);
		badgeContainer = (RelativeLayout)view.findViewById(R.id.tab_indicator_badge_container);
		badgeView = new BadgeView(getContext());
		badgeContainer.addView(badgeView);
		addView(view);
	}

	public int getIndex()
	{
		return index;
	}

	/**
	 * 0 hides the badge but keeps its space. Counts over 99, e.g. 150, show "99+", and others show
	 * the number as it is, negative ones included.
	 */
	public void setBadgeCount(int badgeCount)
	{
        this.badgeCount = badgeCount;
        if(this.badgeCount == 0){
        	badgeView.setVisibility(View.INVISIBLE);
        } else{
        	badgeView.setVisibility(View.VISIBLE);
            if(this.badgeCount > 99)
            	badgeView.setText("99+");
            else
            	badgeView.setText(String.valueOf(this.badgeCount));
        }
	}

	public void setLabel(CharSequence text)
	{
		labelView.setText(text);
	}

	public void setIconResource(int resId)
	{
        // A resId of 0 or below leaves the current icon in place.
        if(resId > 0)
        	iconView.setImageResource(resId);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first pass measures normally; with a forced width, the second pass replaces the
        // width with that exact size and keeps the height spec.
        if(indicator.forcedTabWidth > 0)
            super.onMeasure(android.view.View.MeasureSpec.makeMeasureSpec(indicator.forcedTabWidth, android.view.View.MeasureSpec.EXACTLY), heightMeasureSpec);
	}

	final IconTabPageIndicator indicator;
    int index;
    private ImageView iconView;
    private TextView labelView;
    private RelativeLayout badgeContainer;
    private BadgeView badgeView;
    private int badgeCount;
}
