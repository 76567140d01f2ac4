/*
 * Shows the current user's logistics notices as a paged list: a pull restarts from the first page,
 * reaching the list's end loads the next page, and tapping a row opens OrderDetailActivity with
 * that row's order code. getDatas sends one request at a time, and netListener takes each
 * response. The flags isLoading, isNeedClear and isNoMoreData are shared by the scroll listener,
 * the pull handler and the callback, and page is advanced only on success.
 */
package com.nortanex.loveman.act.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.notice.entity.TransportItemEntity;
import com.nortanex.loveman.act.notice.entity.TransportResultEntity;
import com.nortanex.loveman.act.order.OrderDetailActivity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.exception.HttpException;

public class NoticeTransportActivity extends BaseTitleActivity {

	@ViewInject(id = R.id.main_list)
	private ListView mainView;

	@ViewInject(id = R.id.main_list_pullToRefreshViewId)
	PtrClassicFrameLayout pullLayout;

	NoticeTransportAdapter adapter;

	/**
	 * Position for the next page request; each success adds one, and a clearing response first
	 * resets it to 0, so after a refresh it is 1.
	 */
	Page page = new Page();
	boolean isNoMoreData = false;
	boolean isNeedClear = false;
	boolean isLoading = false;

	/**
	 * The same list is handed to the adapter, so row positions index it directly.
	 */
	List<TransportItemEntity> datas = new ArrayList<TransportItemEntity>();

	private NetworkListener<TransportResultEntity> netListener = new NetworkListener<TransportResultEntity>() {

		@Override
		public void onFailed(int operationId, HttpException e, String data) {

			// Failure leaves isNeedClear and page unchanged, so the next load repeats the same
			// kind of request.
			isLoading = false;

			pullLayout.refreshComplete();
			hideLoading();

		}

		@Override
		public void onSuccess(TransportResultEntity data) {

			hideLoading();

			pullLayout.refreshComplete();

			isLoading = false;

			// Old rows are cleared only when the new first page arrives, so they stay visible
			// during the refresh.
			if (isNeedClear) {
				datas.clear();
				isNeedClear = false;
				isNoMoreData = false;
				page.setStart(0);
			}

			page.setStart(page.getStart() + 1);

			if (data != null) {
				TransportItemEntity[] items = data.getDataList();
				if (items != null) {

					for (TransportItemEntity entity : items) {
						datas.add(entity);
					}
				}

				// A hasNext of 0 ends paging and any other value allows more; a null response also
				// ends paging.
				if (data.getHasNext() == 0) {
					isNoMoreData = true;
				} else {
					isNoMoreData = false;
				}
			} else {
				isNoMoreData = true;
			}
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void handleRight() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_list);

		setTitleText("\u7269\u6d41\u52a9\u624b");

		adapter = new NoticeTransportAdapter();

		adapter.setDatas(datas);
		mainView.setAdapter(adapter);
		mainView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TransportItemEntity entity = datas.get(position);
				Intent subAct = new Intent(NoticeTransportActivity.this,
						OrderDetailActivity.class);
				subAct.putExtra("orderInfoCode", entity.getOrderInfoCode());
				startActivity(subAct);
			}
		});

		pullLayout.setPtrHandler(new PtrDefaultHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout parent) {
				// If a load is already running, the pull is ended without a refresh, so that
				// response is not taken for the first page.
				if (isLoading) {
					pullLayout.refreshComplete();
					return;
				}
				isNeedClear = true;
				getDatas();
			}
		});

		mainView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Loads only when scrolling stops with the last row in view.
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {

						if (!isLoading && !isNoMoreData) {
							getDatas();
						}
					}
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// The first load is treated as a refresh so the list and page start from empty.
		isNeedClear = true;
		isNoMoreData = false;
		getDatas();
	}
	
	final void getDatas() {

		// A call made while a request is running is dropped, not queued.
		if (!isLoading) {
			isLoading = true;
			GetTransportInfoRequest request = new GetTransportInfoRequest();

			request.setUserInfoId(UserSession.getUserInfoId());

			if (isNeedClear) {
				// A refresh sends a fresh Page rather than the advanced counter.
				request.setPage(new Page());
			} else {
				request.setPage(page);
			}

			request.setNetworkListener(netListener);
			showLoading();
			request.getDataFromServer();
		}

	}
}
