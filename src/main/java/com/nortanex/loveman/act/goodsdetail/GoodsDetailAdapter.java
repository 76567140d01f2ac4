/*
 * Drives the single scrolling list of the product detail screen, whose rows are a header, the
 * reviews, a review footer, the description images and a recommend row. Each piece of data arrives
 * through its own setter and may be null. getItemCount and getItemViewType derive the row layout
 * from the array lengths, and onBindViewHolder recomputes the same offsets to index into the
 * arrays. Each holder is built with this adapter, and the adapter exposes one shared click
 * listener.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.CommonDicItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsServiceInfo;
import com.nortanex.loveman.act.goodsdetail.entity.ProductEvaluatiionItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.ProductEvaluationDataEntity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These fields are filled independently by the setters and may be null. Binding checks each
     * one before use, except on review rows, which exist only when the review list does.
     */
    private GoodsDetailEntity goodsDetail;
    private ProductEvaluationDataEntity evaluationData;
    private CouponItemEntity coupon;
    private GoodsServiceInfo serviceInfo = null;

    private ProductInfoItemEntity[] recommendProducts = null;
    private GoodsDetailItemEntity[] descriptionItems = null;

    GoodsDetailCallback actionListener = null;
    /**
     * Text for the header's freight view; when null the view is cleared.
     */
    private String emptyText = null;

    /**
     * View type constants. getItemViewType returns only these five, and each maps to one holder
     * class in onCreateViewHolder.
     */
    public static final int TYPE_GOODS_INFO = 1;
    public static final int TYPE_REVIEW = 2;
    public static final int TYPE_REVIEW_FOOTER = 3;
    public static final int TYPE_DESCRIPTION = 4;
    public static final int TYPE_RECOMMEND = 5;

    /**
     * One listener instance built with this adapter and handed out by getClickListener to whoever
     * needs it.
     */
    View.OnClickListener clickListener = new ActionClickListener(this);

    public static int getGoodsInfoViewType() {
        return TYPE_GOODS_INFO;
    }

    public static int getReviewViewType() {
        return TYPE_REVIEW;
    }

    public static int getReviewFooterViewType(){
        return TYPE_REVIEW_FOOTER;
    }

    public static int getDescriptionViewType() {
        return TYPE_DESCRIPTION;
    }

    public static int getRecommendViewType() {
        return TYPE_RECOMMEND;
    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (goodsDetail != null) {
            count++;
        }

        if (evaluationData != null && evaluationData.getDataList() != null) {
            count += evaluationData.getDataList().length;
        }

        count ++;   //评论页脚

        if(descriptionItems != null){
            count += descriptionItems.length;
        }

        count ++;   //推荐列表

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return getGoodsInfoViewType();
        }else{

            if(evaluationData != null && evaluationData.getDataList() != null){
                if(evaluationData.getDataList().length + 1 == position){
                    return getReviewFooterViewType();
                }else if(position > evaluationData.getDataList().length + 1 ){
                    if(descriptionItems != null){
                        if(position > (evaluationData.getDataList().length + 1 + descriptionItems.length)){
                            return getRecommendViewType();
                        }else{
                            return getDescriptionViewType();
                        }
                    }else{
                        return getRecommendViewType();
                    }
                }


                // Reached only for positions 1..n, the review rows.
                return getReviewViewType();
            }else{  //评论无数据，有页脚
                // Without a review list the footer sits at 1, the descriptions at 2..d+1 and the
                // recommend row at d+2. For example, d=3 puts the recommend row at 5.
                if(1 == position){
                    return getReviewFooterViewType();
                }else{
                    if(descriptionItems != null){
                        if(position > descriptionItems.length + 1){
                            return getRecommendViewType();
                        }else{
                            return getDescriptionViewType();
                        }
                    }else{
                        return getRecommendViewType();
                    }
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder retVal = null;
        View view = null;
        switch (viewType) {
            case TYPE_GOODS_INFO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_header, null);
                retVal = new GoodsDetailHeaderViewHolder(this, view);
                break;

            case TYPE_REVIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_item, null);
                retVal = new OrderItemViewHolder(this, view);

                break;

            case TYPE_REVIEW_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assess_entry, null);
                retVal = new AssessEntryViewHolder(this, view);

                break;

            case TYPE_DESCRIPTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_images_item, null);
                retVal = new OrderImageViewHolder(this, view);

                break;

            case TYPE_RECOMMEND:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_recommend, null);
                retVal = new RecommendListViewHolder(this, view);

                break;

            default:
                break;
        }

        return retVal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_GOODS_INFO:
                GoodsDetailHeaderViewHolder headerViewHolder = (GoodsDetailHeaderViewHolder) holder;

                // Needs at least three dictionary entries, and the first three go to the rating,
                // favorite and stock views in that order. With fewer entries those views keep
                // whatever text they had.
                if (serviceInfo != null && serviceInfo.getDataList() != null && serviceInfo.getDataList().length >= 3) {
                    CommonDicItemEntity[] infos = serviceInfo.getDataList();
                    headerViewHolder.ratingView.setText(infos[0].getDictName());
                    headerViewHolder.favoriteView.setText(infos[1].getDictName());
                    headerViewHolder.stockView.setText(infos[2].getDictName());
                }

                if (goodsDetail != null) {
                    if (goodsDetail.getDataList() != null && goodsDetail.getDataList().getDataList() != null) {
                        // Banner pages come from the nested image list, built through
                        // BannerHolderCreator, with the normal and focused dot drawables as the
                        // page indicator.
                        headerViewHolder.banner.setPages(new BannerHolderCreator(this), goodsDetail.getDataList().getDataList())
                                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus});
                    }

                    ProductInfoItemEntity productInfo = goodsDetail.getProductInfo();
                    // productInfo is used without a null check, so a detail entity must carry
                    // product info.
                    headerViewHolder.titleView.setText(productInfo.getProductBaseTitle());
                    // Visibility is set on both branches because RecyclerView reuses holders and a
                    // reused header may still show an old subtitle.
                    if (null != productInfo.getProductRecommendReason()) {
                        headerViewHolder.subtitleView.setVisibility(View.VISIBLE);
                        headerViewHolder.subtitleView.setText(productInfo.getProductRecommendReason());
                    } else {
                        headerViewHolder.subtitleView.setVisibility(View.GONE);
                    }

                    // Prices are integers divided by 100 and shown with two decimals, so a real
                    // price of 1999 shows as ￥19.99. The market price uses the same scaling.
                    headerViewHolder.priceView.setText("￥" + String.format("%.2f", (double) productInfo.getRealPrice() / 100));
                    headerViewHolder.originalPriceView.setText("市场价:￥" + String.format("%.2f", (double) productInfo.getMarketPrice() / 100));
                    headerViewHolder.salesView.setText("已售" + FormatUtils.formatCount(productInfo.getProductSaledAmount()) + "件");
                }

                if(evaluationData != null){
                    // Shows the entity's total review count, which is separate from the number of
                    // review rows listed.
                    headerViewHolder.commentCountView.setText("用户评价(" + evaluationData.getCount() + ")");
                }

                // The coupon area shows the coupon's condition text and is hidden when no coupon
                // is set.
                if (null != coupon) {
                    headerViewHolder.contentView.setVisibility(View.VISIBLE);
                    headerViewHolder.discountView.setText(coupon.getCondition());
                } else {
                    headerViewHolder.contentView.setVisibility(View.GONE);
                }

                // Resetting to an empty string keeps a reused header from showing stale freight
                // text.
                if(emptyText != null){
                    headerViewHolder.freightView.setText(emptyText);
                }else{
                    headerViewHolder.freightView.setText("");
                }
                break;

            case TYPE_REVIEW:
                OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) holder;
                // Review rows start at position 1, so position p reads review p-1.
                ProductEvaluatiionItemEntity item = evaluationData.getDataList()[position - 1];
                itemViewHolder.nameText.setText(item.getUserName());
                itemViewHolder.priceText.setText(item.getReviewDate());
                itemViewHolder.subtitleText.setText(item.getReviewContent());

                // Hides the divider under the last review; with 3 reviews, only position 3 hides
                // it.
                if(position == evaluationData.getDataList().length){
                    itemViewHolder.divider.setVisibility(View.GONE);
                }else{
                    itemViewHolder.divider.setVisibility(View.VISIBLE);
                }
                break;

            case TYPE_REVIEW_FOOTER:
                AssessEntryViewHolder assessEntryViewHolder = (AssessEntryViewHolder) holder;

                // The footer action is shown and enabled only when at least one review exists.
                // Otherwise the disabled view replaces it.
                if(evaluationData != null && evaluationData.getDataList() != null && evaluationData.getDataList().length > 0){
                    assessEntryViewHolder.actionView.setVisibility(View.VISIBLE);
                    assessEntryViewHolder.disabledView.setVisibility(View.GONE);
                    assessEntryViewHolder.actionView.setEnabled(true);
                }else{
                    assessEntryViewHolder.actionView.setVisibility(View.GONE);
                    assessEntryViewHolder.disabledView.setVisibility(View.VISIBLE);
                    assessEntryViewHolder.actionView.setEnabled(false);
                }
                break;

            case TYPE_DESCRIPTION:
                OrderImageViewHolder descViewHolder = (OrderImageViewHolder) holder;

                int skip = 2;    //商品信息和评论页脚
                if(evaluationData != null && evaluationData.getDataList() != null){
                    skip += evaluationData.getDataList().length;    //评论列表
                }

                // The index is the position minus the rows before the descriptions. With 2 reviews
                // skip is 4, so position 4 reads item 0.
                GoodsDetailItemEntity descEntity = descriptionItems[position - skip];
                // An empty description hides the title and leaves only the image.
                if(FormatUtils.isEmpty(descEntity.getDescription())){
                    descViewHolder.titleText.setVisibility(View.GONE);
                }else{
                    descViewHolder.titleText.setVisibility(View.VISIBLE);
                    descViewHolder.titleText.setText(descEntity.getDescription());
                }
                ImageUtils.displayAvatar(descEntity.getProductBaseInfoUrl(), descViewHolder.productImage);
                break;

            case TYPE_RECOMMEND:
                RecommendListViewHolder recommendViewHolder = (RecommendListViewHolder) holder;
                if (recommendProducts != null && recommendProducts.length > 0) {
                    recommendViewHolder.rootView.setVisibility(View.VISIBLE);
                    recommendViewHolder.listAdapter.setProducts(recommendProducts);
                    // Old child views are removed first so that a rebind does not duplicate them.
                    // Then one view per product is built fresh from the list adapter, with no view
                    // reuse.
                    recommendViewHolder.tagListLayout.removeAllViews();
                    for (int i = 0; i < recommendViewHolder.listAdapter.getCount(); i++) {
                        recommendViewHolder.tagListLayout.addView(recommendViewHolder.listAdapter.getView(i, null, recommendViewHolder.scrollView));
                    }
                } else {
                    // With no products the recommend row is hidden but still counted by
                    // getItemCount.
                    recommendViewHolder.rootView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The setters only store values and do not notify the RecyclerView, so callers must refresh
     * the adapter for changes to appear.
     */
    public void setCoupon(CouponItemEntity coupon) {
        this.coupon = coupon;
    }

    public void setActionListener(GoodsDetailCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void setGoodsDetail(GoodsDetailEntity goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setServiceInfo(GoodsServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /**
     * The review count decides where the footer, descriptions and recommend row sit, so the whole
     * list needs a refresh after this call.
     */
    public void setEvaluationData(ProductEvaluationDataEntity evaluationData) {
        this.evaluationData = evaluationData;
    }

    public void setEmptyText(String text){
        this.emptyText = text;
    }

    /**
     * The description count moves the recommend row, so changing it also needs a full refresh.
     */
    public void setDescriptionItems(GoodsDetailItemEntity[] descriptionItems){
        this.descriptionItems = descriptionItems;
    }

    public void setRecommendProducts(ProductInfoItemEntity[] recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public GoodsServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public GoodsDetailEntity getGoodsDetail() {
        return goodsDetail;
    }

    public ProductEvaluationDataEntity getEvaluationData() {
        return evaluationData;
    }

    public ProductInfoItemEntity[] getRecommendProducts() {
        return recommendProducts;
    }

    public GoodsDetailItemEntity[] getDescriptionItems() {
        return descriptionItems;
    }

    public GoodsDetailCallback getActionListener() {
        return actionListener;
    }

    public CouponItemEntity getCoupon() {
        return coupon;
    }

    public String getEmptyText() {
        return emptyText;
    }

    /**
     * Returns the one listener created with the adapter, not a new one per call.
     */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

}
