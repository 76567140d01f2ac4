/*
 * Hosts a section's post lists in a two-page ViewPager with tabs for all posts and best posts,
 * plus publish and back buttons in the title bar. The section arrives as JSON under
 * SECTION_ENTITY_KEY and is passed on, re-serialized, to ForumPostPublishActivity. Tab clicks move
 * the pager, while updateTabs draws the indicator for currentTab, which setCurrentTab changes.
 * After a publish returns RESULT_OK, the activity broadcasts REFRESH_LIST_ACTION, which both list
 * fragments register for while they are attached.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumPostListActivity extends BaseActivity implements View.OnClickListener {
    public static final String SECTION_ENTITY_KEY = "SECTION_ENTITY";

    @ViewInject(id = R.id.title_img_forum1)
    private ImageView publishButton;

    @ViewInject(id = R.id.title_img_back1)
    private ImageView backButton;

    @ViewInject(id = R.id.title_forum1_all_container)
    private View allTab;

    @ViewInject(id = R.id.title_forum1_top_container)
    private View bestTab;

    @ViewInject(id = R.id.title_forum1_all_indicator)
    private View allIndicator;

    @ViewInject(id = R.id.title_forum1_top_indicator)
    private View bestIndicator;

    @ViewInject(id = R.id.title_forum1_all)
    private TextView allTabText;

    @ViewInject(id = R.id.title_forum1_top)
    private TextView bestTabText;

    @ViewInject(id = R.id.post_pager)
    private ViewPager pager;

    /**
     * 0 is the all-posts page and 1 the best-posts page, matching the pager indices used in
     * onClick.
     */
    int currentTab = 0;

    ForumSectionItemEntity sectionEntity = null;

    /**
     * Both list fragments register receivers for this action in onAttach; onActivityResult
     * broadcasts it.
     */
    public static final String REFRESH_LIST_ACTION = "REFRESH_LIST";

    /**
     * Matches the publish result in onActivityResult to the request started from the publish
     * button.
     */
    private static final int REQUEST_PUBLISH = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forum1);
        // Injection must come before updateTabs, which touches the indicator and tab text views.
        FinalActivity.initInjectedView(this);
        updateTabs();
        String sectionStr = getIntent().getStringExtra(SECTION_ENTITY_KEY);
        sectionEntity = JsonUtils.fromJson(sectionStr, ForumSectionItemEntity.class);
        pager.setAdapter(new PostListPagerAdapter(this, getSupportFragmentManager()));
        // registers the page change listener on the pager
        pager.addOnPageChangeListener(new PostListPageChangeListener(this));
        publishButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        allTab.setOnClickListener(this);
        bestTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.title_forum1_all_container:
                // The pager moves only when the tapped tab differs from currentTab, with a smooth
                // scroll; currentTab itself is not changed here.
                if (currentTab != 0) {
                    pager.setCurrentItem(0, true);
                }
                break;
            case R.id.title_forum1_top_container:
                if (1 != currentTab) {
                    pager.setCurrentItem(1, true);
                }
                break;
            case R.id.title_img_forum1:
                // Only standard users can open the publish screen, which gets the section as JSON.
                // Anyone else is sent to LoginRegActivity and no publish result comes back.
                if (UserSession.isStandardUser()) {
                    intent = new Intent(this, ForumPostPublishActivity.class);
                    intent.putExtra(SECTION_ENTITY_KEY, JsonUtils.toJson(sectionEntity));
                    startActivityForResult(intent, REQUEST_PUBLISH);
                } else {
                    startActivity(new Intent(this, LoginRegActivity.class));
                }
                break;
            case R.id.title_img_back1:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Values other than 0 and 1 match no case, so the tab views keep their current state.
     */
    final void updateTabs() {
        switch (currentTab) {
            case 0:
                allIndicator.setVisibility(View.VISIBLE);
                bestIndicator.setVisibility(View.INVISIBLE);
                allTabText.setSelected(false);
                bestTabText.setSelected(true);
                break;
            case 1:
                allIndicator.setVisibility(View.INVISIBLE);
                bestIndicator.setVisibility(View.VISIBLE);
                allTabText.setSelected(true);
                bestTabText.setSelected(false);
                break;
        }
    }

    /**
     * Does nothing when tab equals currentTab, so the tab views are redrawn only on a real change.
     */
    public void setCurrentTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            updateTabs();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the publish request triggers the broadcast; a cancelled publish
        // refreshes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PUBLISH:
                    sendBroadcast(new Intent(ForumPostListActivity.REFRESH_LIST_ACTION));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If no MainActivity instance exists when this screen is destroyed, one is started, so
        // leaving the section still ends on the main screen.
        if (MainActivity.getInstance() == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
