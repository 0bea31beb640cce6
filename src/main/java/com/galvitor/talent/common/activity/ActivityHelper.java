/*
 * Builds and shows CommonDialogFragment dialogs for a FragmentActivity, and shows long toasts.
 * Each addFragment overload opens a new transaction on the activity's support fragment manager,
 * creates a fresh dialog, configures it with one of three configure methods and passes the
 * transaction to show under the caller's tag. BaseActivity and SlideFragment both reach the
 * dialogs through these overloads.
 */
package com.galvitor.talent.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.galvitor.talent.common.dialog.CommonDialogFragment;

public class ActivityHelper {
	/**
	 * The lint warning is suppressed because DialogFragment.show(transaction, tag) commits the
	 * transaction itself.
	 */
	@SuppressLint("CommitTransaction")
	public static void addFragment(FragmentActivity activity, String tag, int titleResId, String content, int hintResId, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		CommonDialogFragment dialog = new CommonDialogFragment();
		// The hint id is passed through as given. The maxLength overload below differs only in
		// calling configureWithMaxLength.
		dialog.configure(titleResId, content, hintResId, buttonTextIds, listener);
		dialog.show(ft, tag);
	}
	
	@SuppressLint("CommitTransaction")
	public static void addFragment(FragmentActivity activity, String tag, int titleResId, String content, int hintResId, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener, int maxLength)
	{
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.configureWithMaxLength(titleResId, content, hintResId, buttonTextIds, listener, maxLength);
		dialog.show(ft, tag);
	}
	

	@SuppressLint("CommitTransaction")
	public static void addFragment(FragmentActivity activity, String tag, int titleResId, String content, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		CommonDialogFragment dialog = new CommonDialogFragment();
		// This overload takes no hint and always passes 0 for it.
		dialog.configureWithMode(titleResId, content, 0, buttonTextIds, listener, 0, CommonDialogFragment.MODE_CONTENT);
		dialog.show(ft, tag);
	}
	
	public static void showToast(Context context, String message)
	{
		// Every toast uses LENGTH_LONG, and any Context will do, not only an activity.
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}
}
