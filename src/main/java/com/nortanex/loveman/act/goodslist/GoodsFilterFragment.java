/*
 * Shows a filter panel where the user picks a subcategory and a brand of one parent category, then
 * reports the choice through a callback. onCreateView inflates the layout once and wires two grid
 * adapters with click helpers. It then calls restoreState before refreshLabels, because
 * restoreState fills the adapters and loads the selections that refreshLabels displays. Selections
 * arrive as JSON strings in the arguments, or in the saved state after recreation, and
 * onSaveInstanceState writes them back as JSON. Pressing confirm passes the current category and
 * brand, either of which may be null, to the listener.
 */
package com.nortanex.loveman.act.goodslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CatItemEntity.BrandInfo;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.json.JsonUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class GoodsFilterFragment extends BaseFragment implements View.OnClickListener {

	public static final String KEY_SELECT_CAT = "SELECTCAT";
	public static final String KEY_PARENT_CAT = "PARANTCAT";
	public static final String KEY_SELECT_BRAND = "SELECTBRAND";

	@ViewInject(id = R.id.cat_title)
	private TextView categoryText;
	@ViewInject(id = R.id.cat_grid)
	private GridView categoryGrid;
	@ViewInject(id = R.id.brand_container)
	private View brandContainer;
	@ViewInject(id = R.id.brand_title)
	private TextView brandText;
	@ViewInject(id = R.id.brand_grid)
	private GridView brandGrid;
	@ViewInject(id = R.id.confirm)
	private Button confirmButton;

	/**
	 * 选择的分类
	 */
	CatItemEntity selectedCat = null;
	/**
	 * 上一级分类，用于显示全部子分类
	 */
	CatItemEntity parentCat = null;
	/**
	 * 选择的品牌
	 */
	BrandInfo selectedBrand = null;
	/**
	 * 根视图的布局
	 */
	private View rootView = null;
	/**
	 * The adapters live as long as the cached root view and are created only on the first
	 * onCreateView.
	 */
	CategoryAdapter categoryAdapter = null;
	BrandAdapter brandAdapter = null;
	/**
	 * May stay null, in which case confirm does nothing.
	 */
	private FilterSelectionCallback filterListener = null;

	/**
	 * 恢复状态
	 */
	private void restoreState(Bundle savedInstanceState) {
		// Loads only while parentCat is unset, so a reused root view keeps the selections made
		// since the last load instead of reverting to them.
		if (parentCat == null) {
			// Saved state wins over the arguments because it holds the selections as they were
			// when the fragment was torn down.
			if (savedInstanceState != null) {
				parentCat = JsonUtils.fromJson(savedInstanceState.getString(KEY_PARENT_CAT), CatItemEntity.class);
				selectedBrand = JsonUtils.fromJson(savedInstanceState.getString(KEY_SELECT_BRAND), BrandInfo.class);
				selectedCat = JsonUtils.fromJson(savedInstanceState.getString(KEY_SELECT_CAT), CatItemEntity.class);
			} else {
				Bundle args = getArguments();
				parentCat = JsonUtils.fromJson(args.getString(KEY_PARENT_CAT), CatItemEntity.class);
				selectedBrand = JsonUtils.fromJson(args.getString(KEY_SELECT_BRAND), BrandInfo.class);
				selectedCat = JsonUtils.fromJson(args.getString(KEY_SELECT_CAT), CatItemEntity.class);
			}

			// Needs the adapters from onCreateView; parentCat is dereferenced here, so the loaded
			// JSON must describe a category.
			categoryAdapter.setSelectedCategory(selectedCat);
			categoryAdapter.setCategories(parentCat.getSubLevels());

			brandAdapter.setSelectedBrand(selectedBrand);
			brandAdapter.setBrands(parentCat.getBrandList());

			// Only a null brand list hides the brand section; an empty list still shows it.
			if (parentCat.getBrandList() == null) {
				brandContainer.setVisibility(View.GONE);
			} else {
				brandContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 初始化标签显示的品牌和分类
	 */
	final void refreshLabels() {
		// A null selection means no filter and is shown with a fixed all-categories or all-brands
		// label.
		if (selectedCat != null) {
			categoryText.setText(selectedCat.getCategoryInfoName());
		} else {
			categoryText.setText("所有分类");
		}

		if (selectedBrand != null) {
			brandText.setText(selectedBrand.getBrandZh());
		} else {
			brandText.setText("所有品牌");
		}
	}

	@Override
	protected void onFragmentShown() {
	}

	@Override
	protected void onFragmentHidden() {
	}

	public void setFilterListener(FilterSelectionCallback listener) {
		this.filterListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the confirm button is handled, and it sends both selections as they stand,
			// nulls included.
			case R.id.confirm :
				if (filterListener != null) {
					filterListener.onFilterSelected(selectedCat, selectedBrand);
				}
				break;
			default :
				break;
		}
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached; on a later call it is first detached from its old parent,
		// because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_good_filter, null);

			FinalActivity.initInjectedView(this, rootView);

			confirmButton.setOnClickListener(this);

			categoryAdapter = new CategoryAdapter();
			categoryGrid.setAdapter(categoryAdapter);
			categoryAdapter.setOnItemClickListener(new CategoryFilterItemListener(this));
			brandAdapter = new BrandAdapter();
			brandGrid.setAdapter(brandAdapter);
			brandAdapter.setOnItemClickListener(new BrandFilterItemListener(this));
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		restoreState(savedInstanceState);
		refreshLabels();

		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These keys match the ones restoreState reads from the saved state.
		outState.putString(KEY_SELECT_BRAND, JsonUtils.toJson(selectedBrand));
		outState.putString(KEY_SELECT_CAT, JsonUtils.toJson(selectedCat));
		outState.putString(KEY_PARENT_CAT, JsonUtils.toJson(parentCat));
	}

}
