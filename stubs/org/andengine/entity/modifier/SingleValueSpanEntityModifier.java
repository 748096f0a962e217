/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Takes one value of its entity from a start to an end value in proportion to the time passed over its duration. */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float secondsLeft = this.mDuration - this.mSecondsElapsed;
		final float secondsUsed = Math.min(pSecondsElapsed, secondsLeft);
		this.mSecondsElapsed = pSecondsElapsed >= secondsLeft ? this.mDuration : this.mSecondsElapsed + secondsUsed;
		this.onSetValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * this.mSecondsElapsed / this.mDuration);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
