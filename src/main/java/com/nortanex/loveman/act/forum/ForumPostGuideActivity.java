/*
 * Shows the posting guide layout; its go-on button hands clicks to GuideDoneClickListener, which
 * is built with this activity.
 */
package com.nortanex.loveman.act.forum;

import android.os.Bundle;
import android.widget.Button;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumPostGuideActivity extends BaseActivity {

    @ViewInject(id = R.id.go_on_button)
    private Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_guide);
        startButton.setOnClickListener(new GuideDoneClickListener(this));
    }
}
