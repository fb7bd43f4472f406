/*
 * Builds one list row per KetiData entry from the array given to setDatas, which has to run before
 * the list asks for a count because getCount reads that array's length. For each row, getView
 * inflates item_carddetail and asks the activity to load the card image. It shows the face value
 * as price plus given price, then the card number, the online payment amount, the payer's phone
 * and the pay time.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.KetiData;

public class KetiAdapter extends BaseAdapter {
    private BaseActivity activity;
    private KetiData[] datas;

    public void setDatas(KetiData[] datas) {
        this.datas = datas;
    }

    public KetiAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so no state
        // carries over between rows.
        View ret = View.inflate(activity, R.layout.item_carddetail, null);
        KetiData data = datas[position];
        ImageView cardImage = (ImageView) ret.findViewById(R.id.item_carddetail_iv);
        activity.inflateImage(data.getCard_img(), cardImage);
        //面额
        TextView title = (TextView) ret.findViewById(R.id.item_carddetail_title);
        // Face value is the paid price plus the given amount: price "80" and given_price "20" give
        // 100.0, shown as "面额: ¥100". The int cast drops any fraction, and a null or non-numeric
        // string makes parseDouble throw.
        double faceprice = Double.parseDouble(data.getGiven_price()) + Double.parseDouble(data.getPrice());
        title.setText("面额: ¥" + (int) faceprice);

        TextView id = (TextView) ret.findViewById(R.id.item_carddetail_id);
        id.setText(data.getCard_no());

        //在线支付
        TextView title1 = (TextView) ret.findViewById(R.id.item_carddetail_title1);
        title1.setText("在线支付: ");
        TextView msg1 = (TextView) ret.findViewById(R.id.item_carddetail_msg1);
        // The online payment line shows only the paid price, without the given amount.
        msg1.setText("¥ " + data.getPrice());

        //付款人
        TextView title2 = (TextView) ret.findViewById(R.id.item_carddetail_title2);
        title2.setText("付款人: ");
        TextView msg2 = (TextView) ret.findViewById(R.id.item_carddetail_msg2);
        msg2.setText(data.getCustomer_phone());

        //付款时间
        TextView time = (TextView) ret.findViewById(R.id.item_carddetail_time);
        time.setText("付款时间: " + data.getPay_time());

        return ret;
    }
}
