/*
 * Turns a tap on one of the seven banner-section cells into a shortcut or secondary callback,
 * using the cell's integer tag to pick both the list and the index.
 */
package com.nortanex.loveman.act.home;

import android.view.View;

class BannerCellClickListener implements View.OnClickListener {
    final BannerCellHolder cell;

    BannerCellClickListener(BannerCellHolder cell) {
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        if (cell.section.adapter.shortcutBanners == null) {
            return;
        }

        // Tags 0–3 are the shortcut cells and 4–6 the secondary cells, as numbered in
        // BannerSectionViewHolder, so tag 5 maps to secondaryBanners index 1. A null shortcut list
        // returns above, before either case is reached.
        if (tag < 4) {
            if (cell.section.adapter.actionListener != null) {
                if (tag < cell.section.adapter.shortcutBanners.size()) {
                    cell.section.adapter.actionListener.onShortcutClick(
                            cell.section.adapter.shortcutBanners.get(tag));
                }
            }
        } else {
            if (cell.section.adapter.secondaryBanners == null) {
                return;
            }

            if (tag - 4 < cell.section.adapter.secondaryBanners.size() &&
                    cell.section.adapter.actionListener != null) {
                cell.section.adapter.actionListener.onSecondaryClick(
                        cell.section.adapter.secondaryBanners.get(tag - 4));
            }
        }
    }
}
