/*
 * Holds fixed lookup tables for a four-by-four board: one maps each cell index pair to a screen
 * pixel location, and eight hold shot paths, four for the CPU and four for the player, one per
 * position 0 to 3. Each path is four Vector2 pairs whose components stay within 0 to 3, the index
 * range of the pixel table. The constructor fills every table once, and the getters hand out the
 * arrays themselves rather than copies. getCpuRandomShot picks one path at random for a CPU
 * position, while getPlayerShot returns a path chosen by the caller.
 */
package com.miderio.utils;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Grid {

    /**
     * Shared by every getCpuRandomShot call on this instance; only that method draws from it.
     */
    Random randomGenerator;

    /**
     * Indexed [row][column]; row 0 sits lowest on screen (y 322) and row 3 highest (y 65), and
     * higher rows spread wider in x.
     */
    private Vector2 gridCoord[][];
    /**
     * Each CPU table row is one path of four steps whose x component counts up 0, 1, 2, 3 and
     * whose y component starts at the position number, e.g. cpuShotsP2[0] goes (0,2), (1,1),
     * (2,0), (3,0).
     */
    private Vector2 cpuShotsP0[][]; // for position 0
    private Vector2 cpuShotsP1[][]; // for position 1
    private Vector2 cpuShotsP2[][]; // for position 2
    private Vector2 cpuShotsP3[][]; // for position 3

    /**
     * Player paths run the other way: x counts down 3, 2, 1, 0 and y starts at the position
     * number, e.g. playerShotsP1[3] goes (3,1), (2,2), (1,3), (0,3).
     */
    private Vector2 playerShotsP0[][]; // for position 0
    private Vector2 playerShotsP1[][]; // for position 1
    private Vector2 playerShotsP2[][]; // for position 2
    private Vector2 playerShotsP3[][]; // for position 3

    /**
     * All tables are filled here, so every getter returns fully populated arrays from construction
     * on.
     */
    public Grid() {

        this.randomGenerator = new Random();

        this.gridCoord = new Vector2[4][4];

        // Positions 0 and 3 get three paths and positions 1 and 2 get four; this length is what
        // getCpuRandomShot draws from and bounds the valid shotNumber in getPlayerShot.
        this.cpuShotsP0 = new Vector2[3][4];
        this.cpuShotsP1 = new Vector2[4][4];
        this.cpuShotsP2 = new Vector2[4][4];
        this.cpuShotsP3 = new Vector2[3][4];

        this.playerShotsP0 = new Vector2[3][4];
        this.playerShotsP1 = new Vector2[4][4];
        this.playerShotsP2 = new Vector2[4][4];
        this.playerShotsP3 = new Vector2[3][4];

        // given cell and array index; return x, y coordinate
        // x, y coordinate correspond to a pixel location on the screen
        this.gridCoord[0][0] = new Vector2(210, 322);
        this.gridCoord[0][1] = new Vector2(342, 322);
        this.gridCoord[0][2] = new Vector2(474, 322);
        this.gridCoord[0][3] = new Vector2(605, 322);
        // Spacing within a row grows with the row: row 0 steps about 132 pixels in x, row 3 about
        // 186, e.g. gridCoord[3][1] is (309, 65).
        this.gridCoord[1][0] = new Vector2(187, 256);
        this.gridCoord[1][1] = new Vector2(333, 256);
        this.gridCoord[1][2] = new Vector2(479, 256);
        this.gridCoord[1][3] = new Vector2(625, 256);
        this.gridCoord[2][0] = new Vector2(159, 173);
        this.gridCoord[2][1] = new Vector2(322, 173);
        this.gridCoord[2][2] = new Vector2(486, 173);
        this.gridCoord[2][3] = new Vector2(650, 173);
        this.gridCoord[3][0] = new Vector2(122, 65);
        this.gridCoord[3][1] = new Vector2(309, 65);
        this.gridCoord[3][2] = new Vector2(495, 65);
        this.gridCoord[3][3] = new Vector2(680, 65);



        // CPU shots from position 0
        this.cpuShotsP0[0][0] = new Vector2(0, 0);
        // Path 0 keeps y at 0 throughout, path 1 moves to y 1 after the first step, and path 2
        // climbs one each step to (3,3).
        this.cpuShotsP0[0][1] = new Vector2(1, 0);
        this.cpuShotsP0[0][2] = new Vector2(2, 0);
        this.cpuShotsP0[0][3] = new Vector2(3, 0);
        this.cpuShotsP0[1][0] = new Vector2(0, 0);
        this.cpuShotsP0[1][1] = new Vector2(1, 1);
        this.cpuShotsP0[1][2] = new Vector2(2, 1);
        this.cpuShotsP0[1][3] = new Vector2(3, 1);
        this.cpuShotsP0[2][0] = new Vector2(0, 0);
        this.cpuShotsP0[2][1] = new Vector2(1, 1);
        this.cpuShotsP0[2][2] = new Vector2(2, 2);
        this.cpuShotsP0[2][3] = new Vector2(3, 3);

        // CPU shots from position 1
        this.cpuShotsP1[0][0] = new Vector2(0, 1);
        // In each path below, y changes by at most one between consecutive steps.
        this.cpuShotsP1[0][1] = new Vector2(1, 0);
        this.cpuShotsP1[0][2] = new Vector2(2, 0);
        this.cpuShotsP1[0][3] = new Vector2(3, 0);
        this.cpuShotsP1[1][0] = new Vector2(0, 1);
        this.cpuShotsP1[1][1] = new Vector2(1, 1);
        this.cpuShotsP1[1][2] = new Vector2(2, 1);
        this.cpuShotsP1[1][3] = new Vector2(3, 1);
        this.cpuShotsP1[2][0] = new Vector2(0, 1);
        this.cpuShotsP1[2][1] = new Vector2(1, 2);
        this.cpuShotsP1[2][2] = new Vector2(2, 2);
        this.cpuShotsP1[2][3] = new Vector2(3, 2);
        this.cpuShotsP1[3][0] = new Vector2(0, 1);
        this.cpuShotsP1[3][1] = new Vector2(1, 2);
        this.cpuShotsP1[3][2] = new Vector2(2, 3);
        this.cpuShotsP1[3][3] = new Vector2(3, 3);

        // CPU shots from position 2
        this.cpuShotsP2[0][0] = new Vector2(0, 2);
        this.cpuShotsP2[0][1] = new Vector2(1, 1);
        this.cpuShotsP2[0][2] = new Vector2(2, 0);
        this.cpuShotsP2[0][3] = new Vector2(3, 0);
        this.cpuShotsP2[1][0] = new Vector2(0, 2);
        this.cpuShotsP2[1][1] = new Vector2(1, 1);
        this.cpuShotsP2[1][2] = new Vector2(2, 1);
        this.cpuShotsP2[1][3] = new Vector2(3, 1);
        this.cpuShotsP2[2][0] = new Vector2(0, 2);
        this.cpuShotsP2[2][1] = new Vector2(1, 2);
        this.cpuShotsP2[2][2] = new Vector2(2, 2);
        this.cpuShotsP2[2][3] = new Vector2(3, 2);
        this.cpuShotsP2[3][0] = new Vector2(0, 2);
        this.cpuShotsP2[3][1] = new Vector2(1, 3);
        this.cpuShotsP2[3][2] = new Vector2(2, 3);
        this.cpuShotsP2[3][3] = new Vector2(3, 3);

        // CPU shots from position 3
        this.cpuShotsP3[0][0] = new Vector2(0, 3);
        this.cpuShotsP3[0][1] = new Vector2(1, 2);
        this.cpuShotsP3[0][2] = new Vector2(2, 1);
        this.cpuShotsP3[0][3] = new Vector2(3, 0);
        this.cpuShotsP3[1][0] = new Vector2(0, 3);
        this.cpuShotsP3[1][1] = new Vector2(1, 2);
        this.cpuShotsP3[1][2] = new Vector2(2, 2);
        this.cpuShotsP3[1][3] = new Vector2(3, 2);
        this.cpuShotsP3[2][0] = new Vector2(0, 3);
        this.cpuShotsP3[2][1] = new Vector2(1, 3);
        this.cpuShotsP3[2][2] = new Vector2(2, 3);
        this.cpuShotsP3[2][3] = new Vector2(3, 3);



        // Player shots from position 0
        this.playerShotsP0[0][0] = new Vector2(3, 0);
        // Mirrors cpuShotsP0 with x reversed: the same three patterns, starting from x 3 instead
        // of x 0.
        this.playerShotsP0[0][1] = new Vector2(2, 0);
        this.playerShotsP0[0][2] = new Vector2(1, 0);
        this.playerShotsP0[0][3] = new Vector2(0, 0);
        this.playerShotsP0[1][0] = new Vector2(3, 0);
        this.playerShotsP0[1][1] = new Vector2(2, 1);
        this.playerShotsP0[1][2] = new Vector2(1, 1);
        this.playerShotsP0[1][3] = new Vector2(0, 1);
        this.playerShotsP0[2][0] = new Vector2(3, 0);
        this.playerShotsP0[2][1] = new Vector2(2, 1);
        this.playerShotsP0[2][2] = new Vector2(1, 2);
        this.playerShotsP0[2][3] = new Vector2(0, 3);

        // Player shots from position 1
        this.playerShotsP1[0][0] = new Vector2(3, 1);
        this.playerShotsP1[0][1] = new Vector2(2, 0);
        this.playerShotsP1[0][2] = new Vector2(1, 0);
        this.playerShotsP1[0][3] = new Vector2(0, 0);
        this.playerShotsP1[1][0] = new Vector2(3, 1);
        this.playerShotsP1[1][1] = new Vector2(2, 1);
        this.playerShotsP1[1][2] = new Vector2(1, 1);
        this.playerShotsP1[1][3] = new Vector2(0, 1);
        this.playerShotsP1[2][0] = new Vector2(3, 1);
        this.playerShotsP1[2][1] = new Vector2(2, 2);
        this.playerShotsP1[2][2] = new Vector2(1, 2);
        this.playerShotsP1[2][3] = new Vector2(0, 2);
        this.playerShotsP1[3][0] = new Vector2(3, 1);
        this.playerShotsP1[3][1] = new Vector2(2, 2);
        this.playerShotsP1[3][2] = new Vector2(1, 3);
        this.playerShotsP1[3][3] = new Vector2(0, 3);

        // Player shots from position 2
        this.playerShotsP2[0][0] = new Vector2(3, 2);
        this.playerShotsP2[0][1] = new Vector2(2, 1);
        this.playerShotsP2[0][2] = new Vector2(1, 0);
        this.playerShotsP2[0][3] = new Vector2(0, 0);
        this.playerShotsP2[1][0] = new Vector2(3, 2);
        this.playerShotsP2[1][1] = new Vector2(2, 1);
        this.playerShotsP2[1][2] = new Vector2(1, 1);
        this.playerShotsP2[1][3] = new Vector2(0, 1);
        this.playerShotsP2[2][0] = new Vector2(3, 2);
        this.playerShotsP2[2][1] = new Vector2(2, 2);
        this.playerShotsP2[2][2] = new Vector2(1, 2);
        this.playerShotsP2[2][3] = new Vector2(0, 2);
        this.playerShotsP2[3][0] = new Vector2(3, 2);
        this.playerShotsP2[3][1] = new Vector2(2, 3);
        this.playerShotsP2[3][2] = new Vector2(1, 3);
        this.playerShotsP2[3][3] = new Vector2(0, 3);

        // Player shots from position 3
        this.playerShotsP3[0][0] = new Vector2(3, 3);
        // Path 0 runs diagonally from (3,3) to (0,0), path 2 keeps y at 3, and path 1 drifts to y
        // 2 after the first step.
        this.playerShotsP3[0][1] = new Vector2(2, 2);
        this.playerShotsP3[0][2] = new Vector2(1, 1);
        this.playerShotsP3[0][3] = new Vector2(0, 0);
        this.playerShotsP3[1][0] = new Vector2(3, 3);
        this.playerShotsP3[1][1] = new Vector2(2, 2);
        this.playerShotsP3[1][2] = new Vector2(1, 2);
        this.playerShotsP3[1][3] = new Vector2(0, 2);
        this.playerShotsP3[2][0] = new Vector2(3, 3);
        this.playerShotsP3[2][1] = new Vector2(2, 3);
        this.playerShotsP3[2][2] = new Vector2(1, 3);
        this.playerShotsP3[2][3] = new Vector2(0, 3);

    }

    // contains a list of x, y pixel locations in 2-D array form
    // returns a cell ; follow by an x, y coordinate (corresponds to a pixel location on the screen)
    public Vector2[][] getGrid() {
        // Returns the field itself, so writes through the result change the table that later calls
        // see.
        return this.gridCoord;
    }

    /**
     * Like the other shot getters, returns the live table rather than a copy.
     */
    public Vector2[][] getCpuShotsP0() {
        return this.cpuShotsP0;
    }

    public Vector2[][] getCpuShotsP1() {
        return this.cpuShotsP1;
    }

    public Vector2[][] getCpuShotsP2() {
        return this.cpuShotsP2;
    }

    public Vector2[][] getCpuShotsP3() {
        return this.cpuShotsP3;
    }

    public Vector2[][] getPlayerShotsP0() {
        return this.playerShotsP0;
    }

    public Vector2[][] getPlayerShotsP1() {
        return this.playerShotsP1;
    }

    public Vector2[][] getPlayerShotsP2() {
        return this.playerShotsP2;
    }

    public Vector2[][] getPlayerShotsP3() {
        return this.playerShotsP3;
    }

    /**
     * cpuPosition selects the table; values other than 0 to 3 fall through to the default branch
     * and use position 0.
     */
    public Vector2[] getCpuRandomShot(int cpuPosition) {

        int rand;
        Vector2[] cpuShot;

        switch (cpuPosition) {

            case 0:
                // nextInt(length) yields 0 up to length minus 1, so here a path index of 0, 1 or 2
                // from the three-row table.
                rand = randomGenerator.nextInt(this.getCpuShotsP0().length);
                cpuShot = this.getCpuShotsP0()[rand];
                break;

            case 1:
                // Four rows here, so rand ranges over 0 to 3.
                rand = randomGenerator.nextInt(this.getCpuShotsP1().length);
                cpuShot = this.getCpuShotsP1()[rand];
                break;

            case 2:
                rand = randomGenerator.nextInt(this.getCpuShotsP2().length);
                cpuShot = this.getCpuShotsP2()[rand];
                break;

            case 3:
                rand = randomGenerator.nextInt(this.getCpuShotsP3().length);
                cpuShot = this.getCpuShotsP3()[rand];
                break;

            default:
                // Unknown positions draw from the position 0 table, so a call with 7 behaves like
                // a call with 0.
                rand = randomGenerator.nextInt(this.getCpuShotsP0().length);
                cpuShot = this.getCpuShotsP0()[rand];

        }

        // The returned row is shared with the table, not copied.
        return cpuShot;

    }

    /**
     * shotNumber must be 0 to 2 for positions 0 and 3 and 0 to 3 for positions 1 and 2; a larger
     * or negative value throws ArrayIndexOutOfBoundsException.
     */
    public Vector2[] getPlayerShot(int playerPosition, int shotNumber) {

        Vector2[] playerShot;

        switch (playerPosition) {

            case 0:
                // For example, position 0 with shotNumber 2 returns (3,0), (2,1), (1,2), (0,3).
                playerShot = this.getPlayerShotsP0()[shotNumber];
                break;

            case 1:
                playerShot = this.getPlayerShotsP1()[shotNumber];
                break;

            case 2:
                playerShot = this.getPlayerShotsP2()[shotNumber];
                break;

            case 3:
                playerShot = this.getPlayerShotsP3()[shotNumber];
                break;

            default:
                // Unlike the random CPU fallback, this branch ignores shotNumber and always
                // returns the first path of position 0.
                playerShot = this.getPlayerShotsP0()[0];

        }

        // As with the getters, callers receive the table row itself.
        return playerShot;

    }

}
