// Stand-in for the Facebook client and its service: neither can be had here. The feed dialog shows
// the post with two buttons; a published post is kept in this process's memory under a new id.
package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);
	}

	static final Map<String, String> posts = new ConcurrentHashMap<String, String>();
	String accessToken;

	public Facebook(String appId) {
	}

	public void dialog(Context context, String action, final Bundle parameters, final DialogListener listener) {
		new AlertDialog.Builder(context).setTitle(action)
				.setMessage(parameters.getString("message") + "\n" + parameters.getString("name") + "\n" + parameters.getString("link"))
				.setCancelable(false)
				.setPositiveButton("Publish", (dialog, which) -> {
					String postId = String.valueOf(posts.size() + 1);
					Map<String, Object> post = new HashMap<String, Object>();
					for (String key : parameters.keySet()) {
						post.put(key, parameters.getString(key));
					}
					post.put("id", postId);
					posts.put(postId, new JSONObject(post).toString());
					Bundle values = new Bundle();
					values.putString("post_id", postId);
					listener.onComplete(values);
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.onComplete(new Bundle()))
				.show();
	}

	// This stand-in refuses sign-in, so no sign-in activity ever returns a result to take here.
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
