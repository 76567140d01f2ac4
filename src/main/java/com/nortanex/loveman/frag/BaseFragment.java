/*
 * Base fragment giving subclasses a settable tag and page index, a FinalHttp client created per
 * instance, the application singleton fetched in onCreate, and a short toast helper.
 */
package com.nortanex.loveman.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.nortanex.loveman.MyApplication;

import net.tsz.afinal.FinalHttp;

public class BaseFragment extends Fragment {

	private String fragmentTag;
	
	private int pageIndex;
	
	private FinalHttp http;
	
	private MyApplication app;
	
	public BaseFragment(){
		http = new FinalHttp();
	}
	
	public void setFragmentTag(String tag){
		this.fragmentTag = tag;
	}
	
	public void setPageIndex(int index){
		this.pageIndex = index;
	}
	
	public void showToast(String msg){
		// Needs the fragment to be attached; getActivity() returns null otherwise and this line
		// throws.
		Toast.makeText(this.getActivity().getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public String getFragmentTag(){
		return this.fragmentTag;
	}
	
	public int getPageIndex(){
		return this.pageIndex;
	}
	
	public FinalHttp getHttp(){
		return this.http;
	}
	
	public MyApplication getApp(){
		return this.app;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here, not in the constructor, so getApp() returns null until onCreate has run.
		app = MyApplication.getInstance();
	}
	
}
