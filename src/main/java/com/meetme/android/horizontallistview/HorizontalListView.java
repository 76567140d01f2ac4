// Replacement for MeetMe's Android-HorizontalListView (Apache-2.0, not served): an AdapterView that lays
// its adapter's views out in a row, scrolls and flings sideways, and draws an optional divider.
// Its pieces in this package: a_2 (data observer), c (touch to gestures), d (gestures), l / k (styleable).
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

public class HorizontalListView extends AdapterView<ListAdapter> {
	/** adapter */
	ListAdapter b;
	/** the data changed since the last layout */
	boolean o;
	/** "running low on data" was reported (no listener here; reset on data changes) */
	boolean A;
	/** touch gestures */
	GestureDetector l_2;
	/** adapter index of the first child */
	int v;
	/** scroll position the next layout goes to */
	int d;
	/** a touch landed while a fling ran: it only stops the fling */
	boolean G;
	/** click listener of the whole view */
	View.OnClickListener I;

	private final DataSetObserver observer = new a_2(this);
	private final Scroller scroller;
	private int currentX;
	private int maxX = Integer.MAX_VALUE;
	private int leftOffset;
	private int dividerWidth;
	private Drawable divider;
	private View touched;
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		l_2 = new GestureDetector(context, new d(this));
		setOnTouchListener(new c(this));
		setWillNotDraw(false);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, l.HorizontalListView);
			divider = a.getDrawable(l.HorizontalListView_android_divider);
			dividerWidth = a.getDimensionPixelSize(l.HorizontalListView_dividerWidth, divider != null ? divider.getIntrinsicWidth() : 0);
			a.recycle();
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		I = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return b;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (b != null) {
			b.unregisterDataSetObserver(observer);
		}
		b = adapter;
		if (b != null) {
			b.registerDataSetObserver(observer);
		}
		d();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/** reset: drops the children and scrolls back to the start */
	void d() {
		removeAllViewsInLayout();
		v = 0;
		currentX = d = 0;
		leftOffset = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
		requestLayout();
	}

	/** unpresses the child being touched */
	void k() {
		if (touched != null) {
			touched.setPressed(false);
			refreshDrawableState();
			touched = null;
		}
	}

	/** index of the child under x, y, or -1 */
	int c(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return i;
			}
		}
		return -1;
	}

	/** onDown: stops a running fling and presses the touched child */
	boolean a(MotionEvent event) {
		G = !scroller.isFinished();
		scroller.forceFinished(true);
		setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		k();
		if (!G) {
			int index = c((int) event.getX(), (int) event.getY());
			if (index >= 0) {
				touched = getChildAt(index);
				touched.setPressed(true);
				refreshDrawableState();
			}
		}
		return true;
	}

	/** onFling */
	boolean a(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		scroller.fling(d, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	/** a scroll by dx: shows the scroll bars while the row moves */
	void j(int dx) {
		if (dx != 0) {
			awakenScrollBars();
		}
	}

	void setCurrentScrollState(int state) {
		scrollState = state;
	}

	void requestParentListViewToNotInterceptTouchEvents(boolean disallow) {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallow);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (scroller.isFinished()) {
				setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}
			k();
			requestParentListViewToNotInterceptTouchEvents(false);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (b == null) {
			return;
		}
		if (o) {
			int keepX = currentX;
			removeAllViewsInLayout();
			v = 0;
			leftOffset = 0;
			maxX = Integer.MAX_VALUE;
			currentX = d = keepX;
			o = false;
		}
		if (scroller.computeScrollOffset()) {
			d = scroller.getCurrX();
		}
		if (d < 0) {
			d = 0;
			scroller.forceFinished(true);
		} else if (d > maxX) {
			d = maxX;
			scroller.forceFinished(true);
		}
		// in content coordinates: drop children that left the view, then fill both sides
		while (getChildCount() > 0 && leftOffset + getChildAt(0).getMeasuredWidth() <= d) {
			leftOffset += getChildAt(0).getMeasuredWidth() + dividerWidth;
			removeViewInLayout(getChildAt(0));
			v++;
		}
		int edge = leftOffset;
		for (int i = 0; i < getChildCount(); i++) {
			edge += getChildAt(i).getMeasuredWidth() + dividerWidth;
		}
		while (getChildCount() > 0 && edge - getChildAt(getChildCount() - 1).getMeasuredWidth() - dividerWidth >= d + getWidth()) {
			edge -= getChildAt(getChildCount() - 1).getMeasuredWidth() + dividerWidth;
			removeViewInLayout(getChildAt(getChildCount() - 1));
		}
		int next = v + getChildCount();
		while (edge < d + getWidth() && next < b.getCount()) {
			edge += addChild(next, -1).getMeasuredWidth() + dividerWidth;
			if (next == b.getCount() - 1) {
				maxX = Math.max(0, edge - dividerWidth - getWidth());
			}
			next++;
		}
		while (leftOffset > d && v > 0) {
			leftOffset -= addChild(--v, 0).getMeasuredWidth() + dividerWidth;
		}
		if (d > maxX) {
			// the data shrank under a scrolled row: go back to its end, filling the left on the next pass
			d = maxX;
			post(this::requestLayout);
		}
		int x = leftOffset - d + getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + dividerWidth;
		}
		currentX = d;
		if (!scroller.isFinished()) {
			postOnAnimation(this::requestLayout);
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
	}

	private View addChild(int position, int index) {
		View child = b.getView(position, null, this);
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		return child;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (divider == null || dividerWidth <= 0) {
			return;
		}
		for (int i = 0; i < getChildCount() - 1; i++) {
			View child = getChildAt(i);
			divider.setBounds(child.getRight(), getPaddingTop(), child.getRight() + dividerWidth, getHeight() - getPaddingBottom());
			divider.draw(canvas);
		}
	}
}
