/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

/** A node of the entity tree: position, size, anchor, scale, rotation and visibility; each update runs its modifiers, then its children's. */
public class Entity implements IEntity {
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private float mScale = 1;
	private float mRotation;
	private boolean mVisible = true;
	private boolean mCullingEnabled;
	private int mZIndex;

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		this.mChildren.add(pEntity);
	}

	public void detachChildren() {
		this.mChildren.clear();
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		this.mAnchorCenterX = pAnchorCenterX;
		this.mAnchorCenterY = pAnchorCenterY;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** Advances the modifiers by the seconds passed, dropping those that finished, then updates the children. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final Iterator<IEntityModifier> iterator = this.mEntityModifiers.iterator(); iterator.hasNext();) {
			final IEntityModifier entityModifier = iterator.next();
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				iterator.remove();
			}
		}
		for (final IEntity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Whether a point in the parent's coordinates is on the entity, scaled about its middle. */
	public boolean contains(final float pX, final float pY) {
		final float centerX = this.mX + (0.5f - this.mAnchorCenterX) * this.getWidth();
		final float centerY = this.mY + (0.5f - this.mAnchorCenterY) * this.getHeight();
		return Math.abs(pX - centerX) <= this.getWidth() * this.mScale / 2 && Math.abs(pY - centerY) <= this.getHeight() * this.mScale / 2;
	}
}
