package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.Log;

/**
 * Rows for Log entries; the logs array is fixed at construction.
 */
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
        TextView tv1 = (TextView) ret.findViewById(R.id.item_log_tv1);
        TextView tv2 = (TextView) ret.findViewById(R.id.item_log_tv2);
        TextView tv3 = (TextView) ret.findViewById(R.id.item_log_tv3);
        TextView tv4 = (TextView) ret.findViewById(R.id.item_log_tv4);
        tv1.setText("付款人: " + log.getPhone());
        tv2.setText("付款时间: " + log.getTime());
        // Types 1 to 4 are card opening, top-up, spend and spend refund; spend is shown with a
        // minus sign. Any other type keeps the layout's default text.
        if (log.getLog_type().equals("1")) {
            tv3.setText("办卡: ");
            tv4.setText("¥" + log.getPrice());
        } else if (log.getLog_type().equals("2")) {
            tv3.setText("充值: ");
            tv4.setText("¥" + log.getPrice());
        } else if (log.getLog_type().equals("3")) {
            tv3.setText("消费: ");
            tv4.setText("¥-" +log.getPrice());
        } else if (log.getLog_type().equals("4")) {
            tv3.setText("消费退款: ");
            tv4.setText("¥" + log.getPrice());
        }
        return ret;
    }
}
