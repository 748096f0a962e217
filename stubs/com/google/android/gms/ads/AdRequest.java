/* Stand-in for Google Mobile Ads, an ad service not served here: no ad server is reached, so no ad ever loads. */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
