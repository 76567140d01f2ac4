/*
 * A LinearLayout row for a contact entry. It inflates its own child layout into itself and fills
 * the name and optional icon from XML attributes. It also offers methods to show, hide and set the
 * unread message counter.
 */
package com.nortanex.easeim.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortanex.easeim.R;

/**
 * 自定义控件，联系人的item
 */
public class ContactItemView extends LinearLayout {

	private TextView unreadMsgView;


    /**
     * For rows created in code, null attributes are passed on, so the name is empty and the
     * layout's default icon stays.
     */
    public ContactItemView(Context context) {
        super(context);
        initView(context,null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context,attrs);
	}
    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ContactItemView);
        String name = ta.getString(R.styleable.ContactItemView_contactItemName);

        Drawable img = ta.getDrawable(R.styleable.ContactItemView_contactItemImage);
        // The TypedArray is recycled right after reading, which is fine because the name and
        // drawable have already been copied to locals.
        ta.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Using this view as the root attaches the inflated children to it, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.em_widget_contact_item, this);

        ImageView imageView = (ImageView) findViewById(R.id.avatar);
        unreadMsgView = (TextView) findViewById(R.id.unread_msg_number);
        TextView nameView = (TextView) findViewById(R.id.name);

        // With no image attribute, the icon defined in the row layout is kept.
        if(img != null){
            imageView.setImageDrawable(img);
        }
        nameView.setText(name);
    }

    /**
     * 在具体页面中做调用，显示未读消息数
     */
    public void showUnread() {
        unreadMsgView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏未读消息数
     */
    public void hideUnread() {
        // INVISIBLE keeps the counter's space, so the row layout does not shift when it is hidden.
        unreadMsgView.setVisibility(View.INVISIBLE);
    }

    /**
     * 在具体页面中调用，设置未读消息条数
     */
    public void setUnreadCount(int unreadCount) {
        // Only sets the text; showUnread must be called separately for the count to appear.
        unreadMsgView.setText(String.valueOf(unreadCount));
    }

}
