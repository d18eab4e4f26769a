// Stand-in for the Facebook client's request runner: answers from the Facebook stand-in's kept
// posts, on another thread as the service's answers come.
package com.facebook.android;

public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response, Object state);

		void onFacebookError(String error);
	}

	public AsyncFacebookRunner(Facebook facebook) {
	}

	public void request(final String graphPath, final RequestListener listener) {
		new Thread(() -> {
			String post = Facebook.posts.get(graphPath);
			if (post == null) {
				listener.onFacebookError("Unknown object: " + graphPath);
			} else {
				listener.onComplete(post, null);
			}
		}).start();
	}
}
