/* Stand-in for AndEngine (org.andengine), a whole engine no registry here serves: only the members this game calls. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
