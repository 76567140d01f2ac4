/*
 * Data holder for the forum main screen response, grouping the section list with banner items.
 */
package com.nortanex.loveman.act.forum.entity;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

public class ForumnMainDataEntity {

    private BannerItemEntity[] alltalks;
    private BannerItemEntity[] banners;
    /**
     * Unlike alltalks and banners, musicBanner is a single BannerItemEntity, not an array.
     */
    private BannerItemEntity musicBanner;
    private ForumSectionItemEntity[] sections;

    public BannerItemEntity[] getAlltalks() {
        return alltalks;
    }

    public BannerItemEntity[] getBanners() {
        return banners;
    }

    public BannerItemEntity getMusicBanner() {
        return musicBanner;
    }

    /**
     * Returns the sections array as stored, so it may be null if the response had none.
     */
    public ForumSectionItemEntity[] getSections() {
        return sections;
    }

}
