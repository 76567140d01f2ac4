/*
 * Reacts to the server's answer to deleting the user's selected collection entries. On success it
 * removes every selected item from the activity's list, shows the empty view when nothing is left
 * and refreshes the adapter. On failure it only hides the loading indicator and shows the error
 * text.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.info.CollectInfoBean;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class CollectDeleteCallback
    implements NetworkListener
{

    final MyCollectActivity activity;

    CollectDeleteCallback(MyCollectActivity activity)
    {
        this.activity = activity;
    }

    public void onDeleteSuccess(String s)
    {
        activity.hideLoading();
        // Selected items are collected first and removed in a second loop, because removing inside
        // a for-each over the same list would throw ConcurrentModificationException.
        List<CollectInfoBean> arraylist = new ArrayList<>();
        for(CollectInfoBean collect : activity.collectList)
        {
            if(collect.getSel())
                arraylist.add(collect);
        }

        for(CollectInfoBean collect : arraylist)
            activity.collectList.remove(collect);

        if(activity.collectList.size() == 0)
        {
            activity.isEmpty = true;
            activity.updateEmptyView();
        }
        activity.collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(int i, HttpException httpexception, String s)
    {
        activity.hideLoading();
        activity.showToast(s);
    }

    @Override
    public void onSuccess(Object obj)
    {
        onDeleteSuccess((String)obj);
    }
}
