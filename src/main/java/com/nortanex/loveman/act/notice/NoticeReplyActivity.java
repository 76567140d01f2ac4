/*
 * Lists replies to the user's posts and comments in a pull-to-refresh list that loads further
 * pages when scrolled to the bottom. getDatas sends a GetReplyInfoRequest. netListener appends the
 * returned items to datas, the same list NoticeReplyAdapter draws, then advances the page counter
 * and records whether more pages exist. isLoading keeps at most one page request in flight, and
 * isNeedClear marks the next response as a fresh first page. Tapping a reply fetches its post by
 * id and opens the post detail screen.
 */
package com.nortanex.loveman.act.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.ActivityDetailRequest;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.notice.entity.ReplyItemEntity;
import com.nortanex.loveman.act.notice.entity.ReplyResultEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.exception.HttpException;

public class NoticeReplyActivity extends BaseTitleActivity {

    @ViewInject(id = R.id.main_list_pullToRefreshViewId)
    PtrClassicFrameLayout pullLayout;
    
    @ViewInject(id = R.id.main_list)
    private ListView mainView;
    NoticeReplyAdapter adapter = null;
    /**
     * Counts the pages loaded so far. Load-more requests send its start as curPage, and it
     * advances by one after each successful response.
     */
    Page page = new Page();
    /**
     * Set when the last response reported no next page or came back null. It stops the scroll
     * listener from asking for more.
     */
    boolean isNoMoreData = false;
    /**
     * When true, the request uses a fresh Page, and the next successful response replaces the list
     * instead of appending to it.
     */
    boolean isNeedClear = false;
    boolean isLoading = false;
    
    List<ReplyItemEntity> datas = new ArrayList<ReplyItemEntity>();
    
    final void getDatas() {
        // Returns at once while a request is pending. Both callbacks clear isLoading, so a failure
        // never blocks later loads.
        if (isLoading) return;
        isLoading = true;
        GetReplyInfoRequest request  = new GetReplyInfoRequest();
        if (isNeedClear) {
            request.setPage(new Page());
        }else {
            request.setPage(page);
        }
        request.setNetworkListener(netListener);
        showLoading();
        request.getDataFromServer();
    }
    
    private NetworkListener<ReplyResultEntity> netListener = new NetworkListener<ReplyResultEntity>() {

        @Override
        public void onFailed(int errorCode, HttpException httpError, String msg) {
            // On failure the rows and the page counter stay as they were, so the next scroll or
            // pull retries the same page.
            isLoading = false;
            pullLayout.refreshComplete();
            hideLoading();
        }

        @Override
        public void onSuccess(ReplyResultEntity resulte) {
            hideLoading();
            pullLayout.refreshComplete();
            isLoading = false;
            if (isNeedClear) {
                datas.clear();
                isNeedClear = false;
                isNoMoreData = false;
                // Reset to 0 so the increment below makes it 1. For example, after a refresh the
                // next load-more sends curPage=1, and on success the counter becomes 2.
                page.setStart(0);
            }
            page.setStart(page.getStart()+1);
            if (resulte != null) {
                ReplyItemEntity[] tempDatas =  resulte.getDataList();
                if (tempDatas != null) {
                    for(ReplyItemEntity entity : tempDatas){
                        datas.add(entity);
                    }
                }
                // A hasNext of 0 marks the last page; any other value keeps loading enabled.
                if (resulte.getHasNext() == 0) {
                    isNoMoreData = true;
                }else {
                    isNoMoreData = false;
                }
                
            }else {
                isNoMoreData = true;
            }
            adapter.notifyDataSetChanged();
        }
    };
    
    /**
     * The row's postId is used to fetch the full post. Only a successful response opens the detail
     * screen, with the post passed as JSON under POST_ENTITY; a failure shows the server message
     * as a toast.
     */
    final void jumpToPostDetail(ReplyItemEntity data) {
        ActivityDetailRequest request = new ActivityDetailRequest();
        request.setActivityId(data.getPostId());
        request.setNetworkListener(postDetailListener);
        showLoading();
        request.getDataFromServer();
    }
    
    private NetworkListener<ForumPostItemEntity> postDetailListener = new NetworkListener<ForumPostItemEntity>() {

        @Override
        public void onFailed(int errorCode, HttpException httpError, String msg) {
            hideLoading();
            showToast(msg);
        }

        @Override
        public void onSuccess(ForumPostItemEntity resulte) {
            hideLoading();
            Intent intent = new Intent(NoticeReplyActivity.this, ForumPostDetailActivity.class);
            intent.putExtra("POST_ENTITY", JsonUtils.toJson(resulte));
            startActivity(intent);
        }
    };
    
    
    @Override
    protected void handleRight() {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_reply);
        setTitleText("回复我的");
        adapter = new NoticeReplyAdapter();
        adapter.setDatas(datas);
        mainView.setAdapter(adapter);
        
        pullLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull made while a load is pending is ended at once rather than queued.
                if (isLoading) {
                    pullLayout.refreshComplete();
                    return;
                }
                isNeedClear = true;
                getDatas();
            }
        });
        
        mainView.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                ReplyItemEntity data = datas.get(position);
                jumpToPostDetail(data);
            }
            
        });
        mainView.setOnScrollListener(new OnScrollListener(){

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads the next page once scrolling stops with the final row visible.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (!isLoading && !isNoMoreData) {
                            getDatas();
                        }
                    }
                }
            }
        });
        // The first load takes the refresh path, so it starts from an empty list and a reset
        // counter.
        isNeedClear = true;
        isNoMoreData = false;
        getDatas();
    }
}
