/*
 * Screen for writing a review of one product in an order, with an optional anonymous flag.
 * onCreate reads the order and product ids from the ORDER_ID and PRODUCT_ID extras, and the title
 * bar's right button submits the text through ReviewOrderRequest, with WriteAssessCallback
 * handling the reply.
 */
package com.nortanex.loveman.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.order.ReviewOrderRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;

public class WriteAssessActivity extends BaseTitleActivity {
	public static final String EXTRA_ORDER_ID = "ORDER_ID";
	public static final String EXTRA_PRODUCT_ID = "PRODUCT_ID";

	@ViewInject(id = R.id.assess_content)
	private EditText contentEdit;
	@ViewInject(id = R.id.anonymity_choose, click = "onClick")
	private ImageView anonymousToggle;

	private String orderId;
	private String productId;

	@Override
	protected void handleRight() {
		String content = contentEdit.getText().toString();
		if (FormatUtils.isEmpty(content)) {
			showToast("请输入评论内容");
		} else {
			ReviewOrderRequest request = new ReviewOrderRequest();
			// Anonymous type is 1 when the toggle is selected and 2 when it is not.
			request.setAnonymousType(anonymousToggle.isSelected() ? 1 : 2);
			request.setOrderInfoCode(orderId);
			request.setProductBaseId(productId);
			request.setReviewContent(content);
			request.setUserInfoId(UserSession.getUserInfoId());
			request.setNetworkListener(new WriteAssessCallback(this));

			showLoading();
			request.getDataFromServer();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.anonymity_choose:
			// The selected state is the anonymous flag that handleRight reads.
			anonymousToggle.setSelected(!anonymousToggle.isSelected());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write_assess_activity);
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
		setTitleText("发表评价");
		setRightText("发表");

		// Users who are not standard users are locked to anonymous: the toggle is selected and no
		// longer clickable.
		if (!UserSession.isStandardUser()) {
			anonymousToggle.setClickable(false);
			anonymousToggle.setSelected(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
