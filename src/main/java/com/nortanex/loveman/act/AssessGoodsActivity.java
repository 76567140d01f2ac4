/*
 * Lists the products of one order, identified by the order code from the intent, so that each can
 * be reviewed. Products are requested once in onCreate through ProductListRequest and
 * AssessGoodsCallback. When a review screen started with REQUEST_ASSESS returns RESULT_OK,
 * currentItem is given state 1 and the list redraws. currentItem must therefore hold the reviewed
 * product before that result arrives.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.order.ProductListRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.ui.adapter.ProductReviewAdapter;
import com.nortanex.loveman.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * AssessGoodsActivity displays a list of products to users, and allow users to
 * input their assessments for these products.
 */
public class AssessGoodsActivity extends BaseTitleActivity {

    /** Request code for the assessment of a product. */
    private static final int REQUEST_ASSESS = 100;

    /** Intent extra for getting order id. */
    public static final String ORDER_ID_EXTRA = "ORDERID";

    @ViewInject(id = R.id.goods_list)
    private ListView listView;

    ProductReviewAdapter goodsAdapter = null;

    List<ProductInfoItemEntity> goodsList = new ArrayList<ProductInfoItemEntity>();

    String orderId = null;
    ProductInfoItemEntity currentItem = null;

    private void loadOrderGoods() {
        ProductListRequest request = new ProductListRequest();
        // The request is scoped to the signed-in user from UserSession and to the order code.
        request.setUserInfoId(UserSession.getUserInfoId());
        request.setOrderInfoCode(orderId);
        request.setNetworkListener(new AssessGoodsCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    @Override
    protected void handleRight() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_ASSESS:
                    // Works on whichever product currentItem holds when the result returns; any
                    // other result code or request code changes nothing.
                    currentItem.setState(1);
                    goodsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_assess_product_act);
        setTitleText("评价商品");
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);

        goodsAdapter = new ProductReviewAdapter();
        goodsAdapter.setProducts(goodsList);
        // Review taps go to AssessGoodsItemClickListener, which is built with this activity.
        goodsAdapter.setReviewListener(new AssessGoodsItemClickListener(this));

        listView.setAdapter(goodsAdapter);
        loadOrderGoods();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
