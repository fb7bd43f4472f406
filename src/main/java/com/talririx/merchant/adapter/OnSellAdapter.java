/*
 * Shows the cards currently offered for sale as swipeable rows from a fixed OnSellData array. Each
 * row fills its left panel with the card image, name, sale price, sold count and face value. Its
 * right panel holds up and down buttons, highlighted by the is_show flag. Tapping either button
 * sends a change-status request for that card through the activity, and UpDownNetHelper is given
 * the fragment for the response.
 */
package com.talririx.merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.bean.OnSellData;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.UpDownNetHelper;
import com.lanvevan.android.tools.ykLog;

import java.util.HashMap;

public class OnSellAdapter extends BaseAdapter {
    private BaseActivity activity;
    private BaseFragment fragment;
    private OnSellData[] datas;
    /**
     * The pixel width given to the right-hand button panel of every row.
     */
    private int width;

    public OnSellAdapter(BaseActivity activity, BaseFragment fragment, OnSellData[] datas, int width) {
        this.activity = activity;
        this.fragment = fragment;
        this.datas = datas;
        this.width = width;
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

    /**
     * getView overwrites this on every call, so it only ever holds the last row built. The click
     * handler reads datas[position] instead.
     */
    private OnSellData data;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        data = datas[position];
        View ret = View.inflate(activity, R.layout.swipe_onsell, null);
        View left = ret.findViewById(R.id.swipe_carddetail_left);
        View right = ret.findViewById(R.id.swipe_carddetail_right);
        // The left panel fills the row, and the right panel gets the fixed width, so the buttons
        // sit beyond the left panel in the swipe layout.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        left.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        right.setLayoutParams(lp2);

        //图片
        ImageView iv = (ImageView) ret.findViewById(R.id.item_carddetail_iv);
        activity.inflateImage(data.getCard_img(), iv);

        TextView id = (TextView) ret.findViewById(R.id.item_carddetail_id);
        id.setText(data.getName());

        TextView title1 = (TextView) ret.findViewById(R.id.item_carddetail_title1);
        title1.setText("售价: ¥" + data.getPrice());

        TextView title2 = (TextView) ret.findViewById(R.id.item_carddetail_title2);
        title2.setText("已售: " + data.getSell_count() + "次");

        TextView title = (TextView) ret.findViewById(R.id.item_carddetail_title);
        // Uses the same sum as the other card rows but shows no currency sign: price "50" and
        // given_price "10" show "面额: 60".
        double face = Double.parseDouble(data.getPrice()) + Double.parseDouble(data.getGiven_price());
        title.setText("面额: " + (int)face);

        TextView up = (TextView) ret.findViewById(R.id.swipe_onsell_up);
        TextView down = (TextView) ret.findViewById(R.id.swipe_onsell_down);

        // When is_show is "1", the up button is grey and the down button is blue. Any other value
        // reverses the colours, and a null value throws.
        if (data.getIs_show().equals("1")) {
            //已上架
            up.setBackgroundResource(R.drawable.shape_roundrect_grey);
            down.setBackgroundResource(R.drawable.shape_roundrect_blue);
        } else {
            up.setBackgroundResource(R.drawable.shape_roundrect_blue);
            down.setBackgroundResource(R.drawable.shape_roundrect_grey);
        }

        // One listener serves both buttons, so up and down send the identical request; it carries
        // only the card id, not a target state.
        OnChangeStatus onChangeStatus = new OnChangeStatus(position);
        up.setOnClickListener(onChangeStatus);
        down.setOnClickListener(onChangeStatus);

        return ret;
    }

    /**
     * Holds the row position at the time the row was built, and looks the card up again in datas
     * when the button is tapped.
     */
    private class OnChangeStatus implements View.OnClickListener {
        private int position;

        private OnChangeStatus(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            OnSellData data = datas[position];
            ykLog.d("updown", "cardid = " + data.getCard_id());
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("card_id", data.getCard_id());
            // The return value is ignored, and the URL below reads token and sign from this same
            // map after the call.
            Utils.generateParamHashMap(hashMap, activity);
            activity.requestNetData(new UpDownNetHelper(activity, fragment, Constant.API_URL
                    + "merchant/card/change-status?"
                    + "token=" + hashMap.get("token")
                    + "&sign=" + hashMap.get("sign")
                    + "&card_id=" + hashMap.get("card_id")));
        }
    }

}
