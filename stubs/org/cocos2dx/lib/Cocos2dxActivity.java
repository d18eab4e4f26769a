// Stand-in for the cocos2d-x engine's activity: the engine is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	// The engine finds the game's assets in the installed package by this name; the stand-in loads none.
	protected void setPackageName(String packageName) {
	}
}
