/*
 * Handles the home banner response. On success it passes the top slide data to saveBannerCache and
 * pushes the carousel and ticker lists into the fragment's product adapter. It then restarts the
 * ticker and tracks a success event before asking the fragment for the first floor. On failure it
 * only ends a running pull-to-refresh and shows the message, so requestFirstFloor is not called on
 * that path.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.BannerDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.home.entity.BannerResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class BannerResultCallback implements NetworkListener {
    final MainMallFragment fragment;

    BannerResultCallback(MainMallFragment fragment) {
        this.fragment = fragment;
    }

    public void handleBannerResult(BannerResultEntity bannerResultEntity) {
        // A null result skips caching, the list updates and the success event, but
        // requestFirstFloor at the end still runs.
        if (bannerResultEntity != null) {
            if (bannerResultEntity.getAppTopSlideInfo() != null) {
                BannerDataEntity appTopSlideInfo =
                        bannerResultEntity.getAppTopSlideInfo();
                fragment.saveBannerCache(appTopSlideInfo);
                if (appTopSlideInfo != null) {
                    BannerItemEntity[] bannerItemEntities =
                            appTopSlideInfo.getDataList();
                    if (bannerItemEntities != null) {
                        // The adapter setters take a List, so the array is copied in order, and
                        // any null entries are copied along with it.
                        List<BannerItemEntity> bannerItems = new ArrayList<>();
                        for (BannerItemEntity item : bannerItemEntities) {
                            bannerItems.add(item);
                        }
                       fragment.productAdapter.setTopBanners(bannerItems);
                    }
                }
            }

            BannerItemEntity[] allTalkBanners = bannerResultEntity.getAllTalkBanners();
            if (allTalkBanners != null) {
                List<BannerItemEntity> tickerBanners = new ArrayList<>();
                for (BannerItemEntity item : allTalkBanners) {
                    tickerBanners.add(item);
                }
                fragment.productAdapter.setTickerBanners(tickerBanners);

                // startTicker resets the index and posts an immediate tick. notifyDataSetChanged
                // is needed here because setTickerBanners does not notify.
                fragment.productAdapter.startTicker();
                fragment.productAdapter.notifyDataSetChanged();
            }
            
            EventTracker.trackEvent(fragment.getActivity(), "MAIN_NETWORK_SUCCESS");
        }

        fragment.requestFirstFloor();
    }

    @Override
    public void onFailed(int code, HttpException exception, String message) {
        if (fragment.pullRefreshLayout.isRefreshing()) {
            fragment.pullRefreshLayout.refreshComplete();
        }
        fragment.showToast(message);
    }

    @Override
    public void onSuccess(Object object) {
        // The response object must be a BannerResultEntity; any other type makes this cast throw.
        handleBannerResult((BannerResultEntity) object);
    }
}
