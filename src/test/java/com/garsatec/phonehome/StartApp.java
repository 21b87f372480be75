package com.garsatec.phonehome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsatec.phonehome.testing.App;
import com.touchhome.net.HomeControllerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, with the home-controller stand-in on a loopback port and a zone
 * that points at it; prints the first screen's texts and writes target/login.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HomeControllerStandIn controller = new HomeControllerStandIn(Integer.getInteger("port", 9000), "stubs/controller-data.txt").start();
		App.addZone("Home", "127.0.0.1", controller.getPort(), "", "");
		Intent launch = App.app().getPackageManager().getLaunchIntentForPackage(App.app().getPackageName());
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		ShadowLooper.idleMainLooper();

		View root = screen.getWindow().getDecorView();
		System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
		printTexts(root);
		// In native graphics mode the decor view is drawn into real pixels at its laid-out size;
		// writing fails if the target directory does not exist.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/login.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/login.png");
		controller.close();
	}

	private static void printTexts(View view) {
		// Invisible or gone views are skipped together with all their children, so only what is on
		// screen is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Any TextView subclass counts, including buttons and edit fields; empty texts are left
		// out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
