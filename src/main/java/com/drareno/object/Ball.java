package com.drareno.object;

import com.drareno.manager.ResourcesManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The ball; GameScene places it on the grid cell of each step of a shot.
 */
public class Ball extends Sprite
{
	public Ball(float pX, float pY, VertexBufferObjectManager vbo, BoundCamera camera, PhysicsWorld physicsWorld)
	{
		super(pX, pY, ResourcesManager.getInstance().ball_region, vbo);
	}
}
