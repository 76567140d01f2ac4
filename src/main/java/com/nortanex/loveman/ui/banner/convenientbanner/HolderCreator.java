package com.nortanex.loveman.ui.banner.convenientbanner;

/**
 * Makes one page holder (a {@link BannerHolderCreator}) for each banner page.
 */
public interface HolderCreator {
    Object createHolder();
}
