package com.nortanex.loveman.ui.banner.convenientbanner;

import android.content.Context;
import android.view.View;

/**
 * One banner page: builds its view once, then fills it with the data of a position.
 */
public interface BannerHolderCreator<T> {
    View createView(Context context);

    void updateView(Context context, int position, T data);
}
