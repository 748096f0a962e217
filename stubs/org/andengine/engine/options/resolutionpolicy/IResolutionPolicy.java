/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
