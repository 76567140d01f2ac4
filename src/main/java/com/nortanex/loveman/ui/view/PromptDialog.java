/*
 * Non-cancelable dialog built on the dialog_prompt layout, with a title, an optional message block
 * and two text buttons. The setters only store values for show() to read, so they must be called
 * first; any left null keep the layout's text. The first button dismisses and calls onConfirm, and
 * the second dismisses and calls onCancel.
 */
package com.nortanex.loveman.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortanex.loveman.R;

public class PromptDialog extends AlertDialog
{

	public PromptDialog(Context context, PromptDialogListener sslistener)
	{
		super(context);
		listener = null;
		title = null;
		confirmText = null;
		cancelText = null;
		message = null;
		
		listener = sslistener;
	}

	/**
	 * Takes effect at the next tap even while the dialog is shown, because the button handlers
	 * read listener when clicked.
	 */
	public void setListener(PromptDialogListener conlistener)
	{
		listener = conlistener;
	}

	public void setMessageText(String message)
	{
		this.message = message;
	}

	public void setConfirmText(String confirmText)
	{
		this.confirmText = confirmText;
	}

	public void setCancelText(String cancelText)
	{
		this.cancelText = cancelText;
	}

	public void setTitleText(String title)
	{
		this.title = title;
	}

	public void show()
	{
		super.show();
		setCancelable(false);
		Window win = getWindow();
		win.setContentView(R.layout.dialog_prompt);

		// The title-and-message block is made visible only when a message was set; otherwise it
		// keeps its layout visibility.
		if (message != null){
			win.findViewById(R.id.dialog_prompt_title_and_message_layout).setVisibility(View.VISIBLE);
			TextView realMessage = (TextView)win.findViewById(R.id.dialog_prompt_message_text);
			realMessage.setText(message);
		}
		TextView titleTextView = (TextView)win.findViewById(R.id.dialog_prompt_title_text);
		if (title != null)
			titleTextView.setText(title);
		
		TextView confirmTextView = (TextView)win.findViewById(R.id.dialog_prompt_first_button);
		if (confirmText != null)
			confirmTextView.setText(confirmText);
		confirmTextView.setOnClickListener(new PromptDialogFirstButtonListener(this));
		//确定按钮事件，在其逻辑内会对listener判空,所以不用判空了
		TextView cancelButton = (TextView)win.findViewById(R.id.dialog_prompt_second_button);
		if (cancelText != null)
			cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(new PromptDialogSecondButtonListener(this));
		//取消按钮事件，在其逻辑内会对listener判空,所以不用判空了
	}

	PromptDialogListener listener;
	private String title;
	private String confirmText;
	private String cancelText;
	private String message;
	


}
