/*
 * Shows the score service's scores, one row each: login, two spaces, then the whole-number result,
 * for example "Player  300". onCreate requests them with this activity as observer. Rows keep the
 * order the controller returns, and a failed request leaves the list empty.
 */
package org.cocos2dx.application;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

// Lists the scores submitted to the score service, best first.
public class LeaderboardActivity extends ListActivity implements RequestControllerObserver {
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new ScoresController(this).loadScores();
	}

	public void requestControllerDidReceiveResponse(RequestController controller) {
		List<String> rows = new ArrayList<String>();
		for (Score score : ((ScoresController) controller).getScores()) {
			// intValue cuts off the Double's fraction, so a result of 120.9 shows as 120.
			rows.add(score.getUser().getLogin() + "  " + score.getResult().intValue());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	public void requestControllerDidFail(RequestController controller, Exception exception) {
	}
}
