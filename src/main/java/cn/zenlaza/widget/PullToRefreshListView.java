/*
 * ListView with a pull-to-refresh header that is hidden by a negative top padding equal to its
 * measured height. Touch events drive a state machine: 0 is pull to refresh, 1 is release to
 * refresh, 2 is refreshing and 3 is done with the header hidden. updateHeaderState redraws the
 * header for the current state. Releasing in state 1 enters state 2 and calls
 * refreshListener.onRefresh, and the header stays open until onRefreshComplete is called. The
 * scroll callbacks record the first visible item, so a pull only starts while the list is at its
 * top.
 */
package cn.zenlaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zenlaza.R;

/*============================================================*
 * 类名： PullToRefreshListView
 * 
 * 功能：在顶部下拉刷新，集成原版ListView功能
 *============================================================*/
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * States 0, 1 and 2 are written as plain literals throughout; only this one has a name.
	 */
	private static final int REFRESH_DONE = 3;        //刷新完成，收起头部
	
	private int firstVisibleItem;
	private int scrollState;
	private int state;    //下拉刷新状态
	/**
	 * Y where the current pull began; the pull distance is the current Y minus this.
	 */
	private int touchStartY;
	/**
	 * Used both as the hiding offset and in the release threshold of headerHeight + 20.
	 */
	private int headerHeight;
	/**
	 * Read before the negative padding is applied, and restored while refreshing so the header
	 * shows in full.
	 */
	private int initialPaddingTop;
	
	/**
	 * Set on entering state 1, so that dropping back to state 0 plays the flip-down animation.
	 */
	private boolean arrowFlipped;
	/**
	 * True from the start of a pull until up or cancel, which keeps touchStartY from being reset
	 * mid-gesture.
	 */
	private boolean isPulling;
	
	private ImageView arrowImage;
	private LayoutInflater inflater;
	/**
	 * May be null; it is checked before onRefresh is called.
	 */
	public OnRefreshListener refreshListener;
	private LinearLayout headerView;
	private ProgressBar progressBar;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	private TextView tipsText;
	private TextView lastUpdateText;

	/**
	 * 初始化Item（实例化父类
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initHeader(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initHeader(context);
	}

	/**
	 * 初始化动画和头部视图
	 * 
	 * @param context
	 */
	private void initHeader(Context context) {
		// Turns the arrow from 0 to -180 degrees about its center in 100 ms, and fillAfter keeps
		// it pointing up; flipDownAnimation below reverses it.
		this.flipUpAnimation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		this.flipUpAnimation.setInterpolator(new LinearInterpolator());
		this.flipUpAnimation.setDuration(100L);
		this.flipUpAnimation.setFillAfter(true);

		this.flipDownAnimation = new RotateAnimation(-180.0F, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		this.flipDownAnimation.setInterpolator(new LinearInterpolator());
		this.flipDownAnimation.setDuration(100L);
		this.flipDownAnimation.setFillAfter(true);

		this.inflater = LayoutInflater.from(context);
		this.headerView = (LinearLayout) inflater
				.inflate(R.layout.pull_to_refresh_header, null);

		this.arrowImage = ((ImageView) this.headerView
				.findViewById(R.id.head_arrowImageView));
		this.arrowImage.setMinimumWidth(50);
		this.arrowImage.setMinimumHeight(50);

		this.progressBar = ((ProgressBar) this.headerView
				.findViewById(R.id.head_progressBar));
		this.tipsText = ((TextView) this.headerView
				.findViewById(R.id.head_tipsTextView));
		this.lastUpdateText = ((TextView) this.headerView
				.findViewById(R.id.head_lastUpdatedTextView));
		this.initialPaddingTop = this.headerView.getPaddingTop();

		// The header is not laid out yet, so it is measured by hand: the width comes from its
		// layout params, and the height is exact if the params give a positive height; otherwise
		// it is unspecified, so the header reports its natural height.
		View child = this.headerView;
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int lpHeight = lp.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);

		this.headerHeight = this.headerView.getMeasuredHeight();
		this.headerView.getMeasuredWidth();
		// Hides the header by pulling it up by its own height; for example, a 60px header gets a
		// top padding of -60.
		this.headerView.setPadding(this.headerView.getPaddingLeft(),
				-1 * this.headerHeight, this.headerView.getPaddingRight(),
				this.headerView.getPaddingBottom());
		this.headerView.invalidate();

		// Runs from the constructor, so the header is added before any adapter is set, which older
		// ListView versions require.
		addHeaderView(this.headerView);
		setOnScrollListener(this);
	}

	/**
	 * 下拉刷新的状态
	 */
	private void updateHeaderState() {
		// State 0 shows the arrow and hint; if the arrow was flipped up, it is animated back down.
		switch (this.state) {
		case 0:
			this.progressBar.setVisibility(View.GONE);
			this.tipsText.setVisibility(View.VISIBLE);
			this.lastUpdateText.setVisibility(View.VISIBLE);
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.VISIBLE);
			if (this.arrowFlipped) {
				this.arrowFlipped = false;
				this.arrowImage.clearAnimation();
				this.arrowImage.startAnimation(this.flipDownAnimation);
			}
			this.tipsText.setText(R.string.pull_to_refresh);
			break;
		// State 1 always plays the flip-up animation and shows the release hint.
		case 1:
			this.arrowImage.setVisibility(View.VISIBLE);
			this.progressBar.setVisibility(View.GONE);
			this.tipsText.setVisibility(View.VISIBLE);
			this.lastUpdateText.setVisibility(View.VISIBLE);
			this.arrowImage.clearAnimation();
			this.arrowImage.startAnimation(this.flipUpAnimation);
			this.tipsText.setText(R.string.release_to_refresh);
			break;
		// State 2 restores the initial padding to open the header fully, hides the arrow and shows
		// the progress bar.
		case 2:
			this.headerView.setPadding(this.headerView.getPaddingLeft(),
					this.initialPaddingTop, this.headerView.getPaddingRight(),
					this.headerView.getPaddingBottom());
			this.headerView.invalidate();
			this.progressBar.setVisibility(View.VISIBLE);
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.GONE);
			this.tipsText.setText(R.string.refreshing);
			this.lastUpdateText.setVisibility(View.GONE);
			break;
		// State 3 hides the header again and resets the arrow image to point down.
		case REFRESH_DONE:
			this.headerView.setPadding(this.headerView.getPaddingLeft(),
					-1 * this.headerHeight, this.headerView.getPaddingRight(),
					this.headerView.getPaddingBottom());
			this.headerView.invalidate();
			this.progressBar.setVisibility(View.GONE);
			this.arrowImage.clearAnimation();
			this.arrowImage.setImageResource(R.drawable.arrow_down);
			this.tipsText.setText(R.string.pull_to_refresh);
			this.lastUpdateText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 刷新完成
	 */
	public final void onRefreshComplete() {
		// Moves from refreshing to done, which collapses the header.
		this.state = REFRESH_DONE;
		updateHeaderState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Read by onTouchEvent to allow pulls only when the first item is visible.
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Entering state 1 requires the user to be dragging, that is, SCROLL_STATE_TOUCH_SCROLL.
		this.scrollState = scrollState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if ((this.firstVisibleItem == 0) && (!(this.isPulling))) {
				this.touchStartY = (int) event.getY();
				this.isPulling = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release, state 0 (not pulled far enough) hides the header and state 1 starts a
			// refresh; states 2 and 3 are left as they are.
			if ((this.state != 2) && (this.state != 3)) {
				if (this.state == 0) {
					this.state = REFRESH_DONE;
					updateHeaderState();
				} else if (this.state == 1) {
					this.state = 2;
					updateHeaderState();
					if (this.refreshListener != null) {
						this.refreshListener.onRefresh();
					}
				}
			}
			this.isPulling = false;
			this.arrowFlipped = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int touchY = (int) event.getY();
			// A pull can also begin mid-gesture once the list reaches its top, measured from where
			// that happened.
			if (!(this.isPulling) && (this.firstVisibleItem == 0)) {
				this.isPulling = true;
				this.touchStartY = touchY;
			}
			// While refreshing, moves only reach the ListView's own scrolling.
			if ((this.state != 2) && (this.isPulling)) {
				if (this.state == 1) {
					// With a 60px header the threshold is 80: a distance of 50 drops back to state
					// 0, and a distance of -5 or less hides the header as state 3.
					if (((touchY - this.touchStartY) < (this.headerHeight + 20))
							&& ((touchY - this.touchStartY) > 0)) {
						this.state = 0;
						updateHeaderState();
					} else if ((touchY - this.touchStartY) <= 0) {
						this.state = REFRESH_DONE;
						updateHeaderState();
					}
				} else if (this.state == 0) {
					// Reaches state 1 once the distance is at least headerHeight + 20 during a
					// drag, and hides the header if the finger moves back above the start point.
					if (((touchY - this.touchStartY) >= this.headerHeight + 20)
							&& (this.scrollState == SCROLL_STATE_TOUCH_SCROLL)) {
						this.state = 1;
						this.arrowFlipped = true;
						updateHeaderState();
					} else if ((touchY - this.touchStartY) <= 0) {
						this.state = REFRESH_DONE;
						updateHeaderState();
					}
				} else if ((this.state == REFRESH_DONE)
						&& ((touchY - this.touchStartY) > 0)) {
					this.state = 0;
					updateHeaderState();
				}
				// The header follows the finger: with a 60px header and a 30px pull, the top
				// padding is -30.
				if (this.state == 0) {
					this.headerView.setPadding(
							this.headerView.getPaddingLeft(),
							-1 * this.headerHeight + (touchY - this.touchStartY),
							this.headerView.getPaddingRight(),
							this.headerView.getPaddingBottom());
					this.headerView.invalidate();
				}
				if (this.state != 1) {
					break;
				}
				// The same formula applies in state 1, so the header keeps stretching past its
				// full height as the finger moves down.
				this.headerView
						.setPadding(this.headerView.getPaddingLeft(),
								(touchY - this.touchStartY) - this.headerHeight,
								this.headerView.getPaddingRight(),
								this.headerView.getPaddingBottom());
				this.headerView.invalidate();
			}
		}
		// Every event is still passed to the ListView, so normal scrolling keeps working.
		return super.onTouchEvent(event);
	}
}
