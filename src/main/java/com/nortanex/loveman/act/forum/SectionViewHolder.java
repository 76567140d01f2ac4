/*
 * Caches a section row's four views, bound by @ViewInject ids. headerView is the top strip that
 * SectionAdapter shows only on the first row.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class SectionViewHolder {
	final SectionAdapter adapter;
	@ViewInject(id=R.id.section_top)
	View     headerView;
	@ViewInject(id=R.id.section_image)
	ImageView sectionImage;
	@ViewInject(id=R.id.section_title)
	TextView  titleText;
	@ViewInject(id=R.id.section_subtitle)
	TextView  subtitleText;
	
	SectionViewHolder(SectionAdapter adapter) {
		this.adapter = adapter;
	}
}
