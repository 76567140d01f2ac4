/*
 * Lets the user pick one SKU of a product and a quantity, then returns the choice to the calling
 * screen. onCreate reads the product id, wires a two-column SKU grid to GoodsSkuAdapter and sends
 * a GoodsBuyRequest. The adapter's first and second selected values, color and style, drive both
 * the price and selection labels and the lookup of the chosen SKU. On confirm, the SKU, the
 * product and the image position are serialized to JSON in the result intent, which
 * GoodsDetailActivity decodes in onActivityResult.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsSkuInfoItemEntity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.ImageUtils;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品SKU选择界面。
 */
public class GoodsConfirmActivity extends BaseActivity {

    public static final String EXTRA_MODE = "MODE";

    /**
     * These match the request codes GoodsDetailActivity uses for add to cart (100) and buy now
     * (101).
     */
    public static final int REQUEST_CODE_ADD_CART = 100;
    public static final int REQUEST_CODE_BUY_NOW = 101;

    /**
     * The product id comes in through the starting intent; the other three keys carry JSON strings
     * back in the result intent.
     */
    public static final String EXTRA_PRODUCT_ID = "PRODUCT_ID";
    public static final String EXTRA_SKU_ENTITY = "SKU_ENTITY";
    public static final String EXTRA_PRODUCT_ENTITY = "PRODUCT_ENTITY";
    public static final String EXTRA_ANIMATION_LOCATION = "ANIMATION_LOCATION";

    @ViewInject(id = R.id.selected_text)
    private TextView selectedText;
    @ViewInject(id = R.id.price_text)
    private TextView priceText;

    @ViewInject(id = R.id.product_image)
    private ImageView productImage;
    @ViewInject(id = R.id.sku_recycler)
    private RecyclerView skuRecycler;

    @ViewInject(id = R.id.close_button, click = "onClick")
    private ImageView closeButton;

    @ViewInject(id = R.id.confirm_button, click = "onClick")
    private Button confirmButton;

    /**
     * Holds the SKU list, the current selections and the quantity. It is created in onCreate, so
     * any method that reads it must run after that.
     */
    GoodsSkuAdapter skuAdapter = null;

    private String productId = null;

    /**
     * Package-private, so other classes in this package can reach it. Nothing in this class
     * assigns it, and while it is null the no-selection branch shows a bare ￥ price.
     */
    ProductInfoItemEntity productInfo = null;

    /**
     * 查找选择的sku。
     *
     * @param color 颜色
     * @param style 款式
     * @return sku信息
     */
    private GoodsSkuInfoItemEntity findSelectedSku(String color, String style){
        // With nothing selected there is nothing to look up.
        if (color == null && style == null){
            return null;
        }

        // Color alone is matched on the first attribute value. getSelectedSku instead looks it up
        // through formatAttrValue(color, 0).
        if (color != null && style == null){
            return skuAdapter.findSkuItemByFirstValue(color);
        }

        if (color != null && style != null){
            return skuAdapter.findSkuItemByValues(color, style);
        }

        // Reached only when style is set but color is not, so onClick treats that case as no
        // selection.
        return null;
    }

    /**
     * 加载商品图片。
     */
    final void loadProductImage(){
        // The image loads only once productInfo is set; the labels refresh either way.
        if (productInfo != null){
            ImageUtils.loadImage(productInfo.getProductBaseInfoUrl(), productImage);
        }

        refreshPriceAndSelection();
    }

    /**
     * 刷新已选择和价格的显示。
     */
    final void refreshPriceAndSelection(){
        // Prices are divided by 100.0 and printed with two decimals, so a value of 1999 shows as
        // ￥19.99.
        String color = skuAdapter.getFirstSelectedValue();
        String style = skuAdapter.getSecondSelectedValue();

        if (color == null && style == null){
            if (productInfo != null){
                priceText.setText("￥" + String.format("%.2f", productInfo.getRealPrice() / 100.0));
            }else {
                priceText.setText("￥");
            }

            selectedText.setText("已选择：");
        }
        else {
            // A style without a color gets no SKU lookup, so the price is left blank.
            if (color == null && style != null) {
                priceText.setText("￥");

                selectedText.setText("已选择：" + style);

            } else if (color != null && style == null) {
                // 选择的是颜色
                GoodsSkuInfoItemEntity sku = skuAdapter.findSkuItemByAttrIds(skuAdapter.formatAttrValue(color, 0));
                if (sku != null){
                    priceText.setText("￥" + String.format("%.2f", sku.getPrice() / 100.0));
                }else {
                    priceText.setText("￥" + String.format("%.2f", productInfo.getRealPrice() / 100.0));
                }
                selectedText.setText("已选择：" + color);
            } else if (color != null && style != null) {
                // 颜色加款式都有
                GoodsSkuInfoItemEntity sku = skuAdapter.findSkuItemByValues(color, style);

                if (sku != null) {
                    priceText.setText("￥" + String.format("%.2f", sku.getPrice() / 100.0));
                } else {
                    priceText.setText("￥" + String.format("%.2f", productInfo.getRealPrice() / 100.0));
                }

                // The values are joined with no separator, so red plus XL shows as 已选择：redXL.
                selectedText.setText("已选择：" + color + style);
            }
        }
    }

    /**
     * 读取商品SKU数据。
     */
    private void loadSkuData(){
        // GoodsBuyCallback handles the response. showLoading runs before the call goes out.
        GoodsBuyRequest request = new GoodsBuyRequest();
        request.setProductBaseId(productId);
        request.setNetworkListener(new GoodsBuyCallback(this));

        showLoading();
        request.getDataFromServer();
    }


    /**
     * 获取选择的sku。
     * @return 选择的sku。
     */
    final GoodsSkuInfoItemEntity getSelectedSku(){
        // Same cases as findSelectedSku, except that the color-only lookup goes through attribute
        // ids as in refreshPriceAndSelection. So the SKU returned here is the one whose price is
        // displayed.
        String color = skuAdapter.getFirstSelectedValue();
        String style = skuAdapter.getSecondSelectedValue();

        if (color == null && style == null){
            return null;
        }

        GoodsSkuInfoItemEntity sku = null;

        if (color != null && style == null){
            sku = skuAdapter.findSkuItemByAttrIds(skuAdapter.formatAttrValue(color, 0));
        } else if (color != null && style != null){
            sku = skuAdapter.findSkuItemByValues(color, style);
        }

        return sku;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_button :
                finish();
                break;

            case R.id.confirm_button :
                // 要点击确认
                GoodsSkuInfoItemEntity sku = findSelectedSku(skuAdapter.getFirstSelectedValue(), skuAdapter.getSecondSelectedValue());

                if (sku == null){
                    showToast("请选择商品");
                    return;
                }

                // getCount is the quantity held by the adapter; zero or less is refused.
                if (skuAdapter.getCount() <= 0){
                    showToast("请输入商品数量");
                    return;
                }

                // The image's window position becomes the start point of the fly-to-cart animation
                // in GoodsDetailActivity.
                int[] location = new int[2];
                productImage.getLocationInWindow(location);

                // 要返回选好的SKU及数量
                sku.setProductId(productId);
                // The SKU object itself is changed so that the product id and quantity travel
                // inside its JSON.
                sku.setCount(skuAdapter.getCount());

                Intent intent = new Intent();
                intent.putExtra(EXTRA_SKU_ENTITY, JsonUtils.toJson(sku));
                intent.putExtra(EXTRA_PRODUCT_ENTITY, JsonUtils.toJson(productInfo));
                intent.putExtra(EXTRA_ANIMATION_LOCATION, JsonUtils.toJson(location));

                // Only this path returns RESULT_OK. Leaving by the close button or back gives the
                // default cancelled result, which the caller ignores.
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_confirm2);

        // Views must be injected before skuRecycler is configured below.
        FinalActivity.initInjectedView(this);

        // 第一步肯定是要获取PRODUCT_ID
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

        skuAdapter = new GoodsSkuAdapter();
        skuAdapter.setStockShortageListener(new OutOfStockToastListener(this));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Two columns; GoodsSpanSizeLookup sets each item's span.
        layoutManager.setSpanSizeLookup(new GoodsSpanSizeLookup(this));

        skuRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new SkuItemClickListener(this)));

        skuRecycler.setLayoutManager(layoutManager);
        skuRecycler.setAdapter(skuAdapter);

        // loadProductImage runs before any SKU data arrives, so the labels first show the
        // unselected state; loadSkuData then requests the SKUs.
        loadProductImage();
        loadSkuData();
    }
}
