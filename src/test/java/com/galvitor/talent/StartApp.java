/*
 * Launches the splash, checks that it shows an image and then starts the dashboard, and opens the
 * dashboard from the recorded intent. It checks the title, saves the decor view as a PNG and
 * prints every visible non-empty text. Native graphics mode lets the bitmap hold real drawing.
 */
package com.galvitor.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.application.splash.SplashActivity;
import com.calculator.talent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its launcher does: the splash, then the dashboard. Writes a PNG of the
 * dashboard to target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void startsOnTheDashboard() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the paused main looper's clock on by two seconds, running tasks due in that time,
		// before the next started activity is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Expects an ImageView with a drawable as the content view's first child. Any other view
		// fails the cast.
		assertNotNull(((ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());
		// Robolectric records started activities instead of launching them, so the dashboard is
		// built from this intent.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());

		ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class, next).setup();
		Activity dashboard = controller.get();
		assertEquals("基础计算器", ((TextView) dashboard.findViewById(R.id.common_title_bar_title_text)).getText());
		shadowOf(Looper.getMainLooper()).idle();
		View screen = dashboard.getWindow().getDecorView();
		// Bitmap.createBitmap throws for zero width or height, so the decor view must already be
		// laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory is missing.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + png.getAbsolutePath());
		printTexts(screen);
		// Ends the dashboard's lifecycle once everything is captured.
		controller.pause().stop().destroy();
	}

	private static void printTexts(View view) {
		// A hidden view and its whole subtree are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons are TextViews, so their labels print too. An empty TextView prints nothing,
		// because it is not a ViewGroup either.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
