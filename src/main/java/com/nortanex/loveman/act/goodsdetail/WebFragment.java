/*
 * Shows a product detail page in a WebView with a loading overlay that paging calls show and hide.
 * The view tree is inflated once and cached in rootView. Later onCreateView calls detach the
 * cached view from its old parent and return it, so the page is not loaded again. isLoadingVisible
 * keeps the overlay state even while no view exists, and onCreateView applies it after starting
 * the page load.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.util.ImageLoadType;
import com.nortanex.loveman.util.ImageUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class WebFragment extends BaseFragment {

    public static final String PRODUCT_ID = "PRODUCT_ID";

    int position;

    @ViewInject(id = R.id.web_view)
    private WebView webView;

    @ViewInject(id = R.id.loading_view)
    private View loadingView;

    /**
     * Starts as true, so the overlay shows until hideLoadingView or onPagingStopped runs.
     */
    private boolean isLoadingVisible = true;

    private View rootView;

    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript is switched on before loadUrl, so scripts on the loaded page can run.
        settings.setJavaScriptEnabled(true);
        webView.setSaveEnabled(true);
    }

    @Override
    protected void onFragmentShown() {

    }

    @Override
    protected void onFragmentHidden() {

    }

    /**
     * The flag is always updated; the view change is skipped while loadingView is null, that is,
     * before onCreateView has run.
     */
    public void showLoadingView() {
        isLoadingVisible = true;
        if(loadingView!=null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        isLoadingVisible = false;
        if(loadingView!=null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** 上下翻页开始：显示加载视图 */
    public void onPagingStarted() {
        showLoadingView();
    }

    /** 翻页停止：隐藏加载视图 */
    public void onPagingStopped() {
        hideLoadingView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, so the cached view can be attached to whichever container
            // asks for it later.
            rootView = inflater.inflate(R.layout.goodsdetail_web_fragment, null);
            FinalActivity.initInjectedView(this, rootView);

            // getArguments is dereferenced, so the fragment must be created with an arguments
            // Bundle; a missing PRODUCT_ID puts null into the query.
            String productId = getArguments().getString(PRODUCT_ID);
            initWebSettings();

            // The query carries the product id, the first page with a size of 15, and the image
            // key for the big image load type.
            String dataPath = "http://server.example/veb-server/xiangqing/xq.html?productBaseId=" + productId
                    + "&pageSize=15&curPage=0&imageSuffix=" + ImageUtils.getImageKeyName(ImageLoadType.ImageLoadTypeBigImage);

            webView.loadUrl(dataPath);

            // Applies any show or hide call made before the view existed.
            if(isLoadingVisible) {
                showLoadingView();
            } else {
                hideLoadingView();
            }
        } else {
            // 复用已创建的视图，先从旧父容器中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
