/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.audio.music;

/** No sound is played: play, pause, resume, stop, looping and volume are kept as state. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
