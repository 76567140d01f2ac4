/*
 * A fragment that shows recommended products in a horizontal list through ProductAdapter. Products
 * can arrive before or after the view exists: setProducts stores the array and updates the adapter
 * if there is one, and onCreateView hands the stored array to a new adapter.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.goodslist.ProductAdapter;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 推荐商品界面。
 */
public class GoodsRecommandFragment extends BaseFragment {
    public static GoodsRecommandFragment instance = null;

    @ViewInject(id = R.id.listview)
    private HorizontalListView listView;


    private View rootView;

    private ProductInfoItemEntity[] products = null;
    private ProductAdapter adapter = null;

    @Override
    protected void onFragmentShown() {
    }


    /**
     * Before onCreateView the array is only stored; after it, the adapter gets the array and is
     * redrawn.
     */
    public void setProducts(ProductInfoItemEntity[] products){
        this.products = products;

        if (adapter != null){
            adapter.setProducts(products);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onFragmentHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_goods_recommand, null);
            FinalActivity.initInjectedView(this, rootView);

            adapter = new ProductAdapter();
            adapter.setProducts(products);
            listView.setAdapter(adapter);

            // Published only once the view and adapter exist, and cleared again in onDetach.
            instance = this;
        }else {
            // The cached view is removed from any old parent, since a View may have only one.
            ViewGroup parent = (ViewGroup)(rootView.getParent());

            if (parent != null){
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        instance = null;
    }
}
