/*
 * Lists sold cards as swipeable rows, and the hidden right panel starts a refund. Tapping that
 * panel sends a request for a refund id, passing this adapter and the row position to
 * GetRefundIdNetHelper. The adapter, as an OnProcess, then receives a result object and a
 * position. When the error code is "0", it builds a MessageData from that row and opens
 * RefundActivity through the fragment.
 */
package com.talririx.merchant.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.activity.RefundActivity;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.bean.GetRefundIdBean;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.bean.SelledData;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.listener.OnProcess;
import com.talririx.merchant.nethelper.GetRefundIdNetHelper;

import java.util.HashMap;

public class SelledAdapter extends BaseAdapter implements OnProcess {
    /**
     * The pixel width of the right-hand refund panel on each row.
     */
    private int width;
    private BaseActivity activity;
    private BaseFragment fragment;
    private SelledData[] datas;

    public SelledAdapter(BaseActivity activity, BaseFragment fragment, int width, SelledData[] datas) {
        this.width = width;
        this.activity = activity;
        this.fragment = fragment;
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
        SelledData data = datas[position];

        View ret = View.inflate(activity, R.layout.swipe_carddetail, null);
        View left = ret.findViewById(R.id.swipe_carddetail_left);
        View right = ret.findViewById(R.id.swipe_carddetail_right);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        left.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        right.setLayoutParams(lp2);

        //卡片背景
        RelativeLayout iv = (RelativeLayout) ret.findViewById(R.id.item_carddetail_iv);
        // Same three-colour cycle as the history rows: position 4 gives 4 % 3 = 1, which is
        // yellow.
        if (position % 3 == 0) {
            iv.setBackgroundResource(R.drawable.shape_vip_blue);
        } else if (position % 3 == 1) {
            iv.setBackgroundResource(R.drawable.shape_vip_yellow);
        } else {
            iv.setBackgroundResource(R.drawable.shape_vip_grape);
        }

        //卡号
        TextView id = (TextView) ret.findViewById(R.id.item_carddetail_id);
        id.setText(data.getCardbox_no());

        TextView msg1 = (TextView) ret.findViewById(R.id.item_carddetail_msg1);
        // Shows the total price as it comes, with no currency sign.
        msg1.setText(data.getTotal_price());

        TextView msg2 = (TextView) ret.findViewById(R.id.item_carddetail_msg2);
        msg2.setText(data.getCustomer_phone());

        // Only the right panel is clickable; the left panel has no listener.
        right.setOnClickListener(new OnRightClick(position));
        return ret;
    }

    @Override
    public void onProcess(Object obj, int position) {
        GetRefundIdBean idBean = (GetRefundIdBean) obj;
        // Any error code other than "0" does nothing, so no screen opens and no message is shown.
        if ("0".equals(idBean.getError_code())) {
            String refund_id = idBean.getRefund_id();
            //页面跳转
            //新建MessageData
            Intent intent = new Intent(activity, RefundActivity.class);
            MessageData data = new MessageData();
            data.setCardbox_no(datas[position].getCardbox_no());
            data.setAvatar_url(datas[position].getCard_img());
            // The total price fills price, total_price and refund_price, so the refund screen
            // starts from the full amount paid.
            data.setPrice(datas[position].getTotal_price());
            data.setCustomer_id(datas[position].getCustomer_id());
            data.setPhone(datas[position].getCustomer_phone());
            data.setTotal_price(datas[position].getTotal_price());
            data.setRefund_price(datas[position].getTotal_price());
            data.setCard_refund_id(refund_id);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            // The activity is started from the fragment, not from the activity, which stays only
            // the Intent's context.
            fragment.startActivity(intent);
        }
    }

    /**
     * Holds the row position so that the request, and later onProcess, refer to the same sold
     * card.
     */
    private class OnRightClick implements View.OnClickListener {
        private int position;

        private OnRightClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("selled_id", datas[position].getId());
            // The returned map replaces the local one, and token and sign are then read from it
            // for the URL.
            hashMap = Utils.generateParamHashMap(hashMap, activity);
            // Passing SelledAdapter.this and the position lets the helper hand the result back to
            // onProcess for that row.
            activity.requestNetData(new GetRefundIdNetHelper(activity, SelledAdapter.this, position, Constant.API_URL
                    + "merchant/card/selled-refund?"
                    + "token=" + hashMap.get("token")
                    + "&sign=" + hashMap.get("sign")
                    + "&selled_id=" + hashMap.get("selled_id")
            ));
        }
    }

}
