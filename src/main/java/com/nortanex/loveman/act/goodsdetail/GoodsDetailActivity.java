/*
 * Shows a product in a vertical pager and handles the bottom bar: share, cart, collect or
 * uncollect, add to cart and buy now. Add to cart and buy now both open GoodsConfirmActivity for a
 * result. onActivityResult then decodes the returned JSON and either plays a fly-to-cart animation
 * on the TopView overlay or builds a single-item cart entry and sends an OrderPreCheckRequest. The
 * collect state is read from the static GoodsDetailFragment.instance, so refreshCollectButton and
 * the collect click depend on that fragment having created its view.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.common.GuideGoodsDetailActivity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsSkuInfoItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsUnpackRequest;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.shoppingcart.ShoppingCartActivity;
import com.nortanex.loveman.animation.MoveItem;
import com.nortanex.loveman.animation.MoveItemBuilder;
import com.nortanex.loveman.animation.TopView;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.ShareHelper;
import com.nortanex.loveman.util.UserSession;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * App的商品详细介绍界面。
 */
public class GoodsDetailActivity extends BaseActivity{
    /**
     * Must equal GoodsConfirmActivity.REQUEST_CODE_ADD_CART and REQUEST_CODE_BUY_NOW (100 and
     * 101); onActivityResult dispatches on these local values.
     */
    private static final int REQUEST_CODE_CONFIRM_CART = 100;
    private static final int REQUEST_CODE_CONFIRM_BUY = 101;

    @ViewInject(id = R.id.viewpager)
    private VerticalViewPager viewPager;

    @ViewInject(id = R.id.back_button, click = "onClick")
    private ImageView backButton;

    @ViewInject(id = R.id.cart_button, click = "onClick")
    private ImageView cartButton;


    @ViewInject(id = R.id.goods_share, click = "onClick")
    private View shareButton;

    @ViewInject(id = R.id.action_collect, click = "onClick")
    private View collectButton;

    @ViewInject(id = R.id.collect_icon)
    private ImageView collectIcon;


    @ViewInject(id = R.id.action_place_order_now, click = "onClick")
    private Button buyNowButton;

    @ViewInject(id = R.id.action_add_to_cart, click = "onClick")
    private View addToCartButton;

    @ViewInject(id = R.id.collect_text)
    private TextView collectText;
    
    @ViewInject(id = R.id.bottom_bar)
    View bottomBar;
    
    @ViewInject(id = R.id.callservice_button)
    Button serviceButton;

    /**
     * Overlay attached in onCreate; the flying product image is drawn on it.
     */
    private TopView topView;

    /**
     * Window position of the product image in GoodsConfirmActivity. onActivityResult sets it
     * before startFlyAnimation reads it.
     */
    private int[] startLocation;

    String productId = null;
    /**
     * Cart entry held for a later step: the add-to-cart item of a user who is not logged in, or
     * the buy-now item under pre-check.
     */
    GoodsShoppingCartItemEntity pendingCartItem = null;
    ProductInfoItemEntity[] recommendedProducts = null;

    private String productUrl = null;
    GoodsSkuInfoItemEntity selectedSku = null;

    WebFragment webFragment = null;

    boolean isInitialized = true;

    private void startFlyAnimation(){
        int[] targetLocation = new int[2];
        cartButton.getLocationInWindow(targetLocation);

        // The end point and the control point both use this shifted y. For example, a cart button
        // at y 150 with a 100-pixel action bar gives y 50.
        targetLocation[1] -= getResources().getDimensionPixelOffset(R.dimen.actionbar_height);

        PointF startPoint = new PointF(startLocation[0], startLocation[1]);
        // The control point takes the start's x and the target's y. A start of (100, 900) and an
        // end of (600, 50) give a control point of (100, 50).
        PointF controlPoint = new PointF( startLocation[0], targetLocation[1]);
        PointF  endPoint = new PointF( targetLocation[0], targetLocation[1]);

        // AddToCartListener is passed as the animation callback, and productUrl supplies the image
        // that flies.
        MoveItem moveItem = new MoveItemBuilder().setCallback(new AddToCartListener(this))
                .setImageUrl(productUrl).setStartPoint(startPoint)
                .setControlPoint(controlPoint).setEndPoint(endPoint).build();

        topView.addMovedView(moveItem);
    }

    /**
     * 刷新收藏按钮。
     */
    final void refreshCollectButton(){
        // Store state 1 means collected. Until the fragment exists, the icon is disabled and shown
        // as not collected.
        if (GoodsDetailFragment.instance != null){
            collectIcon.setEnabled(true);

            if ( 1 == GoodsDetailFragment.instance.getStoreState()){
                collectText.setText("已收藏");
            }else {
                collectText.setText("收藏");
            }

            collectIcon.setSelected(1 == GoodsDetailFragment.instance.getStoreState());

        }else {
            collectIcon.setEnabled(false);
            collectIcon.setSelected(false);

            collectText.setText("收藏");
        }
    }

    /**
     * 收藏商品。
     */
    private void collectProduct(){
            // Collect sends a ProductDetailRequest with PackGoodsCallback, while uncollect sends a
            // GoodsUnpackRequest with GoodsDetailRequestCallback. Both carry the session's user id
            // and sid.
            ProductDetailRequest request = new ProductDetailRequest();
            request.setUserInfoId(UserSession.getUserInfoId());
            request.setSid(UserSession.getSid());
            request.setProductBaseInfoId(productId);
            request.setNetworkListener(new PackGoodsCallback(this));

            showLoading();
            request.getDataFromServer();

    }
    
    /**
     * 取消收藏商品。
     */
    private void unpackProduct(){
            GoodsUnpackRequest request = new GoodsUnpackRequest();
            request.setUserInfoId(UserSession.getUserInfoId());
            request.setSid(UserSession.getSid());
            request.setProductBaseInfoId(productId);
            request.setNetworkListener(new GoodsDetailRequestCallback(this));

            showLoading();
            request.getDataFromServer();

    }

    public void openGuide(){
        Intent intent = new Intent(this, GuideGoodsDetailActivity.class);
        startActivity(intent);
    }

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results from GoodsConfirmActivity are dropped without touching any state.
        if (RESULT_OK != resultCode){
            return;
        }

        switch (requestCode){
            case REQUEST_CODE_CONFIRM_CART:
                // 加入到购物车的请求
                startLocation = JsonUtils.fromJson(data.getStringExtra(GoodsConfirmActivity.EXTRA_ANIMATION_LOCATION), int[].class);
                // Each extra holds the JSON written in GoodsConfirmActivity.onClick and is decoded
                // back to its type.
                GoodsSkuInfoItemEntity sku1 = JsonUtils.fromJson(data.getStringExtra(GoodsConfirmActivity.EXTRA_SKU_ENTITY), GoodsSkuInfoItemEntity.class);
                ProductInfoItemEntity product1 = JsonUtils.fromJson(data.getStringExtra(GoodsConfirmActivity.EXTRA_PRODUCT_ENTITY), ProductInfoItemEntity.class);

                productUrl = product1.getProductBaseInfoUrl();

                // For a user who is not logged in, the product and SKU are kept in
                // pendingCartItem; for a logged-in user, the SKU goes to selectedSku. Both cases
                // play the animation.
                if (!UserSession.isLoggedIn()){
                    pendingCartItem = new GoodsShoppingCartItemEntity(product1, sku1);
                    startFlyAnimation();
                    return;
                }

                selectedSku = sku1;
                startFlyAnimation();
                break;

            case REQUEST_CODE_CONFIRM_BUY :
                // 直接购买的请求
                GoodsSkuInfoItemEntity sku2 = JsonUtils.fromJson(data.getStringExtra(GoodsConfirmActivity.EXTRA_SKU_ENTITY), GoodsSkuInfoItemEntity.class);
                ProductInfoItemEntity product2 = JsonUtils.fromJson(data.getStringExtra(GoodsConfirmActivity.EXTRA_PRODUCT_ENTITY), ProductInfoItemEntity.class);

                // State 1 marks a direct purchase. The pay way, supplier, title and image come
                // from the product, and the real amount comes from the SKU.
                GoodsShoppingCartItemEntity cartItemE2 = new GoodsShoppingCartItemEntity(sku2);
                cartItemE2.setState(1);    // 直接购买
                cartItemE2.setPayWay(product2.getPayWays());
                cartItemE2.setSupplyInfoId(product2.getSupplyInfoId());
                cartItemE2.setRealAmount(sku2.getAmount());
                cartItemE2.setProductBaseTitle(product2.getProductBaseTitle());
                cartItemE2.setProductBaseInfoUrl(product2.getProductBaseInfoUrl());

                pendingCartItem = cartItemE2;

                // 检验立即购买商品
                List<GoodsShoppingCartItemEntity> items = new ArrayList<>();
                // The same object is the only element of the list sent for pre-check.
                items.add(pendingCartItem);

                OrderPreCheckRequest buyRequest = new OrderPreCheckRequest();

                // A stored province code is set; without one the request sends "1".
                String provinceCode = AppPrefs.getProvinceCode();
                if (provinceCode != null){
                    buyRequest.setProvinceCode(provinceCode);
                }

                buyRequest.setCartItems(items);
                // BuyNowCheckCallback receives the same list that the request sends.
                buyRequest.setNetworkListener(new BuyNowCheckCallback(this, items));

                showLoading();
                buyRequest.getDataFromServer();
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()){

            case R.id.back_button :
                finish();
                break;

            case R.id.cart_button :
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;

            case R.id.goods_share :
                ShareHelper.share(this);
                break;
            case R.id.action_collect :
                // Collecting requires a standard user. Anyone else is sent to LoginRegActivity,
                // and nothing is toggled.
                if (!UserSession.isStandardUser()){
                    intent = new Intent(this, LoginRegActivity.class);
                    startActivity(intent);
                    break;
                }

                // Without the detail fragment the store state is unknown, so the click does
                // nothing.
                if (GoodsDetailFragment.instance != null){
                    // State 1 leads to uncollect; any other value leads to collect.
                    if (GoodsDetailFragment.instance.getStoreState() == 1){
                    	//如果已收藏，点击后取消收藏
                    	unpackProduct();
                    } else {
                        collectProduct();
                    }
                    
                }

                break;

            case R.id.action_place_order_now :
                // 跳转到sku选择界面
                intent = new Intent(this, GoodsConfirmActivity.class);
                intent.putExtra(GoodsConfirmActivity.EXTRA_PRODUCT_ID, productId);

                // Both buttons open the same SKU screen; only the request code tells
                // onActivityResult which flow to run.
                startActivityForResult(intent, REQUEST_CODE_CONFIRM_BUY);
                break;

            case R.id.action_add_to_cart :
                intent = new Intent(this, GoodsConfirmActivity.class);
                intent.putExtra(GoodsConfirmActivity.EXTRA_PRODUCT_ID, productId);

                startActivityForResult(intent, REQUEST_CODE_CONFIRM_CART);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_detail);

        // Injection must come before the TopView, pager and collect-button setup below.
        FinalActivity.initInjectedView(this);
        EventTracker.trackEvent(this, "GOODSDETAIL");

        topView = TopView.attach(this);

        GoodsDetailPagerAdapter adapter = new GoodsDetailPagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));

        // The detail fragment may not have created its view yet; in that case the collect button
        // starts disabled.
        refreshCollectButton();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// If no MainActivity instance exists, closing this screen starts one, so a detail screen
    	// opened on its own still leads to the main screen.
    	if(MainActivity.getInstance() == null){
    		startActivity(new Intent(this, MainActivity.class));
    	}
    }
}
