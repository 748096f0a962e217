/*
 * Plays the game scene through taps and the engine clock: each test opens a game from the menu,
 * then finds the players, the ball and the HUD texts by type and attach order. The helpers poll
 * conditions in 0.05 s steps, force the scene's random draws through reflection, and walk the
 * player between lanes with taps right or left of the centre. Scores are read from the HUD text as
 * "Player : n Cpu : m".
 */
package com.drareno.scene;

import static com.drareno.Launch.back;
import static com.drareno.Launch.children;
import static com.drareno.Launch.current;
import static com.drareno.Launch.currentType;
import static com.drareno.Launch.run;
import static com.drareno.Launch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drareno.GameActivity;
import com.drareno.Launch;
import com.drareno.manager.ResourcesManager;
import com.drareno.manager.SceneManager.SceneType;
import com.drareno.object.Ball;
import com.drareno.object.Player;
import com.miderio.utils.Grid;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	private static final Grid GRID = new Grid();

	private GameActivity activity;
	private GameScene scene;
	private Player player;
	private Player cpu;
	private Ball ball;

	@Before
	public void play() {
		activity = Launch.toMenu();
		tap(activity, 400, 230);
		scene = (GameScene) current();
		final List<Player> players = children(scene, Player.class);
		// Attach order decides the roles: the first Player is the one at y 65 that the taps move,
		// the second the CPU at y 322.
		player = players.get(0);
		cpu = players.get(1);
		ball = children(scene, Ball.class).get(0);
	}

	/** The HUD's texts: player score, CPU score, point message, pause message. */
	private static Text hud(final int index) {
		return children(ResourcesManager.getInstance().camera.getHUD(), Text.class).get(index);
	}

	private static String score() {
		return hud(0).getText() + " " + hud(1).getText();
	}

	private List<TiledSprite> shotButtons() {
		final List<TiledSprite> shown = new ArrayList<TiledSprite>();
		for (final TiledSprite sprite : children(scene, TiledSprite.class)) {
			// Shot buttons are told apart from the players as TiledSprites at y 70 that are
			// visible.
			if (sprite.getY() == 70 && sprite.isVisible()) {
				shown.add(sprite);
			}
		}
		return shown;
	}

	private static void runUntil(final BooleanSupplier condition, final double seconds) {
		// At most seconds / 0.05 steps, for example 160 for 8 s; the assert after the loop fails
		// the test if the condition never held.
		for (double waited = 0; waited < seconds && !condition.getAsBoolean(); waited += 0.05) {
			run(0.05);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Makes every draw of the scene's own random numbers give the value. */
	private void rig(final int value) throws Exception {
		final Field random = GameScene.class.getDeclaredField("randomGenerator");
		random.setAccessible(true);
		// nextInt ignores its bound, so rig(0) or rig(1) takes the same branch on every draw: 0
		// makes the CPU miss, 1 makes it follow the return.
		random.set(scene, new Random() {
			@Override
			public int nextInt(final int bound) {
				return value;
			}
		});
	}

	private void moveTo(final int lane) {
		while (player.getCurrentIndex() != lane) {
			// Each tap steps one lane, 600 to the right and 200 to the left, so lane must be 0 to
			// 3 for the loop to end.
			tap(activity, player.getCurrentIndex() < lane ? 600 : 200, 300);
		}
	}

	/** Waits for the CPU's shot to fly, then moves the player by the given lanes off where it lands. */
	private int meetTheCpuShot(final int offset) {
		// Once the CPU has the turn and the ball is at y 256, the shot's last step,
		// ballPositions[3], holds its landing lane.
		runUntil(() -> cpu.isMyTurn() && ball.getY() == 256, 8);
		final int lane = (int) scene.ballPositions[3].y;
		moveTo(lane + offset);
		return lane;
	}

	/** Meets the CPU's shot, waits for the shot buttons and taps the first. */
	private void returnTheCpuShot() {
		final int lane = meetTheCpuShot(0);
		runUntil(() -> !shotButtons().isEmpty(), 2);
		// The edge lanes 0 and 3 offer three return shots and lanes 1 and 2 offer four, matching
		// the player tables that GridTest checks.
		assertEquals(lane == 0 || lane == 3 ? 3 : 4, shotButtons().size());
		final TiledSprite button = shotButtons().get(0);
		tap(activity, button.getX(), button.getY());
		runUntil(() -> cpu.isMyTurn() == false && ball.getY() == 173, 2);
		// A player shot starts at step x 3 in the lane the player stood in: step 0 of a mirrored
		// shot is (3 - 0, lane).
		assertEquals(3, (int) scene.ballPositions[0].x);
		assertEquals(lane, (int) scene.ballPositions[0].y);
	}

	@Test
	public void aMatchIsPlayedToFifteenAndReplayed() {
		assertEquals("Player : 0 Cpu : 0", score());
		assertTrue(ResourcesManager.getInstance().musicSound.isPlaying());
		// Start state: lane 0, whose x is 122, on the player's row at y 65.
		assertEquals(122, player.getX(), 0);
		assertEquals(65, player.getY(), 0);
		assertEquals(322, cpu.getY(), 0);

		returnTheCpuShot();
		final int target = (int) scene.ballPositions[3].y;
		runUntil(() -> ball.getY() == 322, 2);
		// The return lands on the CPU's row at y 322, above its target lane's x in grid row 0.
		assertEquals(GRID.getGrid()[0][target].x, ball.getX(), 0);

		// The end message is then the only Text on the scene; reaching 15 points ends the match.
		runUntil(() -> children(scene, Text.class).size() == 1, 300);
		final String message = children(scene, Text.class).get(0).getText().toString();
		assertTrue(score(), score().contains(": 15") && (message.equals("Game Over!") || message.equals("You Win!")));

		// The panel and its buttons slide in over a second.
		run(1);
		// The panel is the third-last Sprite attached; once it has slid in it sits at y 240.
		final Sprite panel = children(scene, Sprite.class).get(children(scene, Sprite.class).size() - 3);
		assertEquals(240, panel.getY(), 0);
		// 400,140 starts a share Intent and 400,240 replays with a new GameScene and the scores
		// reset.
		tap(activity, 400, 140);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		tap(activity, 400, 240);
		assertNotSame(scene, current());
		assertEquals(SceneType.SCENE_GAME, currentType());
		assertEquals("Player : 0 Cpu : 0", score());

		back(activity);
		assertEquals(SceneType.SCENE_MENU, currentType());
		// Leaving the game for the menu stops the music.
		assertFalse(ResourcesManager.getInstance().musicSound.isPlaying());
		tap(activity, 400, 120);
		assertEquals(SceneType.SCENE_STORY, currentType());
	}

	@Test
	public void aCpuMissScoresForThePlayer() throws Exception {
		rig(0);
		returnTheCpuShot();
		runUntil(() -> score().equals("Player : 1 Cpu : 0"), 3);
		assertTrue(hud(2).isVisible());
		assertEquals("Good!", hud(2).getText());
	}

	@Test
	public void theCpuFollowsTheReturnAndPlaysOn() throws Exception {
		// With the follow branch forced, the CPU moves to the lane the return lands in and shoots
		// from there, and neither side scores.
		rig(1);
		returnTheCpuShot();
		final int target = (int) scene.ballPositions[3].y;
		runUntil(() -> cpu.isMyTurn(), 3);
		assertEquals(target, cpu.getCurrentIndex());
		assertEquals(GRID.getGrid()[0][target].x, cpu.getX(), 0);
		assertEquals(target, (int) scene.ballPositions[0].y);
		assertEquals("Player : 0 Cpu : 0", score());
	}

	@Test
	public void playerMissesScoreForTheCpu() {
		meetTheCpuShot(0);
		runUntil(() -> !shotButtons().isEmpty(), 2);
		final int lane = player.getCurrentIndex();
		tap(activity, 200, 300);
		assertEquals("moves wait for the shot buttons", lane, player.getCurrentIndex());
		runUntil(() -> score().equals("Player : 0 Cpu : 1"), 3);
		assertEquals("CPU point!", hud(2).getText());
		// After 0.5 s the point message is centred (x = 400 minus half its width); by 1.35 s it
		// has left the view at x 800 or more.
		run(0.5);
		assertEquals(400 - hud(2).getWidth() / 2, hud(2).getX(), 0);
		run(0.85);
		assertTrue(hud(2).getX() >= 800);
		assertTrue(shotButtons().isEmpty());

		final int landing = meetTheCpuShot(0);
		// One lane off the landing lane, lane 1 when it lands in 0, so the player misses again.
		moveTo(landing == 0 ? 1 : landing - 1);
		runUntil(() -> score().equals("Player : 0 Cpu : 2"), 3);
	}

	@Test
	public void theSpeedSettingSetsTheTickRate() {
		back(activity);
		// Set from the menu before Play, so the new game starts with speed 3.
		ResourcesManager.getInstance().setSpeedState(3);
		tap(activity, 400, 230);
		scene = (GameScene) current();
		ball = children(scene, Ball.class).get(0);
		cpu = children(scene, Player.class).get(1);
		runUntil(() -> cpu.isMyTurn() && ball.getY() == 256, 6);
		// Twenty ticks to the last row: 0.43 s at Flash, 0.77 s at Slow.
		run(0.5);
		assertEquals(65, ball.getY(), 0);
	}

	@Test
	public void playerStepsWithinTheFourLanesOfItsRow() {
		tap(activity, 200, 300);
		assertEquals(0, player.getCurrentIndex());
		// A left tap at lane 0 keeps the player there; four right taps stop at lane 3 (x 680) and
		// y stays 65.
		assertEquals(122, player.getX(), 0);
		for (int i = 0; i < 4; i++) {
			tap(activity, 600, 300);
		}
		assertEquals(3, player.getCurrentIndex());
		assertEquals(680, player.getX(), 0);
		assertEquals(65, player.getY(), 0);
	}

	@Test
	public void pauseStopsAndRestartsThePlay() {
		run(4.5);
		// The pause button at 700,440 shows "Paused"; for the next 10 s moves are ignored and the
		// ball and scores stay put.
		tap(activity, 700, 440);
		assertTrue(hud(3).isVisible());
		assertEquals("Paused", hud(3).getText());
		final float ballY = ball.getY();
		tap(activity, 600, 300);
		run(10);
		assertEquals(0, player.getCurrentIndex());
		assertEquals(ballY, ball.getY(), 0);
		assertEquals("Player : 0 Cpu : 0", score());
		tap(activity, 700, 440);
		run(0.3);
		assertTrue("Paused leaves the view", hud(3).getX() >= 800);
		runUntil(() -> ball.getY() != ballY, 2);
	}

	@Test
	public void audioButtonSilencesAndRestoresAndStores() {
		final ResourcesManager resources = ResourcesManager.getInstance();
		// One tap at 760,440 turns sfx and music off and stops the music; a second tap turns all
		// three back on.
		tap(activity, 760, 440);
		assertFalse(resources.getSfxState() || resources.getMusicState() || resources.musicSound.isPlaying());
		tap(activity, 760, 440);
		assertTrue(resources.getSfxState() && resources.getMusicState() && resources.musicSound.isPlaying());
	}
}
