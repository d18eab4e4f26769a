/*
 * Shows one list row per achievement the score service returns, as the award identifier plus ":
 * achieved" or ": not achieved". onCreate starts the load with this activity as observer. The rows
 * exist only once the response callback sets the adapter, so a failed or unanswered load leaves
 * the list empty.
 */
package org.cocos2dx.application;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.scoreloop.client.android.core.controller.AchievementsController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.model.Achievement;

import java.util.ArrayList;
import java.util.List;

// Lists the game's achievements from the score service, each with whether it is achieved.
public class AchievementsActivity extends ListActivity implements RequestControllerObserver {
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AchievementsController(this).loadAchievements();
	}

	public void requestControllerDidReceiveResponse(RequestController controller) {
		List<String> rows = new ArrayList<String>();
		// The cast holds because the only request this activity observes is the
		// AchievementsController made in onCreate.
		for (Achievement achievement : ((AchievementsController) controller).getAchievements()) {
			rows.add(achievement.getAwardIdentifier() + (achievement.isAchieved() ? ": achieved" : ": not achieved"));
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	public void requestControllerDidFail(RequestController controller, Exception exception) {
	}
}
