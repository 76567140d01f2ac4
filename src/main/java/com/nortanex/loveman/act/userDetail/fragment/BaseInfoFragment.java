/*
 * Shows a user's basic profile. When the view is created, it reads the "userid" argument and sends
 * a GetUserInfoRequest, whose result goes to a BaseInfoListener bound to this fragment. This class
 * never writes to the six injected TextViews itself. getRelationText and buildAddress turn numeric
 * profile codes into display text.
 */
package com.nortanex.loveman.act.userDetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.AddressEditActivity;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.login.GetUserInfoRequest;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.FormatUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class BaseInfoFragment extends BaseFragment {
	
	/**
	 * These are the two onlyGay values that getRelationText tells apart.
	 */
	private static final int ZERO_VALUE = 0;
	private static final int ONE_VALUE  = 1;
	@ViewInject(id=R.id.tvInfo1)   TextView tvInfo1;
	@ViewInject(id=R.id.tvInfo2)   TextView tvInfo2;
	@ViewInject(id=R.id.tvInfo3)   TextView tvInfo3;
	@ViewInject(id=R.id.tvInfo4)   TextView tvInfo4;
	@ViewInject(id=R.id.tvInfo5)   TextView tvInfo5;
	@ViewInject(id=R.id.tvInfo6)   TextView tvInfo6;
	
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached in rootView, so a later onCreateView reuses it and the view
		// injection runs only once.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_user_detail_info, null);
			FinalActivity.initInjectedView(this, rootView);
		}
		return rootView;
		}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each onViewCreated call sends a new request, including when the cached view is reused.
		loadUserInfo(view);
	}

	private void loadUserInfo(View view) {
		// The fragment must be given arguments holding "userid"; without arguments getArguments()
		// returns null and this line throws.
		String userId = getArguments().getString("userid");
		requestUserInfo(userId);
	}

    /**
     * One listener instance is built when the fragment is constructed and is shared by every
     * request.
     */
    private NetworkListener<UserInfoEntity> userInfoListener = new BaseInfoListener(this);
    
    public void requestUserInfo(String userId) {

        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setUserId(userId);
        request.setNetworkListener(userInfoListener);
        request.getDataFromServer();
    }

    @Override
	protected void onFragmentShown() {

	}

	@Override
	protected void onFragmentHidden() {

	}

	/**
	 * type 1 to 4 selects a row, and onlyGay picks one of its two labels; for example, (2, 0)
	 * gives "爱好女" and (2, 1) gives "热恋中". Any other type, or an onlyGay other than 0 or 1, breaks
	 * out of the switch and returns the empty string.
	 */
	static String getRelationText(int type , int onlyGay) {
		
		switch(type){
	    case 1:		
		     if(onlyGay==ZERO_VALUE)
		    	 return "爱好男";
		     else if(onlyGay==ONE_VALUE)
		    	 return "单身";
		    break;
	    case 2:		
		     if(onlyGay==ZERO_VALUE)
		    	 return "爱好女";
		     else if(onlyGay==ONE_VALUE)
		    	 return "热恋中";
		    break;
	    case 3:		
		     if(onlyGay==ZERO_VALUE)
		    	 return "双性恋";
		     else if(onlyGay==ONE_VALUE)
		    	 return "结婚";
		    break;
	    case 4:		
		     if(onlyGay==ZERO_VALUE)
		    	 return "无性恋";
		     else if(onlyGay==ONE_VALUE)
		    	 return "离异/丧偶";
		    break;
	    default:
	    	break;
	    	
        }
		  return "";
	  }
	 
	/**
	 * Joins the province name and then the city name, each looked up by its id turned into a
	 * string, with no separator. A name that FormatUtils.isEmpty rejects is left out, so the
	 * result may be the empty string.
	 */
	protected String buildAddress(int aid, int bid) {
        StringBuffer address = new StringBuffer();
        
        String provinceStr = AddressEditActivity.getProvinceName(getContext(), "" + aid);
        if (!FormatUtils.isEmpty(provinceStr)) {
            address.append(provinceStr);
        }
        String cityStr = AddressEditActivity.getCityName(getContext(), "" + bid);
        if (!FormatUtils.isEmpty(cityStr)) {
            address.append(cityStr);
        }
        return address.toString();
    }

}
