/*
 * Base fragment that inflates the subclass's layout, then on every onStart runs view lookup,
 * listener setup and business logic in that order, passing along the state bundle saved at view
 * creation.
 */
package com.lanvevan.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

	Bundle bundle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Kept so onStart can hand it to process; it is null when the fragment is first created.
		this.bundle=savedInstanceState;
		return inflater.inflate(initPageLayoutID(),container,false);
	}

	@Override
	public void onStart() {
		initPageView();
		initPageViewListener();
		process(bundle);
		super.onStart();
	}

	/**
	 * 初始化布局界面
	 */
	abstract protected int initPageLayoutID();

	/**
	 * 初始化控件
	 */
	abstract protected void initPageView();

	/**
	 * 初始化控件监听器</br> 比如:setOnClickListener()
	 */
	abstract protected void initPageViewListener();

	/**
	 * 业务逻辑
	 * @param savedInstanceState 
	 */
	abstract protected void process(Bundle savedInstanceState); 
}
