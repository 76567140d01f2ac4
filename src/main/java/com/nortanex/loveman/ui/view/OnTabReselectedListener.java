package com.nortanex.loveman.ui.view;

/**
 * Callback receiving the position of a tab tapped while already selected.
 */
public interface OnTabReselectedListener
{

    public abstract void onTabReselected(int position);
}
