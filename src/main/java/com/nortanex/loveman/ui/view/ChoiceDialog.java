/*
 * Non-cancelable dialog offering two options, the first preselected, with confirm and cancel
 * buttons. show() builds the custom layout and wires the click listeners. The option listeners
 * write selectedOption and call updateSelection, and the buttons dismiss the dialog and report to
 * listener. onConfirm receives 1 or 2.
 */
package com.nortanex.loveman.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;

import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class ChoiceDialog extends AlertDialog
{

	public ChoiceDialog(Context context, ChoiceDialogListener sslistener)
	{
		super(context);
		listener = null;
		title = null;

		selectedOption = 1;
		
		listener = sslistener;
	}

	/**
	 * Marks the icon of the selected option as selected; values other than 1 or 2 leave both icons
	 * as they are.
	 */
	final void updateSelection()
	{
		if(1 == selectedOption){
			firstIcon.setSelected(true);
			secondIcon.setSelected(false);
		} else
		if(2 == selectedOption){
			firstIcon.setSelected(false);
			secondIcon.setSelected(true);
		}
	}

	/**
	 * Must be called before show(); null keeps the layout's own title.
	 */
	public void setTitleText(String title)
	{
		this.title = title;
	}

	public void show()
	{
		super.show();
		// The back key cannot dismiss it, so the user closes it only through the two buttons.
		setCancelable(false);
		Window win = getWindow();
		win.setContentView(R.layout.dialog_choice);
		
		// Fills the @ViewInject fields from the layout; they are only used after this, so
		// updateSelection must not run before show().
		FinalActivity.initInjectedView(this, win.findViewById(R.id.layout_paytips_pay));
		
		TextView titleTextView = (TextView)win.findViewById(R.id.txt_paytips_content);
		if (title != null)
			titleTextView.setText(title);
		Button confirmButton = (Button)win.findViewById(R.id.btn_paytips_confirm);
		confirmButton.setOnClickListener(new ChoiceDialogConfirmListener(this));
		//确定按钮事件，在其逻辑内会对listener判空,所以不用判空了
		Button cancelButton = (Button)win.findViewById(R.id.btn_paytips_cancel);

		cancelButton.setOnClickListener(new ChoiceDialogCancelListener(this));
		//取消按钮事件，在其逻辑内会对listener判空,所以不用判空了
		
		selectedOption = 1;
		// The option handlers and updateSelection share selectedOption, which has just been reset
		// to 1 for this showing.
		firstOption.setOnClickListener(new ChoiceDialogFirstOptionListener(this));
		secondOption.setOnClickListener(new ChoiceDialogSecondOptionListener(this));
		updateSelection();
	}

	ChoiceDialogListener listener;
	private String title;

	@ViewInject(id = R.id.layout_paytips_wechat) private View firstOption;
	@ViewInject(id = R.id.layout_paytips_alipay) private View secondOption;
	@ViewInject(id = R.id.image_paytips_wechat) private ImageView firstIcon;
	@ViewInject(id = R.id.image_paytips_alipay) private ImageView secondIcon;

	int selectedOption;

}
