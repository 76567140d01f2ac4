/*
 * Holds the views of one sub-category grid cell. The afinal injector fills the annotated fields
 * from the inflated cell by their resource ids inside the constructor, so they are ready before
 * the adapter binds.
 */
package com.nortanex.loveman.act.cat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class CategoryViewHolder extends RecyclerView.ViewHolder
{

    @ViewInject(id=R.id.txt_gridmaincat_title)
    TextView nameText;
    @ViewInject(id=R.id.layout_gridmaincat_main)
    View backgroundView;
    @ViewInject(id=R.id.image_gridmaincat_icon)
    ImageView iconImage;
    final MainCatAdapter adapter;

    public CategoryViewHolder(MainCatAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        // Without this call the three view fields stay null, and binding would throw.
        FinalActivity.initInjectedView(this, view);
    }
}
