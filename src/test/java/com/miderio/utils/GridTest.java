/*
 * Checks Grid's shot tables as plain data: each CPU table holds, for one starting lane, shots of
 * four steps whose x is the step 0 to 3 and whose y is a lane. The player tables mirror those
 * shots in x, and the last test fixes how lookups treat picks out of range.
 */
package com.miderio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class GridTest {
	private final Grid grid = new Grid();

	private Vector2[][][] cpuTables() {
		return new Vector2[][][] {grid.getCpuShotsP0(), grid.getCpuShotsP1(), grid.getCpuShotsP2(), grid.getCpuShotsP3()};
	}

	private Vector2[][][] playerTables() {
		return new Vector2[][][] {grid.getPlayerShotsP0(), grid.getPlayerShotsP1(), grid.getPlayerShotsP2(), grid.getPlayerShotsP3()};
	}

	@Test
	public void everyCpuShotLeavesItsLaneAndCrossesTheCourtOneRowAStep() {
		for (int lane = 0; lane < 4; lane++) {
			for (final Vector2[] shot : cpuTables()[lane]) {
				assertEquals(4, shot.length);
				assertEquals(lane, shot[0].y, 0);
				for (int step = 0; step < 4; step++) {
					assertEquals(step, shot[step].x, 0);
					assertTrue(shot[step].y >= 0 && shot[step].y <= 3);
					// A step changes lane by at most one, for example lanes 1, 2, 2, 1 over steps
					// 0 to 3.
					assertTrue(step == 0 || Math.abs(shot[step].y - shot[step - 1].y) <= 1);
				}
			}
			// Twenty draws per lane, each starting in that lane.
			for (int draw = 0; draw < 20; draw++) {
				assertEquals(lane, grid.getCpuRandomShot(lane)[0].y, 0);
			}
		}
	}

	@Test
	public void playerShotsMirrorTheCpuShotsOfTheirLane() {
		for (int lane = 0; lane < 4; lane++) {
			final Vector2[][] cpu = cpuTables()[lane];
			final Vector2[][] player = playerTables()[lane];
			assertEquals(lane == 0 || lane == 3 ? 3 : 4, player.length);
			for (int shot = 0; shot < player.length; shot++) {
				for (int step = 0; step < 4; step++) {
					// CPU step (1, 2) mirrors to player step (2, 2).
					assertEquals(new Vector2(3 - step, cpu[shot][step].y), player[shot][step]);
				}
				// The lookup returns the table's own array, not a copy.
				assertSame(player[shot], grid.getPlayerShot(lane, shot));
			}
		}
	}

	@Test
	public void aShotPastTheLaneButtonsThrowsAndAnUnknownLaneGivesTheFirstShot() {
		// Lanes 0 and 3 have shots 0 to 2 and lanes 1 and 2 have shots 0 to 3, so 3, 4 and -1 fall
		// outside and throw.
		for (final int[] pick : new int[][] {{0, 3}, {1, 4}, {2, 4}, {3, 3}, {0, -1}}) {
			try {
				grid.getPlayerShot(pick[0], pick[1]);
				fail(pick[0] + "," + pick[1]);
			} catch (final ArrayIndexOutOfBoundsException expected) {
				// as documented
			}
		}
		// Lane 7 falls back to lane 0's table, and getCpuRandomShot(-1) starts in lane 0.
		assertSame(grid.getPlayerShotsP0()[0], grid.getPlayerShot(7, 2));
		assertEquals(0, grid.getCpuRandomShot(-1)[0].y, 0);
	}
}
