package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.tmgp.com.kx.xxl.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {

	@Test
	public void launcherStartsSplashWithItsLayout() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(StartAppActivity.class.getName(), launch.getComponent().getClassName());

		StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(LayoutInflater.from(splash).inflate(R.layout.activity_main, null).getClass(),
				content.getChildAt(0).getClass());
	}

	@Test
	public void splashStartsGameAfterTwoSeconds() {
		StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(AppActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
