/*
 * A fragment that loads a product's details and recommended products and shows them in a
 * single-column RecyclerView. onCreateView builds the view once and caches it. loadArguments then
 * takes the product id from the arguments or the saved state and sends GoodsDetailPageRequest and
 * GoodsDetailPicsRequest. detailResult is package-private so other classes in this package can
 * reach it, and the store state, recommended products and sale state are all read from it. The
 * static instance exposes this fragment to GoodsDetailActivity between onCreateView and onDetach.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.RecommandGoodsListEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品详情界面。
 */
public class GoodsDetailFragment extends BaseFragment {

    public static final String EXTRA_PRODUCT_BASEID = "PRODUCT_BASEID";

    /**
     * Set on the first onCreateView and cleared in onDetach. GoodsDetailActivity reads it to reach
     * the current detail fragment.
     */
    public static GoodsDetailFragment instance = null;

    @ViewInject(id = R.id.recyclerview)
    private RecyclerView recyclerView;

    /**
     * Cached so that repeated onCreateView calls reuse the same view tree.
     */
    private View rootView = null;

    GoodsDetailAdapter detailAdapter = null;


    String productBaseId = null;

    GoodsDetailResultEntity detailResult = null;

    CouponItemEntity coupon;

    /**
     * 装载传入参数。
     *
     * @param savedInstanceState 当前bundle.
     */
    private void loadArguments(Bundle savedInstanceState){
        // Data loads from the arguments when there is no saved state, otherwise from the saved
        // state. This check runs on every onCreateView, so a reused view with null state loads again.
        if (null == savedInstanceState){
            // 要获取商品编号
            Bundle bundle = getArguments();

            // The fragment must be created with arguments holding EXTRA_PRODUCT_BASEID.
            productBaseId = bundle.getString(EXTRA_PRODUCT_BASEID);

            // 要加载数据
            loadDetail();

            // 加载推荐商品
            loadRecommend();
        } else {
            productBaseId = savedInstanceState.getString(EXTRA_PRODUCT_BASEID);
            loadDetail();
            loadRecommend();
        }
    }

    private void loadRecommend(){
        GoodsDetailPicsRequest request = new GoodsDetailPicsRequest();
        request.setProductBaseId(productBaseId);
        // Unlike loadDetail, this request shows no loading indicator.
        request.setNetworkListener(new PicsDataCallback(this));

        request.getDataFromServer();
    }

    /**
     * 读取商品详细数据。
     */
    private void loadDetail(){
        GoodsDetailPageRequest request = new GoodsDetailPageRequest();
        request.setProductBaseId(productBaseId);
        // Always asks for page 0, together with the session's user id.
        request.setCurPage(0);
        request.setUserInfoId(UserSession.getUserInfoId());
        request.setNetworkListener(new DetailDataCallback(this));

        showLoading();
        request.getDataFromServer();
    }


    /**
     * 设置当前收藏状态。
     */
    public void setStoreState(int state){
        // Before the detail data arrives this call does nothing, so the new state is not kept.
        if (detailResult != null){
            detailResult.setIsStore(state);
        }
    }

    public void setDetailCallback(ConfirmCallback callback){
    	this.callback = callback;
    }

    ConfirmCallback callback = null;
    
	@Override
    protected void onFragmentHidden() {
    }


    /**
     * 获取收藏状态。
     */
    public int getStoreState(){
        // Returns 0, which is read as not collected, until detailResult is set.
        return detailResult != null ? detailResult.getIsStore() : 0;
    }

    /**
     * 获取推荐商品数据
     */
    public ProductInfoItemEntity[] getRecommendProducts(){
        // Null when the detail or its random product list is missing, so callers must check.
        if (detailResult != null){
            RecommandGoodsListEntity info = detailResult.getRandomProductInfo();
            if (info != null){
                return info.getDataList();
            }
        }

        return null;
    }

    /**
     * 商品是否还在上架状态。
     * @return true 上架中, false 下架中。
     */
    public boolean isProductOnSale(){
        // State 2 counts as on sale. Without detail data, the product reads as not on sale.
        return detailResult != null && 2 == detailResult.getProductBaseInfo().getProductInfo().getState();
    }

    @Override
    protected void onFragmentShown() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that loadArguments reads back.
        outState.putString(EXTRA_PRODUCT_BASEID, productBaseId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            instance = this;
            rootView = inflater.inflate(R.layout.fragment_goods_detail2, null);
            FinalActivity.initInjectedView(this, rootView);

            detailAdapter = new GoodsDetailAdapter();
            detailAdapter.setActionListener(new GoodsDetailActionHandler(this));

            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(detailAdapter);

            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new GoodsDetailItemClickListener(this)));

        }else {
            // A View can have only one parent, so the cached view is detached from its previous
            // container before it is returned.
            ViewGroup parent = (ViewGroup)(rootView.getParent());
            if (parent != null){
                parent.removeView(rootView);
            }
        }

        loadArguments(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared before super, so the activity sees null once this fragment leaves.
        instance = null;
        super.onDetach();
    }
}
