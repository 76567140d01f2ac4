/*
 * Merges one page of the order list from the server into the activity's shared state. It reads and
 * updates the activity's isReloading, page, orders, noMoreData and isLoading fields, then
 * refreshes the footer and the adapter. A reload empties the list and resets the page counter
 * before the new rows are appended. Failure clears the reload and loading flags without touching
 * the list.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.me.entity.OrderDataListEntity;
import com.nortanex.loveman.act.me.entity.OrderListResultEntity;
import com.nortanex.loveman.info.OrderlistInfo;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class OrderListCallback
    implements NetworkListener
{

    final MyOrderActivity activity;

    OrderListCallback(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    public void onOrderListLoaded(OrderListResultEntity orderlistresultentity)
    {
        activity.refreshLayout.refreshComplete();
        // When a reload was requested, the old rows are cleared only now, after the reply arrives,
        // so the list stays filled while the request is in flight.
        if(activity.isReloading)
        {
            activity.orders.clear();
            activity.isReloading = false;
            activity.page.setStart(0);
        }
        // noMoreData starts as true, so a null result stops further paging; it goes back to false
        // only when the reply says more data exists.
        activity.noMoreData = true;
        if(orderlistresultentity != null)
        {
            // The counter advances by one for each non-null reply: after a reload it goes from 0
            // to 1, and each later page adds one.
            activity.page.setStart(activity.page.getStart() + 1);
            OrderDataListEntity orderdatalistentity = orderlistresultentity.getOrderInfo();
            if(orderdatalistentity != null)
            {
                OrderlistInfo aorderlistinfo[] = orderdatalistentity.getDataList();
                if(aorderlistinfo != null)
                {
                    int i = aorderlistinfo.length;
                    for(int j = 0; j < i; j++)
                    {
                        OrderlistInfo order = aorderlistinfo[j];
                        activity.orders.add(order);
                    }

                }
            }
            // A missing data block or a hasNext of 0 ends paging; any other hasNext lets the
            // scroll listener load again at the end of the list.
            if(orderdatalistentity == null || orderdatalistentity.getHasNext() == 0)
                activity.noMoreData = true;
            else
                activity.noMoreData = false;
        }
        // isLoading is cleared on both success and failure, so the scroll listener can start the
        // next request.
        activity.isLoading = false;
        activity.updateFooterVisibility();
        activity.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(int i, HttpException httpexception, String s)
    {
        activity.refreshLayout.refreshComplete();
        // A failed reload keeps the old rows, because they are cleared only on success.
        activity.isReloading = false;
        activity.showToast(s);
        activity.isLoading = false;
        activity.updateFooterVisibility();
    }

    @Override
    public void onSuccess(Object obj)
    {
        onOrderListLoaded((OrderListResultEntity)obj);
    }
}
