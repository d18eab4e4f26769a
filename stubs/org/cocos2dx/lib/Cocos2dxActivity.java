// Stand-in for the cocos2d-x engine's activity: the engine is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	private static String packageName;

	// The engine keeps the package name to find the game's resources in the installed package.
	protected void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}
}
