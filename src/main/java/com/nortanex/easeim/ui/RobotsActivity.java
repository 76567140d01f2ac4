/*
 * Shows the robot users in a pull-to-refresh list. Robots come from the map cached in ImHelper
 * when one exists; otherwise a progress bar is shown and loadRobots fetches contacts on a
 * background thread, reporting through ContactsCallback. The adapter wraps the same robots list,
 * so anything that later fills that list changes what the adapter shows. The refresh, item click
 * and touch listeners each receive this activity so they can work on its fields.
 */
package com.nortanex.easeim.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMContact;
import com.nortanex.easeim.ImHelper;
import com.nortanex.easeim.R;
import com.nortanex.easeim.domain.RobotUser;
import com.nortanex.loveman.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RobotsActivity extends BaseActivity {
	public static final String TAG = RobotsActivity.class.getSimpleName();
	private ListView listView;
	/**
	 * Shared by reference with the adapter built in onCreate, so it must be changed in place and
	 * never replaced.
	 */
	List<RobotUser> robots = new ArrayList<RobotUser>();
	View progressBar;
	InputMethodManager inputMethodManager;
	SwipeRefreshLayout swipeLayout; 
	
	RobotAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_fragment_robots);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (ListView) findViewById(R.id.list);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,  
                android.R.color.holo_orange_light, android.R.color.holo_red_light);  
        progressBar = findViewById(R.id.progress_bar);
        swipeLayout.setOnRefreshListener(new RobotsRefreshListener(this));
		Map<String, RobotUser> map = ImHelper.getInstance().getRobots();
		// A null map means nothing has been cached yet and triggers a fetch; an empty but non-null
		// map counts as loaded, so the list stays empty and no fetch starts.
		if(map != null){
		    robots.addAll(map.values());
		} else{
		    progressBar.setVisibility(View.VISIBLE);
		    loadRobots();
		}
		
		// The adapter is created after the cached robots are copied in, so it shows them on its
		// first layout.
		adapter = new RobotAdapter(this, this, 1, robots);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RobotItemClickListener(this));
        listView.setOnTouchListener(new RobotsTouchListener(this));
	}

	final void loadRobots(){
		fetchContacts(new ContactsCallback(this));
	}

	/**
	 * Each call starts a new plain Thread running ContactsFetchTask with the given callback, so
	 * the callback runs on whatever thread that task calls it from.
	 */
	private void fetchContacts(EMValueCallBack<List<EMContact>> contactsCallback) {
		Thread thread = new Thread(new ContactsFetchTask(this,
				contactsCallback));
		thread.start();
	}

	/**
	 * Only finishes the activity; the View argument is ignored.
	 */
	public void back(View view) {
		finish();
	}
}
