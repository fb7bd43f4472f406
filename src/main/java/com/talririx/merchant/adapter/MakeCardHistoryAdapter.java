/*
 * Builds card-history rows from a RecordData array, and the type set by setType decides what each
 * row shows. getView colours the card background by row position and shows the card box number and
 * payer phone. It maps the pay type to a label and suffix, then relabels the fields when the type
 * is HistoryFragment.TYPE_MAKECARD. setDatas has to be called before the list asks for a count.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.RecordData;
import com.talririx.merchant.fragment.HistoryFragment;

public class MakeCardHistoryAdapter extends BaseAdapter {
    private BaseActivity activity;
    private RecordData[] datas;
    /**
     * Compared against HistoryFragment.TYPE_MAKECARD in getView; it stays 0 until setType is
     * called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setDatas(RecordData[] datas) {
        this.datas = datas;
    }

    public MakeCardHistoryAdapter(BaseActivity activity) {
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
        RecordData data = datas[position];
        View ret = View.inflate(activity, R.layout.item_carddetailvip, null);
        // A null entry still returns the inflated row, with the layout's default contents.
        if (data != null) {
            TextView id = (TextView) ret.findViewById(R.id.item_carddetail_id);
            TextView title1 = (TextView) ret.findViewById(R.id.item_carddetail_title1);
            TextView title2 = (TextView) ret.findViewById(R.id.item_carddetail_title2);
            RelativeLayout iv = (RelativeLayout) ret.findViewById(R.id.item_carddetail_iv);
            // Backgrounds cycle every three rows: positions 0 and 3 get blue, 1 and 4 get yellow,
            // and 2 and 5 get grape.
            if (position % 3 == 0) {
                iv.setBackgroundResource(R.drawable.shape_vip_blue);
            } else if (position % 3 == 1) {
                iv.setBackgroundResource(R.drawable.shape_vip_yellow);
            } else {
                iv.setBackgroundResource(R.drawable.shape_vip_grape);
            }
            TextView msg1 = (TextView) ret.findViewById(R.id.item_carddetail_msg1);
            TextView msg2 = (TextView) ret.findViewById(R.id.item_carddetail_msg2);
            id.setText(data.getCardbox_no());

            String payTypeSuffix = "";
            title2.setText("付款人:");
            // Make-card rows show price plus given price as a double, so "80" and "20" print
            // "¥100.0". Other types show the refund price string as it is, with no currency sign.
            if (type == HistoryFragment.TYPE_MAKECARD) {
                double price = Double.parseDouble(data.getPrice()) + Double.parseDouble(data.getGiven_price());
                msg1.setText("¥" + price);
            } else {
                msg1.setText(data.getRefund_price());
            }
            // Pay type "1" is face-to-face, "2" or "3" is online, and anything else, including
            // null, falls to the plain online label. On make-card rows only payTypeSuffix
            // survives, because the next block overwrites title1.
            if ("1".equals(data.getPay_type())) {
                //当面付
                title1.setText("当面付: ");
                payTypeSuffix = "(当面付)";
            } else if ("2".equals(data.getPay_type()) || "3".equals(data.getPay_type())) {
                //在线支付
                title1.setText("在线支付: ");
                payTypeSuffix = "(在线付)";
            } else {
                title1.setText("在线支付");
            }
            msg2.setText(data.getCustomer_phone());

            // This block must run after the pay-type block, because it replaces title1, title2 and
            // msg2. A make-card row then shows the paid price with the suffix, for example
            // "¥80(当面付)".
            if (type == HistoryFragment.TYPE_MAKECARD) {
                title1.setText("面额: ");
                title2.setText("付款: ");
                msg2.setText("¥" + data.getPrice() + payTypeSuffix);
            }

            //办卡时间
            TextView time = (TextView) ret.findViewById(R.id.item_carddetail_time);
            time.setText("办卡时间: " + data.getCreated_at());

            TextView button = (TextView) ret.findViewById(R.id.item_carddetail_button);
            // Clears the button text so the row shows no action.
            button.setText("");
        }
        return ret;
    }
}
