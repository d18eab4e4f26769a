// Stand-in for the score service's request for the session's user, which it already holds.
package com.scoreloop.client.android.core.controller;

public class UserController extends RequestController {
	public UserController(RequestControllerObserver observer) {
		super(observer);
	}

	public void loadUser() {
		respond();
	}
}
