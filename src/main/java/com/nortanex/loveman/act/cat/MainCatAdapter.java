/*
 * Feeds the category grid. Position 0 is always a banner cell, and each later position is one
 * sub-category of the selected top-level category. The fragment supplies the banner and the list.
 * setCategories refreshes the grid, while setBanner only stores the banner for the next bind.
 * Every third cell, starting with the first, gets its own background.
 */
package com.nortanex.loveman.act.cat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

public class MainCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * These constants equal the literals 1 and 2 that getItemViewType returns and the switches
     * below test.
     */
    public static final int VIEW_TYPE_BANNER = 1;
    public static final int VIEW_TYPE_CATEGORY = 2;
    private CategoryBannerItemEntity banner;
    /**
     * Null until setCategories is called; getItemCount treats null as zero sub-categories.
     */
    private List<CatItemEntity> categories;

    public MainCatAdapter()
    {
        banner = null;
        categories = null;
    }

    @Override
    public int getItemCount()
    {
        // Example: 7 sub-categories give 8 items, and with none there is still 1, the banner.
        if(categories != null)
            return 1 + categories.size();
        else
            return 1;
    }

    @Override
    public int getItemViewType(int i)
    {
        // Only types 1 and 2 are ever returned, so the default branches below are not reached.
        if(i == 0)
            return 1;
        else
            return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch(i)
        {
        default:
            break;

        case 1:
            // Inflating with a null parent means the cell's root layout params from XML are not
            // applied.
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.cat_banner_cell, null);
            holder = new BannerViewHolder(this, view);
            break;

        case 2:
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.cat_grid_cell, null);
            holder = new CategoryViewHolder(this, view);
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch(getItemViewType(position))
        {
        default:
            break;

        case 1:
            BannerViewHolder bannerHolder = (BannerViewHolder)holder;
            // A missing banner hides the image but keeps the cell, so position 0 always exists.
            if(banner == null)
            {
                bannerHolder.bannerImage.setVisibility(View.GONE);
                return;
            }
            bannerHolder.bannerImage.setVisibility(View.VISIBLE);
            String imageUrl = banner.getBaseTopicActivityImgUrl();
            ImageUtils.displayImage(imageUrl, bannerHolder.bannerImage);
            return;

        case 2:
            // position 0 is the banner, so categories start at index 1
            int j = position - 1;
            CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
            // Example: positions 1, 4 and 7 give j values 0, 3 and 6, so they get the first-cell
            // background, and the rest get the plain one.
            switch(j % 3)
            {
            default:
                break;

            case 0:
                categoryHolder.backgroundView.setBackgroundResource(R.drawable.cat_cell_bg_first);
                break;

            case 1:
            case 2:
                categoryHolder.backgroundView.setBackgroundResource(R.drawable.cat_cell_bg);
                break;
            }
            CatItemEntity category = categories.get(j);
            String iconUrl = category.getCategoryInfoUrl();
            ImageUtils.displayImage(iconUrl, categoryHolder.iconImage);
            categoryHolder.nameText.setText(category.getCategoryInfoName());
            return;
        }
    }

    /**
     * No notify here, so a new banner appears only after a later setCategories or another refresh.
     */
    public void setBanner(CategoryBannerItemEntity categorybianneritementity)
    {
        banner = categorybianneritementity;
    }

    public void setCategories(List<CatItemEntity> list)
    {
        categories = list;
        notifyDataSetChanged();
    }
}
