package com.nortanex.loveman.ui.view;

/**
 * Callback with a single method receiving one boolean state value.
 */
public interface OnStateChangeListener
{

    public abstract void onStateChanged(boolean flag);
}
