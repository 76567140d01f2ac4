package com.nortanex.loveman.animation;

/**
 * MoveItem animation has finished
 */
public interface MoveCallback {
    public void onFinished();
}
