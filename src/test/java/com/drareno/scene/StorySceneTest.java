/*
 * Checks the options scene: the five labels and frame indexes it shows, the taps that change them,
 * the values ResourcesManager then returns and shows again after a relaunch, and the share
 * button's Intent.
 */
package com.drareno.scene;

import static com.drareno.Launch.back;
import static com.drareno.Launch.children;
import static com.drareno.Launch.current;
import static com.drareno.Launch.currentType;
import static com.drareno.Launch.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drareno.GameActivity;
import com.drareno.Launch;
import com.drareno.manager.ResourcesManager;
import com.drareno.manager.SceneManager.SceneType;

import java.util.List;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorySceneTest {
	/** The five setting labels and frames, in the order music, sfx, grid, difficulty, speed. */
	private static String shown() {
		// Labels and frames are paired by attach order, so the i-th Text and i-th TiledSprite
		// describe the same setting.
		final List<Text> labels = children(current(), Text.class);
		final List<TiledSprite> tiles = children(current(), TiledSprite.class);
		final StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			shown.append(labels.get(i).getText()).append('=').append(tiles.get(i).getCurrentTileIndex()).append(' ');
		}
		return shown.toString().trim();
	}

	private static GameActivity openOptions() {
		final GameActivity activity = Launch.toMenu();
		tap(activity, 400, 120);
		assertEquals(SceneType.SCENE_STORY, currentType());
		return activity;
	}

	@Test
	public void optionsShowChangeAndStoreEachSetting() {
		GameActivity activity = openOptions();
		assertEquals("Music ON=0 SFX ON=0 Grid ON=0 Easy=0 Slow=0", shown());

		// Left column at x 100 toggles music, sfx and grid at y 150, 250 and 350; at x 400, y 350
		// steps difficulty and y 250 steps speed, so two taps take speed from 0 to 2.
		tap(activity, 100, 150);
		tap(activity, 100, 250);
		tap(activity, 100, 350);
		tap(activity, 400, 350);
		tap(activity, 400, 250);
		tap(activity, 400, 250);
		assertEquals("Music OFF=1 SFX OFF=1 Grid OFF=1 Medium=1 Fast=2", shown());
		final ResourcesManager resources = ResourcesManager.getInstance();
		assertEquals("false false false 1 2", resources.getMusicState() + " " + resources.getSfxState() + " "
				+ resources.getGridState() + " " + resources.getDifficultyState() + " " + resources.getSpeedState());

		tap(activity, 400, 150);
		final Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, share.getAction());
		// The store URL's ':', '/', '?' and '=' are percent-encoded after u=.
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.drareno",
				share.getDataString());

		back(activity);
		assertEquals(SceneType.SCENE_MENU, currentType());
		// The activity is destroyed so openOptions launches a new one; the same settings then show
		// again.
		Launch.controller.pause().stop().destroy();
		activity = openOptions();
		assertEquals("Music OFF=1 SFX OFF=1 Grid OFF=1 Medium=1 Fast=2", shown());
	}

	@Test
	public void difficultyAndSpeedWrapAfterTheFourth() {
		final GameActivity activity = openOptions();
		// Four taps cycle each value 0, 1, 2, 3 and back to 0, Easy and Slow.
		for (int i = 0; i < 4; i++) {
			tap(activity, 400, 350);
			tap(activity, 400, 250);
		}
		assertEquals("Music ON=0 SFX ON=0 Grid ON=0 Easy=0 Slow=0", shown());
		assertEquals(0, ResourcesManager.getInstance().getDifficultyState());
		tap(activity, 400, 350);
		assertEquals("Medium", children(current(), Text.class).get(3).getText());
	}
}
