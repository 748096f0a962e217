/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	Font(final float pSize) {
		this.mSize = pSize;
	}

	public float getSize() {
		return this.mSize;
	}

	/** With no renderer there are no glyphs to upload. */
	public void load() {
	}
}
