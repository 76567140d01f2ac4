/*
 * Non-cancelable dialog with a title, an optional message and two text buttons whose labels
 * default to the layout's own text. The setters only store values, and show() applies them to the
 * custom layout, so they must be called before show(). Each button dismisses the dialog and then
 * calls onConfirm or onCancel on listener.
 */
package com.nortanex.loveman.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortanex.loveman.R;

public class ConfirmDialog extends AlertDialog
{

	public ConfirmDialog(Context context, ConfirmDialogListener sslistener)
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
	 * The button handlers read listener when clicked, so a listener set here applies even while
	 * the dialog is showing.
	 */
	public void setListener(ConfirmDialogListener conlistener)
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
		win.setContentView(R.layout.dialog_confirm);
		// The message area keeps its layout visibility unless a message is set; only then is it
		// made visible and filled.
		if (message != null)
		{
			win.findViewById(R.id.layout_dialog_title).setVisibility(View.VISIBLE);
			TextView realMessage = (TextView) win.findViewById(R.id.txt_dialog_title);
			realMessage.setText(message);
		}
		TextView titleTextView = (TextView) win.findViewById(R.id.cart_title);
		if (title != null)
			titleTextView.setText(title);
		TextView confirmTextView = (TextView) win.findViewById(R.id.cart_ok);
		if (confirmText != null)
			confirmTextView.setText(confirmText);
		confirmTextView.setOnClickListener(new ConfirmDialogFirstButtonListener(this));
		//确定按钮事件，在其逻辑内会对listener判空,所以不用判空了
		TextView cancelButton = (TextView) win.findViewById(R.id.cart_cancel);
		if (cancelText != null)
			cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(new ConfirmDialogSecondButtonListener(this));
		//取消按钮事件，在其逻辑内会对listener判空,所以不用判空了
	}

	ConfirmDialogListener listener;
	private String title;
	private String confirmText;
	private String cancelText;
	private String message;


}
