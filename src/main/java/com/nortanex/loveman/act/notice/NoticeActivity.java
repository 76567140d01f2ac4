/*
 * Shows the message-center screen with three entries, for logistics, system and reply notices,
 * each with a new-item badge driven by the NoticeCountEntity that NoticeManager holds. Tapping an
 * entry zeroes that category's count and saves it back. It then redraws the badges, stamps the
 * category's visit time with the current time and opens the matching list screen. Badges are
 * redrawn from the stored counts on create and on every resume.
 */
package com.nortanex.loveman.act.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.NoticeManager;
import com.nortanex.loveman.act.common.NoticeCountEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.DateUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class NoticeActivity extends BaseTitleActivity implements OnClickListener {
    
    @ViewInject(id=R.id.activity_notice_view_01)
    private View transportView;
    
    @ViewInject(id=R.id.activity_notice_view_02)
    private View systemView;
    
    @ViewInject(id=R.id.activity_notice_view_03)
    private View replyView;
    
    /**
     * Badge mapping: transportNewView follows iCount, noticeNewView follows sCount and
     * replyNewView follows fCount.
     */
    @ViewInject(id=R.id.activity_notice_new_label_01)
    private View transportNewView;
    
    @ViewInject(id=R.id.activity_notice_new_label_02)
    private View noticeNewView;
    
    @ViewInject(id=R.id.activity_notice_new_label_03)
    private View replyNewView;
    
    /**
     * 刷新提示的角标信息
     */
    private void updateNoticeView() {
        // Each badge shows only for a count above zero. When no entity is stored, all three are
        // hidden, so a zero, a negative or a missing count all mean no badge.
        NoticeCountEntity entity = NoticeManager.getInstance().getNoticeCount();
        if (entity!=null) {
            if (entity.getfCount()>0) {
                replyNewView.setVisibility(View.VISIBLE);
            } else {
                replyNewView.setVisibility(View.GONE);
            }
            
            if (entity.getiCount()>0) {
                transportNewView.setVisibility(View.VISIBLE);
            } else {
                transportNewView.setVisibility(View.GONE);
            }
            
            if (entity.getsCount()>0) {
                noticeNewView.setVisibility(View.VISIBLE);
            } else {
                noticeNewView.setVisibility(View.GONE);
            }
            
        } else {
            transportNewView.setVisibility(View.GONE);
            noticeNewView.setVisibility(View.GONE);
            replyNewView.setVisibility(View.GONE);
        }
    }
    
    /**
     * The title bar's right-hand control has no action on this screen.
     */
    @Override
    protected void handleRight() {
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_notice_view_01:
                // The count is cleared before the list opens, so the badge is already gone when
                // the user comes back. When no entity is stored there is nothing to clear, but the
                // visit time is still recorded and the list still opens.
                NoticeCountEntity entity = NoticeManager.getInstance().getNoticeCount();
                if (entity!=null) {
                    entity.setiCount(0);
                NoticeManager.getInstance().saveNoticeCount(entity);
                updateNoticeView();
                }
                // Stores the visit moment for the logistics category as a string formatted by
                // DateUtils.formatTime.
                NoticeManager.getInstance().setTransportTime(DateUtils.formatTime(System.currentTimeMillis()));
                startActivity(new Intent(this,NoticeTransportActivity.class));
                break;
                
            case R.id.activity_notice_view_02:
                // Same sequence for system notices: zero sCount, save, redraw, stamp the system
                // time, then open NoticeSystemActivity.
                NoticeCountEntity entity2 = NoticeManager.getInstance().getNoticeCount();
                if (entity2!=null) {
                    entity2.setsCount(0);
                    NoticeManager.getInstance().saveNoticeCount(entity2);
                    updateNoticeView();
                }
                NoticeManager.getInstance().setSystemTime(DateUtils.formatTime(System.currentTimeMillis()));
                startActivity(new Intent(this,NoticeSystemActivity.class));
                break;
                
            case R.id.activity_notice_view_03:
                // Same sequence for replies: zero fCount, stamp the reply time, then open
                // NoticeReplyActivity.
                NoticeCountEntity entity3 = NoticeManager.getInstance().getNoticeCount();
                if (entity3!=null) {
                    entity3.setfCount(0);
                    NoticeManager.getInstance().saveNoticeCount(entity3);
                    updateNoticeView();
                }
                NoticeManager.getInstance().setReplyTime(DateUtils.formatTime(System.currentTimeMillis()));
                startActivity(new Intent(this,NoticeReplyActivity.class));
                break;

            default:
                break;
        }
        
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        setTitleText("消息中心");
        transportView.setOnClickListener(this);
        systemView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        // Badges are drawn from the stored counts before a refresh is requested. updateNoticeView
        // runs again in onResume, so counts fetched meanwhile show on return.
        updateNoticeView();
        NoticeManager.getInstance().refreshNoticeCount();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Picks up counts that changed while another screen was in front.
        updateNoticeView();
    }
}
