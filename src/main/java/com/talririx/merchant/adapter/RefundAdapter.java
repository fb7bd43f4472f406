/*
 * Builds rows for an array of Log entries fixed at construction, showing the phone, the time, and
 * a label and amount chosen by the log type. Consumption is the only type whose amount is shown
 * negative.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.Log;

public class RefundAdapter extends BaseAdapter {
    private BaseActivity activity;
    private Log[] logs;

    public RefundAdapter(BaseActivity activity, Log[] logs) {
        this.activity = activity;
        this.logs = logs;
    }

    @Override
    public int getCount() {
        return logs.length;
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
        Log log = logs[position];
        View ret = View.inflate(activity, R.layout.item_log, null);
        TextView name = (TextView) ret.findViewById(R.id.item_log_tv1);
        TextView time = (TextView) ret.findViewById(R.id.item_log_tv2);
        TextView pay = (TextView) ret.findViewById(R.id.item_log_tv3);
        TextView money = (TextView) ret.findViewById(R.id.item_log_tv4);
        name.setText("付款人: " + log.getPhone());
        time.setText("付款时间: " + log.getTime());
        // Types "1" to "4" map to card opening, recharge, consumption and consumption refund. Any
        // other value leaves the label and amount at the layout defaults, and a null type throws.
        if (log.getLog_type().equals("1")) {
            pay.setText("办卡: ");
            money.setText("¥" + log.getPrice());
        } else if (log.getLog_type().equals("2")) {
            pay.setText("充值: ");
            money.setText("¥" + log.getPrice());
        } else if (log.getLog_type().equals("3")) {
            pay.setText("消费: ");
            // The minus sign is only added to the text: price "15" shows "¥-15", and a price
            // already holding a minus would show two.
            money.setText("¥-" +log.getPrice());
        } else if (log.getLog_type().equals("4")) {
            pay.setText("消费退款: ");
            money.setText("¥" + log.getPrice());
        }
        return ret;
    }
}
