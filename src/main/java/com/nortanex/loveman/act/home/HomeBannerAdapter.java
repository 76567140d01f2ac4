/*
 * Backs the home screen RecyclerView with one flat list. The rows are a banner row at position 0,
 * one topic grid per banner section, a spacer, the products, a filler when the product count is
 * odd, and a footer. getItemCount, getItemViewType and getItemAt each compute this same layout
 * from bannerSections and products, so they must change together. Row holders and click listeners
 * in this package read the package-private fields directly. The ticker handler reads
 * tickerBanners, tickerIndex and tickerView to rotate the text and reschedule itself, and release
 * stops that loop.
 */
package com.nortanex.loveman.act.home;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.home.entity.BannerDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on in createHolder; no type 2 is
     * defined.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TOPIC_GRID = 3;
    public static final int TYPE_SPACER = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_PRODUCT_PLACEHOLDER = 6;
    public static final int TYPE_FOOTER = 7;

    private List<BannerItemEntity> topBanners = null;
    List<BannerItemEntity> shortcutBanners = null;
    List<BannerItemEntity> secondaryBanners = null;
    /**
     * tickerBanners, tickerIndex and tickerView are shared with BannerTickerHandler and
     * TickerClickListener. tickerIndex is both the entry currently shown and the one a ticker tap
     * reports.
     */
    List<BannerItemEntity> tickerBanners = null;
    int tickerIndex = 0;
    TextView tickerView;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so ticks
     * run on that thread.
     */
    Handler tickerHandler = new BannerTickerHandler(this);
    private List<BannerDataEntity> bannerSections = null;
    BannerActionListener actionListener = null;
    /**
     * Read only when binding the footer row.
     */
    private boolean placeholderVisible = false;
    View.OnClickListener tickerClickListener = new TickerClickListener(this);


    private List<ProductInfoItemEntity> products = null;
    View.OnClickListener bannerImageClickListener = new BannerImageClickListener(this);

    /**
     * Drops the ticker view and removes every pending tick, which ends the self-rescheduling loop
     * until startTicker is called again.
     */
    public void release() {
        tickerView = null;
        tickerHandler.removeCallbacksAndMessages(null);
    }

    public void setActionListener(BannerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setBannerSections(List<BannerDataEntity> sections) {
        this.bannerSections = sections;
        notifyDataSetChanged();
    }

    /**
     * Neither notifies nor restarts the ticker; BannerResultCallback follows it with startTicker
     * and notifyDataSetChanged.
     */
    public void setTickerBanners(List<BannerItemEntity> tickerBanners) {
        this.tickerBanners = tickerBanners;
    }

    public void startTicker() {
        // Clearing first keeps a single tick chain alive; without it, each call would add another
        // 5-second loop.
        tickerHandler.removeCallbacksAndMessages(null);
        tickerIndex = 0;
        tickerHandler.sendEmptyMessage(0);
    }

    public void setSecondaryBanners(List<BannerItemEntity> secondaryBanners) {
        this.secondaryBanners = secondaryBanners;
        notifyDataSetChanged();
    }

    public void setShortcutBanners(List<BannerItemEntity> shortcutBanners) {
        this.shortcutBanners = shortcutBanners;
        notifyDataSetChanged();
    }

    public void setTopBanners(List<BannerItemEntity> topBanners) {
        this.topBanners = topBanners;
        notifyDataSetChanged();
    }

    /**
     * Sends no notify, so the change shows on the footer's next bind.
     */
    public void setPlaceholderVisible(boolean placeholderVisible) {
        this.placeholderVisible = placeholderVisible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by createHolder extends BaseHomeViewHolder, so this cast holds for
        // types 1 and 3 to 7.
        bindHolder((BaseHomeViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 and the last position are checked before any section or product arithmetic.
        if (position == 0) {
            return TYPE_BANNER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // For example, with 2 sections and 5 products there are 11 rows: 1–2 are topic grids, 3 is
        // the spacer, 4–8 are products, 9 is the filler because 9 − (2 + 2 + 5) is 0, and 10 is
        // the footer. With sections but no products, position sections + 1 falls through to the
        // spacer.
        if (bannerSections != null) {
            if (position < bannerSections.size() + 1) {
                return TYPE_TOPIC_GRID;
            }
            if (products != null) {
                if (position == bannerSections.size() + 1) {
                    return TYPE_SPACER;
                } else if (position - (bannerSections.size() + 2 + products.size()) >= 0) {
                    return TYPE_PRODUCT_PLACEHOLDER;
                }
                return TYPE_PRODUCT;
            }
            return TYPE_SPACER;
        } else {
            // Without sections the spacer is at 1 and products start at 2. Positions past 1 that
            // are not the footer exist only when products is set, so products.size() is reached
            // only then.
            if (1 == position) {
                return TYPE_SPACER;
            } else if (position - (2 + products.size()) >= 0) {
                return TYPE_PRODUCT_PLACEHOLDER;
            }
            return TYPE_PRODUCT;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the banner plus one row per section, a spacer, the products, one filler for
        // an odd count, and the footer. For example, no sections and 3 products gives 1 + 1 + 3 +
        // 1 + 1 = 7.
        int count = bannerSections != null ? bannerSections.size() + 1 : 1;
        count++; // spacer
        if (products != null) {
            // 加上商品数量
            count += products.size();

            if (products.size() % 2 == 1) {
                // 奇数，补充一个占位符
                count++;
            }
        }
        count++; // footer
        return count;
    }

    public void setProducts(List<ProductInfoItemEntity> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Uses the same offsets as getItemViewType. It returns the BannerDataEntity for a topic row
     * and the ProductInfoItemEntity for a product row, and null for the banner, spacer and filler
     * rows. For example, with 2 sections, position 4 maps to products index 0.
     */
    public Object getItemAt(int position) {
        if (position == 0) {
            return null;
        }
        return bannerSections != null ?
                (position < bannerSections.size() + 1 ?
                        bannerSections.get(position - 1) :
                        (products != null ?
                                (position != bannerSections.size() + 1 ?
                                        ((position - bannerSections.size() - 2 - products.size()) < 0 ?
                                                products.get(position - bannerSections.size() - 2) :
                                                null) :
                                        null) :
                                null)) :
                (1 == position ? null : ((position - 2 - products.size()) < 0 ? products.get(position - 2) : null));
    }

    /**
     * Fills a row according to its holder type; spacer and filler holders match no branch and are
     * left unchanged.
     */
    public void bindHolder(BaseHomeViewHolder holder, int position) {
        if (holder instanceof BannerSectionViewHolder) {
            BannerSectionViewHolder bannerHolder = (BannerSectionViewHolder) holder;

            if (topBanners != null) {
                // Pages and indicator are set again, and turning restarts with 10000, on every
                // bind of this row.
                bannerHolder.bannerView
                .setPages(new BannerViewHolderFactory(this), topBanners)
                .setPageIndicator(new int[]{R.drawable.banner_indicator_normal, R.drawable.banner_indicator_selected});
                bannerHolder.bannerView.startTurning(10000L);
            }
            // Points the ticker at the view of the row just bound, so later ticks update that row.
            tickerView = bannerHolder.tickerView;

            if (shortcutBanners != null) {
                // Shows at most four entries. Cells past the list size only hide their image and
                // title: 2 entries leave cells 2 and 3 blank, and BannerCellClickListener ignores
                // taps on them through its size check.
                int count = Math.min(shortcutBanners.size(), 4);
                for (int index = 0; index < 4; ++index) {
                    BannerCellHolder holder2 = bannerHolder.shortcutCells.get(index);
                    if (index >= count) {
                        holder2.imageView.setVisibility(View.INVISIBLE);
                        holder2.titleView.setVisibility(View.INVISIBLE);
                    } else {
                        holder2.imageView.setVisibility(View.VISIBLE);
                        holder2.titleView.setVisibility(View.VISIBLE);

                        BannerItemEntity item = shortcutBanners.get(index);
                        holder2.titleView.setText(item.getBaseActivityName());
                        ImageUtils.displayThumbnail(item.getBaseActivityUrl(), holder2.imageView);
                    }
                }
            }

            if (secondaryBanners != null) {
                // Same scheme for up to three secondary entries, but loaded with
                // displayDefaultImage instead of a thumbnail.
                int count = Math.min(secondaryBanners.size(), 3);
                for (int index = 0; index < 3; ++index) {
                    BannerCellHolder holder2 = bannerHolder.secondaryCells.get(index);
                    if (index >= count) {
                        holder2.imageView.setVisibility(View.INVISIBLE);
                        holder2.titleView.setVisibility(View.INVISIBLE);
                    } else {
                        holder2.imageView.setVisibility(View.VISIBLE);
                        holder2.titleView.setVisibility(View.VISIBLE);

                        BannerItemEntity item = secondaryBanners.get(index);
                        holder2.titleView.setText(item.getBaseActivityName());
                        ImageUtils.displayDefaultImage(item.getBaseActivityUrl(), holder2.imageView);
                    }
                }
            }
        } else if (holder instanceof TopicGridViewHolder) {
            TopicGridViewHolder topicHolder = (TopicGridViewHolder) holder;
            // Topic rows start at position 1, so getItemAt returns section position − 1.
            BannerDataEntity item = (BannerDataEntity) getItemAt(position);
            BannerItemEntity[] topicList = item.getDataList();
            if (topicList != null && topicList.length > 0) {
                // The first topic entry also supplies the large image, and the image's tag carries
                // that entry for TopicImageClickListener.
                topicHolder.topicGrid.setAdapter(topicHolder.topicAdapter);
                topicHolder.topicAdapter.setItems(item.getDataList());

                topicHolder.topicImage.setVisibility(View.VISIBLE);
                BannerItemEntity topicItem = topicList[0];
                topicHolder.topicImage.setTag(topicItem);
                ImageUtils.displayDefaultImage(topicItem.getBaseTopicActivityImgUrl(), topicHolder.topicImage);
            } else {
                // With no entries, the large image is removed from the layout.
                topicHolder.topicImage.setVisibility(View.GONE);
            }

            topicHolder.titleView.setText(item.getBaseTopicName());
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            ProductInfoItemEntity item = (ProductInfoItemEntity) getItemAt(position);
            productHolder.nameText.setText(item.getProductBaseTitle());
            // getRealPrice() is divided by 100 and shown with two decimals, so 1999 shows as
            // ￥19.99.
            productHolder.priceText.setText("￥" + String.format("%.2f", item.getRealPrice() / 100.0d));
            productHolder.salesText.setText("已售" + FormatUtils.formatCount(item.getProductSaledAmount()) + "件");

            ImageUtils.displayListImage(item.getProductBaseInfoUrl(), productHolder.coverImage);
        } else if (holder instanceof PlaceholderViewHolder) {
            PlaceholderViewHolder placeholderHolder = (PlaceholderViewHolder) holder;
            // Footer rows use this holder; when hidden, the row and both labels are GONE, so the
            // footer takes no space.
            if (placeholderVisible) {
                placeholderHolder.itemView.setVisibility(View.VISIBLE);
                placeholderHolder.placeholderTitle.setVisibility(View.VISIBLE);
                placeholderHolder.placeholderSubtitle.setVisibility(View.VISIBLE);
            } else {
                placeholderHolder.itemView.setVisibility(View.GONE);
                placeholderHolder.placeholderTitle.setVisibility(View.GONE);
                placeholderHolder.placeholderSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each case inflates a layout and wraps it in its holder. Footer rows get
     * PlaceholderViewHolder, and filler rows reuse product_cell with EmptyProductViewHolder. An
     * unknown type returns null.
     */
    public BaseHomeViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseHomeViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_placeholder_cell, null);
                holder = new PlaceholderViewHolder(this, view);
                break;
            case TYPE_PRODUCT_PLACEHOLDER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cell, null);
                holder = new EmptyProductViewHolder(this, view);
                break;
            case TYPE_BANNER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_section, null);
                holder = new BannerSectionViewHolder(this, view);
                break;
            case TYPE_PRODUCT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cell, null);
                holder = new ProductViewHolder(this, view);
                break;
            case TYPE_TOPIC_GRID:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_topic_grid_cell, null);
                holder = new TopicGridViewHolder(this, view);
                break;
            case TYPE_SPACER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_spacer, null);
                holder = new BaseHomeViewHolder(this, view);
                break;
        }
        return holder;
    }

    public boolean isPlaceholderVisible() {
        return placeholderVisible;
    }

    /**
     * Each getter returns the stored field itself, which is the same list object its setter
     * received.
     */
    public List<BannerItemEntity> getTopBanners() {
        return topBanners;
    }

    public List<BannerItemEntity> getShortcutBanners() {
        return shortcutBanners;
    }

    public List<BannerItemEntity> getSecondaryBanners() {
        return secondaryBanners;
    }

    public List<ProductInfoItemEntity> getProducts() {
        return products;
    }

    public List<BannerDataEntity> getBannerSections() {
        return bannerSections;
    }
}
