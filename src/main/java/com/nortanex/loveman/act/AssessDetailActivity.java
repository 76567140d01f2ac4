/*
 * Shows one product's assessments, for the product base id from the intent, in a pull-to-refresh
 * list with a loading footer, fetched page by page. The scroll listener, refresh handler and
 * request callback are built with this activity. The package-private fields (assessList, page, and
 * the refreshing, loadingMore and showFooter flags) and the final methods are what those classes
 * can reach.
 */
package com.nortanex.loveman.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.info.GoodAssessBean;
import com.nortanex.loveman.ui.adapter.GoodAssessAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * AssessDetailActivity displays assessments of the specific product.
 */
public class AssessDetailActivity extends BaseTitleActivity {

    /** Intent extra for getting product base id. */
    public static final String PRODUCT_BASE_ID_EXTRA = "productBaseId";

    @ViewInject(id = R.id.assess_frame)
    PtrClassicFrameLayout refreshLayout;

    @ViewInject(id = R.id.assess_list)
    private ListView listView;

    @ViewInject(id = R.id.empty)
    private View emptyView;

    @ViewInject(id = R.id.error)
    private View errorView;

    ArrayList<GoodAssessBean> assessList = new ArrayList<GoodAssessBean>();

    boolean refreshing = false;

    boolean loadingMore = false;

    Page page = new Page();

    GoodAssessAdapter assessAdapter = null;

    private View footerView;

    private String productBaseId;

    boolean showFooter = false;

    private int pageIndex;

    private int pageSize;

    @Override
    protected void handleRight() {

    }

    final void requestAssessments() {
        AssessListRequest request = new AssessListRequest();
        // A refresh sends a new Page object; otherwise the running page is sent so that the next
        // batch is requested.
        if (refreshing) {
            request.setPage(new Page());
        } else {
            request.setPage(page);
        }
        // showFooter is raised before the request goes out; updateFooterVisibility reads this
        // flag.
        showFooter = true;
        request.setProductBaseId(productBaseId);
        request.setNetworkListener(new AssessDetailCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    /**
     * The footer shows on showFooter; the empty view only once a load leaves the list empty.
     */
    final void updateFooterVisibility() {
        if (showFooter) {
            footerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.GONE);
            emptyView.setVisibility(assessList.isEmpty() ? View.VISIBLE : View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_assess_detail_act);
        
        productBaseId = getIntent().getStringExtra(PRODUCT_BASE_ID_EXTRA);
        
        setTitleText("评价");
        assessAdapter = new GoodAssessAdapter(assessList);
        
        footerView = LayoutInflater.from(this).inflate(
                R.layout.listview_footer, null);
        // The footer is inflated outside the content view, so injection runs again against it.
        // Fields filled earlier are skipped because only null fields are injected.
        FinalActivity.initInjectedView(this, footerView);
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        listView.addFooterView(footerView);
        listView.setOnScrollListener(new AssessDetailScrollListener(this));
        
        listView.setAdapter(assessAdapter);
        
        // init the refresh view
        refreshLayout.setPullToRefresh(true);
        refreshLayout.setPtrHandler(new AssessDetailRefreshHandler(this));

        requestAssessments();
    }
    
}
