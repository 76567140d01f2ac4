/*
 * Callback receiving the view whose count changed and its new value.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

public interface OnCountChangeListener
{

    public abstract void onCountChanged(View view, int count);
}
