/*
 * Runs the order-confirmation screen. onCreate parses the ordered items and an initial fee from
 * JSON intent extras, seeds the delivery address from AppPrefs, binds everything to a
 * GoodsDetailOrderAdapter and requests confirmation data. applyCheckResult merges a server check
 * result into the shared state: feeEntity, the coupon list and selection, and the quantity, price
 * and expiry of each entry in goodsItems. It then redraws. Returning from the address or coupon
 * screen calls refreshOrderFee to re-check prices. The submit button validates the pay method, fee
 * and address before it sends a CreateOrderRequest. The pay result screens are opened for a
 * result, and onActivityResult closes this screen when they report back.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.AddressEditActivity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.AddressInfo;
import com.nortanex.loveman.act.goodsdetail.entity.CheckGoodsResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.CreateOrderRequest;
import com.nortanex.loveman.act.goodsdetail.entity.GetOrderConfirmRequest;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.OrderFeeEntity;
import com.nortanex.loveman.act.goodsdetail.entity.PayItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.PriceChangeItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.SkuChangeItemEntity;
import com.nortanex.loveman.act.pay.PayResultRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends BaseTitleActivity {

    /**
     * Intent extra keys; ORDER_ITEMS and FEE_ENTITY carry JSON strings parsed in onCreate, and
     * IS_SHOPPING_CART is a boolean read with a default of false.
     */
    public static final String ORDER_ITEMS = "ORDER_ITEMS";
    public static final String FEE_ENTITY = "FEE_ENTITY";
    public static final String IS_SHOPPING_CART = "ISSHOPPINGCART";

    /**
     * Request codes for child screens, matched in onActivityResult; only REQUEST_PAY_SUCCESS is
     * visible outside this class.
     */
    static final int REQUEST_PAY_SUCCESS = 100;
    private static final int REQUEST_PAY_FAILED = 101;
    private static final int REQUEST_ADDRESS = 102;
    private static final int REQUEST_COUPON = 103;

    private static final int DEFAULT_CODE = 1;

    @ViewInject(id = R.id.price_subtotal_text)
    private TextView priceText;
    @ViewInject(id = R.id.price_text)
    private TextView freightText;
    @ViewInject(id = R.id.paylist_button, click = "onClick")
    private Button submitButton;
    @ViewInject(id = R.id.recyclerview)
    private RecyclerView goodsList;

    /**
     * Ordered items parsed from ORDER_ITEMS; applyCheckResult edits these same objects in place,
     * and the loops in findGoodsBySkuId and refreshOrderFee assume the array is non-null.
     */
    GoodsShoppingCartItemEntity[] goodsItems = null;
    /**
     * Amounts here are in hundredths of a yuan, as updatePriceViews divides by 100; it is created
     * empty by applyCheckResult when still null, and submitting is refused while it is null.
     */
    OrderFeeEntity feeEntity = null;

    GoodsDetailOrderAdapter adapter = null;

    GoodsShoppingCartItemEntity limitedItem = null;

    private AddressInfo addressInfo = null;

    /**
     * When true, applyCheckResult dereferences limitedItem, so limitedItem must be set before this
     * flag is.
     */
    boolean hasLimitedItem = false;

    String orderId = null;

    boolean isShoppingCart = false;

    /**
     * When positive, this replaces the fee total as the TOTAL_PRICE handed to the failed-payment
     * screen.
     */
    int payAmount = 0;

    Handler handler = new AlipayResultHandler(this);
    /**
     * Selected payment method; null blocks submission, and its pay way string is sent by
     * refreshOrderFee and parsed as an int in onPayFailed.
     */
    PayItemEntity payItem;
    IWXAPI wxApi;
    /**
     * Coupons from the latest check result; selectedCoupon survives a new result only if a coupon
     * with the same id is still listed.
     */
    CouponItemEntity[] coupons;
    CouponItemEntity selectedCoupon;

    /*
    支付成功，进入支付成功界面
     */
    final void onPaySuccess() {
        // Opened for a result; PaySuccessActivity sets RESULT_OK in its onCreate, so
        // onActivityResult finishes this screen whenever it returns.
        showToast("支付成功");
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra(PaySuccessActivity.ORDER_ID, orderId);
        intent.putExtra(PaySuccessActivity.PAY_TYPE, PaySuccessActivity.PAY_TYPE_SUBMITTED);
        startActivityForResult(intent, REQUEST_PAY_SUCCESS);
    }

    /**
     * withCoponType controls whether the coupon list and selection are replaced, while the three
     * fee fields and the item adjustments are applied on every call.
     */
    final void applyCheckResult(CheckGoodsResultEntity result, boolean withCoponType) {
        if (feeEntity == null) {
            feeEntity = new OrderFeeEntity();
        }
        if(withCoponType) {
            coupons = result.getCouPonInfoList();
            if(coupons==null) {
                selectedCoupon = null;
            } else if(selectedCoupon!=null) {
                // 已选优惠券不在新列表中时清除选择
                CouponItemEntity find = null;
                // The loop does not stop at the first hit, so the last match wins. For example,
                // with "A" selected and a new list of "B" and "C", find stays null and the
                // selection is cleared.
                for(CouponItemEntity item:coupons) {
                    if(item.getCouponId().equals(selectedCoupon.getCouponId())) {
                        find = item;
                    }
                }
                if(find==null) {
                    selectedCoupon = null;
                }
            }
            adapter.setCoupon(selectedCoupon);
            adapter.setCoupons(coupons);
        }
        // Only these three fee fields are copied; any other values in feeEntity keep what they had
        // before.
        feeEntity.setTotalPrice(result.getTotalPrice());
        feeEntity.setTransportFee(result.getTransportFee());
        feeEntity.setProductTotalPrice(result.getProductTotalPrice());
        adapter.setOrderFee(feeEntity);

        SkuChangeItemEntity[] skuChangeList = result.getSkuChangeList();
        PriceChangeItemEntity[] priceChangeList = result.getPriceChangeList();
        String[] expireList = result.getExpireList();
        // Each SKU change sets that item's amount to the server's real quantity; changes for SKUs
        // not in goodsItems are skipped because the lookup returns null.
        if(skuChangeList!=null && skuChangeList.length>0) {
            for(SkuChangeItemEntity item:skuChangeList) {
                GoodsShoppingCartItemEntity cartItem = findGoodsBySkuId(item.getProductSkuInfoId());
                if(cartItem!=null && item.getProductSkuInfoId().equals(cartItem.getProductSkuInfoId())) {
                    cartItem.setAmount(item.getRealSkuNum());
                }
            }
        }
        if(priceChangeList!=null && priceChangeList.length>0) {
            for(PriceChangeItemEntity item:priceChangeList) {
                GoodsShoppingCartItemEntity cartItem = findGoodsBySkuId(item.getProductSkuInfoId());
                if(cartItem!=null) {
                    cartItem.setRealPrice(item.getRealSkuPrice());
                }
            }
        }
        // Expired SKUs are only flagged on the matching items, not removed from goodsItems.
        if(expireList!=null && expireList.length>0) {
            for(String item:expireList) {
                GoodsShoppingCartItemEntity cartItem = findGoodsBySkuId(item);
                if(cartItem!=null) {
                    cartItem.setExpire(true);
                }
            }
        }
        // The limited item's num drops by at most one per call. For example, num 3 with a real
        // amount of 1 becomes 2 here, and only a later call brings it to 1.
        if(hasLimitedItem) {
            if(limitedItem.getNum()>limitedItem.getRealAmount()) {
                limitedItem.setNum(limitedItem.getNum() - 1);
            }
        }
        // Texts and the list are refreshed only after all model changes, so one pass shows the
        // merged state.
        updatePriceViews();
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call starts a new thread running AlipayRunnable, so the work stays off the UI thread.
     */
    final void pollPayStatus(String orderStr) {
        Runnable payRunnable = new AlipayRunnable(this, orderStr);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Linear search that returns the first item whose SKU id equals skuId, or null; a null skuId
     * also yields null, since equals is called on the item's id.
     */
    private GoodsShoppingCartItemEntity findGoodsBySkuId(String skuId) {
        GoodsShoppingCartItemEntity find = null;
        for(GoodsShoppingCartItemEntity cartItem:goodsItems) {
            if(cartItem.getProductSkuInfoId().equals(skuId)) {
                find = cartItem;
                break;
            }
        }
        return find;
    }

    /**
     * The pay way string must be numeric, or parseInt throws; the total is payAmount when
     * positive, otherwise the fee total cast to int.
     */
    final void onPayFailed() {
        Intent intent = new Intent(this, PayFailedActivity.class);
        intent.putExtra(PayFailedActivity.ORDER_ID, orderId);
        intent.putExtra(PayFailedActivity.PAY_WAY, Integer.parseInt(payItem.getPayWay()));
        if(payAmount>0) {
            intent.putExtra(PayFailedActivity.TOTAL_PRICE, payAmount);
        } else {
            intent.putExtra(PayFailedActivity.TOTAL_PRICE, (int) feeEntity.getTotalPrice());
        }
        startActivityForResult(intent, REQUEST_PAY_FAILED);
    }

    /**
     * Re-runs the goods check with the current items, pay way, stored province, user and selected
     * coupon; payItem is read without a null check, so a pay method must already be chosen.
     */
    final void refreshOrderFee() {
        OrderPreCheckRequest request = new OrderPreCheckRequest();

        // The array is copied into a List because the request's setter takes a list.
        List<GoodsShoppingCartItemEntity> cartItems = new ArrayList<GoodsShoppingCartItemEntity>();
        for(GoodsShoppingCartItemEntity item:goodsItems) {
            cartItems.add(item);
        }

        request.setPayWay(payItem.getPayWay());
        String provinceCode = AppPrefs.getProvinceCode();
        // A stored province code is set; without one the request sends "1".
        if(provinceCode!=null)request.setProvinceCode(provinceCode);
        request.setUserInfoId(UserSession.getUserInfoId());
        request.setCartItems(cartItems);
        if(selectedCoupon!=null) {
            request.setCouponId(selectedCoupon.getCouponId());
        }

        request.setNetworkListener(new CheckGoodsCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    /**
     * The request goes out only when WeChat is installed; otherwise a toast is shown and nothing
     * is sent.
     */
    private void payByWeixin() {
        if(wxApi.isWXAppInstalled()) {
            PayResultRequest request = new PayResultRequest();
            request.setOrderInfoCode(orderId);
            request.setNetworkListener(new WeChatPayCallback(this));
            showLoading();
            request.getDataFromServer();
        } else {
            showToast("请下载最新版本微信或打开微信后再尝试支付");
        }
    }

    /**
     * Asks the server for the Alipay result of orderId; the response goes to an AlipayCallback
     * bound to this activity.
     */
    final void queryOrderStatus() {
        AlipayResultRequest request = new AlipayResultRequest();
        request.setOrderCode(orderId);
        request.setNetworkListener(new AlipayCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    /**
     * Payment from this screen always goes through WeChat.
     */
    final void payOrder() {
        payByWeixin();
    }

    /**
     * Sends the items, user id and, if stored, the province code; the answer is handled by
     * OrderConfirmCallback.
     */
    private void requestOrderConfirm() {
        GetOrderConfirmRequest request = new GetOrderConfirmRequest();
        request.setItems(goodsItems);
        request.setUserId(UserSession.getUserInfoId());
        if(AppPrefs.getProvinceCode()!=null) {
            request.setProvinceCode(AppPrefs.getProvinceCode());
        }
        request.setNetworkListener(new OrderConfirmCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    /**
     * The total is shown with two decimals; for example, 12345 gives "￥123.45". A freight of zero
     * or less shows the free-shipping text, and a null fee blanks both views.
     */
    final void updatePriceViews() {
        if(feeEntity!=null) {
            priceText.setText("￥" + String.format("%.2f", feeEntity.getTotalPrice() / 100d));
            if(feeEntity.getTransportFee()<=0) {
                freightText.setText("免运费");
            } else {
                freightText.setText("含运费￥" + feeEntity.getTransportFee() / 100);
            }
        } else {
            priceText.setText("￥");
            freightText.setText("");
        }
    }

    @Override
    protected void handleRight() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, except from the failed-payment screen, which ends this
        // screen either way.
        if(android.app.Activity.RESULT_OK == resultCode) {
            switch(requestCode) {
                case REQUEST_PAY_SUCCESS: {
                    finish();
                }
                break;
                case REQUEST_PAY_FAILED: {
                    finish();
                }
                break;
                // The address editor's result is read back from AppPrefs rather than from data,
                // and then the fee is re-checked because refreshOrderFee sends the stored province
                // code.
                case REQUEST_ADDRESS:{
                    addressInfo.setConsignee(AppPrefs.getName());
                    addressInfo.setConsigneeMobile(AppPrefs.getPhone());
                    addressInfo.setProvince(AppPrefs.getProvinceCode());
                    addressInfo.setExtAddresInfo(AppPrefs.getAddress());
                    addressInfo.setDistrict(AppPrefs.getDistrictCode());
                    addressInfo.setCity(AppPrefs.getCityCode());
                    adapter.setAddress(addressInfo);
                    adapter.notifyDataSetChanged();

                    refreshOrderFee();
                }
                break;
                // data is dereferenced directly, so the coupon screen must return an Intent
                // carrying the coupon as JSON under "SELECTCOUPON".
                case REQUEST_COUPON: {
                    String selectStr = data.getStringExtra("SELECTCOUPON");
                    selectedCoupon = JsonUtils.fromJson(selectStr, CouponItemEntity.class);
                    adapter.setCoupon(selectedCoupon);
                    adapter.notifyDataSetChanged();
                    refreshOrderFee();
                }
                break;
            }
        } else if(requestCode==REQUEST_PAY_FAILED) {
            finish();
        }
    }

    /**
     * The checks run in order: pay method, then fee, then address. A missing province opens the
     * address editor instead of submitting.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paylist_button:
            {
                if(payItem ==null) {
                    showToast("请选择支付方式");
                } else if(feeEntity==null) {
                    showToast("订单信息校验失败");
                } else if(addressInfo==null || FormatUtils.isEmpty(addressInfo.getProvince())) {
                    showToast("请选择地址");
                    startActivityForResult(new Intent(OrderConfirmActivity.this, AddressEditActivity.class), REQUEST_ADDRESS);
                } else {

                    // Device id and subscriber id come from TelephonyManager and are sent with the
                    // order; both calls need the phone-state permission.
                    TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                    String deviceIdString = tm.getDeviceId();
                    TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                    String imsiString = telephonyManager.getSubscriberId();
                    CreateOrderRequest request = new CreateOrderRequest();
                    request.setItems(goodsItems);
                    request.setDeviceId(deviceIdString);
                    request.setImsi(imsiString);
                    // The total sent is the one from the latest check result, converted to a
                    // string.
                    request.setTotalPrice(String.valueOf(feeEntity.getTotalPrice()));
                    request.setPayType(payItem.getPayWay());
                    if(!FormatUtils.isEmpty(adapter.getRemark())) {
                        request.setRemark(adapter.getRemark());
                    }
                    if(selectedCoupon!=null) {
                        request.setCouponId(selectedCoupon.getCouponId());
                    }
                    request.setAddressInfo(addressInfo);
                    request.setUserInfoId(UserSession.getUserInfoId());
                    // Tells the server whether the order came from the shopping cart, as passed in
                    // IS_SHOPPING_CART.
                    request.setShoppingCart(isShoppingCart);
                    request.setNetworkListener(new CommitOrderCallback(this));
                    showLoading();
                    request.getDataFromServer();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API is created before anything else so that payByWeixin can check whether the
        // app is installed; the pay listener is registered through a static setter, the same way
        // PayFailedActivity registers its own.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        EventTracker.init();
        WXPayEntryActivity.setPayListener(new WeChatPayListener(this));
        setContentView(R.layout.orderconfirm_activity);
        setTitleText("确认订单");

        EventTracker.trackEvent(this, "CONFIRMORDER");

        // The address is seeded from AppPrefs; an empty province later makes submission open the
        // address editor.
        addressInfo = new AddressInfo();
        addressInfo.setConsignee(AppPrefs.getName());
        addressInfo.setConsigneeMobile(AppPrefs.getPhone());
        addressInfo.setProvince(AppPrefs.getProvinceCode());
        addressInfo.setExtAddresInfo(AppPrefs.getAddress());
        addressInfo.setDistrict(AppPrefs.getDistrictCode());
        addressInfo.setCity(AppPrefs.getCityCode());

        adapter = new GoodsDetailOrderAdapter();
        adapter.setAddress(addressInfo);
        goodsList.setAdapter(adapter);

        // A missing or malformed ORDER_ITEMS extra leaves goodsItems unusable, and the later loops
        // over it depend on it.
        String items = getIntent().getStringExtra(ORDER_ITEMS);
        goodsItems = JsonUtils.fromJson(items, GoodsShoppingCartItemEntity[].class);
        feeEntity = JsonUtils.fromJson(getIntent().getStringExtra(FEE_ENTITY), OrderFeeEntity.class);

        adapter.setCartItems(goodsItems);
        isShoppingCart = getIntent().getBooleanExtra(IS_SHOPPING_CART, false);

        adapter.setListener(new OrderConfirmItemListener(this));
        adapter.setOrderFee(feeEntity);

        // A one-column grid lays the rows out as a plain list, and the touch listener handles taps
        // on payment-method rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        goodsList.setLayoutManager(layoutManager);
        goodsList.setAdapter(adapter);
        goodsList.addOnItemTouchListener(new RecyclerItemClickListener(this, new PayMethodClickListener(this)));

        updatePriceViews();

        // Runs last, so the list and price views already show the values from the intent while the
        // request is in flight.
        requestOrderConfirm();
    }
}
