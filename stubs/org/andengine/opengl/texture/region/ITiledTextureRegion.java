/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
