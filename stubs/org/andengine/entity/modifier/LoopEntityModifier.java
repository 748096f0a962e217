/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Restarts its modifier each time it finishes, for ever. */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0) {
			secondsLeft -= this.mEntityModifier.onUpdate(secondsLeft, pEntity);
			if (this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
