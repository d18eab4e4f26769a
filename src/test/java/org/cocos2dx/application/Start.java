package org.cocos2dx.application;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blundell.test.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: plays the host's part. Launches the game's activity, creates the BillingService it
 * started (the host runs no started service by itself) and writes the screen to target/screen.png.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test public void run() throws Exception {
		ApplicationDemo activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
		Robolectric.buildService(BillingService.class).create();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
