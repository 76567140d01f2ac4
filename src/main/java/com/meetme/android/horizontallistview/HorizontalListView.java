// Replacement for MeetMe's Android-HorizontalListView (Apache-2.0, not served): an AdapterView that lays
// its adapter's views out in a row, scrolls and flings sideways, and draws an optional divider.
// Its pieces in this package: AdapterDataObserver, TouchToGestureListener (touch to gestures),
// GestureListener, HorizontalListViewStyleable / HorizontalListViewAttr (styleable).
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
	ListAdapter adapter;
	/** the data changed since the last layout */
	boolean dataChanged;
	/** "running low on data" was reported (no listener here; reset on data changes) */
	boolean runningLowReported;
	/** touch gestures */
	GestureDetector gestureDetector;
	/** adapter index of the first child */
	int leftViewAdapterIndex;
	/** scroll position the next layout goes to */
	int nextX;
	/** a touch landed while a fling ran: it only stops the fling */
	boolean blockTouchAction;
	/** click listener of the whole view */
	View.OnClickListener clickListener;

	private final DataSetObserver observer = new AdapterDataObserver(this);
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
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		setOnTouchListener(new TouchToGestureListener(this));
		setWillNotDraw(false);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, HorizontalListViewStyleable.HorizontalListView);
			divider = a.getDrawable(HorizontalListViewStyleable.HorizontalListView_android_divider);
			dividerWidth = a.getDimensionPixelSize(HorizontalListViewStyleable.HorizontalListView_dividerWidth, divider != null ? divider.getIntrinsicWidth() : 0);
			a.recycle();
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (this.adapter != null) {
			this.adapter.registerDataSetObserver(observer);
		}
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/** reset: drops the children and scrolls back to the start */
	void reset() {
		removeAllViewsInLayout();
		leftViewAdapterIndex = 0;
		currentX = nextX = 0;
		leftOffset = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
		requestLayout();
	}

	/** unpresses the child being touched */
	void unpressTouchedChild() {
		if (touched != null) {
			touched.setPressed(false);
			refreshDrawableState();
			touched = null;
		}
	}

	/** index of the child under x, y, or -1 */
	int getChildIndex(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return i;
			}
		}
		return -1;
	}

	/** onDown: stops a running fling and presses the touched child */
	boolean onDown(MotionEvent event) {
		blockTouchAction = !scroller.isFinished();
		scroller.forceFinished(true);
		setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		unpressTouchedChild();
		if (!blockTouchAction) {
			int index = getChildIndex((int) event.getX(), (int) event.getY());
			if (index >= 0) {
				touched = getChildAt(index);
				touched.setPressed(true);
				refreshDrawableState();
			}
		}
		return true;
	}

	/** onFling */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	/** a scroll by dx: shows the scroll bars while the row moves */
	void awakenScrollBarsIfMoved(int dx) {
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
			unpressTouchedChild();
			requestParentListViewToNotInterceptTouchEvents(false);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			int keepX = currentX;
			removeAllViewsInLayout();
			leftViewAdapterIndex = 0;
			leftOffset = 0;
			maxX = Integer.MAX_VALUE;
			currentX = nextX = keepX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		if (nextX < 0) {
			nextX = 0;
			scroller.forceFinished(true);
		} else if (nextX > maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		// in content coordinates: drop children that left the view, then fill both sides
		while (getChildCount() > 0 && leftOffset + getChildAt(0).getMeasuredWidth() <= nextX) {
			leftOffset += getChildAt(0).getMeasuredWidth() + dividerWidth;
			removeViewInLayout(getChildAt(0));
			leftViewAdapterIndex++;
		}
		int edge = leftOffset;
		for (int i = 0; i < getChildCount(); i++) {
			edge += getChildAt(i).getMeasuredWidth() + dividerWidth;
		}
		while (getChildCount() > 0 && edge - getChildAt(getChildCount() - 1).getMeasuredWidth() - dividerWidth >= nextX + getWidth()) {
			edge -= getChildAt(getChildCount() - 1).getMeasuredWidth() + dividerWidth;
			removeViewInLayout(getChildAt(getChildCount() - 1));
		}
		int next = leftViewAdapterIndex + getChildCount();
		while (edge < nextX + getWidth() && next < adapter.getCount()) {
			edge += addChild(next, -1).getMeasuredWidth() + dividerWidth;
			if (next == adapter.getCount() - 1) {
				maxX = Math.max(0, edge - dividerWidth - getWidth());
			}
			next++;
		}
		while (leftOffset > nextX && leftViewAdapterIndex > 0) {
			leftOffset -= addChild(--leftViewAdapterIndex, 0).getMeasuredWidth() + dividerWidth;
		}
		if (nextX > maxX) {
			// the data shrank under a scrolled row: go back to its end, filling the left on the next pass
			nextX = maxX;
			post(this::requestLayout);
		}
		int x = leftOffset - nextX + getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + dividerWidth;
		}
		currentX = nextX;
		if (!scroller.isFinished()) {
			postOnAnimation(this::requestLayout);
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
	}

	private View addChild(int position, int index) {
		View child = adapter.getView(position, null, this);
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
