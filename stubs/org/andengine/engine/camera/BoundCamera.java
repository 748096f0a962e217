/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.engine.camera;

import org.andengine.entity.IEntity;

/** Keeps its bounds and chase entity; with no renderer, nothing follows them. */
public class BoundCamera extends Camera {
	private final float[] mBounds = new float[4];
	private boolean mBoundsEnabled;
	private IEntity mChaseEntity;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBounds[0] = pBoundsXMin;
		this.mBounds[1] = pBoundsYMin;
		this.mBounds[2] = pBoundsXMax;
		this.mBounds[3] = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}
}
