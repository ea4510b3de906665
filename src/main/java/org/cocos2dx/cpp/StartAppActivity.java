/*
 * Shows a splash layout, fills a static list of purchasable items, then after two seconds starts
 * AppActivity and closes itself. onCreate stores the instance in sContext and builds the list.
 * onResume schedules the switch on a shared Handler and onPause cancels it, so the switch fires
 * only if the screen stays resumed for the full delay. The class also declares native entry points
 * and a public payCode field.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.tmgp.com.kx.xxl.R;

import java.util.ArrayList;

public class StartAppActivity extends Activity {
	/**
	 * Set in onCreate before any switch is posted, so the delayed runnable always finds it
	 * non-null; it refers to the most recently created instance.
	 */
	public static Activity sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		sContext = this;
		initPayItem();
	}
	
	/**
	 * Static, so it outlives the activity; each initPayItem call appends all 15 entries again
	 * rather than replacing them.
	 */
	private static ArrayList<PayItem> payList = new ArrayList<PayItem>();
	
	/**
	 * Entries are appended in a fixed order, giving positions 0 (BS) through 14 (ZZSJ).
	 */
	protected void initPayItem(){
		PayItem BS = new PayItem();
		BS.name = "变色星星";
		BS.payKey = "001";
		BS.payPrice = 200;
		BS.dec = "立即购买变色星星*1，仅需X.XX元，即可拥有！";
		BS.itemName = "BS";
		payList.add(BS);
		
		PayItem HM = new PayItem();
		HM.name = "毁灭星星";
		HM.payKey = "002";
		HM.payPrice = 200;
		HM.dec = "立即购买毁灭星星*1，仅需X.XX元，即可拥有！";
		HM.itemName = "HM";
		payList.add(HM);
		
		PayItem MF = new PayItem();
		MF.name = "魔法星星";
		MF.payKey = "003";
		MF.payPrice = 200;
		MF.dec = "立即购买魔法星星，仅需X.XX元，即可拥有！";
		MF.itemName = "MF";
		payList.add(MF);
		
		PayItem XCLB = new PayItem();
		XCLB.name = "炫彩大礼包";
		XCLB.payKey = "004";
		XCLB.payPrice = 1500;
		XCLB.dec = "立即购买炫彩大礼包，仅需X.XX元，即可拥有！";
		XCLB.itemName = "XCLB";
		payList.add(XCLB);
		
		PayItem DJTHB = new PayItem();
		DJTHB.name = "道具特惠包";
		DJTHB.payKey = "005";
		DJTHB.payPrice = 1000;
		DJTHB.dec = "立即购买道具特惠包，仅需X.XX元，即可拥有！";
		DJTHB.itemName = "DJTHB";
		payList.add(DJTHB);
		
		PayItem ZKLB = new PayItem();
		ZKLB.name = "折扣礼包";
		ZKLB.payKey = "006";
		ZKLB.payPrice = 1500;
		ZKLB.dec = "立即购买折扣礼包，仅需X.XX元，即可拥有！";
		ZKLB.itemName = "ZKLB";
		payList.add(ZKLB);
		
		PayItem FH = new PayItem();
		FH.name = "复活";
		FH.payKey = "007";
		FH.payPrice = 600;
		FH.dec = "立即购买复活，仅需X.XX元，即可拥有！";
		FH.itemName = "FH";
		payList.add(FH);
		
		// FH, FH1 and FH2 carry identical fields, so positions 6, 7 and 8 all hold key 007 and
		// itemName FH.
		PayItem FH1 = new PayItem();
		FH1.name = "复活";
		FH1.payKey = "007";
		FH1.payPrice = 600;
		FH1.dec = "立即购买复活，仅需X.XX元，即可拥有！";
		FH1.itemName = "FH";
		payList.add(FH1);
		
		PayItem FH2 = new PayItem();
		FH2.name = "复活";
		FH2.payKey = "007";
		FH2.payPrice = 600;
		FH2.dec = "立即购买复活，仅需X.XX元，即可拥有！";
		FH2.itemName = "FH";
		payList.add(FH2);
		
		PayItem WDLB = new PayItem();
		WDLB.name = "新手礼包";
		WDLB.payKey = "008";
		WDLB.payPrice = 10;
		WDLB.dec = "立即购买无敌大礼包，仅需X.XX元，即可拥有！";
		WDLB.itemName = "WDLB";
		payList.add(WDLB);
		
		PayItem BSLB = new PayItem();
		BSLB.name = "变色星星礼包";
		BSLB.payKey = "009";
		BSLB.payPrice = 2000;
		BSLB.dec = "立即购买变色星星礼包，仅需X.XX元，即可拥有！";
		BSLB.itemName = "BSLB";
		payList.add(BSLB);
		
		PayItem HMLB = new PayItem();
		HMLB.name = "毁灭星星礼包";
		HMLB.payKey = "010";
		HMLB.payPrice = 1000;
		HMLB.dec = "立即购买毁灭星星礼包，仅需X.XX元，即可拥有！";
		HMLB.itemName = "HMLB";
		payList.add(HMLB);
		
		PayItem MFLB = new PayItem();
		MFLB.name = "魔法星星礼包";
		MFLB.payKey = "011";
		MFLB.payPrice = 1000;
		MFLB.dec = "立即购买魔法星星礼包，仅需X.XX元，即可拥有！";
		MFLB.itemName = "MFLB";
		payList.add(MFLB);
		
		PayItem VIP = new PayItem();
		VIP.name = "疯狂VIP";
		VIP.payKey = "012";
		VIP.payPrice = 2900;
		VIP.dec = "立即购买疯狂VIP，仅需X.XX元，即可拥有！";
		VIP.itemName = "VIP";
		payList.add(VIP);
		
		PayItem ZZSJ = new PayItem();
		ZZSJ.name = "智者赏金";
		ZZSJ.payKey = "013";
		ZZSJ.payPrice = 1200;
		ZZSJ.dec = "立即购买智者赏金礼包，仅需X.XX元，即可拥有！";
		ZZSJ.itemName = "ZZSJ";
		payList.add(ZZSJ);
	}
	
	/**
	 * Shared by every instance, so removeCallbacksAndMessages(null) in onPause drops all runnables
	 * posted here, including ones posted by another instance.
	 */
	private static Handler myHandler = new Handler();
	
	@Override
	protected void onResume() {
		// Splash screen: switch to the game activity after two seconds
		myHandler.postDelayed(new Runnable() {
			public void run(){
				
				// Builds the Intent and finishes through sContext rather than this, so the
				// activity that closes is whichever instance ran onCreate last.
				Intent intent = new Intent(sContext, AppActivity.class);
				StartAppActivity.this.startActivity(intent);
				sContext.finish();
			}
		}, 2000);
		
		super.onResume();
	
	}
	
	@Override
	protected void onPause() {
		// Cancel the pending switch; onResume posts it again
		myHandler.removeCallbacksAndMessages(null);
		super.onPause();
	}
	
	/**
	 * Plain data holder: itemName is a short code, payKey a three-digit key string, payPrice an
	 * integer amount and dec the purchase prompt text.
	 */
	public static class PayItem{
		public String name = null;
		public String itemName = null;
		public String payKey = null;
		public int payPrice = 0;
		public String dec = null;
	}
	/**
	 * Bodies live in native code; calling one before the native library that registers them is
	 * loaded throws UnsatisfiedLinkError.
	 */
	private static native void setOpacity(int opacity, String userData);
	
	private static native void getUserID(long userId);
	
	private static native void musicType(int type);
	
	public static native void billPosition(String cCode);
	
	public static int payCode = 0;
	
}
