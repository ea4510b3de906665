/*
 * Robolectric tests for the StartAppActivity splash screen, run against the merged manifest and
 * resources with a paused main looper whose clock moves only when a test idles it. They check that
 * the launcher opens the splash, that a 2-second delayed start of AppActivity fires only while the
 * splash is not destroyed, and what the splash appends to its static payList. The list lives for
 * the whole test process, so the catalogue check reads its size before launching. The last test
 * fixes the native method signatures by reflection.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.tmgp.com.kx.xxl.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {

	@Test
	public void launcherStartsSplashWithItsLayout() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolving the launch intent proves the manifest marks the splash as the launcher entry.
		assertEquals(StartAppActivity.class.getName(), launch.getComponent().getClassName());

		StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// Only the class of the inflated layout root is compared, so this checks the view type,
		// not the view itself.
		assertEquals(LayoutInflater.from(splash).inflate(R.layout.activity_main, null).getClass(),
				content.getChildAt(0).getClass());
	}

	@Test
	public void splashStartsGameAfterTwoSeconds() {
		StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class).setup().get();
		// Nothing has run yet because the delayed start stays queued on the paused looper.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// This runs every task that falls due within 2 seconds of simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(AppActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashPausedOrClosedWithinTwoSecondsStartsGameOnlyWhileShown() {
		ActivityController<StartAppActivity> resumed = Robolectric.buildActivity(StartAppActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The splash is paused and resumed 1 second after setup, then the clock moves 3 more
		// seconds.
		resumed.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(shadowOf(resumed.get()).getNextStartedActivity());
		// getNextStartedActivity removes the intent it returns, so this second null shows the game
		// was started exactly once.
		assertNull(shadowOf(resumed.get()).getNextStartedActivity());

		ActivityController<StartAppActivity> closed = Robolectric.buildActivity(StartAppActivity.class).setup();
		// Destroying the splash before the 2 seconds pass must leave no started activity.
		closed.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(closed.get()).getNextStartedActivity());
	}

	@Test
	public void launchAddsPayItemCatalogue() throws Exception {
		Field field = StartAppActivity.class.getDeclaredField("payList");
		field.setAccessible(true);
		// A null instance works because payList is static.
		List<StartAppActivity.PayItem> payList = (List<StartAppActivity.PayItem>) field.get(null);
		int before = payList.size();
		Robolectric.buildActivity(StartAppActivity.class).setup();

		// "007" appears three times at 600, so the launch appends repeated entries rather than
		// merging them.
		String[] keys = {"001", "002", "003", "004", "005", "006", "007", "007", "007", "008", "009", "010", "011", "012", "013"};
		int[] prices = {200, 200, 200, 1500, 1000, 1500, 600, 600, 600, 10, 2000, 1000, 1000, 2900, 1200};
		assertEquals(before + keys.length, payList.size());
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], payList.get(before + i).payKey);
			assertEquals(prices[i], payList.get(before + i).payPrice);
		}
	}

	@Test
	public void nativeBridgeKeepsItsSignatures() throws Exception {
		Class<?> c = StartAppActivity.class;
		// JNI binds native methods by name and signature, so these checks pin both.
		assertTrue(Modifier.isNative(c.getDeclaredMethod("setOpacity", int.class, String.class).getModifiers()));
		assertTrue(Modifier.isNative(c.getDeclaredMethod("getUserID", long.class).getModifiers()));
		assertTrue(Modifier.isNative(c.getDeclaredMethod("musicType", int.class).getModifiers()));
		assertTrue(Modifier.isNative(c.getDeclaredMethod("billPosition", String.class).getModifiers()));
	}
}
