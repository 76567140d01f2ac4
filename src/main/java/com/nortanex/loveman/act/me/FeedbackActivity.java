/*
 * Lets the user type feedback and submit it with the title bar's right-hand button. Empty input
 * only shows a toast. Otherwise a SendContentRequest carrying the session's user id and the text
 * is sent, the loading indicator is shown, and FeedbackCallback receives the reply.
 */
package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.widget.EditText;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseTitleActivity
{

	@ViewInject(id = R.id.feedback_input)
	private EditText feedbackInput;

	@Override
	protected void handleRight()
	{
		submitFeedback();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_act);
		setTitleText("意见反馈");
		setRightText("发表");
	}
	
	private void submitFeedback()
	{
		String content = feedbackInput.getText().toString();
		// FormatUtils decides what counts as empty; the text itself is sent without trimming.
		if(FormatUtils.isEmpty(content))
		{
			showToast("请输入反馈内容");
		}
		else
		{
			SendContentRequest request = new SendContentRequest();
			request.setUserInfoId(UserSession.getUserInfoId());
			request.setContent(content);
			request.setNetworkListener(new FeedbackCallback(this));
			this.showLoading();
			request.getDataFromServer();
		}
	}
}
