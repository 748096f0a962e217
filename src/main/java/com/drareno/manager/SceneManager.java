package com.drareno.manager;

import com.drareno.base.BaseScene;
import com.drareno.scene.GameScene;
import com.drareno.scene.MainMenuScene;
import com.drareno.scene.SplashScene;
import com.drareno.scene.StoryScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Keeps the current scene and sets it on the engine. The menu scene is kept while a game or the
 * options screen runs, so the way back only puts its textures back.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene menuScene;
	private BaseScene currentScene;

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_STORY,
	}

	private void setScene(Engine engine, BaseScene scene)
	{
		engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		currentScene = new SplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
		setScene(ResourcesManager.getInstance().engine, menuScene);
	}

	/**
	 * From the menu's Play and the game over's replay. The game resources load at each start, so
	 * the stored grid setting takes effect.
	 */
	public void loadGameScene(final Engine mEngine)
	{
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadGameResources();
		setScene(mEngine, new GameScene());
	}

	public void loadMenuScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadMenuTextures();
		loadMenuSceneFromStory(mEngine);
	}

	public void loadStoryScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadStoryResources();
		setScene(mEngine, new StoryScene());
	}

	/**
	 * Leaves the current scene, the options screen or a game, for the kept menu.
	 */
	public void loadMenuSceneFromStory(final Engine mEngine)
	{
		currentScene.disposeScene();
		setScene(mEngine, menuScene);
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
}
