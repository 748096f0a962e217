/* Stand-in for Google Mobile Ads, an ad service not served here: no ad server is reached, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	/** With no ad server the request never finishes, so isLoaded stays false. */
	public void loadAd(final AdRequest pAdRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	/** Nothing has loaded, so nothing shows. */
	public void show() {
	}
}
