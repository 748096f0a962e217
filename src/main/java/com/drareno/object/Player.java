package com.drareno.object;

import com.drareno.manager.ResourcesManager;
import com.miderio.utils.Grid;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tennis player that stands in one of the four lanes of its row, starting at lane 0. The y stays
 * as the level put it; a move sets x to the lane's x on the given row of the grid.
 */
public class Player extends TiledSprite
{
	private final Grid grid = new Grid();
	private int currentIndex;
	private boolean myTurn;

	public Player(float pX, float pY, VertexBufferObjectManager vbo, BoundCamera camera, PhysicsWorld physicsWorld)
	{
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
	}

	public boolean isMyTurn()
	{
		return myTurn;
	}

	public void setMyTurn(boolean myTurn)
	{
		this.myTurn = myTurn;
	}

	public int getCurrentIndex()
	{
		return currentIndex;
	}

	public void moveLeft(int row)
	{
		if (currentIndex > 0)
		{
			currentIndex--;
		}
		setPosition(grid.getGrid()[row][currentIndex].x, getY());
	}

	public void moveRight(int row)
	{
		if (currentIndex < 3)
		{
			currentIndex++;
		}
		setPosition(grid.getGrid()[row][currentIndex].x, getY());
	}
}
