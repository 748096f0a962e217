/*
 * Builds a settings screen with a background, six captions and six touchable icons, all laid out
 * at fixed coordinates. Each toggle or cycle sprite reads its starting tile from the resources
 * manager's stored state. When a tap lands, the sprite writes the new state back and rewrites its
 * caption, so the captions have to exist before any touch arrives. Five of the sprites pair with a
 * caption field; the Facebook sprite only opens a dialog through the activity.
 */
package com.drareno.scene;

import com.google.android.gms.ads.AdView;
import com.drareno.base.BaseScene;
import com.drareno.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

public class StoryScene extends BaseScene {
	private Sprite storyPageBackground;

	private Text musicText, sfxText, gridText, difficultyText,
			speedText, facebookText;

	private TiledSprite music, sfx, grid, difficulty, speed;
	private Sprite facebook;
	private AdView adView;
	
	private final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * Children draw in the order they are attached, so the background goes first and the captions
	 * and icons render above it.
	 */
	@Override
	public void createScene() {
		createBackground();
		loadStoryStrings();
		loadSprites();
		resourcesManager.activity.loadInterstitial();
		
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuSceneFromStory(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_STORY;
	}

	/**
	 * Clears the HUD and chase entity and puts the camera back at the point the background is
	 * centred on, so the next scene starts from a neutral camera.
	 */
	@Override
	public void disposeScene() {
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400F, 240F);
	}

	private void createBackground() {
		storyPageBackground = new Sprite(400f, 240f,
				resourcesManager.story_background_region, vbom) {

			// Turns dithering on right before the background draws, on every frame.
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

		};

		attachChild(storyPageBackground);
	}

	public void loadStoryStrings() {
		// AndEngine sizes a Text's buffer from its initial string, so this 30-character
		// placeholder caps what setText can show later; every caption set here fits within it.
		musicText = new Text(150F, 120F, resourcesManager.buttonsFont,
				"abcdefghilmnopqrstuvzxyjkw / G", new TextOptions(
						HorizontalAlign.LEFT), vbom);
		musicText.setAnchorCenter(0, 0);
		musicText.setScale(0.7F);
		// The caption is set from the stored state so it matches the tile that loadSprites picks
		// for the same flag.
		if (resourcesManager.getMusicState()) {
			musicText.setText("Music ON");
		} else
			musicText.setText("Music OFF");
		attachChild(musicText);

		sfxText = new Text(150F, 220F, resourcesManager.buttonsFont,
				"abcdefghilmnopqrstuvzxyjkw / G", new TextOptions(
						HorizontalAlign.LEFT), vbom);
		sfxText.setAnchorCenter(0, 0);
		sfxText.setScale(0.7F);
		if (resourcesManager.getSfxState()) {
			sfxText.setText("SFX ON");
		} else
			sfxText.setText("SFX OFF");
		attachChild(sfxText);

		gridText = new Text(150F, 320F, resourcesManager.buttonsFont,
				"abcdefghilmnopqrstuvzxyjkw / G", new TextOptions(
						HorizontalAlign.LEFT), vbom);
		gridText.setAnchorCenter(0, 0);
		gridText.setScale(0.7F);
		if (resourcesManager.getGridState()) {
			gridText.setText("Grid ON");
		} else
			gridText.setText("Grid OFF");
		attachChild(gridText);

		difficultyText = new Text(450F, 320F, resourcesManager.buttonsFont,
				"abcdefghilmnopqrstuvzxyjkw / G", new TextOptions(
						HorizontalAlign.LEFT), vbom);
		difficultyText.setAnchorCenter(0, 0);
		difficultyText.setScale(0.7F);
		// The stored difficulty is used directly as an array index, so it has to lie within
		// difficultyStrings; the touch handler only ever stores 0 to 3.
		difficultyText.setText(resourcesManager.difficultyStrings[resourcesManager
				.getDifficultyState()]);
		attachChild(difficultyText);

		speedText = new Text(450F, 220F, resourcesManager.buttonsFont,
				"abcdefghilmnopqrstuvzxyjkw / G", new TextOptions(
						HorizontalAlign.LEFT), vbom);
		speedText.setAnchorCenter(0, 0);
		speedText.setScale(0.7F);
		speedText.setText(resourcesManager.speedStrings[resourcesManager
				.getSpeedState()]);
		attachChild(speedText);
		
		facebookText = new Text(450F, 120F, resourcesManager.buttonsFont,
				"abcdefghilmnopqrstuvzxyjkw / G", new TextOptions(
						HorizontalAlign.LEFT), vbom);
		facebookText.setAnchorCenter(0, 0);
		facebookText.setScale(0.7F);
		facebookText.setText("Facebook");
		attachChild(facebookText);
	}

	/**
	 * Each sprite is registered as a touch area after it is attached. Without registration its
	 * onAreaTouched override would never fire.
	 */
	public void loadSprites() {

		music = new TiledSprite(100F, 150F, resourcesManager.music_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the down action changes state, so one tap toggles once. Returning true for
				// every action still consumes the move and up events. Tile 0 means ON and tile 1
				// means OFF: with music on (tile 0), a tap stores false, shows "Music OFF" and
				// switches to tile 1.
				if (pSceneTouchEvent.isActionDown()) {
					if (getCurrentTileIndex() == 0) {
						resourcesManager.setMusicState(false);
						musicText.setText("Music OFF");
						setCurrentTileIndex(1);
					} else {
						resourcesManager.setMusicState(true);
						musicText.setText("Music ON");
						setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		// The starting tile follows the same convention (true maps to tile 0), so the first tap
		// always flips to the opposite of the stored state.
		if (resourcesManager.getMusicState()) {
			music.setCurrentTileIndex(0);
		} else {
			music.setCurrentTileIndex(1);
		}
		attachChild(music);
		registerTouchArea(music);

		// Same two-tile toggle as music, here driving the SFX flag and caption.
		sfx = new TiledSprite(100F, 250F, resourcesManager.sfx_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					if (getCurrentTileIndex() == 0) {
						resourcesManager.setSfxState(false);
						sfxText.setText("SFX OFF");
						setCurrentTileIndex(1);
					} else {
						resourcesManager.setSfxState(true);
						sfxText.setText("SFX ON");
						setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		if (resourcesManager.getSfxState()) {
			sfx.setCurrentTileIndex(0);
		} else {
			sfx.setCurrentTileIndex(1);
		}
		attachChild(sfx);
		registerTouchArea(sfx);

		// Same two-tile toggle, driving the grid flag and caption.
		grid = new TiledSprite(100F, 350F, resourcesManager.grid_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (getCurrentTileIndex() == 0) {
						resourcesManager.setGridState(false);
						gridText.setText("Grid OFF");
						setCurrentTileIndex(1);
					} else {
						resourcesManager.setGridState(true);
						gridText.setText("Grid ON");
						setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		if (resourcesManager.getGridState()) {
			grid.setCurrentTileIndex(0);
		} else {
			grid.setCurrentTileIndex(1);
		}
		attachChild(grid);
		registerTouchArea(grid);

		difficulty = new TiledSprite(400F, 350F,
				resourcesManager.difficulty_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// cycle through the four difficulty tiles
					if (getCurrentTileIndex() < 3) {
						setCurrentTileIndex(getCurrentTileIndex() + 1);
					} else {
						setCurrentTileIndex(0);
					}
					// The tile advances first and the new index is then saved and used to look up
					// the caption. Example: from tile 2 a tap moves to 3 and stores 3; from tile 3
					// it wraps to 0.
					resourcesManager.setDifficultyState(getCurrentTileIndex());
					difficultyText
							.setText(resourcesManager.difficultyStrings[getCurrentTileIndex()]);
				}
				return true;
			}
		};
		// Starts on the tile equal to the stored difficulty, so tile index and saved state stay
		// the same number.
		difficulty.setCurrentTileIndex(resourcesManager.getDifficultyState());
		attachChild(difficulty);
		registerTouchArea(difficulty);

		speed = new TiledSprite(400F, 250F, resourcesManager.speed_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// cycle through the four speed tiles
					if (getCurrentTileIndex() < 3) {
						setCurrentTileIndex(getCurrentTileIndex() + 1);
					} else {
						setCurrentTileIndex(0);
					}
					// Same four-step cycle as difficulty. The new speed index is stored and then
					// used to pick speedStrings.
					resourcesManager.setSpeedState(getCurrentTileIndex());
					speedText
							.setText(resourcesManager.speedStrings[getCurrentTileIndex()]);
				}
				return true;
			}
		};
		speed.setCurrentTileIndex(resourcesManager.getSpeedState());
		attachChild(speed);
		registerTouchArea(speed);
		
		// A single tap opens the activity's Facebook dialog. No state or caption changes, so this
		// sprite is a plain Sprite rather than a tiled one.
		facebook = new Sprite(400f, 150f,
				resourcesManager.facebook_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					resourcesManager.activity.loadFacebookDialog();
				}
				return true;
			}
		};
		attachChild(facebook);
		registerTouchArea(facebook);
	}
}
