/*
 * Drives the SKU picker list on GoodsConfirmActivity. Each attribute group with values shows a
 * heading row followed by one row per value, and a quantity row ends the list. Selection holds at
 * most one chosen value in each of two groups. A SKU is found by building its attrIds key,
 * name:value or name:value|name:value, and matching it against the SKU entries. isValueSelectable
 * uses the same keys to disable values that cannot form an existing SKU with the other group's
 * choice, and the quantity listeners read and change count directly.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsAttrsDataEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsSkuInfoItemEntity;
import com.nortanex.loveman.util.FormatUtils;

public class GoodsSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * View types for a group heading, a selectable value and the quantity stepper row that closes
	 * the list.
	 */
	public static final int VIEW_TYPE_SKU_NAME = 1;
	public static final int VIEW_TYPE_SKU_VALUE = 2;
	public static final int VIEW_TYPE_COUNT = 3;

	/**
	 * SKU entries whose attrIds strings are compared with keys built from the selection; while
	 * null, no SKU is ever found.
	 */
	private GoodsSkuInfoItemEntity[] skuInfoItems = null;
	/**
	 * Attribute groups in display order; the array index is the group index used in key building,
	 * so group 0 always comes first in a two-part key.
	 */
	private GoodsAttrsDataEntity[] skuAttrs = null;
	/**
	 * Chosen value of group 0 and of group 1; null means nothing is chosen in that group.
	 */
	private String firstSelectedValue = null;
	private String secondSelectedValue = null;
	/**
	 * Quantity to buy, starting at 1; the minus listener lowers it only while above 1, and the
	 * plus listener caps it at the chosen SKU's amount.
	 */
	int count = 1;
	/**
	 * Told when a plus tap would exceed stock; may stay null.
	 */
	OutOfStockListener stockShortageListener = null;

	View.OnClickListener minusClickListener = new QuantityMinusListener(this);
	View.OnClickListener plusClickListener = new QuantityPlusListener(this);

	/**
	 * 根据选中的一个或者两个规格功能，查找到最终的sku,可能为null
	 * 
	 * @return
	 */
	final GoodsSkuInfoItemEntity getSelectedSkuItem()
	{
		GoodsSkuInfoItemEntity theSkuItem = null;
		String firstStr = getFirstSelectedValue();
		String secondStr = getSecondSelectedValue();
		if (null != firstStr || secondStr != null)
		{

			// Only group 0 chosen: the key is a single pair such as Color:Red, which matches only
			// a SKU whose attrIds hold just that pair. Only group 1 chosen falls through both
			// branches and yields null.
			if (firstStr != null && secondStr == null)
			{
				// 一个规格
				theSkuItem = findSkuItemByAttrIds(formatAttrValue(firstStr, 0));
			}
			else if (firstStr != null && secondStr != null)
			{
				// Both chosen: findSkuItemByValues also writes a display name onto the matched
				// SKU.
				theSkuItem = findSkuItemByValues(firstStr, secondStr);
			}

		}
		return theSkuItem;
	}

	@Override
	public int getItemCount()
	{
		// Each group with values adds one heading row plus one row per value, and groups with null
		// values add nothing. E.g. groups of 3 and 2 values give 4 + 3 + 1 quantity row = 8.
		int capacity = 0;
		if (skuAttrs != null)
		{
			for (GoodsAttrsDataEntity attr : skuAttrs)
			{
				String[] skuAttrs = attr.getAttrs();
				if (skuAttrs != null)
				{
					capacity++;
					capacity += skuAttrs.length;
				}
			}
		}

		/* 数量选择的行 */
		capacity++;

		return capacity;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Walks the groups with index on the current group's heading row: position equal to index
		// is a heading, the next values.length positions are values, and otherwise index skips
		// past them. Anything beyond all groups falls back to the count type. E.g. with groups of
		// 3 and 2: 0 heading, 1-3 values, 4 heading, 5-6 values, 7 count.
		int index = 0;
		int viewType = VIEW_TYPE_COUNT;
		if (skuAttrs != null)
		{
			for (GoodsAttrsDataEntity attr : skuAttrs)
			{
				String[] values = attr.getAttrs();
				if (values != null)
				{
					if (index == position)
					{
						viewType = VIEW_TYPE_SKU_NAME;
						break;
					}
					else
					{
						if (position > index && position <= index + values.length)
						{
							viewType = VIEW_TYPE_SKU_VALUE;
							break;
						}
						index += values.length;
						index++;
					}
				}
			}
		}
		return viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder = null;
		View v = null;
		// Each view type maps to its own layout and holder; any other type returns null.
		switch (viewType)
		{
		case VIEW_TYPE_SKU_NAME:
			v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.activity_shoppingcart_confirm_listitem_sku_name,
					null);
			holder = new SkuNameViewHolder(this, v);
			break;
		case VIEW_TYPE_SKU_VALUE:
			v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.activity_shoppingcart_confirm_listitem_sku_value,
					null);
			holder = new SkuValueViewHolder(this, v);
			break;
		case VIEW_TYPE_COUNT:
			v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.activity_shoppingcart_confirm_listitem_count,
					null);
			holder = new CountViewHolder(this, v);
			break;
		}
		return holder;
	}

	public GoodsSkuInfoItemEntity findSkuItemByValues(String firstStr,
			String secondStr)
	{
		// 两个规格
		if (firstStr == null || secondStr == null)
		{
			return null;
		}

		// Builds the two-group key, e.g. Color:Red|Size:M, then scans skuInfoItems for the first
		// SKU whose attrIds equals it exactly.
		String firstAttrValue = formatAttrValue(firstStr, 0);
		String secondAttrValue = formatAttrValue(secondStr, 1);
		String attrValue = firstAttrValue + "|" + secondAttrValue;

		GoodsSkuInfoItemEntity skuInfoItem = null;
		if (skuInfoItems != null)
		{
			for (GoodsSkuInfoItemEntity item : skuInfoItems)
			{
				if (item.getAttrIds().equals(attrValue))
				{
					skuInfoItem = item;
					// 设置sku name
					GoodsAttrsDataEntity firstAttr = skuAttrs[0];
					GoodsAttrsDataEntity secondAttr = skuAttrs[1];
					StringBuilder skuCombName = new StringBuilder();
					skuCombName.append(firstAttr.getSkuName());
					skuCombName.append("：");
					skuCombName.append(firstSelectedValue);
					skuCombName.append("  ");
					skuCombName.append(secondAttr.getSkuName());
					skuCombName.append("：");
					skuCombName.append(secondSelectedValue);
					item.setSkuCombineName(skuCombName.toString());
					break;
				}
			}
		}

		return skuInfoItem;
	}

	/**
	 * 格式化一个属性值
	 * 
	 * @param value
	 * @param attrGroupIndex
	 * @return
	 */
	public String formatAttrValue(String value, int attrGroupIndex)
	{
		String formatedAttr = null;
		// Prefixes the value with its group name and an ASCII colon, the form used in SKU attrIds.
		// A null value gives null, and attrGroupIndex must be a valid index into skuAttrs.
		if (value != null)
		{
			GoodsAttrsDataEntity attr = skuAttrs[attrGroupIndex];
			formatedAttr = attr.getSkuName() + ":" + value;
		}
		return formatedAttr;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		switch (getItemViewType(position))
		{
		case VIEW_TYPE_SKU_NAME:
			// A group with an empty name gets a fixed generic heading instead.
			GoodsAttrsDataEntity attr = (GoodsAttrsDataEntity) getItemAt(position);
			SkuNameViewHolder skuNameHolder = (SkuNameViewHolder) holder;
			if (FormatUtils.isEmpty(attr.getSkuName()))
			{
				skuNameHolder.nameView.setText("规格");
			}
			else
			{
				skuNameHolder.nameView.setText(attr.getSkuName());
			}

			break;
		case VIEW_TYPE_SKU_VALUE:
			String value = (String) getItemAt(position);
			SkuValueViewHolder valueHolder = (SkuValueViewHolder) holder;
			valueHolder.valueButton.setText(value);
			// A value button is marked selected when it is the stored choice for its group, and
			// disabled when isValueSelectable finds no existing SKU for it with the other group's
			// choice.
			if (getAttrGroupIndex(position) == 0)
			{
				valueHolder.valueButton.setSelected(value == firstSelectedValue);
			}
			else
			{
				valueHolder.valueButton
						.setSelected(value == secondSelectedValue);
			}

			valueHolder.valueButton.setEnabled(isValueSelectable(
					getAttrGroupIndex(position), value));
			break;
		case VIEW_TYPE_COUNT:
			CountViewHolder countHolder = (CountViewHolder) holder;
			countHolder.countView.setText(String.valueOf(count));
			break;
		}

	}

	public void setStockShortageListener(OutOfStockListener l)
	{
		stockShortageListener = l;
	}

	public void setFirstSelectedValue(String firstSelectedValue)
	{
		this.firstSelectedValue = firstSelectedValue;
	}

	public void setSkuAttrs(GoodsAttrsDataEntity[] skuAttrs)
	{
		this.skuAttrs = skuAttrs;
	}

	public void setSkuInfoItems(GoodsSkuInfoItemEntity[] skuInfoItems)
	{
		this.skuInfoItems = skuInfoItems;
	}

	/**
	 * 判断一个属性值是否可以选择
	 * 
	 * @param attrGroupIndex
	 * @param value
	 * @return
	 */
	public boolean isValueSelectable(int attrGroupIndex, String value)
	{
		GoodsAttrsDataEntity attr = skuAttrs[attrGroupIndex];
		// For group 0 with more than two groups, neither count branch applies and the method falls
		// through to false.
		if (attrGroupIndex == 0)
		{
			// 当前显示的某个值是否可以和另一个规格的某个值形成完整的sku
			String attrValue = attr.getSkuName() + ":" + value;
			// 有效规格组的长度
			int count = skuAttrs.length;

			// Single-group goods: the value is selectable only if some SKU has exactly that
			// name:value key.
			if (1 == count)
			{
				// 只有一个规格
				GoodsSkuInfoItemEntity skuInfo = findSkuItemByAttrIds(attrValue);
				return (skuInfo != null);
			}
			else if (count == 2)
			{
				GoodsAttrsDataEntity attr2 = skuAttrs[1];
				// 两个规格
				if (secondSelectedValue == null)
				{
					// 遍历另一组规格，找出所有组合中最终存在的那些规格的值，对于当前的1规格的值来讲。
					String[] attrValue2s = attr2.getAttrs();
					for (String secondValue : attrValue2s)
					{
						String fullAttrValue = attrValue + "|"
								+ attr2.getSkuName() + ":" + secondValue;
						GoodsSkuInfoItemEntity skuItem = findSkuItemByAttrIds(fullAttrValue);
						if (skuItem != null)
						{
							// 有一个可以满足就返回ture
							return true;
						}
					}
					// 所有可能都无法满足
					return false;
				}
				else
				{
					// Once group 1 has a choice, only that exact pair counts.
					String fullAttrValue = attrValue + "|"
							+ attr2.getSkuName() + ":" + secondSelectedValue;
					// 已经选择了2规格，判断当前元素是否可以与2规格形成组合
					GoodsSkuInfoItemEntity skuInfo = findSkuItemByAttrIds(fullAttrValue);
					return (skuInfo != null);
				}

			}

		}
		else
		{
			GoodsAttrsDataEntity attr1 = skuAttrs[0];
			// A group-1 value follows the same rules with group 0 as its partner; the pair is
			// still built group 0 first to match the attrIds order.
			if (firstSelectedValue == null)
			{
				// 当前显示的某个值是否可以和另一个规格的某个值形成完整的sku
				String attrValue = attr.getSkuName() + ":" + value;
				// 遍历另一组规格，找出所有组合中最终存在的那些规格的值，对于当前的2规格的值来讲。
				String[] attrValue1s = attr1.getAttrs();
				for (String secondValue : attrValue1s)
				{
					String fullAttrValue = attr1.getSkuName() + ":"
							+ secondValue + "|" + attrValue;
					GoodsSkuInfoItemEntity skuItem = findSkuItemByAttrIds(fullAttrValue);
					if (skuItem != null)
					{
						// 有一个可以满足就返回ture
						return true;
					}
				}
				// 所有可能都无法满足
				return false;
			}
			else
			{
				// 已经选择了1规格，判断当前元素是否可以与1规格形成组合
				String fullAttrValue = attr1.getSkuName() + ":"
						+ firstSelectedValue + "|" + attr.getSkuName() + ":"
						+ value;
				GoodsSkuInfoItemEntity skuInfo = findSkuItemByAttrIds(fullAttrValue);
				return (skuInfo != null);
			}

		}

		// 其他情况，默认都是false
		return false;

	}

	public void setSecondSelectedValue(String secondSelectedValue)
	{
		this.secondSelectedValue = secondSelectedValue;
	}

	public GoodsSkuInfoItemEntity findSkuItemByFirstValue(String firstStr)
	{
		if (firstStr == null)
		{
			return null;
		}

		// Same lookup as the one-group branch of getSelectedSkuItem, but it also sets the SKU's
		// combined name from firstSelectedValue, e.g. Color：Red.
		String attrFormated = formatAttrValue(firstStr, 0);
		GoodsSkuInfoItemEntity skuInfoItem = null;
		if (skuInfoItems != null)
		{
			for (GoodsSkuInfoItemEntity item : skuInfoItems)
			{
				if (item.getAttrIds().equals(attrFormated))
				{
					skuInfoItem = item;
					// 设置sku name
					GoodsAttrsDataEntity attr1 = skuAttrs[0];
					StringBuilder skuCombName = new StringBuilder();
					skuCombName.append(attr1.getSkuName());
					skuCombName.append("：");
					skuCombName.append(firstSelectedValue);
					item.setSkuCombineName(skuCombName.toString());
					break;
				}
			}
		}
		return skuInfoItem;
	}

	/**
	 * 根据规格id来查询规格，id必须按照顺序排列，比如：规格名:值|规格名:值
	 * 
	 * @param attrIds
	 * @return
	 */
	public GoodsSkuInfoItemEntity findSkuItemByAttrIds(String attrIds)
	{
		// Linear scan returning the first SKU whose attrIds equals the key exactly. Pair order
		// matters, so Size:M|Color:Red will not match Color:Red|Size:M. A null skuInfoItems gives
		// null.
		GoodsSkuInfoItemEntity skuInfoItem = null;
		if (skuInfoItems != null)
		{
			for (GoodsSkuInfoItemEntity item : skuInfoItems)
			{
				if (item.getAttrIds().equals(attrIds))
				{
					skuInfoItem = item;
					break;
				}
			}
		}

		return skuInfoItem;
	}

	/**
	 * 获得选择的商品数量
	 * 
	 * @return
	 */
	public int getCount()
	{
		return count;
	}

	/**
	 * 返回第一个规格选中的值
	 * 
	 * @return
	 */
	public String getFirstSelectedValue()
	{
		return firstSelectedValue;
	}

	/**
	 * 设置购买的商品数量
	 * 
	 * @param count
	 */
	public void setCount(int count)
	{
		this.count = count;
	}

	public int getAttrGroupIndex(int position)
	{
		// Same walk as getItemViewType, but it returns how many groups were passed, counting
		// groups with null values too. E.g. with groups of 3 and 2, positions 0-3 give 0 and 4-6
		// give 1, and positions past all groups give skuAttrs.length. skuAttrs must not be null.
		int index = 0;
		int groupIndex = 0;
		for (GoodsAttrsDataEntity attr : skuAttrs)
		{
			String[] values = attr.getAttrs();
			if (values != null)
			{
				if (index == position)
				{
					break;
				}
				else
				{
					if (position > index && position <= index + values.length)
					{
						break;
					}
					index += values.length;
					index++;
				}
			}
			groupIndex++;
		}

		return groupIndex;
	}

	/**
	 * 返回第二个规格选中的值
	 * 
	 * @return
	 */
	public String getSecondSelectedValue()
	{
		return secondSelectedValue;
	}

	/**
	 * 给定一个位置，返回这个位置的数据
	 * 
	 * @param position
	 * @return
	 */
	public Object getItemAt(int position)
	{
		// Returns the group entity for a heading row or the value string for a value row, taken at
		// position - index - 1. E.g. position 5 with groups of 3 and 2 reaches index 4 and yields
		// group 1's first value. The quantity row yields null.
		Object obj = null;
		int index = 0;
		int groupIndex = 0;
		for (GoodsAttrsDataEntity attr : skuAttrs)
		{
			String[] values = attr.getAttrs();
			if (values != null)
			{
				if (index == position)
				{
					obj = attr;
					break;
				}
				else
				{
					if (position > index && position <= index + values.length)
					{
						obj = values[position - index - 1];
						String attrVal = (String) obj;
						break;
					}
					index += values.length;
					index++;
				}
			}
			groupIndex++;
		}

		return obj;
	}
}
