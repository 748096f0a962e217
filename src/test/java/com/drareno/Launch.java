package com.drareno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.drareno.base.BaseScene;
import com.drareno.manager.SceneManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches GameActivity as Android does and lets the engine's clock run, taps and presses Back. */
public final class Launch {
	/** The last launch. */
	public static ActivityController<GameActivity> controller;

	private Launch() {
	}

	public static ActivityController<GameActivity> start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		return controller;
	}

	/** Launches, waits out the splash and returns the activity showing the main menu. */
	public static GameActivity toMenu() {
		start();
		run(2.5);
		return controller.get();
	}

	public static void run(final double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static BaseScene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public static SceneManager.SceneType currentType() {
		return current().getSceneType();
	}

	/** The children of an entity that are of the given type, in the order attached. */
	public static <T> List<T> children(final Entity parent, final Class<T> type) {
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	public static void tap(final GameActivity activity, final float x, final float y) {
		activity.getEngine().onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
	}

	public static void back(final GameActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
