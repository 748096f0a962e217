/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.opengl.texture.region;

/** Its size is one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
		super(pTileWidth, pTileHeight);
	}
}
