/*
 * Keeps AddAndSubView's count in step with text typed into its field by parsing the text after
 * each edit and reporting the new value to countChangeListener.
 */
package com.nortanex.loveman.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class AddAndSubTextWatcher implements TextWatcher
{

	AddAndSubTextWatcher(AddAndSubView addAndSubView) {
        this.addAndSubView = addAndSubView;
    }

    
    final AddAndSubView addAndSubView;
    
    
    public void afterTextChanged(Editable editable)
    {
        String value = editable.toString();
        // Empty text counts as 1 for the listener, but the field itself is left empty.
        if(value == null || value.equals("")){
        	addAndSubView.count = 1;
            if(addAndSubView.countChangeListener != null)
            	addAndSubView.countChangeListener.onCountChanged(addAndSubView, addAndSubView.count);
            return;
        }
        // Text that isn't a number or overflows an int, e.g. "99999999999", is ignored
        // and the count stays as it was.
        int value_after;
        try {
            value_after = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return;
        }
        // Zero or negative input, e.g. "0", is rejected with the minimum-one toast and replaced by
        // "1"; count is not changed in this pass.
        if(value_after < 1){
            Toast.makeText(addAndSubView.context, "亲，数量至少为1哦~", Toast.LENGTH_SHORT).show();
            addAndSubView.countEdit.setText("1");
        } else{
            // Moves the cursor to the end of the text before storing the parsed value, e.g. "05"
            // stores 5.
            addAndSubView.countEdit.setSelection(addAndSubView.countEdit.getText().toString().length());
        	addAndSubView.count = value_after;
            if(addAndSubView.countChangeListener != null)
            	addAndSubView.countChangeListener.onCountChanged(addAndSubView, addAndSubView.count);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
