/*
 * Feeds the category list: setItems stores the list and refreshes, and getView inflates item_cat
 * rows or reuses them through the CatItemViewHolder kept in each row's tag. It highlights the row
 * whose entity is the very object given to setSelectedItem. setSelectedItem does not refresh by
 * itself, so callers follow it with notifyDataSetChanged or setItems.
 */
package com.nortanex.loveman.act.cat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;

import java.util.List;

/**
 * 列表适配器
 */
public class CatItemAdapter extends BaseAdapter {

	private List<CatItemEntity> items = null;
	private CatItemEntity selectedItem = null;
	 
    /**
     * Returns null while no list is set, but a position outside a set list still throws from
     * List.get.
     */
    public CatItemEntity getEntity(int position) {  
        CatItemEntity result = null;
        if (items != null) {
        	result = items.get(position);
        }
        return result;
    } 
    
    public void setSelectedItem(CatItemEntity item) {
    	this.selectedItem = item;
    }
    
    /**
     * Only the reference is kept, so later edits to the caller's list appear at the next refresh.
     */
    public void setItems(List<CatItemEntity> items) {
    	this.items = items;
    	this.notifyDataSetChanged();
    }
    
    @Override  
    public int getCount() {  
        int c = 0;  
        if (items != null) {
        	c = items.size();
        }
        return c;  
    }  
  
    @Override  
    public Object getItem(int position) {  
        return getEntity(position);
    }  
  
    @Override  
    public long getItemId(int position) {  
        return 0;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {
    	CatItemViewHolder holder = null;
        if (convertView == null) {
        	convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat, null);
        	holder = new CatItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
        	holder = (CatItemViewHolder)convertView.getTag();
        }
        
        CatItemEntity bean = getEntity(position);
        // 显示内容
        holder.nameView.setText(bean.getCategoryInfoName());
        
        // Selected
        holder.nameView.setSelected(bean == selectedItem);
        return convertView;  
    }  

}
