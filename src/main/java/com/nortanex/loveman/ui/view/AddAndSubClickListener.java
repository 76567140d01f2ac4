/*
 * Handles taps on the plus and minus buttons of an AddAndSubView by changing its shared count
 * field by one and writing the result into its countEdit text. The count is kept at 1 or more. A
 * step that would drop it below 1 is undone, a toast says the quantity must be at least 1, and the
 * text is reset to "1". When countChangeListener is set, it is told of every accepted step.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;
import android.widget.Toast;

class AddAndSubClickListener implements android.view.View.OnClickListener
{

	AddAndSubClickListener(AddAndSubView addAndSubView) {
        this.addAndSubView = addAndSubView;
    }

    
    final AddAndSubView addAndSubView;
    
    
    public void onClick(View v)
    {
        String value = addAndSubView.countEdit.getText().toString();
        // An empty field is restored to 1 without applying the tap and without notifying the
        // listener.
        if(value == null || value.equals("")){
        	addAndSubView.count = 1;
        	addAndSubView.countEdit.setText("1");
            return;
        }
        // The button's tag selects the direction; a tag other than "+" or "-" leaves everything
        // unchanged.
        if(v.getTag().equals("+")){
        	addAndSubView.count = addAndSubView.count + 1;
            if(addAndSubView.count < 1){
            	addAndSubView.count = addAndSubView.count - 1;
                Toast.makeText(addAndSubView.context, "亲，数量至少为1哦~", Toast.LENGTH_SHORT).show();
                addAndSubView.countEdit.setText("1");
            } else{
            	addAndSubView.countEdit.setText(String.valueOf(addAndSubView.count));
                if(addAndSubView.countChangeListener != null)
                	addAndSubView.countChangeListener.onCountChanged(addAndSubView, addAndSubView.count);
            }
        } else
        if(v.getTag().equals("-")){
        	// E.g. count 1 becomes 0 here, is put back to 1, and no listener call follows.
        	addAndSubView.count = addAndSubView.count - 1;
            if(addAndSubView.count < 1){
            	addAndSubView.count = addAndSubView.count + 1;
                Toast.makeText(addAndSubView.context, "亲，数量至少为1哦~", Toast.LENGTH_SHORT).show();
                addAndSubView.countEdit.setText("1");
            } else{
            	addAndSubView.countEdit.setText(String.valueOf(addAndSubView.count));
                if(addAndSubView.countChangeListener != null)
                	addAndSubView.countChangeListener.onCountChanged(addAndSubView, addAndSubView.count);
            }
        }
    }
}
