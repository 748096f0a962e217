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

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene storyScene;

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
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(ResourcesManager.getInstance().engine, menuScene);
		splashScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene = null;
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
		gameScene = new GameScene();
		setScene(mEngine, gameScene);
	}

	public void loadMenuScene(final Engine mEngine)
	{
		gameScene.disposeScene();
		gameScene = null;
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(mEngine, menuScene);
	}

	public void loadStoryScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadStoryResources();
		storyScene = new StoryScene();
		setScene(mEngine, storyScene);
	}

	public void loadMenuSceneFromStory(final Engine mEngine)
	{
		storyScene.disposeScene();
		storyScene = null;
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
