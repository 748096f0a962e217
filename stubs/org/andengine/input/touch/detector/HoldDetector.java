/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.input.touch.detector;

public class HoldDetector {
	public interface IHoldDetectorListener {
		void onHoldStarted(HoldDetector pHoldDetector, int pPointerID, float pHoldX, float pHoldY);

		void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);

		void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);
	}
}
