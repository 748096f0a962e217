/*
 * Drives start-up through AndEngine's fixed call order: onCreateEngineOptions builds the camera,
 * onCreateResources hands the engine, camera and buffer manager to ResourcesManager, onCreateScene
 * shows the splash, and onPopulateScene schedules the switch to the menu. The camera field is set
 * in the first step and read in the second, so that order is required. After start-up, Back is
 * routed to whichever scene SceneManager holds as current, and the ad and share helpers run on
 * demand.
 */
package com.drareno;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.drareno.manager.ResourcesManager;
import com.drareno.manager.SceneManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: an 800x480 camera that every scene centres on 400,240, the splash scene, then the
 * main menu once the splash has shown for two seconds of the engine's clock.
 */
public class GameActivity extends BaseGameActivity
{
	/**
	 * Ad unit given to each new interstitial in loadInterstitial.
	 */
	private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
	/**
	 * loadFacebookDialog puts the percent-encoded store page after this prefix; for the package
	 * com.drareno the data becomes this prefix followed by
	 * https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.drareno.
	 */
	private static final String FACEBOOK_SHARER = "https://www.facebook.com/sharer/sharer.php?u=";
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	private BoundCamera camera;
	private InterstitialAd interstitial;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Same 800x480 as the resolution policy below, so scene coordinates stay in that design
		// size whatever the screen.
		camera = new BoundCamera(0, 0, 800, 480);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
		// Every sound of ResourcesManager is loaded as Music.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		// Must come before any scene is built: SceneManager later reads the engine from
		// ResourcesManager, and the scenes take their textures from it.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		// Reports at once, because each scene's resources are loaded later through SceneManager.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// The splash texture is loaded there and the new scene is passed back through the
		// callback, so the engine shows it first.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		// The two seconds are counted from the elapsed time the engine gives its update handlers,
		// so the switch happens on an engine update.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// The handler is removed first, because createMenuScene disposes the splash and
				// unloads its texture and must run only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The key is always consumed here; the activity closes only if the current scene
			// finishes it, as the menu does.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void loadInterstitial()
	{
		// Mobile Ads objects are used on the UI thread, so both ad methods post their work there.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Each call replaces any earlier interstitial with a new one and a new request.
				interstitial = new InterstitialAd(GameActivity.this);
				interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	/**
	 * Shows the interstitial only once it has loaded.
	 */
	public void displayInterstitial()
	{
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Null until a loadInterstitial runnable has run; an ad that is not loaded is
				// skipped, not queued.
				if (interstitial != null && interstitial.isLoaded())
				{
					interstitial.show();
				}
			}
		});
	}

	/**
	 * Opens Facebook's web share dialog for the game's store page.
	 */
	public void loadFacebookDialog()
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_SHARER + Uri.encode(STORE_PAGE + getPackageName()))));
	}
}
