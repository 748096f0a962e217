/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.modifier;

public class RotationModifier implements IEntityModifier {
	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
	}
}
