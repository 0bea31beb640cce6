package com.galvitor.talent.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.galvitor.talent.common.dialog.CommonDialogFragment;

/**
 * Each call shows a new CommonDialogFragment under the given tag. DialogFragment.show(ft, tag)
 * commits the transaction itself, which is why the lint warning is suppressed.
 */
public class ActivityHelper {
	@SuppressLint("CommitTransaction")
	public static void addFragment(FragmentActivity activity, String tag, int layoutId, String title, int theme, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.configure(layoutId, title, theme, buttonTextIds, listener);
		dialog.show(ft, tag);
	}
	
	@SuppressLint("CommitTransaction")
	public static void addFragment(FragmentActivity activity, String tag, int layoutId, String title, int theme, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener, int mode)
	{
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.configureWithMaxLength(layoutId, title, theme, buttonTextIds, listener, mode);
		dialog.show(ft, tag);
	}
	

	@SuppressLint("CommitTransaction")
	public static void addFragment(FragmentActivity activity, String tag, int layoutId, String title, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		CommonDialogFragment dialog = new CommonDialogFragment();
		// This overload takes no theme and always passes 0 for it.
		dialog.configureWithMode(layoutId, title, 0, buttonTextIds, listener, 0, 2);
		dialog.show(ft, tag);
	}
	
	public static void showToast(Context context, String message)
	{
		// Toasts are always shown with LENGTH_LONG.
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}
}
