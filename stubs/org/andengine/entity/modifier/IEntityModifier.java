/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.modifier;

/** With no renderer, modifiers are kept on their entity and never run. */
public interface IEntityModifier {
}
