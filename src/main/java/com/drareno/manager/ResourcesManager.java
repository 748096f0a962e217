/*
 * Holds a single instance that carries the engine, activity, camera and buffer manager. It loads
 * each screen's textures, fonts, sounds and label strings into public fields that scenes read
 * directly. prepareManager must run before any load or preference method, because they all
 * dereference activity or engine. The texture, music and font factories keep a static asset base
 * path, so each loader sets its folder before it creates anything. User settings are kept as
 * strings in a private SharedPreferences file and parsed back on each read.
 */
package com.drareno.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.drareno.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	/**
	 * Created once, when the class loads. getInstance always returns this object, so every caller
	 * shares its fields.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * Name of the private preferences file that each setting getter and setter opens.
	 */
	private static final String MY_PREFERENCES = "DrareNoPreferences";

	/**
	 * Preference keys. The values are stored as strings, so the getters parse them back into
	 * booleans or ints.
	 */
	private static final String MUSIC_KEY = "music";
	private static final String SFX_KEY = "sfx";
	private static final String GRID_KEY = "grid";
	private static final String DIFFICULTY_KEY = "difficulty";
	private static final String SPEED_KEY = "speed";

	/**
	 * Set only by prepareManager and null until then.
	 */
	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * Kept only in memory, unlike the settings below, so it starts at 0 in each new process.
	 */
	public int lastScore;

	//--------SPLASH SCREEN-----
	public ITextureRegion splash_region;
	/**
	 * A plain atlas: the splash image is placed at a fixed position instead of being packed by a
	 * builder.
	 */
	private BitmapTextureAtlas splashTextureAtlas;

	//--------MENU SCREEN-------
	public ITextureRegion menu_background_region;
	public ITextureRegion play_region;
	public ITextureRegion options_region;
	public ITextureRegion title_region;
	public ITextureRegion sun1;
	public ITextureRegion sun2;
	public ITextureRegion sun3;
	public ITextureRegion sun4;
	/**
	 * Kept so that unloadMenuTextures and loadMenuTextures can unload and reload the same atlas
	 * without building it again.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	//--------GAME SCREEN--------
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	public ITiledTextureRegion pause_region;
	public ITiledTextureRegion audio_region;
	public ITiledTextureRegion player_region;
	public ITextureRegion ball_region;
	public ITiledTextureRegion button_region;
	public String[] playerPointStrings;
	public TextureRegion backgroundGrid;
	/**
	 * Holds whichever background file loadGameGraphics picked from the grid setting at load time.
	 */
	public TextureRegion gameBgTexture;

	//--------STORY SCREEN--------
	public BuildableBitmapTextureAtlas storyTextureAtlas;
	public ITextureRegion story_background_region;
	public ITextureRegion story_region_texture;
	public ITextureRegion facebook_region;
	
	public ITiledTextureRegion story_arrows_region;
	public ITiledTextureRegion story1_region;
	public ITiledTextureRegion story2_region;
	public ITiledTextureRegion complete_stars_region;
	public ITextureRegion complete_window_region;
	public ITiledTextureRegion grid_region;
	public ITiledTextureRegion music_region;
	public ITiledTextureRegion sfx_region;
	public ITiledTextureRegion difficulty_region;
	public ITiledTextureRegion speed_region;
	/**
	 * Four labels. Index 0 is also the value getDifficultyState returns when nothing is stored.
	 */
	public String[] difficultyStrings;
	public String[] speedStrings;
	
	//--------GAMEOVER SCREEN--------
	public BuildableBitmapTextureAtlas gameoverTextureAtlas;
	public ITextureRegion gameover_rectangle_region;
	public ITextureRegion gameover_facebook_region;
	public ITextureRegion gameover_replay_region;
	public ITextureRegion gameover_region;
	
	

	//------FONT------
	public Font font;
	public Font buttonsFont;
	public Font pointsFont;


	//---------AUDIO-----
	public Music clickSound;
	//Sound effects
	public Music swhoshSound;
	public Music patSound;
	public Music gameoverSound;
	
	//Tennis Player Sounds
	public Music[] shotSounds;
	/**
	 * The same objects are also reachable through shotSounds once loadGameAudio completes.
	 */
	public Music hepSound;
	public Music huaSound;
	public Music mmmSound;
	
	//People Sounds
	public Music[] peopleSounds;
	/**
	 * The same objects are also reachable through peopleSounds once loadGameAudio completes.
	 */
	public Music ohSound;
	public Music wowSound;
	public Music aaaSound;
	public Music geeeSound;
	public Music uuuSound;
	public Music waaaSound;
	public Music yeeeSound;

	//Music
	public Music musicSound;
	public Music uhauhaSound;



	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuStrings();
		loadMenuFonts();
	}

	/**
	 * Also loads the game-over graphics, so a separate loadGameoverResources call is not needed
	 * for that screen.
	 */
	public void loadGameResources() {
		loadGameStrings();
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
		loadGameoverGraphics();
	}
	
	public void loadStoryResources() {
		loadStoryGraphics();
	}
	
	/**
	 * Each call creates and loads a new atlas and replaces the gameoverTextureAtlas reference.
	 */
	public void loadGameoverResources()
	{
		loadGameoverGraphics();
	}

	private void loadMenuGraphics() {
		// The base path is static on the factory and applies to every later createFromAsset call,
		// so it must be set before the regions below are created.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Regions added to a buildable atlas get positions only when build runs, so the calls
		// below just queue the images.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "options.png");
		title_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "title.png");
		sun1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sun1.png");
		sun2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sun2.png");
		sun3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sun3.png");
		sun4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sun4.png");

		try {
			// Packs the images with 0 border spacing, 1 pixel between images and 0 padding. If
			// they do not fit in 1024x1024, build throws, the error is only logged, and load is
			// skipped.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			menuTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {
		// All audio files are read from the mfx/ asset folder.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			clickSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "click.mp3");
			clickSound.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// Each font needs its own texture. Only the main font uses premultiplied alpha, and the
		// 60-pixel stroke font gets a larger 512x512 texture.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture buttonFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture pointsFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);


		// All three fonts come from the same TTF file. This one is antialiased, 40 pixels, and
		// filled with a dark blue parsed from a hex color.
		font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "buttonsFont.ttf", 40, true, Color.parseColor("#000054"));
		// load uploads the glyph texture. A font must be loaded before text drawn with it can
		// render.
		font.load();
		
		// White 60-pixel glyphs with a 2-pixel black outline. pointsFont below is the same at 40
		// pixels.
		buttonsFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), buttonFontTexture, activity.getAssets(), "buttonsFont.ttf", 60, true, Color.WHITE, 2, Color.BLACK);
		buttonsFont.load();

		pointsFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), pointsFontTexture, activity.getAssets(), "buttonsFont.ttf", 40, true, Color.WHITE, 2, Color.BLACK);
		pointsFont.load();
	}

	/**
	 * Empty: every font is created in loadMenuFonts, so loadGameResources adds none.
	 */
	private void loadGameFonts() {

	}

	private void loadGameGraphics() {
		// Reads the stored grid setting, which defaults to true. A later change only takes effect
		// the next time this method runs.
		boolean bgWithGrid = getGridState();
		String bg;
		if(bgWithGrid)
			bg = "backgroundGrid.png";
		else
			bg = "background.png";

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// The numbers are columns then rows, so 2 by 1 splits the image into two frames, indexed 0
		// and 1.
		audio_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "audio.png", 2, 1);
		pause_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "pause.png", 2, 1);
		ball_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ball.png");
		// 4 columns by 2 rows gives eight frames, indexed 0 to 7.
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player.png", 4, 2);
		// Five frames side by side.
		button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "buttons.png", 5, 1);
		gameBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, bg);
	
		try {
			// Same packing and failure handling as the menu atlas.
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	private void loadStoryGraphics() {
		// The story screen's graphics are read from the gfx/options/ folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/options/");
		storyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		story_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(storyTextureAtlas, activity, "storybackground.png");
		sfx_region =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(storyTextureAtlas, activity, "sfxOptions.png", 2, 1);
		music_region =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(storyTextureAtlas, activity, "musicOptions.png", 2, 1);
		grid_region =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(storyTextureAtlas, activity, "gridOptions.png", 2, 1);
		// Four frames each for difficulty and speed, the same count as difficultyStrings and
		// speedStrings.
		difficulty_region =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(storyTextureAtlas, activity, "difficultyOptions.png", 4, 1);
		speed_region =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(storyTextureAtlas, activity, "speedOptions.png", 4, 1);
		facebook_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(storyTextureAtlas, activity, "facebook.png");
		
		try {
			storyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			storyTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	
	private void loadGameoverGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameover/");
		// Each call builds a new atlas, so running both loadGameResources and
		// loadGameoverResources creates two, and only the later one stays referenced.
		gameoverTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gameover_rectangle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameoverTextureAtlas, activity, "gameoverrectangle.png");
		gameover_facebook_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameoverTextureAtlas, activity, "facebookshare.png");
		gameover_replay_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameoverTextureAtlas, activity, "replay.png");
		
		try {
			gameoverTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameoverTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameAudio() {

		MusicFactory.setAssetBasePath("mfx/");
		// All game sounds load inside one try. If any file throws, the sounds after it and both
		// arrays stay unset, and the error is only logged.
		try {
			swhoshSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "swhosh.mp3");
			swhoshSound.setLooping(false);

			patSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "pat.mp3");
			patSound.setLooping(false);
			
			gameoverSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "gameover.mp3");
			gameoverSound.setLooping(false);
			
			hepSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "hep.mp3");
			hepSound.setLooping(false);

			wowSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "wow.mp3");
			wowSound.setLooping(false);

			ohSound= MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "oh.mp3");
			ohSound.setLooping(false);
			
			huaSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "hua.mp3");
			huaSound.setLooping(false);

			mmmSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mmm.mp3");
			mmmSound.setLooping(false);
			
			uhauhaSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "uhauha.mp3");
			uhauhaSound.setLooping(false);
			
			musicSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "music.mp3");
			musicSound.setLooping(true);

			aaaSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "aaa.mp3");
			aaaSound.setLooping(false);

			geeeSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "geee.mp3");
			geeeSound.setLooping(false);
			
			uuuSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "uuu.mp3");
			uuuSound.setLooping(false);

			waaaSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "waaa.mp3");
			waaaSound.setLooping(false);
			
			yeeeSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "yeee.mp3");
			yeeeSound.setLooping(false);
			
			// The arrays are filled only after every file has loaded. They hold the same Music
			// objects as the named fields, so playing or releasing one through either route
			// affects the same player.
			shotSounds = new Music[3];
			peopleSounds = new Music[7];
			
			shotSounds[0] = hepSound;
			shotSounds[1] = huaSound;
			shotSounds[2] = mmmSound;
			
			peopleSounds[0] = ohSound;
			peopleSounds[1] = wowSound;
			peopleSounds[2] = aaaSound;
			peopleSounds[3] = geeeSound;
			peopleSounds[4] = uuuSound;
			peopleSounds[5] = waaaSound;
			peopleSounds[6] = yeeeSound;

		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	public void loadGameStrings()
	{
		// Five phrases, indexed 0 to 4.
		playerPointStrings = new String[5];
		playerPointStrings[0] = "Good!";
		playerPointStrings[1] = "WOW!";
		playerPointStrings[2] = "Amazing shot!";
		playerPointStrings[3] = "Super!";
		playerPointStrings[4] = "Fantastic point!";
	}
	
	public void loadMenuStrings()
	{
		// Four labels each, indexed 0 to 3.
		difficultyStrings = new String[4];
		difficultyStrings[0] = "Easy";
		difficultyStrings[1] = "Medium";
		difficultyStrings[2] = "Hard";
		difficultyStrings[3] = "Wimbledon";
		speedStrings = new String[4];
		speedStrings[0] = "Slow";
		speedStrings[1] = "Medium";
		speedStrings[2] = "Fast";
		speedStrings[3] = "Flash";
	}
	
	/**
	 * Empty, so nothing is unloaded and the game textures stay loaded.
	 */
	public void unloadGameTextures() {
	}

	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas is 256x256, and the splash image is placed at its top-left corner (0, 0).
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		// Must follow loadSplashScreen, since splashTextureAtlas is null before it. Clearing the
		// region drops the last reference to the splash image.
		splashTextureAtlas.unload();
		splash_region = null;
	}
	public void unloadMenuTextures() {
		// Frees the GPU texture but keeps the atlas and its packed regions. Must follow
		// loadMenuResources, which creates the atlas.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Reloads the atlas built earlier without repacking it, so the regions' positions stay
		// valid.
		menuTextureAtlas.load();
	}
	
	public void loadGameoverTextures() {
		// Needs an atlas already built by loadGameoverGraphics through loadGameResources or
		// loadGameoverResources.
		gameoverTextureAtlas.load();
	}
	public void setSfxState (final boolean state)
	{
		// The flag is saved as the string "true" or "false". commit writes to disk synchronously
		// before returning.
		final SharedPreferences prefs = getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(SFX_KEY, Boolean.toString(state));
		editor.commit();
	}
	public boolean getSfxState()
	{
		// A missing key reads as "true", so sound effects default to on. parseBoolean returns
		// false for any stored string other than "true", ignoring case.
		return Boolean.parseBoolean(getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).getString(SFX_KEY, "true"));
	}
	
	public void setMusicState (final boolean state)
	{
		final SharedPreferences prefs = getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(MUSIC_KEY, Boolean.toString(state));
		editor.commit();
	}

	public boolean getMusicState()
	{
		// Music also defaults to on when nothing is stored.
		return Boolean.parseBoolean(getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).getString(MUSIC_KEY, "true"));
	}

	public void setGridState (final boolean state)
	{
		final SharedPreferences prefs = getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(GRID_KEY, Boolean.toString(state));
		editor.commit();
	}
	
	public boolean getGridState()
	{
		// Defaults to true, so on first run loadGameGraphics picks backgroundGrid.png.
		return Boolean.parseBoolean(getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).getString(GRID_KEY, "true"));
	}
	
	public void setDifficultyState (final int state)
	{
		final SharedPreferences prefs = getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		// Stored as a decimal string, for example 2 becomes "2".
		editor.putString(DIFFICULTY_KEY, String.valueOf(state));
		editor.commit();
	}
	public int getDifficultyState()
	{
		// Defaults to "0". parseInt throws NumberFormatException for a value that is not an
		// integer, but setDifficultyState only writes decimal integers.
		return Integer.parseInt(getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).getString(DIFFICULTY_KEY, "0"));
	}
	public void setSpeedState (final int state)
	{
		final SharedPreferences prefs = getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(SPEED_KEY, String.valueOf(state));
		editor.commit();
	}
	public int getSpeedState()
	{
		// Same default and parsing as the difficulty setting.
		return Integer.parseInt(getInstance().activity.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).getString(SPEED_KEY, "0"));
	}
	
	public void setLastScore (final int s)
	{
		this.lastScore = s;
	}
	public int getLastScore()
	{
		return lastScore;
	}
	/**
	 * Static, and writes into the shared instance. It must run before any BaseScene is
	 * constructed, since that constructor copies these four fields.
	 */
	public static void prepareManager(final Engine engine, final GameActivity activity, final BoundCamera camera, final VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
