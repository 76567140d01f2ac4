/*
 * Shows a two-pane category browser: a list of top-level categories and a grid holding a banner
 * and the sub-categories of the chosen one. Categories are cached as JSON in the activity's
 * preferences, shown from the cache at once, then fetched again. A fetch also runs when the
 * fragment is shown with no data, or when the stored load time no longer matches the current
 * formatted time. Banner taps dispatch on an activity type to other screens or to further
 * requests, each answered by a callback class that receives this fragment.
 */
package com.nortanex.loveman.act.cat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.goodslist.ProductListRequest;
import com.nortanex.loveman.act.home.CheckinRequest;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.search.SearchActivity;
import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.DateUtils;
import com.nortanex.loveman.util.UserSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class MainCatFragment extends BaseFragment
    implements android.view.View.OnClickListener
{

    /**
     * Holds the same text as the literal key used in saveCategories and loadCachedCategories.
     */
    private static final String CACHE_KEY = "MAINCAT";
    CatItemAdapter listAdapter;
    /**
     * Starts empty and is replaced in onCreateView by the list from loadCachedCategories, which is
     * never null.
     */
    List<CatItemEntity> categories;
    private View contentView;
    MainCatAdapter gridAdapter;
    int pageCount;
    /**
     * getSelectedCategory matches this against the current list by category id, not by reference,
     * so the selection survives a refreshed list made of new objects.
     */
    CatItemEntity selectedCategory;
    int selectedIndex;
    @ViewInject(id=R.id.recycle_maincat_main)
    private RecyclerView categoryGrid;
    @ViewInject(id=R.id.list_maincat_cat)
    private ListView categoryList;
    @ViewInject(id=R.id.layout_maincat_try)
    private View emptyView;
    @ViewInject(id=R.id.btn_maincat_try)
    private Button reloadButton;
    @ViewInject(id=R.id.layout_maincat_search)
    private View searchView;

    public MainCatFragment()
    {
        contentView = null;
        gridAdapter = null;
        listAdapter = null;
        categories = new ArrayList<>();
        selectedCategory = null;
        selectedIndex = 0;
        pageCount = 0;
    }

    /**
     * The loading indicator is shown before the request starts; SecondLevelResultCallback receives
     * the reply for this category.
     */
    void loadSubCategories(CatItemEntity catitementity)
    {
        SubCategoryRequest subCategoryRequest = new SubCategoryRequest();
        subCategoryRequest.setCategoryId(catitementity.getCategoryInfoId());
        subCategoryRequest.setNetworkListener(new SecondLevelResultCallback(this));
        showLoading();
        subCategoryRequest.getDataFromServer();
    }

    void handleBannerClick(CategoryBannerItemEntity banner)
    {
        // Types 1, 3, 7 and 8 share the limited-buy screen, and 2 does nothing. Types 4 and 5
        // fetch product data with different callbacks, 6 needs a standard user for check-in, and
        // 11 leads to the song album. Any other type shows a fixed message.
        switch(banner.getBaseActivityType())
        {
        default:
            showToast("\u8BF7\u5347\u7EA7\u5BA2\u6237\u7AEF");
            return;

        case 1:
        case 3:
        case 7:
        case 8:
            Intent limitBuyIntent = new Intent(getActivity(), LimitBuyActivity.class);
            limitBuyIntent.putExtra("ACTIVITY_ID", banner.getBaseActivityId());
            limitBuyIntent.putExtra("TITLE", banner.getBaseActivityName());
            limitBuyIntent.putExtra("TYPE", banner.getBaseActivityType());
            limitBuyIntent.putExtra("ISTOPIC", false);
            startActivity(limitBuyIntent);
            return;

        case 2:
            return;

        case 4:
            // Types 4 and 5 build the same request and differ only in which callback handles the
            // reply.
            ProductListRequest webPageRequest = new ProductListRequest();
            webPageRequest.setActivityId(banner.getBaseActivityId());
            webPageRequest.setActivityMode(false);
            webPageRequest.setNetworkListener(new WebPageResultCallback(this));
            showLoading();
            webPageRequest.getDataFromServer();
            return;

        case 5:
            ProductListRequest productDetailRequest = new ProductListRequest();
            productDetailRequest.setActivityId(banner.getBaseActivityId());
            productDetailRequest.setActivityMode(false);
            productDetailRequest.setNetworkListener(new ProductDetailResultCallback(this));
            showLoading();
            productDetailRequest.getDataFromServer();
            return;

        case 6:
            // A user who is not a standard user is sent to login with LOGIN_FROM 2 instead of
            // checking in.
            if(!UserSession.isStandardUser())
            {
                Intent loginIntent = new Intent(getActivity(), LoginRegActivity.class);
                loginIntent.putExtra("LOGIN_FROM", 2);
                startActivity(loginIntent);
            } else
            {
                CheckinRequest checkinRequest = new CheckinRequest();
                checkinRequest.setUserInfoId(UserSession.getUserInfoId());
                checkinRequest.setNetworkListener(new CheckinResultCallback(this));
                showLoading();
                checkinRequest.getDataFromServer();
            }
            return;

        case 11:
            // When the user is not logged in, user info is requested first and
            // UserInfoResultCallback handles the reply; logged-in users go straight to the album.
            if(!UserSession.isLoggedIn())
            {
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                userInfoRequest.setNetworkListener(new UserInfoResultCallback(this));
                showLoading();
                userInfoRequest.getDataFromServer();
            } else
            {
                startActivity(new Intent(getActivity(), SongAlbumActivity.class));
            }
            return;
        }
    }

    private void requestCategories()
    {
        CategoryListRequest categoryRequest = new CategoryListRequest();
        categoryRequest.setNetworkListener(new CategoryResultCallback(this));
        showLoading();
        categoryRequest.getDataFromServer();
    }

    /**
     * A null stored time never equals the current string, so the first check after install always
     * fetches.
     */
    private void refreshIfExpired()
    {
        String s = DateUtils.formatDate(System.currentTimeMillis());
        if(!s.equals(getLoadTime()))
            requestCategories();
    }

    @Override
    protected void onFragmentHidden()
    {
    }

    @Override
    protected void onFragmentShown()
    {
        // An empty list always fetches; otherwise a fetch happens only when the stored load time
        // differs from now.
        if(categories.size() == 0)
            requestCategories();
        else
            refreshIfExpired();
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.layout_maincat_search: 
            startActivity(new Intent(getActivity(), SearchActivity.class));
            return;

        case R.id.btn_maincat_try: 
            requestCategories();
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is built once and reused. On later calls it is detached from its old parent,
        // because a view that still has a parent cannot be added to another.
        if(contentView == null)
        {
            contentView = inflater.inflate(R.layout.fragment_main_cat, null);
            // Injection must come before the listener and adapter setup below, which use the
            // injected fields.
            FinalActivity.initInjectedView(this, contentView);
            searchView.setOnClickListener(this);
            reloadButton.setOnClickListener(this);
            gridAdapter = new MainCatAdapter();
            listAdapter = new CatItemAdapter();
            // Cached categories fill both panes right away, before the request at the end of this
            // block.
            categories = loadCachedCategories();
            listAdapter.setItems(categories);
            categoryList.setAdapter(listAdapter);
            categoryList.setOnItemClickListener(new CatItemClickListener(this));
            // The first category is preselected, so the grid is not blank when a cache exists.
            if(categories.size() > 0)
            {
                CatItemEntity catitementity = categories.get(0);
                selectedCategory = catitementity;
                gridAdapter.setBanner(catitementity.getBannerEntity());
                gridAdapter.setCategories(catitementity.getSubLevels());
            }
            categoryGrid.setAdapter(gridAdapter);
            // Three columns; CatSpanSizeLookup decides how many columns each item spans.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSpanSizeLookup(new CatSpanSizeLookup(this));
            categoryGrid.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new CategoryItemClickHandler(this)));
            categoryGrid.setLayoutManager(layoutManager);
            // With an empty cache the retry view shows until data is set.
            updateEmptyView();
            requestCategories();
        } else
        {
            ViewGroup parent = (ViewGroup)contentView.getParent();
            if(parent != null)
                parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Returns the category in the current list whose id matches selectedCategory, falling back to
     * the first category, or returns null when the list is empty.
     */
    final CatItemEntity getSelectedCategory()
    {
        CatItemEntity catitementity;
        if(selectedCategory == null)
        {
            if(categories.size() > 0)
                catitementity = categories.get(0);
            else
                catitementity = null;
        } else
        {
            if(categories == null)
                catitementity = null;
            else
            {
                Iterator<CatItemEntity> iterator = categories.iterator();
                // The loop ends on an id match or, when the iterator runs out, with null. Example:
                // with ids A, B and C and B selected, it returns the B object from this list.
                do
                {
                    if(!iterator.hasNext())
                    {
                        catitementity = null;
                        break;
                    }
                    catitementity = iterator.next();
                } while(!selectedCategory.getCategoryInfoId().equals(catitementity.getCategoryInfoId()));
                if(catitementity == null && categories.size() > 0)
                    return categories.get(0);
            }
        }
        return catitementity;
    }

    final void saveCategories()
    {
        // getPreferences(0) opens the activity's private preferences, and commit writes
        // synchronously on the calling thread.
        SharedPreferences.Editor editor = getActivity().getPreferences(0).edit();
        editor.putString("MAINCAT", JsonUtils.toJson(categories));
        editor.commit();
    }

    private List<CatItemEntity> loadCachedCategories()
    {
        List<CatItemEntity> arraylist = new ArrayList<>();
        String s = getActivity().getPreferences(0).getString("MAINCAT", null);
        // A null result leaves the returned list empty, so callers get an empty list and never
        // null.
        CatItemEntity acatitementity[] = JsonUtils.fromJson(s, CatItemEntity[].class);
        if(acatitementity != null)
        {
            int i = acatitementity.length;
            for(int j = 0; j < i; j++)
            {
                CatItemEntity catitementity = acatitementity[j];
                arraylist.add(catitementity);
            }

        }
        return arraylist;
    }

    final void updateEmptyView()
    {
        // The retry view is visible only while no categories are held.
        if(categories.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }

    final void saveLoadTime()
    {
        SharedPreferences.Editor editor = getActivity().getPreferences(0).edit();
        // Uses the same DateUtils format that refreshIfExpired compares against.
        editor.putString("LOADTIME", DateUtils.formatDate(System.currentTimeMillis()));
        editor.commit();
    }

    private String getLoadTime()
    {
        // Null until saveLoadTime has stored a value.
        return getActivity().getPreferences(0).getString("LOADTIME", null);
    }
}
