/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Changes its entity over the seconds its updates hand it. */
public interface IEntityModifier {
	/** Advances by at most the seconds given and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	void reset();
}
