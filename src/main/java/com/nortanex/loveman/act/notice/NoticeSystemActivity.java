/*
 * Lists system notices in a pull-to-refresh list that pages further when scrolled to the bottom,
 * and opens whatever a notice points to when it is tapped. getDatas sends a GetSystemInfoRequest.
 * netListener appends the results to datas, which NoticeSystemAdapter shares, advances the page
 * counter and records whether more pages exist. isLoading allows one request at a time, and
 * isNeedClear turns the next response into a replacement first page.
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
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.notice.entity.SystemInfoItemEntity;
import com.nortanex.loveman.act.notice.entity.SystemResultEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.exception.HttpException;

public class NoticeSystemActivity extends BaseTitleActivity {

    @ViewInject(id = R.id.main_list_pullToRefreshViewId)
    PtrClassicFrameLayout pullLayout;
    
    @ViewInject(id = R.id.main_list)
    private ListView mainView;
    
    NoticeSystemAdapter adapter = null;
    
    /**
     * Number of pages loaded. After a refresh it is set to 1, and each further load-more sends its
     * current value as curPage and then adds one on success.
     */
    Page page = new Page();
    
    /**
     * Stops load-more once the server reports hasNext 0 or returns no result.
     */
    boolean isNoMoreData = false;
    
    /**
     * Tells getDatas to send a fresh Page, and tells the next successful response to clear the
     * list first.
     */
    boolean isNeedClear = false;
    
    boolean isLoading = false;
    
    List<SystemInfoItemEntity> datas = new ArrayList<SystemInfoItemEntity>();
    
    final void getDatas() {
        // Ignores the call while a request is pending; both callbacks clear isLoading again.
        if (isLoading) return;
        isLoading = true;
        GetSystemInfoRequest request  = new GetSystemInfoRequest();
        if (isNeedClear) {
            request.setPage(new Page());
        }else {
            request.setPage(page);
        }
        request.setNetworkListener(netListener);
        showLoading();
        request.getDataFromServer();
    }
    
    private NetworkListener<SystemResultEntity> netListener = new NetworkListener<SystemResultEntity>() {

        @Override
        public void onFailed(int errorCode, HttpException httpError, String msg) {
            // A failed load keeps the existing rows and the page counter, so the next attempt asks
            // for the same page again.
            isLoading = false;
            pullLayout.refreshComplete();
            hideLoading();
        }

        @Override
        public void onSuccess(SystemResultEntity resulte) {
            hideLoading();
            pullLayout.refreshComplete();
            isLoading = false;
            if (isNeedClear) {
                datas.clear();
                isNeedClear = false;
                isNoMoreData = false;
                // Zeroed so the increment below leaves it at 1 for the first page.
                page.setStart(0);
            }
            // The increment happens even when the result is null, which also ends paging.
            page.setStart(page.getStart()+1);
            if (resulte != null) {
                SystemInfoItemEntity[] tempDatas =  resulte.getDataList();
                if (tempDatas != null) {
                    for(SystemInfoItemEntity entity : tempDatas){
                        datas.add(entity);
                    }
                }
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
     * The title bar's right-hand control has no action here.
     */
    @Override
    protected void handleRight() {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_system);
        setTitleText("系统通知");
        adapter = new NoticeSystemAdapter();
        adapter.setDatas(datas);
        mainView.setAdapter(adapter);
        
        pullLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull made while loading finishes the refresh animation immediately instead of
                // starting a second request.
                if (isLoading) {
                    pullLayout.refreshComplete();
                    return;
                }
                isNeedClear = true;
                getDatas();
            }
        });
        mainView.setOnScrollListener(new OnScrollListener(){

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // Asks for the next page only when scrolling settles with the last row visible
                    // and paging has not ended.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (!isLoading && !isNoMoreData) {
                            getDatas();
                        }
                    }
                }
            }
        });
        mainView.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                SystemInfoItemEntity entity = datas.get(position);
                // 按关联活动类型跳转：3 限时购，4 网页，5 商品详情
                switch(entity.getRelateActivityType()) {
                // Opens the limit-buy screen. The related value is passed as the activity id, the
                // notice title as the title and the type itself, 3, as TYPE; the notice is flagged
                // as a theme and not a topic.
                case 3:
                    Intent intent = new Intent(NoticeSystemActivity.this, LimitBuyActivity.class);
                    intent.putExtra("ACTIVITY_ID", entity.getRelateActivityValue());
                    intent.putExtra("TITLE", entity.getNotifyTitle());
                    intent.putExtra("TYPE", entity.getRelateActivityType());
                    intent.putExtra("ISTOPIC", false);
                    intent.putExtra("IS_THEME", true);
                    startActivity(intent);
                    break;
                
                case 4:
                    // The related value is used as the page URL.
                    Intent h5Intent = new Intent(NoticeSystemActivity.this, CommonWebviewActivity.class);
                    h5Intent.putExtra("TITLE", entity.getNotifyTitle());
                    h5Intent.putExtra("URL", entity.getRelateActivityValue());
                    startActivity(h5Intent);
                    break;
                    
                case 5:
                    // The related value is passed as the product base id.
                    Intent pIntent = new Intent(NoticeSystemActivity.this, GoodsDetailActivity.class);
                    pIntent.putExtra("PRODUCT_BASEID", entity.getRelateActivityValue());
                    startActivity(pIntent);
                    break;
                    // Any other type makes the tap do nothing.
                    default :
                        break;
                        
                }
            }
            
        });
        
        // The first load takes the refresh path, starting from an empty list.
        isNeedClear = true;
        isNoMoreData = false;
        getDatas();
    }
}
