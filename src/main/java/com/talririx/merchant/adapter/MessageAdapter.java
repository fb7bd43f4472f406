/*
 * Builds message cards from a fixed MessageData array given to the constructor. Each card shows
 * the customer's avatar, phone, time, optional card box number and an amount. The message type,
 * and for type 3 the refund status, decides the card colour, the two status labels and which click
 * listener opens the next step. The fragment is passed only to ConfirmListener, for pending card
 * confirmations.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.common.DensityUtils;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.fragment.MessageFragment;
import com.talririx.merchant.listener.AfterRefundListener;
import com.talririx.merchant.listener.ConfirmListener;
import com.talririx.merchant.listener.MessageDetail2Listener;
import com.talririx.merchant.listener.MessageDetailListener;
import com.talririx.merchant.listener.RefundListener;
import com.lanvevan.common.bitmap.CircleImageView;

public class MessageAdapter extends BaseAdapter {
    private BaseActivity activity;
    private MessageData[] datas;
    private MessageFragment fragment;

    public MessageAdapter(BaseActivity activity, MessageData[] datas, MessageFragment fragment) {
        this.activity = activity;
        this.datas = datas;
        this.fragment = fragment;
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
        MessageData data = datas[position];
        View view = View.inflate(activity, R.layout.adapter_message, null);
        // Every card gets a fixed size built with DensityUtils.dip2px from 255 and 113, whatever
        // the parent's layout.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(DensityUtils.dip2px(activity, 255.0F),
                DensityUtils.dip2px(activity, 113.0F));
        view.setLayoutParams(params);
        LinearLayout back = (LinearLayout) view.findViewById(R.id.adapter_message_click);
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.adapter_message_avatar);
        activity.inflateImage(data.getAvatar_url(), avatar);
        TextView phone = (TextView) view.findViewById(R.id.adapter_message_phone);
        phone.setText(data.getPhone());
        TextView time = (TextView) view.findViewById(R.id.adapter_message_time);
        time.setText(data.getTime());
        TextView money = (TextView) view.findViewById(R.id.adapter_message_money);
        TextView id = (TextView) view.findViewById(R.id.adapter_message_id);
        // The card box number line is hidden entirely, not left blank, when Utils.isNotNull
        // rejects the value.
        if (Utils.isNotNull(data.getCardbox_no())) {
            id.setText(data.getCardbox_no());
            id.setVisibility(View.VISIBLE);
        } else {
            id.setVisibility(View.GONE);
        }
        // This looks up the same view id as back, so the colour and the click listener are set on
        // one container.
        LinearLayout click = (LinearLayout) view.findViewById(R.id.adapter_message_click);
        TextView top = (TextView) view.findViewById(R.id.adapter_message_top);
        TextView bottom = (TextView) view.findViewById(R.id.adapter_message_bottom);
        // The refund price is the default amount. Types 1, 2 and 4 overwrite it with the price, so
        // only type 3 rows keep the refund price.
        money.setText(data.getRefund_price());
        // A null message type throws here. An unknown type leaves the layout's default colour and
        // labels and sets no click listener.
        if (data.getMsg_type().equals("1")) {
            //消费
            back.setBackgroundResource(R.drawable.blue);
            top.setText("消费");
            bottom.setText("");
            click.setOnClickListener(new MessageDetailListener(activity, data));
            money.setText(data.getPrice());
        } else if (data.getMsg_type().equals("2")) {
            //充值
            back.setBackgroundResource(R.drawable.blue);
            top.setText("已付款");
            bottom.setText("充值");
            money.setText(data.getPrice());
            click.setOnClickListener(new MessageDetail2Listener(activity, data));
        } else if (data.getMsg_type().equals("3")) {
            //用户退卡
            if ("0".equals(data.getCard_refund_status())) {
                back.setBackgroundResource(R.drawable.red);
                top.setText("用户退卡");
                bottom.setText("退卡");
                click.setOnClickListener(new RefundListener(activity, data));
            } else if ("1".equals(data.getCard_refund_status())) {
                back.setBackgroundResource(R.drawable.blue);
                top.setText("用户退卡");
                bottom.setText("已退");
                click.setOnClickListener(new AfterRefundListener(activity, data));
            }
        } else if (data.getMsg_type().equals("4")) {
            //待确认办卡
            back.setBackgroundResource(R.drawable.red);
            top.setText("待确认");
            bottom.setText("办卡");
            // Only this listener gets the fragment, along with the activity and the message.
            click.setOnClickListener(new ConfirmListener(activity, data, fragment));
            money.setText(data.getPrice());
        }
        return view;
    }
}
