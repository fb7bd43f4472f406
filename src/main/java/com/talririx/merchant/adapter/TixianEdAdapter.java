/*
 * Binds an array of TixianzhongData records to list rows that show the price after a yuan sign,
 * the withdrawal number and the submission time. Each row is inflated fresh, tagged with its
 * position and given the CashFragment as its click listener, so a click handler can get the
 * record's index back from the view tag.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.TixianzhongData;
import com.talririx.merchant.fragment.CashFragment;

public class TixianEdAdapter extends BaseAdapter {
	private BaseActivity activity;
	private TixianzhongData[] datas;
	private CashFragment fragment;

	public TixianEdAdapter(BaseActivity activity, CashFragment fragment, TixianzhongData[] datas) {
		this.activity = activity;
		this.datas = datas;
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The array must be non-null, because its length is read directly; an empty array gives an
		// empty list.
		return datas.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View view = View.inflate(activity, R.layout.item_tixianed,null);
		final TixianzhongData data = datas[position];
		TextView money = (TextView) view.findViewById(R.id.item_tixianed_money);
		money.setText("¥ "+data.getPrice());
		TextView no = (TextView) view.findViewById(R.id.item_tixianed_no);
		no.setText("提现编号: "+data.getWithdraw_no());
		TextView time = (TextView) view.findViewById(R.id.item_tixianed_time);
		time.setText("提交时间: "+data.getCreated_at());
		// The click listener needs this position tag to index datas; it is the only link from a
		// clicked row back to its record.
		view.setTag(position);
		view.setOnClickListener(fragment);
		return view;
	}

}
