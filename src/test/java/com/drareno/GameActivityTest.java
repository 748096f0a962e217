/*
 * Runs the real GameActivity under Robolectric through Launch, checking start-up timing and the
 * menu's routing; advancing the main Looper's clock drives the engine updates and so the splash
 * timer.
 */
package com.drareno;

import static com.drareno.Launch.back;
import static com.drareno.Launch.currentType;
import static com.drareno.Launch.run;
import static com.drareno.Launch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drareno.manager.ResourcesManager;
import com.drareno.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startShowsTheSplashThenTheMainMenu() {
		Launch.start();
		assertEquals(SceneType.SCENE_SPLASH, currentType());
		// 1.5 s is still under the two-second splash timer; the next second passes it.
		run(1.5);
		assertEquals(SceneType.SCENE_SPLASH, currentType());
		run(1);
		assertEquals(SceneType.SCENE_MENU, currentType());
	}

	@Test
	public void menuButtonsOpenTheGameAndTheOptionsAndBackFinishes() {
		final GameActivity activity = Launch.toMenu();
		tap(activity, 400, 230);
		assertEquals(SceneType.SCENE_GAME, currentType());
		// The click sound plays because the sfx setting starts on.
		assertTrue(ResourcesManager.getInstance().clickSound.isPlaying());
		back(activity);
		assertEquals(SceneType.SCENE_MENU, currentType());
		tap(activity, 400, 120);
		assertEquals(SceneType.SCENE_STORY, currentType());
		back(activity);
		assertEquals(SceneType.SCENE_MENU, currentType());
		// Back from the game and the options screen returns to the menu, and only Back from the
		// menu finishes the activity.
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}
}
