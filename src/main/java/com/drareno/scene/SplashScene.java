package com.drareno.scene;

import com.drareno.base.BaseScene;
import com.drareno.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash picture until the main menu takes over.
 */
public class SplashScene extends BaseScene
{
	@Override
	public void createScene()
	{
		attachChild(new Sprite(400, 240, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed()
	{
		// The splash only waits for the menu.
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		detachChildren();
	}
}
