package com.talririx.merchant;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f070002;
        public static final int blue=0x7f070008;
        /** 冷灰色
 *          */
        public static final int c999999=0x7f070018;
        public static final int contents_text=0x7f07000b;
        public static final int encode_view=0x7f07000c;
        public static final int frame_back_text=0x7f070004;
        public static final int frame_gray_back=0x7f070003;
        public static final int frame_yellow=0x7f070001;
        public static final int gray=0x7f070016;
        public static final int gray_text=0x7f070006;
        public static final int graytext=0x7f070017;
        public static final int lightblack=0x7f070007;
        public static final int possible_result_points=0x7f07000d;
        /** Used for text elements in the result view 
         */
        public static final int result_minor_text=0x7f07000e;
        public static final int result_points=0x7f07000f;
        public static final int result_text=0x7f070010;
        public static final int result_view=0x7f070011;
        /** Used for help text on the status view 
         */
        public static final int status_text=0x7f070012;
        public static final int transparent=0x7f070013;
        public static final int viewfinder_laser=0x7f070014;
        /** Used for the viewfinder mask. 
         */
        public static final int viewfinder_mask=0x7f070015;
        public static final int white=0x7f070005;
        public static final int yellow=0x7f070009;
        public static final int grape=0x7f07000a;
        public static final int red=0x7f070000;
    }
    public static final class dimen {

        /** Default screen margins.
         */
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int frame_text=0x7f080002;
        /** Padding to keep points inside the viewfinder rectangle 
         */
        public static final int half_padding=0x7f080004;
        public static final int standard_padding=0x7f080003;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back1=0x7f020001;
        public static final int back2=0x7f020002;
        public static final int backright=0x7f020003;
        public static final int blue=0x7f020004;
        public static final int bossavatar=0x7f020005;
        public static final int call=0x7f020006;
        public static final int cardfail=0x7f020007;
        public static final int cardoff=0x7f020008;
        public static final int cardon=0x7f020009;
        public static final int cardsuccess=0x7f02000a;
        public static final int changeavatar=0x7f02000b;
        public static final int check=0x7f02000c;
        public static final int collect=0x7f02000d;
        public static final int dashline=0x7f02000e;
        public static final int defaultavatar=0x7f02000f;
        public static final int foodbackground=0x7f020010;
        public static final int gender=0x7f020011;
        public static final int gray=0x7f020012;
        public static final int graystar=0x7f020013;
        public static final int greenstar=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int ic_pulltorefresh_arrow_up=0x7f020016;
        public static final int icon=0x7f020017;
        public static final int line=0x7f020018;
        public static final int makecardsuccess=0x7f020019;
        public static final int mebackground=0x7f02001a;
        public static final int merchantlogo=0x7f02001b;
        public static final int merchantlogo2=0x7f02001c;
        public static final int messageframe=0x7f02001d;
        public static final int more=0x7f02001e;
        public static final int my=0x7f02001f;
        public static final int myon=0x7f020020;
        public static final int outcash=0x7f020021;
        public static final int outcashfail=0x7f020022;
        public static final int password=0x7f020023;
        public static final int payfail=0x7f020024;
        public static final int paysuccess=0x7f020025;
        public static final int paywait=0x7f020026;
        public static final int pwd=0x7f020027;
        public static final int rankbackground=0x7f020028;
        public static final int red=0x7f020029;
        public static final int redstar=0x7f02002a;
        public static final int refundfail=0x7f02002b;
        public static final int refundsuccess=0x7f02002c;
        public static final int returnfail=0x7f02002d;
        public static final int returnsuccess=0x7f02002e;
        public static final int rfdf=0x7f02002f;
        public static final int rfds=0x7f020030;
        public static final int scanoff=0x7f020031;
        public static final int scanon=0x7f020032;
        public static final int search=0x7f020033;
        public static final int shape_round2corners_blue=0x7f020034;
        public static final int shape_round2corners_grape=0x7f020035;
        public static final int shape_round2corners_red=0x7f020036;
        public static final int shape_round2corners_white=0x7f020037;
        public static final int shape_round2corners_yellow=0x7f020038;
        public static final int shape_round_gray=0x7f020039;
        public static final int shape_round_yellow=0x7f02003a;
        public static final int shape_roundleft_blue=0x7f02003b;
        public static final int shape_roundleft_white=0x7f02003c;
        public static final int shape_roundrect_blue=0x7f02003d;
        public static final int shape_roundrect_blueline=0x7f02003e;
        public static final int shape_roundrect_gray=0x7f02003f;
        public static final int shape_roundrect_grey=0x7f020040;
        public static final int shape_roundrect_red=0x7f020041;
        public static final int shape_roundrect_transparent=0x7f020042;
        public static final int shape_roundrect_white=0x7f020043;
        public static final int shape_roundrect_yellow=0x7f020044;
        public static final int shape_roundright_blue=0x7f020045;
        public static final int shape_roundright_white=0x7f020046;
        public static final int shape_vip_blue=0x7f020047;
        public static final int shape_vip_grape=0x7f020048;
        public static final int shape_vip_yellow=0x7f020049;
        public static final int share_via_barcode=0x7f02004a;
        public static final int tixianf=0x7f02004b;
        public static final int tixianfail=0x7f02004c;
        public static final int tixians=0x7f02004d;
        public static final int tixiansuc=0x7f02004e;
        public static final int username=0x7f02004f;
        public static final int welcome0=0x7f020050;
        public static final int welcome1=0x7f020051;
        public static final int welcome2=0x7f020052;
        public static final int welcome3=0x7f020053;
        public static final int welcome4=0x7f020054;
        public static final int yellowstar=0x7f020055;
    }
    public static final class array {
        public static final int country_codes=0x7f060000;
        public static final int preferences_front_light_options=0x7f060002;
        public static final int preferences_front_light_values=0x7f060001;
    }
    public static final class id {
        /** 余额 */
        public static final int account_amount=0x7f090009;
        /** 确定 */
        public static final int account_confirm=0x7f090012;
        public static final int account_rl1=0x7f09000a;
        public static final int account_rl2=0x7f09000c;
        public static final int account_rl3=0x7f09000e;
        public static final int account_rl4=0x7f090010;
        /** title */
        public static final int account_title=0x7f090008;
        public static final int account_tv1=0x7f09000b;
        public static final int account_tv2=0x7f09000d;
        public static final int account_tv3=0x7f09000f;
        public static final int account_tv4=0x7f090011;
        public static final int adapter_card_balance=0x7f090040;
        public static final int adapter_card_bottom=0x7f090042;
        /** 有效期 */
        public static final int adapter_card_date=0x7f090041;
        public static final int adapter_card_id=0x7f09003f;
        public static final int adapter_card_merchantname=0x7f090043;
        /** 状态 */
        public static final int adapter_card_status=0x7f090044;
        public static final int adapter_card_top=0x7f09003e;
        public static final int adapter_message_avatar=0x7f090045;
        public static final int adapter_message_background=0x7f090049;
        public static final int adapter_message_bottom=0x7f09004d;
        public static final int adapter_message_click=0x7f090048;
        public static final int adapter_message_id=0x7f09004c;
        public static final int adapter_message_money=0x7f09004a;
        public static final int adapter_message_phone=0x7f090046;
        public static final int adapter_message_time=0x7f090047;
        public static final int adapter_message_top=0x7f09004b;
        public static final int bottom_rl_1=0x7f090024;
        public static final int bottom_rl_1_tv=0x7f090025;
        public static final int bottom_rl_1_tv2=0x7f090026;
        public static final int bottom_rl_2=0x7f090027;
        public static final int bottom_rl_2_tv=0x7f090028;
        public static final int bottom_rl_3=0x7f090029;
        public static final int bottom_rl_3_tv=0x7f09002a;
        public static final int bottom_rl_4=0x7f09002b;
        public static final int bottom_rl_4_tv=0x7f09002c;
        /** 提现全部 
         */
        public static final int cash_all=0x7f090069;
        /** 空控件 
         */
        public static final int cash_blank=0x7f090068;
        /** 取消提现 
         */
        public static final int cash_ed_cancel=0x7f090066;
        /** 更多信息 
         */
        public static final int cash_ed_more=0x7f090064;
        /** 正在提现列表
         */
        public static final int cash_lv=0x7f090067;
        public static final int cash_rl_1=0x7f090055;
        public static final int cash_rl_2=0x7f090058;
        public static final int cash_rl_3=0x7f09005b;
        /** 可提现，正在提现
tab名称
         */
        public static final int cash_title=0x7f09005f;
        /** 已提现title 
         */
        public static final int cash_title_ed=0x7f090065;
        /** 可提现
         */
        public static final int cash_title_ketixian=0x7f09005e;
        /** 正在提现 
         */
        public static final int cash_title_tixianzhong=0x7f090060;
        /** 正在提现的信息
提现金额
         */
        public static final int cash_tixianzhong_money=0x7f090061;
        /** 正在提现的信息
提现单号
         */
        public static final int cash_tixianzhong_no=0x7f090062;
        /** 正在提现的信息
预计到帐时间
         */
        public static final int cash_tixianzhong_time=0x7f090063;
        /** 可提现的信息
金额 
         */
        public static final int cash_tv_1=0x7f090056;
        /** 已提现的信息
提现金额
         */
        public static final int cash_tv_2=0x7f090059;
        /** 正在提现的信息
提现状态
         */
        public static final int cash_tv_3=0x7f09005c;
        public static final int cash_v_1=0x7f090057;
        public static final int cash_v_2=0x7f09005a;
        public static final int cash_v_3=0x7f09005d;
        public static final int changepwd2_again=0x7f090019;
        public static final int changepwd2_code=0x7f090018;
        public static final int changepwd2_confirm=0x7f09001b;
        public static final int changepwd2_count=0x7f09001a;
        public static final int changepwd2_phone=0x7f090016;
        public static final int changepwd2_telephone=0x7f090017;
        public static final int changepwd_again=0x7f090014;
        public static final int changepwd_confirm=0x7f090015;
        public static final int changepwd_newpwd=0x7f090013;
        public static final int decode=0x7f090000;
        public static final int decode_failed=0x7f090001;
        public static final int decode_succeeded=0x7f090002;
        /** 自定义dialog的content message 
         */
        public static final int dialog_content=0x7f090051;
        /** 自定义dialog的左边 
         */
        public static final int dialog_left=0x7f090052;
        /** 自定义dialog的左边的textview 
         */
        public static final int dialog_left_tv=0x7f090053;
        /** 自定义dialog的右边 
         */
        public static final int dialog_right=0x7f090054;
        /** 自定义dialog的title 
         */
        public static final int dialog_title=0x7f090050;
        public static final int help_contents=0x7f090091;
        public static final int history_anchor=0x7f09006a;
        public static final int history_iv=0x7f090007;
        public static final int history_lv=0x7f090073;
        /** 查询 
         */
        public static final int history_qry=0x7f090070;
        public static final int history_rl_endtime=0x7f09006e;
        public static final int history_rl_starttime=0x7f09006c;
        /** 交易记录tab名称 
         */
        public static final int history_tv=0x7f09006b;
        public static final int history_tv_1=0x7f090071;
        public static final int history_tv_2=0x7f090072;
        public static final int history_tv_endtime=0x7f09006f;
        public static final int history_tv_starttime=0x7f09006d;
        public static final int item_carddetail_button=0x7f09009d;
        public static final int item_carddetail_id=0x7f090095;
        public static final int item_carddetail_iv=0x7f090092;
        /** 两行信息：msg1和msg2 
         */
        public static final int item_carddetail_msg1=0x7f090097;
        public static final int item_carddetail_msg2=0x7f09009a;
        /** 一行信息 
         */
        public static final int item_carddetail_msg3=0x7f090098;
        public static final int item_carddetail_status=0x7f09009c;
        public static final int item_carddetail_time=0x7f09009b;
        public static final int item_carddetail_title=0x7f090093;
        public static final int item_carddetail_title1=0x7f090096;
        public static final int item_carddetail_title2=0x7f090099;
        public static final int item_carddetail_vip=0x7f090094;
        public static final int item_log_tv1=0x7f09009e;
        public static final int item_log_tv2=0x7f0900a1;
        public static final int item_log_tv3=0x7f09009f;
        public static final int item_log_tv4=0x7f0900a0;
        public static final int item_tixianed_money=0x7f0900a2;
        public static final int item_tixianed_no=0x7f0900a3;
        public static final int item_tixianed_time=0x7f0900a4;
        public static final int item_tixianzhong_money=0x7f0900a5;
        public static final int item_tixianzhong_no=0x7f0900a6;
        public static final int item_tixianzhong_time=0x7f0900a7;
        public static final int launch_product_query=0x7f090003;
        public static final int login_findpassword=0x7f090020;
        public static final int login_login=0x7f090021;
        public static final int login_password=0x7f09001e;
        public static final int login_password_iv=0x7f09001f;
        public static final int login_username=0x7f09001c;
        public static final int login_username_iv=0x7f09001d;
        public static final int main_bottom=0x7f090023;
        public static final int main_container=0x7f090022;
        public static final int manage_all=0x7f090080;
        public static final int manage_allcash=0x7f090083;
        public static final int manage_ll=0x7f090074;
        public static final int manage_ll2=0x7f090079;
        /** 管理顾客bottom 
         */
        public static final int manage_ll_bottom=0x7f09007f;
        public static final int manage_lv=0x7f09007e;
        public static final int manage_no=0x7f090081;
        /** 查询 
         */
        public static final int manage_qry=0x7f090082;
        /** 标题：例如，申请中
 */
        public static final int manage_rl_left=0x7f090075;
        /** 标题：例如，申请中
 */
        public static final int manage_rl_right=0x7f090077;
        /** 申请中，商户本地的申请序号 
         */
        public static final int manage_tv_1=0x7f090076;
        /** 申请中，顾客手机号 
         */
        public static final int manage_tv_2=0x7f090078;
        public static final int manage_tv_3=0x7f09007b;
        /** 通过，商户本地的会员号
         */
        public static final int manage_tv_4=0x7f09007d;
        /** 申请中，顾客会员卡类型 
         */
        public static final int manage_tv_5=0x7f09007a;
        /** 通过，顾客手机号 
         */
        public static final int manage_tv_6=0x7f09007c;
        /** 申请中，申请信息的listview 
         */
        public static final int message_lv=0x7f090085;
        /** 申请中，下拉刷新 
         */
        public static final int message_pull=0x7f090084;
        public static final int messagedetail_c=0x7f090031;
        public static final int messagedetail_lv=0x7f090032;
        public static final int messagedetail_name=0x7f09002d;
        public static final int messagedetail_price=0x7f09002e;
        public static final int messagedetail_refund=0x7f090030;
        public static final int messagedetail_time=0x7f09002f;
        /** 返回 */
        public static final int top_back=0x7f090086;
        public static final int top_card_rl=0x7f090089;
        /** 代金卡 */
        public static final int top_card_avatar=0x7f09008a;
        public static final int top_merchantname=0x7f09008b;
        /** 账户退出 */
        public static final int top_logout=0x7f09008c;
        /** 用户账号 */
        public static final int top_username=0x7f09008d;
        /** 取消订单 */
        public static final int top_cancelorder=0x7f09008e;
        /** 联系电话 */
        public static final int top_telephone=0x7f09008f;
        /** 售后退款 */
        public static final int top_afterrefund=0x7f090090;
        /** 流水号 */
        public static final int top_title_tv=0x7f090088;
        public static final int top_title_rl=0x7f090087;
        public static final int refundfail_ok=0x7f09003a;
        public static final int refundsuccess_ok=0x7f09003b;
        public static final int page_number_view=0x7f0900b2;
        /** 预览交易明细 
         */
        public static final int paydetail_alipay=0x7f090036;
        /** 预览交易明细 
         */
        public static final int paydetail_ll=0x7f090034;
        /** 预览交易明细，listview 
         */
        public static final int paydetail_lv=0x7f090033;
        /** 预览交易明细 
         */
        public static final int paydetail_wx=0x7f090035;
        public static final int pop_dp=0x7f0900a8;
        public static final int preview_view=0x7f09004e;
        public static final int pull_to_load_image=0x7f0900ab;
        public static final int pull_to_load_progress=0x7f0900aa;
        public static final int pull_to_load_text=0x7f0900ac;
        public static final int pull_to_refresh_header=0x7f0900a9;
        public static final int pull_to_refresh_text=0x7f0900ad;
        public static final int pull_to_refresh_updated_at=0x7f0900ae;
        public static final int query_button=0x7f0900b0;
        public static final int query_text_view=0x7f0900af;
        public static final int quit=0x7f090004;
        /** 退款查询：支付宝/微信
         */
        public static final int refund_alipay=0x7f090039;
        public static final int refund_lv=0x7f090037;
        public static final int refund_wx=0x7f090038;
        public static final int restart_preview=0x7f090005;
        public static final int return_scan_result=0x7f090006;
        public static final int result_list_view=0x7f0900b1;
        public static final int share_app_button=0x7f0900b4;
        public static final int share_bookmark_button=0x7f0900b5;
        public static final int share_clipboard_button=0x7f0900b7;
        public static final int share_contact_button=0x7f0900b6;
        public static final int share_text_view=0x7f0900b8;
        public static final int snippet_view=0x7f0900b3;
        public static final int swipe_carddetail_left=0x7f0900b9;
        public static final int swipe_carddetail_right=0x7f0900ba;
        public static final int swipe_onsell_down=0x7f0900bc;
        public static final int swipe_onsell_up=0x7f0900bb;
        /** 提现失败 
         */
        public static final int tixian_f=0x7f09003c;
        /** 提现成功 
         */
        public static final int tixian_s=0x7f09003d;
        public static final int viewfinder_view=0x7f09004f;
    }
    public static final class layout {
        public static final int activity_account=0x7f030000;
        public static final int activity_changepwd=0x7f030001;
        public static final int activity_changepwd2=0x7f030002;
        public static final int activity_login=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_messagedital=0x7f030005;
        public static final int activity_messagedital2=0x7f030006;
        public static final int activity_paydetail=0x7f030007;
        public static final int activity_refund=0x7f030008;
        public static final int activity_refundfail=0x7f030009;
        public static final int activity_refundsuccess=0x7f03000a;
        public static final int activity_tixianf=0x7f03000b;
        public static final int activity_tixiansuccess=0x7f03000c;
        public static final int adapter_card=0x7f03000d;
        public static final int adapter_message=0x7f03000e;
        public static final int capture=0x7f03000f;
        public static final int dialog_merchant=0x7f030010;
        public static final int fragment_cash=0x7f030011;
        public static final int fragment_history=0x7f030012;
        public static final int fragment_manage=0x7f030013;
        public static final int fragment_message=0x7f030014;
        public static final int frame_top=0x7f030015;
        public static final int help=0x7f030016;
        /** 会员卡列表>普通卡 
         */
        public static final int item_carddetail=0x7f030017;
        /** 会员卡列表>Vip卡 
         */
        public static final int item_carddetailvip=0x7f030018;
        public static final int item_log=0x7f030019;
        public static final int item_tixianed=0x7f03001a;
        public static final int item_tixianzhong=0x7f03001b;
        public static final int pay_result=0x7f03001c;
        public static final int pop_datepicker=0x7f03001d;
        public static final int refresh_footer=0x7f03001e;
        public static final int refresh_header=0x7f03001f;
        public static final int search_book_contents=0x7f030020;
        public static final int search_book_contents_header=0x7f030021;
        public static final int search_book_contents_list_item=0x7f030022;
        public static final int share=0x7f030023;
        public static final int swipe_carddetail=0x7f030024;
        public static final int swipe_onsell=0x7f030025;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f0a0001;
        public static final int app_name=0x7f0a0000;
        public static final int app_picker_name=0x7f0a0010;
        public static final int bookmark_picker_name=0x7f0a0011;
        public static final int button_add_calendar=0x7f0a0012;
        public static final int button_add_contact=0x7f0a0013;
        public static final int button_book_search=0x7f0a0014;
        public static final int button_cancel=0x7f0a0015;
        public static final int button_custom_product_search=0x7f0a0016;
        public static final int button_dial=0x7f0a0017;
        public static final int button_email=0x7f0a0018;
        public static final int button_get_directions=0x7f0a0019;
        public static final int button_mms=0x7f0a001a;
        public static final int button_ok=0x7f0a001b;
        public static final int button_open_browser=0x7f0a001c;
        /** Button text for result view
         */
        public static final int button_product_search=0x7f0a001d;
        public static final int button_search_book_contents=0x7f0a001e;
        public static final int button_share_app=0x7f0a001f;
        public static final int button_share_bookmark=0x7f0a0020;
        public static final int button_share_by_email=0x7f0a0021;
        public static final int button_share_by_sms=0x7f0a0022;
        public static final int button_share_clipboard=0x7f0a0023;
        public static final int button_share_contact=0x7f0a0024;
        public static final int button_show_map=0x7f0a0025;
        public static final int button_sms=0x7f0a0026;
        public static final int button_web_search=0x7f0a0027;
        public static final int button_wifi=0x7f0a0028;
        public static final int company_info=0x7f0a0007;
        public static final int contents_contact=0x7f0a0029;
        public static final int contents_email=0x7f0a002a;
        public static final int contents_location=0x7f0a002b;
        public static final int contents_phone=0x7f0a002c;
        public static final int contents_sms=0x7f0a002d;
        public static final int contents_text=0x7f0a002e;
        /** 取消的字样
 */
        public static final int dialog_cancel=0x7f0a0005;
        public static final int dialog_confirm=0x7f0a0004;
        public static final int dialog_title=0x7f0a0003;
        public static final int forgepwd=0x7f0a0008;
        public static final int fragment1_url1=0x7f0a000f;
        public static final int hello_world=0x7f0a0002;
        public static final int history_clear_one_history_text=0x7f0a0030;
        public static final int history_clear_text=0x7f0a002f;
        public static final int history_email_title=0x7f0a0031;
        public static final int history_empty=0x7f0a0032;
        public static final int history_empty_detail=0x7f0a0033;
        /** Send to email dialog
         */
        public static final int history_send=0x7f0a0034;
        public static final int history_title=0x7f0a0035;
        public static final int menu_encode_mecard=0x7f0a0036;
        public static final int menu_encode_vcard=0x7f0a0037;
        public static final int menu_help=0x7f0a0038;
        public static final int menu_history=0x7f0a0039;
        public static final int menu_settings=0x7f0a003a;
        public static final int menu_share=0x7f0a003b;
        public static final int msg_bulk_mode_scanned=0x7f0a003c;
        public static final int msg_camera_framework_bug=0x7f0a003d;
        public static final int msg_default_format=0x7f0a003e;
        public static final int msg_default_meta=0x7f0a003f;
        public static final int msg_default_mms_subject=0x7f0a0040;
        public static final int msg_default_status=0x7f0a0041;
        public static final int msg_default_time=0x7f0a0042;
        public static final int msg_default_type=0x7f0a0043;
        public static final int msg_encode_contents_failed=0x7f0a0044;
        public static final int msg_error=0x7f0a0045;
        public static final int msg_google_books=0x7f0a0046;
        public static final int msg_google_product=0x7f0a0047;
        public static final int msg_intent_failed=0x7f0a0048;
        public static final int msg_invalid_value=0x7f0a0049;
        public static final int msg_redirect=0x7f0a004a;
        public static final int msg_sbc_book_not_searchable=0x7f0a004b;
        public static final int msg_sbc_failed=0x7f0a004c;
        public static final int msg_sbc_no_page_returned=0x7f0a004d;
        public static final int msg_sbc_page=0x7f0a004e;
        public static final int msg_sbc_results=0x7f0a004f;
        public static final int msg_sbc_searching_book=0x7f0a0050;
        public static final int msg_sbc_snippet_unavailable=0x7f0a0051;
        public static final int msg_share_explanation=0x7f0a0052;
        /** Share barcode dialog
         */
        public static final int msg_share_text=0x7f0a0053;
        public static final int msg_sure=0x7f0a0054;
        public static final int msg_unmount_usb=0x7f0a0055;
        public static final int preferences_actions_title=0x7f0a0056;
        public static final int preferences_auto_focus_title=0x7f0a0057;
        public static final int preferences_auto_open_web_title=0x7f0a0058;
        /** Preferences titles and summaries
         */
        public static final int preferences_bulk_mode_summary=0x7f0a0059;
        public static final int preferences_bulk_mode_title=0x7f0a005a;
        public static final int preferences_copy_to_clipboard_title=0x7f0a005b;
        public static final int preferences_custom_product_search_summary=0x7f0a005c;
        public static final int preferences_custom_product_search_title=0x7f0a005d;
        public static final int preferences_decode_1D_industrial_title=0x7f0a005e;
        public static final int preferences_decode_1D_product_title=0x7f0a005f;
        public static final int preferences_decode_Aztec_title=0x7f0a0060;
        public static final int preferences_decode_Data_Matrix_title=0x7f0a0061;
        public static final int preferences_decode_PDF417_title=0x7f0a0062;
        public static final int preferences_decode_QR_title=0x7f0a0063;
        public static final int preferences_device_bug_workarounds_title=0x7f0a0064;
        public static final int preferences_disable_barcode_scene_mode_title=0x7f0a0065;
        public static final int preferences_disable_continuous_focus_summary=0x7f0a0066;
        public static final int preferences_disable_continuous_focus_title=0x7f0a0067;
        public static final int preferences_disable_exposure_title=0x7f0a0068;
        public static final int preferences_disable_metering_title=0x7f0a0069;
        /** These represent the options in the No, Yes, Auto list preference
         */
        public static final int preferences_front_light_auto=0x7f0a006c;
        public static final int preferences_front_light_off=0x7f0a006d;
        public static final int preferences_front_light_on=0x7f0a006e;
        public static final int preferences_front_light_summary=0x7f0a006a;
        public static final int preferences_front_light_title=0x7f0a006b;
        public static final int preferences_general_title=0x7f0a006f;
        public static final int preferences_invert_scan_summary=0x7f0a0071;
        public static final int preferences_invert_scan_title=0x7f0a0070;
        public static final int preferences_name=0x7f0a0072;
        public static final int preferences_orientation_title=0x7f0a0073;
        public static final int preferences_play_beep_title=0x7f0a0074;
        public static final int preferences_remember_duplicates_summary=0x7f0a0075;
        public static final int preferences_remember_duplicates_title=0x7f0a0076;
        public static final int preferences_result_title=0x7f0a0077;
        public static final int preferences_scanning_title=0x7f0a0078;
        public static final int preferences_search_country=0x7f0a0079;
        public static final int preferences_supplemental_summary=0x7f0a007a;
        public static final int preferences_supplemental_title=0x7f0a007b;
        public static final int preferences_vibrate_title=0x7f0a007c;
        public static final int pull_to_refresh_footer_pull_label=0x7f0a000d;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f0a000e;
        public static final int pull_to_refresh_footer_release_label=0x7f0a000c;
        public static final int pull_to_refresh_pull_label=0x7f0a0009;
        public static final int pull_to_refresh_refreshing_label=0x7f0a000b;
        public static final int pull_to_refresh_release_label=0x7f0a000a;
        public static final int result_address_book=0x7f0a007d;
        public static final int result_calendar=0x7f0a007e;
        public static final int result_email_address=0x7f0a007f;
        public static final int result_geo=0x7f0a0080;
        public static final int result_isbn=0x7f0a0081;
        public static final int result_product=0x7f0a0082;
        public static final int result_sms=0x7f0a0083;
        public static final int result_tel=0x7f0a0084;
        public static final int result_text=0x7f0a0085;
        public static final int result_uri=0x7f0a0086;
        public static final int result_wifi=0x7f0a0087;
        public static final int sbc_name=0x7f0a0088;
        /** 上传和返回
地址 
 */
        public static final int upload=0x7f0a0006;
        public static final int wifi_changing_network=0x7f0a0089;
    }
    public static final class style {

        /** Base application theme.
 */
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int CaptureTheme=0x7f0b0004;
        public static final int ResultButton=0x7f0b0002;
        /** Theme for the button on the view which shares your barcode 
         */
        public static final int ShareButton=0x7f0b0003;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
