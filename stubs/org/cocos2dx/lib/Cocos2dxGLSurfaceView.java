// Stand-in for the cocos2d-x engine's game view. The engine's OpenGL renderer is not rebuilt and
// the host has no EGL, so this is a plain View showing one solid colour where the game would render.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF1B2A49);
	}

	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}

	public Cocos2dxEditText getTextField() {
		return textField;
	}

	// The engine pauses and resumes its render thread here; the stand-in has none.
	public void onPause() {
	}

	public void onResume() {
	}
}
