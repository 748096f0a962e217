/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
	}
}
