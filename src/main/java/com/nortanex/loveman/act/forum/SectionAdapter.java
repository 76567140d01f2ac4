/*
 * List adapter for forum sections. Each row shows the section's large image, title and subtitle,
 * and only the first row shows the top header view. The list is taken by reference through
 * setSections, and rows reuse a SectionViewHolder kept in the view tag.
 */
package com.nortanex.loveman.act.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

public class SectionAdapter extends BaseAdapter {
	private List<ForumSectionItemEntity> sections = null;
	
	public ForumSectionItemEntity getSectionItem(int index) {
		return (sections != null) ? sections.get(index) : null;
	}
	
	public void setSections(List<ForumSectionItemEntity> sections) {
		this.sections = sections;
	}

	@Override
	public int getCount() {
		return (sections != null) ? sections.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return getSectionItem(index);
	}

	@Override
	public long getItemId(int index) {
		// Ids equal positions, and SectionItemClickListener relies on this to index sectionList by
		// id.
		return (sections != null) ? index : 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		SectionViewHolder holder = null;
		
		// Only a newly inflated row gets a fresh holder with injected views; recycled rows read it
		// back from their tag.
		if(convertView == null) {
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_forum_section, null);
			holder = new SectionViewHolder(this);
			FinalActivity.initInjectedView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SectionViewHolder)convertView.getTag();
		}
		
		// A recycled row may still show the header, so both branches set its visibility.
		if(index == 0) {
			holder.headerView.setVisibility(View.VISIBLE);
		} else {
			holder.headerView.setVisibility(View.GONE);
		}
		
		// getView runs only while getCount is above 0, so a list is set by this point.
		ForumSectionItemEntity section = getSectionItem(index);
		ImageUtils.displayBigImage(section.getSectionUrl(), holder.sectionImage);
		holder.titleText.setText(section.getTitle());
		holder.subtitleText.setText(section.getSubtitle());
		
		return convertView;
	}

}
