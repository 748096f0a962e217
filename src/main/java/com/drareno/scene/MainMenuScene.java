/*
 * Builds the menu from textures held by ResourcesManager, and turns two sprites into buttons whose
 * touch hands the engine to SceneManager. resourcesManager, vbom, engine and activity come from
 * BaseScene. Back closes the activity, while disposeScene leaves every child attached so
 * SceneManager can show this same scene again.
 */
package com.drareno.scene;

import com.drareno.base.BaseScene;
import com.drareno.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The main menu: Play starts a game and Options opens the options screen.
 */
public class MainMenuScene extends BaseScene
{
	@Override
	public void createScene()
	{
		attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom));
		attachChild(new Sprite(400, 380, resourcesManager.title_region, vbom));
		attachChild(new Sprite(80, 400, resourcesManager.sun1, vbom));
		attachChild(new Sprite(720, 400, resourcesManager.sun2, vbom));
		attachChild(new Sprite(80, 80, resourcesManager.sun3, vbom));
		attachChild(new Sprite(720, 80, resourcesManager.sun4, vbom));
		// Play at 400,230 and Options at 400,120; the tests tap these centres.
		createButton(400, 230, resourcesManager.play_region, SceneManager.SceneType.SCENE_GAME);
		// Options carries SCENE_STORY, which the touch handler routes to loadStoryScene.
		createButton(400, 120, resourcesManager.options_region, SceneManager.SceneType.SCENE_STORY);
	}

	private void createButton(float x, float y, ITextureRegion region, final SceneManager.SceneType target)
	{
		Sprite button = new Sprite(x, y, region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Only the down event switches scenes, so one tap causes one switch.
				if (pSceneTouchEvent.isActionDown())
				{
					// The click sound plays only while the sfx setting is on.
					if (resourcesManager.getSfxState())
					{
						resourcesManager.clickSound.play();
					}
					if (target == SceneManager.SceneType.SCENE_GAME)
					{
						SceneManager.getInstance().loadGameScene(engine);
					}
					else
					{
						SceneManager.getInstance().loadStoryScene(engine);
					}
				}
				// True for every event, so touches on a button are consumed.
				return true;
			}
		};
		attachChild(button);
		// Without this the scene would not pass touches to the sprite's onAreaTouched.
		registerTouchArea(button);
	}

	@Override
	public void onBackKeyPressed()
	{
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
		// Kept for the way back: only its textures are unloaded while a game runs.
	}
}
