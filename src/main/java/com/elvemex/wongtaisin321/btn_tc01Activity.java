/*
 * Shows one chosen fortune slip with its texts in traditional or simplified Chinese and lets the
 * user switch among five detail views, share the text and see ads. onCreate reads the slip index
 * and language from the Intent extras and fills the labels from AllConstants arrays. It starts an
 * interstitial load, then after five seconds hides the loading panel, loads the banner and shows
 * the interstitial. Upgrade status is the row count of the DataManipulator table, where any
 * non-zero count means the full version. The two recommend dialogs open a store page, insert a row
 * and, three seconds later, show a thank-you panel. Each click stores a drawable name in dw, and
 * that name is then shown as the paper background.
 */
package com.elvemex.wongtaisin321;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;

/**
 * Implements OnClickListener so that a single onClick serves every registered button and
 * dispatches on the view id.
 */
public class btn_tc01Activity extends Activity implements View.OnClickListener {
	TextView txtStatus, txtDetails;
	ImageButton ib_01,ib_02,ib_03,ib_04,ib_05,ib_fb_share,ib_share;
	String TAG = "Aldo check";	
    File imagePath;
    /**
     * Drawable name for the paper image. It is null until the first handled click, and onClick
     * applies it only after its switch, so a value set by a dialog's delayed runnable appears on
     * the next click.
     */
    String dw = null;    
    /**
     * Zero-based slip index used for every AllConstants lookup; the title shows value+1, so index
     * 4 displays slip 5.
     */
    int value;
    /**
     * The defaults of 9 are overwritten in onCreate before they are read.
     */
    int RecCount = 9;
    int RecCountBJ = 9;
    int RecCountThx = 9;
    int upgrademessage, ratenow, ratelater;
    /**
     * Language flag: 1 selects the traditional arrays and _tc resources, and any other value
     * selects the SC arrays and _sc resources.
     */
    int tc;
    TextView tv_01,tv_02,tv_03,tv_04,tv_05,tv_thx,tv_appstatus;
    RelativeLayout rl_thx,rl_mm5_loading;
    Button btn_thx;
    Boolean upgraded;
    TextView tv_noticeToUpgrade;
    ImageView iv_wongtaisin_banner;
    Context cc;
    DataManipulator dm;
    DataManipulatorBJ dmbj;
    private Player oldplayer;
    private InterstitialAd mInterstitialAd;
    private AppDataSource datasource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_btn_tc01);
		this.cc = this;
		dm = new DataManipulator(this);
		dmbj = new DataManipulatorBJ(this);
		// These counts only seed the fields; CheckUpgrade and CheckDownloadBj read their tables
		// again whenever they are called.
		RecCount = Integer.valueOf(dm.selectAll());
		RecCountBJ = Integer.valueOf(dmbj.selectAll());
		// Check & Set Upgrade Status
		tv_appstatus = (TextView)findViewById(R.id.tv_appstatus);
		// The status label keeps its space but is not drawn.
		tv_appstatus.setVisibility(View.INVISIBLE);
		// Must run after tv_appstatus is found, because CheckUpgrade writes its status text into
		// that view.
		upgraded = CheckUpgrade();
		// Hide the wongtaisin banner
		iv_wongtaisin_banner = (ImageView) findViewById(R.id.iv_wongtaisin_banner);
		iv_wongtaisin_banner.setVisibility(View.INVISIBLE);
		ib_01 = (ImageButton)findViewById(R.id.ib_detail_01);
		ib_01.setOnClickListener(this);
		ib_02 = (ImageButton)findViewById(R.id.ib_detail_02);
		ib_02.setOnClickListener(this);
		ib_03 = (ImageButton)findViewById(R.id.ib_detail_03);
		ib_03.setOnClickListener(this);
		ib_04 = (ImageButton)findViewById(R.id.ib_detail_04);
		ib_04.setOnClickListener(this);
		ib_05 = (ImageButton)findViewById(R.id.ib_detail_05);
		ib_05.setOnClickListener(this);
		tv_noticeToUpgrade = (TextView)findViewById(R.id.tv_noticeToUpgrade);
		tv_noticeToUpgrade.setVisibility(View.INVISIBLE);
		// Share Button
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_share.setOnClickListener(this);
		// FaceBook Share button
		ib_fb_share = (ImageButton) findViewById(R.id.ib_fb_share);
		ib_fb_share.setOnClickListener(this);
		ib_fb_share.setClickable(false);
		ib_fb_share.setVisibility(View.INVISIBLE);
		
		
		// Set up the text view contents
		tv_01 = (TextView) findViewById(R.id.tv_detail_01);
		tv_02 = (TextView) findViewById(R.id.tv_detail_02);
		tv_03 = (TextView) findViewById(R.id.tv_detail_03);
		tv_04 = (TextView) findViewById(R.id.tv_detail_04);
		tv_05 = (TextView) findViewById(R.id.tv_detail_05);
		tv_thx = (TextView) findViewById(R.id.tv_thx);
		rl_thx = (RelativeLayout) findViewById(R.id.rl_thx);
		btn_thx = (Button) findViewById(R.id.btn_thx_ok);
		btn_thx.setOnClickListener(this);
		rl_thx.setVisibility(View.INVISIBLE);
		rl_mm5_loading = (RelativeLayout) findViewById(R.id.rl_mm5_loading);
		// The loading panel stays up until the delayed runnable below hides it.
		rl_mm5_loading.setVisibility(View.VISIBLE);
		
		// Retrieve the Intent and associated extras
		Bundle extras = getIntent().getExtras();
		// Without extras, value and tc keep their default 0 and the title and detail views are not
		// looked up or filled.
		if (extras != null) {
			value = extras.getInt("NumberChosen");
			tc = extras.getInt("LangChosen");
			txtStatus = (TextView) findViewById(R.id.NumberChosenTitle);
			txtDetails = (TextView) findViewById(R.id.NumberChosen);
			
			// Process for Trad Chinese or Simpl Chinese
			String status;
			// Example: with value 0 and tc 0 the title becomes "第1签 " followed by items6[0].
			if(tc==0){
				status = "第" +String.valueOf(value+1)+"签 " + AllConstants.items6[value];
			}else{
				status = "第" +String.valueOf(value+1)+"籤 " + AllConstants.items6[value];				
			}
			txtStatus.setText(status);
			// tc is the row index into ib_mm1_btn_txt, so it must be a valid row there, and each
			// row needs at least five labels.
			tv_01.setText(AllConstants.ib_mm1_btn_txt[tc][0]);
			tv_02.setText(AllConstants.ib_mm1_btn_txt[tc][1]);
			tv_03.setText(AllConstants.ib_mm1_btn_txt[tc][2]);
			tv_04.setText(AllConstants.ib_mm1_btn_txt[tc][3]);
			tv_05.setText(AllConstants.ib_mm1_btn_txt[tc][4]);
			
			
			// Check language and use the correct related text from AllConstants
			if (tc==1){
				status = AllConstants.items1[value] +"\n\n"+AllConstants.items2[value];
				txtDetails.setText(status);
			}else{
				status = AllConstants.items1SC[value] +"\n\n"+AllConstants.items2SC[value];
				txtDetails.setText(status);				
			}	
			txtDetails.setGravity(Gravity.CENTER);
			// Lets long text scroll inside the view; onClick scrolls back to the top before it
			// swaps the text.
			txtDetails.setMovementMethod(new ScrollingMovementMethod());
		}
		// Starting the load here gives the ad up to five seconds to arrive before showInterstitial
		// runs.
		loadInterstitial();
		Handler handler = new Handler();
		// Runs on this thread's Handler after 5000 ms, so the UI updates inside it happen on the
		// main thread.
		handler.postDelayed(new Runnable() {
			public void run() {
				rl_mm5_loading.setVisibility(View.INVISIBLE);
				init_AdView();
				showInterstitial();
			}
		} , 5000);
	}	
	/**
	 * When no ad is ready, this only queues a load and shows nothing, so the ad appears at a later
	 * call.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready, otherwise request a new one.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
			// A shown ad is spent, so the next one is requested now.
			mInterstitialAd = null;
			loadInterstitial();
		} else {
			loadInterstitial();
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}	
	/**
	 * The load is asynchronous, and the callback overwrites mInterstitialAd when it completes, so
	 * when loads overlap the last success wins.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		  String id = this.getResources().getString(R.string.admob_app_interstitial_id);
		 InterstitialAd.load(this,id, adRequest, new InterstitialAdLoadCallback() {
			 @Override
			 public void onAdLoaded(InterstitialAd interstitialAd) {
				 // The mInterstitialAd reference will be null until
				 // an ad is loaded.
				 mInterstitialAd = interstitialAd;
				 Log.i("Aldo", "onAdLoaded");
			 }
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i("Aldo:", loadAdError.getMessage());
				// Clearing the reference makes the next showInterstitial request a new ad instead
				// of showing a failed one.
				mInterstitialAd = null;
			}
		 });
	}
	// Admob view
	public void init_AdView() {
		// Initialization is requested on every call, and the banner request below is sent at once
		// without waiting for the completion callback.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
		    @Override
		    public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		final AdView adView = (AdView) findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Any non-zero row count counts as the full version. For example, a count of 1 sets the label
	 * to 完全版 and returns true, while 0 sets 免费版 and returns false.
	 */
	public boolean CheckUpgrade(){
		RecCount = Integer.valueOf(dm.selectAll());
		if(RecCount == 0){
			tv_appstatus.setText("系統狀態:[免費版]");
			return false;			
		}else{
			tv_appstatus.setText("系統狀態:[完全版]");
			return true;
		}
	}
		
	/**
	 * The same zero test as CheckUpgrade but on the other table, and it leaves the UI unchanged.
	 */
	public boolean CheckDownloadBj(){
		RecCountBJ = Integer.valueOf(dmbj.selectAll());
		if(RecCountBJ == 0){
			return false;			
		}else{
			return true;
		}
	}
	
	/**
	 * Sets its own ratenow and ratelater labels, as RecommendFreeUpgrade does.
	 */
	public void RecommendDownloadBJ(){
		if(tc==1){
			upgrademessage = R.string.freedownloadmessage_tc;	
			ratenow=R.string.rate_now_tc;
			ratelater=R.string.rate_later_tc;
		} else{
			upgrademessage = R.string.freedownloadmessage_sc;
			ratenow=R.string.rate_now_sc;
			ratelater=R.string.rate_later_sc;
		}
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.freedownloadtitle)
				.setMessage(upgrademessage)
				.setPositiveButton(ratenow,
				new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							try {
								Intent intent =	new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.elvemex.mobilab2"));
								startActivity(intent);
							} catch (ActivityNotFoundException e) {
								Intent intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.mobilab2"));
								startActivity(intent);
							}
							
							// The row is inserted only while the table is empty, so pressing the
							// button again adds no further rows.
							if(!CheckDownloadBj()){
								dmbj.insert("1", "downloaded");
							}
							
							// After three seconds the thank-you panel appears and the details
							// switch to the items4 text. The dw change made there is drawn only on
							// the next click.
							Handler chklicensehandler = new Handler();
							chklicensehandler
									.postDelayed(
											new Runnable() {
												public void run() {
													if(tc==1){
														tv_thx.setText(R.string.thx1_tc);
													}else{
														tv_thx.setText(R.string.thx1_sc);
													}
													rl_thx	.setVisibility(View.VISIBLE);													
													if(tc==1){
														txtDetails.setText(AllConstants.items4[value]);
													}else{
														txtDetails.setText(AllConstants.items4SC[value]);
													}
													txtDetails.setGravity(Gravity.LEFT);
													dw="oldpapers";
												}
											},
											3000);
						}
				})
				.setNegativeButton(ratelater, null).show();		
	}
	public void RecommendFreeUpgrade(){
		if(tc==1){
			upgrademessage = R.string.freeupgrademessage_tc;
			ratenow=R.string.rate_now_tc;
			ratelater=R.string.rate_later_tc;
		}else{
			upgrademessage = R.string.freeupgrademessage_sc;
			ratenow=R.string.rate_now_sc;
			ratelater=R.string.rate_later_sc;
		}
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(R.string.freeupgradetitle)
				.setMessage(upgrademessage)
				.setPositiveButton(ratenow,
				new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							try {
								Intent intent =	new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.elvemex.wongtaisin321"));
								startActivity(intent);
							} catch (ActivityNotFoundException e) {
								Intent intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.wongtaisin321"));
								startActivity(intent);
							}
							
							// The status is read again before inserting, so the row is added only
							// while the app is still in the free state.
							upgraded = CheckUpgrade();
							if(upgraded == false){
								// r is the id returned by the insert; the label that shows it is
								// replaced at once by the full-version text on the following line.
								long r = dm.insert("1", "rated");
								String UpgradeStatusDisplay = "["+String.valueOf(r)+"]";
								tv_appstatus.setText(UpgradeStatusDisplay);
								tv_appstatus.setText("系統狀態:[完全版]");
							}
							
							Handler chklicensehandler = new Handler();
							chklicensehandler
									.postDelayed(
											new Runnable() {
												public void run() {
													if(tc==1){
														tv_thx.setText(R.string.thx2_tc);
													}else{
														tv_thx.setText(R.string.thx2_sc);
													}
													rl_thx	.setVisibility(View.VISIBLE);
													txtDetails.setGravity(Gravity.LEFT);
													dw="oldpapers";
													if(tc==1){
														txtDetails.setText(AllConstants.items7[value]);
													}else{
														txtDetails.setText(AllConstants.items7SC[value]);
													}								
												}
											},
											3000);
						}
				})
				.setNegativeButton(ratelater, null).show();		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and consumes the event, so the default back handling
		// does not run.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Scrolls back to the top first, so that the new text is not shown at the old scroll
		// offset.
		txtDetails.scrollTo(0, 0);
		String status;
		
		// Button 01 shows items1 with items2 centred, 02 shows items5, 03 shows items3, 04 shows
		// items4 after an interstitial, and 05 shows items7 after an interstitial and a status
		// refresh.
		switch (v.getId()) {
		case R.id.btn_thx_ok:
			rl_thx.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib_detail_04:
			showInterstitial();
			if (tc==1)
				txtDetails.setText(AllConstants.items4[value]);
			else
				txtDetails.setText(AllConstants.items4SC[value]);
			txtDetails.setGravity(Gravity.LEFT);

			dw="bg_pinkpaper";
			break;
		case R.id.ib_detail_05:
			showInterstitial();
			// This refreshes the status label, but the items7 text below is shown whatever the
			// result.
			upgraded=CheckUpgrade();

			txtDetails.setGravity(Gravity.LEFT);
			dw="bg_pinkpaper";
			if(tc==1){
				txtDetails.setText(AllConstants.items7[value]);
			}else{
				txtDetails.setText(AllConstants.items7SC[value]);
			}
			break;
		case R.id.ib_detail_02:
			txtDetails.setGravity(Gravity.LEFT);
			if (tc==1)
				txtDetails.setText(AllConstants.items5[value]);
			else
				txtDetails.setText(AllConstants.items5SC[value]);
			dw="bg_pinkpaper";
			break;

		case R.id.ib_detail_03:
			if (tc==1)
				txtDetails.setText(AllConstants.items3[value]);
			else
				txtDetails.setText(AllConstants.items3SC[value]);
			txtDetails.setGravity(Gravity.LEFT);
			dw="bg_pinkpaper";
			break;
		case R.id.ib_detail_01:
			if (tc==1)
				status = AllConstants.items1[value] + "\n\n" + AllConstants.items2[value];
			else
				status = AllConstants.items1SC[value] + "\n\n" + AllConstants.items2SC[value];
			txtDetails.setText(status);
			txtDetails.setGravity(Gravity.CENTER);
			dw="bg_pinkpaper";
			break;
		// Shares the current title and detail text as plain text. It leaves dw unchanged, so the
		// existing background is applied again after the switch.
		case R.id.ib_share:
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, txtStatus.getText().toString()
					+ "\n" + txtDetails.getText().toString());
			shareIntent.setType("text/plain");
			startActivity(shareIntent);
			break;
		}
		// dw is null only before the first detail click. The image is looked up by name at runtime
		// through getIdentifier, so the name must match a drawable in this package.
		if(dw!=null)
		{
			ImageView im = (ImageView) findViewById(R.id.iv_PinkPaper);
			im.setImageResource(getResources().getIdentifier(dw,"drawable",getPackageName()));
		}
	}
}
