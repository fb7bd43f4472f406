/*
 * Builds payment log rows from a RecordData array that setDatas can replace. Each row shows the
 * payer's phone, the time, a label for the log type and the price. The array starts empty, so the
 * list shows nothing until data is set.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.RecordData;

public class PayRecordAdapter extends BaseAdapter {
    /**
     * Starting with an empty array makes getCount return 0 before setDatas is called, instead of
     * failing on a null array.
     */
    private RecordData[] datas=new RecordData[0];
    private BaseActivity activity;

    public PayRecordAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public RecordData[] getDatas() {
        return datas;
    }

    public void setDatas(RecordData[] datas) {
        this.datas = datas;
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
        View ret = View.inflate(activity, R.layout.item_log, null);
        RecordData data = datas[position];
        // A null entry leaves the row with the layout's default text.
        if (data != null) {
            TextView name = (TextView) ret.findViewById(R.id.item_log_tv1);
            TextView time = (TextView) ret.findViewById(R.id.item_log_tv2);
            TextView pay = (TextView) ret.findViewById(R.id.item_log_tv3);
            TextView money = (TextView) ret.findViewById(R.id.item_log_tv4);
            name.setText("付款人: " + data.getCustomer_phone());
            time.setText("付款时间: " + data.getCreated_at());
            // Log type "1" is labelled recharge, "4" refund, and every other value payment. A null
            // log type throws.
            if(data.getLog_type().equals("1")){
                pay.setText("充值: ");
            }else if(data.getLog_type().equals("4")){
                pay.setText("退款: ");
            }else{
                pay.setText("付款: ");
            }
            // The price is shown as given for every type, with no sign change for refunds.
            money.setText("¥ " + data.getPrice());
        }
        return ret;
    }
}
