/*
 * Hosts four bottom-tab pages in one container and, on start, asks the server whether to download
 * an update. Tab taps, onResume and the back key all go through pageTo. pageTo hides each fragment
 * already created, then either creates the chosen one or shows it again and calls its
 * onResumePage, and recolors the tabs. The static currentPage carries the selected tab between
 * resumes so the same page comes back. process sends the update check, onSuccessResponse downloads
 * the package, and byte2File writes it to external storage and opens the installer.
 */
package com.talririx.merchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.UpdateBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.fragment.CashFragment;
import com.talririx.merchant.fragment.HistoryFragment;
import com.talririx.merchant.fragment.ManageFragment;
import com.talririx.merchant.fragment.MessageFragment;
import com.talririx.merchant.nethelper.UpdateNetHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.tencent.android.tpush.XGPushManager;
import com.lanvevan.android.tools.ykLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

public class MainActivity extends BaseActivity {
	
	
	/**
	 * These four ids are the values pageTo switches on and currentPage stores; any other id only
	 * sets currentPage, because the default case never commits the transaction, so nothing is
	 * hidden and no tab changes.
	 */
	public static final int PAGE_MESSAGE = 101; // 消息
	public static final int PAGE_HISTORY = 102; // 历史
	public static final int PAGE_MANAGE = 103; // 管理
	public static final int PAGE_CASH = 104; //  提现
	
	/**
	 * Static, so it outlives this activity instance; 0 means no page chosen yet, which onResume
	 * turns into the message page.
	 */
	public static int currentPage = 0;
	
	/**
	 * Directory under external storage where update.apk is written; the install intent builds its
	 * URI from this same field.
	 */
	private String path = Environment.getExternalStorageDirectory() + File.separator + "talririx_merchant" + File.separator + "update";
	
	private MessageFragment messageFragment;
	private HistoryFragment historyFragment;
	private ManageFragment manageFragment;
	private CashFragment cashFragment;
	
	/**
	 * rl1 to rl4 are the tab cells for message, history, manage and cash in that order, matching
	 * the listeners below and the colors set in pageTo.
	 */
	private RelativeLayout rl1,rl2,rl3,rl4;
	private TextView tv1,tv2,tv3,tv4; //底部框文字
	private TextView tv; // 消息提示数量
	
	private View bottom;
	
	/**
	 * Uptime in milliseconds of the last back press on the message or history page; starting at 0
	 * makes the first press show the toast instead of exiting.
	 */
	private long firstBack = 0;//返回键
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected void initPageView() {
		// init must run first because it binds rl1 to rl4; setting listeners before that would hit
		// null views.
		init();
		
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pageTo(PAGE_MESSAGE,null);
			}
		});
		
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pageTo(PAGE_HISTORY,null);
			}
		});
		
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pageTo(PAGE_MANAGE,null);
			}
		});
		
		rl4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pageTo(PAGE_CASH,null);
			}
		});
			
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Starts the update check; the reply is handled by the "update" branch of
		// onSuccessResponse.
		UpdateNetHelper updateHelper = new UpdateNetHelper(this,Constant.API_URL+"tools/merchant-update");
		requestNetData(updateHelper);		
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		if("update".equals(baseBean.getActionCode())){
			UpdateBean bean = (UpdateBean) baseBean;
			// A download starts only when version_id is exactly the string "10000"; any other
			// value, including null, does nothing.
			if("10000".equals(bean.getVersion_id())){
				AsyncHttpClient client = new AsyncHttpClient();
				client.get(bean.getDownload_url(), new BinaryHttpResponseHandler() {
					
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
						ykLog.d("update","update success.");
						// The package is saved only on status 200 with a non-empty body; otherwise
						// nothing is written and no installer opens.
						if(statusCode == 200 && null != binaryData && binaryData.length > 0){
							ykLog.d("update","update in length = " + binaryData.length);
							byte2File(binaryData, path, "update.apk");
						}
						
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
						
					}
				});
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	private void scanBarCodeTest() {
	}
	
	/**
	 * A null bundle becomes an empty one, and it reaches a fragment only when that fragment is
	 * first created; later visits ignore it. Example: moving from history to manage hides history
	 * and adds manage, and a later return to history shows it again and calls its onResumePage.
	 */
	public void pageTo(int page,Bundle bundle){
		if(null == bundle){
			bundle = new Bundle();
		}
		// Set before the transaction, so onResume and onBackPressed see the new page even when the
		// id matches no case.
		currentPage = page;
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if(null != messageFragment){
			ft.hide(messageFragment);
		}
		if(null != historyFragment){
			ft.hide(historyFragment);
		}
		if(null != manageFragment){
			ft.hide(manageFragment);
		}
		if(null != cashFragment){
			ft.hide(cashFragment);
		}
		switch(page){
		case PAGE_MESSAGE:
			if(null == messageFragment){
				messageFragment = new MessageFragment();
				messageFragment.setBundle(bundle);
				ft.add(R.id.main_container,messageFragment);
				// A newly added fragment gets no onResumePage call; only one that is shown again
				// does.
				ft.commit();
			}else{
				ft.show(messageFragment);
				ft.commit();
				// commit is asynchronous, so onResumePage can run before the show has been
				// applied.
				messageFragment.onResumePage();
			}
			rl1.setBackgroundResource(R.color.blue);
			rl2.setBackgroundResource(R.color.white);
			rl3.setBackgroundResource(R.color.white);
			rl4.setBackgroundResource(R.color.white);
			tv1.setTextColor(getResources().getColor(R.color.white));
			tv2.setTextColor(getResources().getColor(R.color.blue));
			tv3.setTextColor(getResources().getColor(R.color.blue));
			tv4.setTextColor(getResources().getColor(R.color.blue));
			// The bottom view stays visible on the message and history pages and is gone on the
			// manage and cash pages.
			bottom.setVisibility(View.VISIBLE);
			break;
		case PAGE_HISTORY:
			if(null == historyFragment){
				historyFragment = new HistoryFragment();
				historyFragment.setBundle(bundle);
				ft.add(R.id.main_container,historyFragment);
				ft.commit();
			}else{
				ft.show(historyFragment);
				ft.commit();
				historyFragment.onResumePage();
			}
			rl1.setBackgroundResource(R.color.white);
			rl2.setBackgroundResource(R.color.blue);
			rl3.setBackgroundResource(R.color.white);
			rl4.setBackgroundResource(R.color.white);
			tv1.setTextColor(getResources().getColor(R.color.blue));
			tv2.setTextColor(getResources().getColor(R.color.white));
			tv3.setTextColor(getResources().getColor(R.color.blue));
			tv4.setTextColor(getResources().getColor(R.color.blue));
			bottom.setVisibility(View.VISIBLE);
			break;
		case PAGE_MANAGE:
			if(null == manageFragment){
				manageFragment = new ManageFragment();
				manageFragment.setBundle(bundle);
				ft.add(R.id.main_container,manageFragment);
				// Only the first add of the manage page goes on the back stack; onBackPressed here
				// never calls super, so the back key does not pop it.
				ft.addToBackStack(null);
				ft.commit();
			}else{
				ft.show(manageFragment);
				ft.commit();
				manageFragment.onResumePage();
			}
			rl1.setBackgroundResource(R.color.white);
			rl2.setBackgroundResource(R.color.white);
			rl3.setBackgroundResource(R.color.blue);
			rl4.setBackgroundResource(R.color.white);
			tv1.setTextColor(getResources().getColor(R.color.blue));
			tv2.setTextColor(getResources().getColor(R.color.blue));
			tv3.setTextColor(getResources().getColor(R.color.white));
			tv4.setTextColor(getResources().getColor(R.color.blue));
			bottom.setVisibility(View.GONE);
			break; 
			
		case PAGE_CASH:
			if(null == cashFragment){
				cashFragment = new CashFragment();
				cashFragment.setBundle(bundle);
				ft.add(R.id.main_container,cashFragment);
				ft.commit();
			}else{
				ft.show(cashFragment);
				ft.commit();
				cashFragment.onResumePage();
			}
			rl1.setBackgroundResource(R.color.white);
			rl2.setBackgroundResource(R.color.white);
			rl3.setBackgroundResource(R.color.white);
			rl4.setBackgroundResource(R.color.blue);
			tv1.setTextColor(getResources().getColor(R.color.blue));
			tv2.setTextColor(getResources().getColor(R.color.blue));
			tv3.setTextColor(getResources().getColor(R.color.blue));
			tv4.setTextColor(getResources().getColor(R.color.white));
			bottom.setVisibility(View.GONE);
			break;
		default: break;
		}
	}
	
	@Override
	protected void onResume() {
		// Runs pageTo on every resume, so the visible fragment gets onResumePage and refreshes
		// whenever the user comes back; on first launch currentPage is 0 and the message page is
		// created.
		super.onResume();
		ykLog.d("main","onresume. currentpage =" + currentPage);
		if(currentPage == 0){
			pageTo(PAGE_MESSAGE,null);
		}else{
			pageTo(currentPage,null);
		}
	}
	
	private void init(){
		// 信鸽推送注册
		XGPushManager.registerPush(this,UserHelper.getInstance(this).getToken());
		
		rl1 = (RelativeLayout) findViewById(R.id.bottom_rl_1);
		rl2 = (RelativeLayout) findViewById(R.id.bottom_rl_2);
		rl3 = (RelativeLayout) findViewById(R.id.bottom_rl_3);
		rl4 = (RelativeLayout) findViewById(R.id.bottom_rl_4);
		tv1 = (TextView) findViewById(R.id.bottom_rl_1_tv);
		tv2 = (TextView) findViewById(R.id.bottom_rl_2_tv);
		tv3 = (TextView) findViewById(R.id.bottom_rl_3_tv);
		tv4 = (TextView) findViewById(R.id.bottom_rl_4_tv);
		// tv is the unread-count badge on the message tab.
		tv = (TextView) findViewById(R.id.bottom_rl_1_tv2);
		
		bottom = findViewById(R.id.main_bottom);
	}
	
	/**
	 * 双击返回键退出
	 */
	@Override
	public void onBackPressed() {
		// On the message or history page, two presses less than 2000 ms apart close the activity.
		// For example, presses at 10000 and 11500 give 1500 and exit, while a second press at
		// 13000 gives 3000, shows the toast again and restarts the window. Any other page goes
		// back to the message page.
		if(currentPage == MainActivity.PAGE_MESSAGE || currentPage == MainActivity.PAGE_HISTORY){
			if (SystemClock.uptimeMillis() - firstBack < 2000) {
		        this.finish();
		    } else {
		    	firstBack = SystemClock.uptimeMillis();
		        Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
		    }
		}else{
			pageTo(MainActivity.PAGE_MESSAGE, new Bundle());
		}
		
	}
	
	/**
	 * Looks the badge up in the given activity's layout, not through the tv field. A positive
	 * Constant.messageCount such as 3 shows "3"; zero or less makes it INVISIBLE, which keeps its
	 * space in the layout.
	 */
	public void setMessageCount(BaseActivity activity){
		TextView tv = (TextView) activity.findViewById(R.id.bottom_rl_1_tv2);
		if(Constant.messageCount > 0){
			tv.setVisibility(View.VISIBLE);
			tv.setText(Constant.messageCount + "");
		}else{
			tv.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	
	/**
	 * Creates the directory if it is missing, writes the whole buffer, closes the streams, then
	 * opens the installer. Any exception is printed and swallowed, so the caller never sees a
	 * failure.
	 */
	private void byte2File(byte[] buf, String filePath,String fileName)  
    {  
        BufferedOutputStream bos = null;  
        FileOutputStream fos = null;  
        File file = null;  
        try  
        {  
            File dir = new File(filePath);  
            if (!dir.exists())  
            {
                dir.mkdirs();  
            }  
            file = new File(filePath +File.separator+fileName);  
            fos = new FileOutputStream(file);  
            bos = new BufferedOutputStream(fos);  
            bos.write(buf);  
        }  
        catch (Exception e)  
        {  
            e.printStackTrace();  
        }  
        finally  
        {  
            // Closing the buffered stream first flushes its remaining bytes into fos before fos
            // itself is closed.
            if (bos != null)  
            {  
                try  
                {  
                    bos.close();  
                }  
                catch (IOException e1)  
                {  
                    e1.printStackTrace();  
                }  
            }  
            if (fos != null)  
            {  
                try  
                {  
                    fos.close();  
                }  
                catch (IOException e1)  
                {  
                    e1.printStackTrace();  
                }  
            }  
            // Only a file written whole is offered for install.
            if (file != null && file.length() == buf.length)
            {
                Toast.makeText(this, "下载完成, 请安装", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The URI comes from the path field and the fixed name update.apk rather than the
                // filePath and fileName arguments, so it points at the written file only for the
                // values onSuccess passes.
                intent.setDataAndType(Uri.parse("file://" + path + File.separator + "update.apk"), "application/vnd.android.package-archive");
                startActivity(intent);
            }
        }  
    }
}
