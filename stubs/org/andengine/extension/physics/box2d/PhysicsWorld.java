/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import org.andengine.engine.handler.IUpdateHandler;

/** Holds its contact listener; no Box2D world is made, so no bodies step and no contact is reported. */
public class PhysicsWorld implements IUpdateHandler {
	private ContactListener mContactListener;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mContactListener = pContactListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
