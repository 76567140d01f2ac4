package com.nortanex.loveman.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** Taps on list rows as a finger would, and the screens the app opened. */
final class MallTaps {
    private MallTaps() {
    }

    /** A down and an up on the middle of the row at this adapter position. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The next screen the activity started, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next started screen of this class, skipping others the activity started before it; or null. */
    static Intent startedOf(Activity activity, Class<?> screen) {
        Intent next;
        while ((next = started(activity)) != null) {
            if (screen.getName().equals(target(next))) {
                return next;
            }
        }
        return null;
    }

    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
