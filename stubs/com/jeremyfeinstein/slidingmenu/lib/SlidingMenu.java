// Replacement for the sliding menu library, which no registry serves: a view holding the page
// (above) over the menu (behind). Opening slides the page aside; closing puts it back. Only the
// members this app calls are here; the look setters keep their values but draw nothing.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	/**
	 * Called as showContent closes the menu, before the closed listener.
	 */
	public interface OnAllOpenedListener {
		void onAllOpened();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private boolean menuShowing = false;
	private int behindOffset;
	private int shadowWidth;
	private int shadowDrawable;
	private int touchModeAbove;
	private float fadeDegree;
	private float behindScrollScale;
	private OnOpenListener openListener;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;
	private OnAllOpenedListener allOpenedListener;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		behind.setVisibility(View.INVISIBLE);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		if (menuShowing) {
			return;
		}
		if (openListener != null) {
			openListener.onOpen();
		}
		menuShowing = true;
		behind.setVisibility(View.VISIBLE);
		above.setTranslationX(getWidth() - behindOffset);
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	/**
	 * The closed listener runs posted, after what the all-opened listener committed, and is read
	 * then, so a listener that the all-opened one installs gets this close.
	 */
	public void showContent() {
		menuShowing = false;
		above.setTranslationX(0);
		behind.setVisibility(View.INVISIBLE);
		if (allOpenedListener != null) {
			allOpenedListener.onAllOpened();
		}
		post(new Runnable() {
			@Override
			public void run() {
				if (closedListener != null) {
					closedListener.onClosed();
				}
			}
		});
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public void setOnAllOpenedListener(OnAllOpenedListener listener) {
		allOpenedListener = listener;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}
}
