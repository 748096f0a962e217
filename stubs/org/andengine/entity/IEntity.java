/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity;

public interface IEntity {
	void attachChild(IEntity pEntity);

	void setX(float pX);

	void setY(float pY);

	void setRotation(float pRotation);

	void onUpdate(float pSecondsElapsed);
}
