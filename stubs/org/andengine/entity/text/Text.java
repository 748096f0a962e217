/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Its first string sets how many characters it can ever hold; its width grows with its string. */
public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getSize());
		this.mFont = pFont;
		this.mCharactersMaximum = pText.length();
		this.mText = pText;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + pText.length() + "'.");
		}
		this.mText = pText;
	}

	@Override
	public float getWidth() {
		return this.mText.length() * this.mFont.getSize() / 2;
	}
}
