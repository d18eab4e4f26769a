// Stand-in for the score service's request: the in-memory service answers each request at once.
package com.scoreloop.client.android.core.controller;

public abstract class RequestController {
	private final RequestControllerObserver observer;

	RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}

	void respond() {
		observer.requestControllerDidReceiveResponse(this);
	}
}
