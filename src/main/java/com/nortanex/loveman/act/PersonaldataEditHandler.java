/*
 * Calls updateOptionDrawables when message 100 arrives; any other message goes only to the base
 * Handler.
 */
package com.nortanex.loveman.act;

import android.os.Handler;
import android.os.Message;

class PersonaldataEditHandler extends Handler
{
    final PersonaldataEditActivity activity;

    PersonaldataEditHandler(PersonaldataEditActivity activity) {
	this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 100:
	    activity.updateOptionDrawables();
	    break;
    	}
	super.handleMessage(msg);
    }
}
