/*
 * Runs the search entry screen: a grid of keywords fetched from the server, a list of past
 * searches stored as JSON in SharedPreferences, and an input box. A grid click and an input search
 * both save the key with saveHistory, reload historyKeys with loadHistory, push the keys into
 * keywordAdapter and then call openResult. A click in the history list only opens the results. The
 * package-private fields are read and written by the listener classes, which each hold this
 * activity.
 */
package com.nortanex.loveman.act.search;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class SearchActivity extends BaseActivity {

	@ViewInject(id = R.id.search_input)
	EditText searchInput;
	@ViewInject(id = R.id.title_left_icon, click = "onClick")
	private View backButton;
    @ViewInject(id = R.id.search_hot_grid)
    private GridView hotGrid;
    @ViewInject(id = R.id.search_history_list)
    private ListView historyList;
    @ViewInject(id = R.id.search_clear_history, click = "onClick")
    private Button clearHistoryButton;
    
	/**
	 * keywordAdapter backs the history list and historyAdapter backs the keyword grid; historyKeys
	 * mirrors the stored history that keywordAdapter shows.
	 */
	KeywordAdapter keywordAdapter = null;
	HistoryAdapter historyAdapter = null;
	String[] historyKeys = null;
    
	// Newest key first, keeping at most nine entries in total.
	final void saveHistory(String key) {
    	// With twelve stored keys, the new key plus the first eight stored keys are written. A key
    	// that is already stored is not removed, so it can appear twice.
    	String[] history = loadHistory();
    	List<String> list = new ArrayList<String>();
    	list.add(key);
    	// Every saved key is also passed to EventTracker, both recorded and reported.
    	EventTracker.recordSearchKey(key);
    	EventTracker.reportSearchKey(this, key);
    	if (history != null) {
    		// The count starts at 1 because the new key already takes one of the nine slots.
    		Integer count = 1;
    		for(String item : history) {
    			if (count < 9) {
    				list.add(item);
    				count++;
    			} else { 
    				break;
    			}
    		}
    	}
    	SharedPreferences prefs = getSharedPreferences("keys", MODE_PRIVATE);
    	Editor editor = prefs.edit();
    	String json = JsonUtils.toJson(list);
    	editor.putString("keys", json);
    	// commit writes synchronously, so the loadHistory call that follows in the callers reads
    	// the new list.
    	editor.commit();
	}
	
	final String[] loadHistory() {
    	SharedPreferences prefs = getSharedPreferences("keys", MODE_PRIVATE);
    	String keys = prefs.getString("keys", null);
    	return JsonUtils.fromJson(keys, String[].class);
	}
	
	private void clearHistory() {
    	SharedPreferences prefs = getSharedPreferences("keys", MODE_PRIVATE);
    	Editor editor = prefs.edit();
    	// The stored value is overwritten, not removed; the click handler clears historyKeys
    	// itself instead of reloading.
    	editor.putString("keys", "");
    	editor.commit();
    	
    	return;
	}
	
	final void openResult(String key) {
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra(SearchResultActivity.EXTRA_SEARCH_KEY, key);
		startActivity(intent);
	}
	
	private void loadHotKeys() {
		SearchKeysRequest request = new SearchKeysRequest();
		request.setNetworkListener(new SearchKeysCallback(this));
		// The loading indicator is hidden by SearchKeysCallback on both success and failure.
		showLoading();
		request.getDataFromServer();
		
		return;
	}
	
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_left_icon:
			finish();
			break;
		case R.id.search_clear_history:
			clearHistory();
			// The history list is emptied directly instead of being read back from storage.
			historyKeys = null;
			keywordAdapter.setKeywords(historyKeys);
			keywordAdapter.notifyDataSetChanged();
			break;
		}
		
		return;
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Injection has to follow setContentView, because it looks the annotated views up in the
		// content view.
		FinalActivity.initInjectedView(this);
		
		View hitView = LayoutInflater.from(this).inflate(
				R.layout.view_search_his_header, null);
		View ftView = LayoutInflater.from(this).inflate(
				R.layout.view_search_history_footer, null);
		
		// The header and footer are not yet in the activity's view tree, so injection runs on each
		// one to bind fields whose views live there.
		FinalActivity.initInjectedView(this, hitView);
		FinalActivity.initInjectedView(this, ftView);
		
		historyAdapter = new HistoryAdapter();
		hotGrid.setAdapter(historyAdapter);
		// Grid clicks arrive through the adapter's button listener; no item listener is set on the
		// GridView.
		historyAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
		
		// The header and footer are added before setAdapter, which older Android ListView versions
		// require.
		historyList.addHeaderView(hitView);
		historyList.addFooterView(ftView);
		keywordAdapter = new KeywordAdapter();
		historyKeys = loadHistory();
		keywordAdapter.setKeywords(historyKeys);
		historyList.setAdapter(keywordAdapter);
		historyList.setOnItemClickListener(new KeywordItemClickListener(this));
		
		// Asks the keyboard for a search action, which SearchEditorActionListener handles.
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		loadHotKeys();
	}
	
}
