/*
 * Runs the app's main menu screen: it wires every button to one click handler, loads per-button
 * click counts and the edition flag from local tables, requests banner and interstitial ads and,
 * when online, shows a promotional web page. Clicks flow through onClick into CheckClick, which
 * first counts the click into btn_freq and the button table, then opens another activity or store
 * listing, shows a dialog, or covers the menu with the text panel or one of two list views.
 * WhichScreen records whether such an overlay is up, so the back key and the close buttons can
 * restore the menu. The static tc picks the language row for labels, dialogs and lists. onCreate
 * must call init_objects before init_app and init_webview, since both use the views, data helpers
 * and player state it sets.
 */
package com.elvemex.wongtaisin321;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Implementing View.OnClickListener lets a single onClick receive the clicks of every button
 * registered in init_objects. The class-level SuppressLint silences lint's default-locale warning
 * for the whole activity.
 */
@SuppressLint("DefaultLocale")
public class MainActivity extends Activity implements  View.OnClickListener {

    //region Declare Variables
    private RelativeLayout rl_loading;
    private RelativeLayout rl_logo;
    private RelativeLayout rl_menu_btns;
    private RelativeLayout rl_more_apps;
    private RelativeLayout rl_main_bg;
    String[] permissions = new String[] {android.Manifest.permission.INTERNET,android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_NETWORK_STATE};
    private RelativeLayout rl_disclaim_lang_btns;
    private RelativeLayout rl_main_text;
    private RelativeLayout rl_main_listview;
    private ImageView iv_main_text_bg;
    private ImageButton ib_main_text_close;
    private ImageButton ib_main_listview_close;
    private TextView tv_main_text_title;
    private TextView tv_main_listview_title;
    private TextView tv_main_text_detail;

    private ScrollView sv_main_text;
    /**
     * Static, so each new instance of this activity overwrites the reference in init_objects.
     * lv_main shows the item list and lv_main_hist the history list, and both sit inside
     * rl_main_listview.
     */
    private static ListView lv_main;
    private static ListView lv_main_hist;

    private ListTitleAdapter adapter;
    private String TAG = "Alex check";
    /**
     * 0 while the main menu is shown and 1 while the text panel or a list covers it. onKeyDown
     * reads it to decide whether back asks to quit or returns to the menu.
     */
    int WhichScreen=0;

    private ImageButton ib_01;
    private ImageButton ib_02;
    private ImageButton ib_03;
    private ImageButton ib_04;
    private ImageButton ib_05;
    private ImageButton ib_06;
    private ImageButton ib_07;
    private ImageButton ib_08;
    private ImageButton ib_09;

    private ImageButton ib_share_history;
    private ImageButton ib_del_all;
    private ImageButton ib_sc;
    private ImageButton ib_tc;

    private ImageButton ib_chekung;
    private ImageButton ib_guanyin;
    private ImageButton ib_9personalty;
    private ImageButton ib_zhuge;
    private ImageButton ib_wongtaisin;
    private ImageButton ib_disclaim;
    private ImageButton ib_rate;
    private Locale current;
    private String sDefSystemLanguage;

    private ProgressDialog dialog;
    /**
     * Language row index used across the class: ib_sc sets 0 and ib_tc sets 1, picking the _sc or
     * _tc resources and the matching row of the AllConstants tables. Because it is static, the
     * choice outlives this activity instance for as long as the process lives.
     */
    private static int tc = 1;
    /**
     * Holds the device id, the server id and remark01. remark01 is the semicolon-separated list of
     * per-button click counts that init_objects loads from row "1" of the button table.
     */
    private Player oldplayer = new Player();
    /**
     * Twenty "0" strings: split drops the empty entry after the final semicolon, so the array has
     * 20 slots. Slot i counts clicks on AllConstants.ib_mm_btn_id[i].
     */
    private String[] btn_freq = "0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;".split(";");

    private static Context cc;

    // advertisements
    private InterstitialAd mInterstitialAd;
    private String current_interstitialad_id;

    private AppDataSource datasource;
    private DataManipulator dm;
    private DataManipulatorBJ dmbj;
    private DataManipulatorBTN dmbtn;
    /**
     * Row counts read from the tables. A zero RecCount means the free edition (see CheckUpgrade),
     * and a zero RecCountBTN means no click-count row exists yet.
     */
    int RecCount = 9;
    int RecCountBJ = 9;
    int RecCountBTN = 9;
    private TextView tv_appstatus;

    private Boolean upgraded;

    private static int WhatTask;
    private ProgressDialog pDialog;
    private JSONParser jParser = new JSONParser();
    private static int AddUpdatePlayerSuccess;
    private static String AddUpdatePlayerErrorMsg = "";

    private static final String TAG_SUCCESS = "success";
    private static final String TAG_USER_ID_SERVER ="user_id_server";
    private static final String TAG_REMARK09 = "remark09";
    private static final String TAG_MESSAGE ="message";
    private static final String TAG_WHAT_RANK ="user_rank_coh";
    private static final String TAG_WHAT_SQL = "what_sql";
    private static final String TAG_USER_LAST_LOGIN = "user_last_login";

    private WebView wv;
    private static String user_rank_coh_msg ="";
    private static String what_sql_msg ="";

    private TextView tv_support;
    private TextView tv_disclaim;
    /**
     * Set to 5 by the imageButton1 branch of CheckClick just before start_btn_tc05Activity, which
     * launches only when it equals 5.
     */
    int BtnClicked = 0;
    private LinearLayout ll_row3;

    private TextView tv_loading;
    private TextView tv_9;
    private TextView tv_8;
    private TextView tv_7;
    private TextView tv_6;
    private TextView tv_5;
    private TextView tv_4;
    private TextView tv_3;
    private TextView tv_2;
    private TextView tv_1;
    private TextView ma_1;
    private TextView ma_2;
    private TextView ma_3;
    private TextView ma_4;

    // For Display AskWhat History
    private static DataManipulatorHistory dmh;
    /**
     * Position last tapped in lv_main. start_btn_tc05Activity also sends it, and it is still 0
     * there if no list item has been tapped yet.
     */
    int WhichStick;

    private ImageView iv_main_logo;
    private TextView tv_logo_version;

    //endregion Declare Variables

    // region Basic App Functions

    /** Called when the activity is first created. */
    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init_objects must run first, because init_app reads the views, data helpers and remark01
        // it sets. init_webview runs last, so when online its GONE on the web view overrides the
        // VISIBLE set by ShowHideMainMenuItems(true) inside init_app.
        init_objects();
        init_app();
        init_webview();
    }

    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    public void init_webview() {
        // Offline, this whole block is skipped. No page is loaded, and the web view keeps the
        // visibility init_app gave it.
        if (isNetworkAvailable()) {
            CookieSyncManager.createInstance(MainActivity.this);
            // Cookies, history and cache are wiped on every launch, so the promotional page is
            // fetched fresh and carries nothing from an earlier session.
            CookieManager.getInstance().removeAllCookie();
            wv = (WebView) findViewById(R.id.wv);
            wv.setVisibility(View.GONE);
            wv.clearHistory();
            wv.clearCache(true);
            WebSettings ws = wv.getSettings();
            // JavaScript and DOM storage are enabled so the page's scripts and local storage work
            // inside the embedded view.
            ws.setJavaScriptEnabled(true);
            ws.setDomStorageEnabled(true);
            wv.setWebChromeClient(new WebChromeClient());
            wv.loadUrl("https://promo.example/apps/html/promote_wts.html");
            // Every link the page tries to follow is sent to an external viewer through
            // ACTION_VIEW. Returning true stops the embedded view from loading it, so a tap on a
            // link leaves the app instead of navigating the promo view.
            wv.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    return true;
                }
                public void onPageFinished(WebView view, final String url) {
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Refuse to load pages with SSL certificate errors
                    handler.cancel();
                }
            });
        }

    }

    public void init_app()
    {
        // All steps run inside one try. A throw stops every later step (for example, the menu
        // labels stay unset or the click counts are not reconciled), and it is only logged.
        try{
            init_AdView();
            loadInterstitial();
            // The logo splash is hidden 10000 ms after start. The no-argument Handler binds to the
            // main thread's looper because init_app is called from onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_logo.setVisibility(View.INVISIBLE);
                }
            }, (10000));

            // CheckUpgrade relies on dm from init_objects and writes the edition text into the
            // hidden status label.
            upgraded = CheckUpgrade();
            CheckCurrentMemory();
            ShowHideMainMenuItems(true);
            ll_row3.setVisibility(View.VISIBLE);
            DetectLocale();
            // Labels follow the device locale at start, not tc. tc keeps its static value until
            // ib_sc or ib_tc is pressed, so dialogs may use a different language row than the
            // labels.
            SwitchLang(AllConstants.detected_lang);

            // Reconciles the stored counts with the number of counted buttons. With enough
            // entries, they are adopted. With exactly seven too few, seven zeros are appended; for
            // example, 13 stored counts against 20 button ids become 20. Any other shortfall
            // overwrites remark01 with btn_freq, its 20-zero default here, which discards the
            // stored counts. None of these branches writes to the table; that happens on the next
            // counted click.
            if (oldplayer.get_remark01().split(";").length >= AllConstants.ib_mm_btn_id.length) {
                btn_freq = oldplayer.get_remark01().split(";");
            } else {
                if ((AllConstants.ib_mm_btn_id.length - oldplayer.get_remark01().split(";").length) == 7) {
                    oldplayer.set_remark01(oldplayer.get_remark01() + "0;0;0;0;0;0;0;");
                    btn_freq = oldplayer.get_remark01().split(";");
                } else {
                    // Serializes the array: Arrays.asList prints "[0, 0, 0]", the regex strips the
                    // first and last character to give "0, 0, 0", and the replace yields "0;0;0".
                    // There is no trailing semicolon, but split produces the same number of
                    // entries either way.
                    String btn_freq_txt = "" + String.valueOf(Arrays.asList(btn_freq));
                    btn_freq_txt = btn_freq_txt.replaceAll("(^.|.$)", "").replace(", ", ";");
                    oldplayer.set_remark01(btn_freq_txt);
                }
            }
            Log.d(TAG + ":","id at server:" + oldplayer.get_user_id_server());

        }catch(IllegalStateException ex){
            Log.d("IllegalStateException:",String.valueOf(ex));
        }catch(Throwable tw){
            Log.d("throwable:","false");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Counts as allowed only when the request code is 100, at least one result came back and
        // the first result is a grant. An empty result array, as returned when the request is
        // interrupted, counts as denied.
        boolean allowed = requestCode ==100
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public void init_AdView(){
        // Called from init_app and again from onResume. Since onResume follows onCreate at launch,
        // the banner is requested twice on start and once on every later return. The empty
        // listener ignores the initialization status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Shows the cached interstitial when one has loaded. Otherwise it only starts a new load, so
     * nothing appears on this call and a later call may succeed.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        } else {
            loadInterstitial();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The ad unit id comes from a string resource. The callback fills mInterstitialAd on success
     * and resets it to null on failure, which showInterstitial treats as not ready.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.this,getResources().getString(R.string.admob_app_interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("Alex", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("Alex:", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }});
    }

    /**
     * NumberChosen carries WhichStick and LangChosen carries tc. The receiving activity gets
     * whatever values these fields hold at the moment of the click.
     */
    public void start_btn_tc05Activity(){
        if(BtnClicked == 5) {
            Intent i = new Intent(this, btn_tc05Activity.class);
            i.putExtra("NumberChosen", WhichStick);
            i.putExtra("LangChosen", tc);
            startActivity(i);
        }
    }

    /**
     * Any row in dm's table counts as the full edition. Integer.valueOf parses the count returned
     * by dm.selectAll. The status label is updated even though init_objects keeps it invisible.
     */
    public boolean CheckUpgrade(){

        RecCount = Integer.valueOf(dm.selectAll());
        if(RecCount==0){
            tv_appstatus.setText("系統狀態:[免費版]");
            return false;
        }else {
            tv_appstatus.setText("系統狀態:[完全版]");
            return true;
        }
    }

    /**
     * The strings start as the _tc set and switch to the _sc set whenever tc is not 1.
     */
    public void RecommendFreeUpgrade(){
        int tt=R.string.freeupgrademessage_tc;
        int bt1=R.string.rate_now_tc;
        int bt2=R.string.rate_later_tc;
        if(tc==1){
            tt=R.string.freeupgrademessage_tc;
            bt1=R.string.rate_now_tc;
            bt2=R.string.rate_later_tc;
        }else{
            tt=R.string.freeupgrademessage_sc;
            bt1=R.string.rate_now_sc;
            bt2=R.string.rate_later_sc;
        }
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.freeupgradetitle).setMessage(tt)
                .setPositiveButton(bt1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvemex.wongtaisin321")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.wongtaisin321")));
                        }
                        // Opening the store is enough to turn on the full edition. When no dm row
                        // exists yet, one is inserted, so every later CheckUpgrade returns true.
                        // The status text briefly receives the new row id and is then overwritten
                        // with the full-edition label.
                        upgraded = CheckUpgrade();
                        if(!upgraded) {
                            long i = dm.insert("1","rated");
                            tv_appstatus.setText("[" + String.valueOf(i) + "]");
                            tv_appstatus.setText("系統狀態:[完全版]");
                        }
                    }
                })
                .setNegativeButton(bt2, null)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed whenever this branch runs. On the menu it opens the quit dialog. On an
        // overlay, both hide routines run because WhichScreen 1 does not record whether the text
        // panel or a list is up, and the temple background is restored. Any other WhichScreen
        // value swallows back with no action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WhichScreen==0){
                NewQuit();
            }else if (WhichScreen==1){
                WhichScreen=0;
                ShowHideMainMenuItems(true);
                ShowHideMainMenuItems_ListView(true,lv_main);
                int identifier = getResources().getIdentifier("bg_temple", "drawable", getPackageName());
                rl_main_bg.setBackgroundResource(identifier);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        CheckClick(view);
    }

    public void CheckClick(View v){
        // A click whose view id appears in ib_mm_btn_id is counted first. btn_freq[i] is
        // incremented, serialized as in init_app, and written to row "1" of the button table, so
        // each counted click performs one database write. For example, counts 0;3;0 and a click on
        // the second id give 0;4;0. Integer.parseInt throws NumberFormatException if a stored
        // count is not a number.
        for (int i = 0; i < (AllConstants.ib_mm_btn_id.length); i++) {
            if(v.getId()==AllConstants.ib_mm_btn_id[i])
            {
                btn_freq[i] = String.valueOf(Integer.parseInt(btn_freq[i]) + 1);
                String frequency = "" + String.valueOf(Arrays.asList(btn_freq));
                frequency = frequency.replaceAll("(^.|.$)", "").replace(", ", ";");
                oldplayer.set_remark01(frequency);
                dmbtn.update_remark01("1",oldplayer.get_remark01());
                Log.d("Alex check:","remark01:" + oldplayer.get_remark01());
            }
        }

        // The same id is then dispatched here, so a button can be both counted above and handled
        // below.
        switch (v.getId()) {
            // The four other-app buttons open store listings through GoToGooglePlay, which checks
            // the network before starting any activity.
            case R.id.ib_chekung:
                GoToGooglePlay("com.elvemex.wongtaisin2014");
                break;
            case R.id.ib_del_all:
                show_del_all_alert1(v);
                break;
            // The disclaimer strings follow tc in the same way as RecommendFreeUpgrade, and the
            // agree button only dismisses the dialog.
            case R.id.ib_disclaim:
                int title=R.string.Disclaimer_tc;
                int message=R.string.disclaim_details_tc;
                int agree=R.string.agree_tc;
                if(tc==1){
                    title=R.string.Disclaimer_tc;
                    message=R.string.disclaim_details_tc;
                    agree=R.string.agree_tc;
                }else{
                    title=R.string.Disclaimer_sc;
                    message=R.string.disclaim_details_sc;
                    agree=R.string.agree_sc;
                }
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(message)
                        .setPositiveButton(agree,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();
                break;
            case R.id.ib_guanyin:
                GoToGooglePlay("com.elvemex.cj");
                break;
            case R.id.ib_wongtaisin:
                startActivity(new Intent(this, NewMapsActivity.class));
                break;
            case R.id.ib_rate:
                RecommendFreeUpgrade();
                break;
            // A language switch relabels the menu at once and sets tc for every later dialog, list
            // and text panel.
            case R.id.ib_sc:
                tc=0;
                SwitchLang(tc);
                break;
            case R.id.ib_tc:
                tc=1;
                SwitchLang(tc);
                break;
            case R.id.ib_zhuge:
                GoToGooglePlay("com.elvemex.zhuge");
                break;
            case R.id.ib_ninepersonalty:
                GoToGooglePlay("com.elvemex.ninepersonalty");
                break;
            // Closing the text panel returns to the menu and resets the background that
            // LoadText_rl_main replaced.
            case R.id.ib_main_text_close:
                WhichScreen=0;
                ShowHideMainMenuItems(true);
                int ii = getResources().getIdentifier("bg_temple", "drawable", getPackageName());
                rl_main_bg.setBackgroundResource(ii);
                break;
            case R.id.ib_main_listview_close:
                WhichScreen=0;
                ShowHideMainMenuItems_ListView(true,lv_main);
                ii = getResources().getIdentifier("bg_temple", "drawable", getPackageName());
                rl_main_bg.setBackgroundResource(ii);
                break;
            // Builds a plain-text share: the history title for tc, then one line per raw history
            // row followed by the simplified suffix (tc 0) or the traditional form of the same
            // character. The text is then handed to any app accepting ACTION_SEND text.
            case R.id.ib_share_history:
                Intent share = null;
                String QuestionAnswer = AllConstants.my_history[tc] + "\n" ;
                for(int ii2=0;ii2<dmh.selectAll().size(); ii2++) {
                    if(tc==0) {
                        QuestionAnswer = QuestionAnswer + dmh.selectAll().get(ii2) + "签" + "\n";
                    }else {
                        QuestionAnswer = QuestionAnswer + dmh.selectAll().get(ii2) + "籤" + "\n";
                    }
                }
                share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, QuestionAnswer);
                share.setType("text/plain");
                startActivity(share);
                break;
            case R.id.imageButton1:
                BtnClicked = 5;
                start_btn_tc05Activity();
                break;
            // Opens the item list. Share and delete-all are hidden because they only act on
            // history. The adapter covers the traditional or simplified item table according to
            // tc, and tapping position n opens the detail activity with NumberChosen n and the
            // current tc.
            case R.id.imageButton2:
                ib_share_history.setVisibility(View.INVISIBLE);
                ib_del_all.setVisibility(View.INVISIBLE);
                WhichScreen=1;
                ShowHideMainMenuItems_ListView(false,lv_main);
                ii = getResources().getIdentifier("bg_temple", "drawable", getPackageName());
                rl_main_bg.setBackgroundResource(ii);
                rl_main_listview.setVisibility(View.VISIBLE);
                if(tc==1) {
                    tv_main_listview_title.setText(AllConstants.ib_mm_btn_txt[tc][1]);
                    adapter = new ListTitleAdapter(MainActivity.this, R.layout.list_title_item_row, AllConstants.items, tc);
                }else{
                    tv_main_listview_title.setText(AllConstants.ib_mm_btn_txt[tc][1]);
                    adapter = new ListTitleAdapter(MainActivity.this, R.layout.list_title_item_row, AllConstants.itemsSC, tc);
                }
                lv_main.setAdapter(adapter);
                lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        WhichStick=arg2;
                        Intent i = new Intent(MainActivity.this, btn_tc01Activity.class);
                        i.putExtra("NumberChosen", WhichStick);
                        i.putExtra("LangChosen", tc);
                        startActivity(i);
                    }
                });
                break;
            // Text-panel buttons 3, 4, 7 and 9 share one pattern: mark the overlay, hide the menu,
            // and load a title, body and background through LoadText_rl_main in the tc language.
            case R.id.imageButton3:
                WhichScreen=1;
                ShowHideMainMenuItems(false);
                if(tc==1){
                    LoadText_rl_main(R.string.btn_tc03_AboutDetails_title,R.string.btn_tc03_AboutDetails,"bg_yellow_2016");
                }else{
                    LoadText_rl_main(R.string.btn_sc03_AboutDetails_title,R.string.btn_sc03_AboutDetails,"bg_yellow_2016");
                }
                break;
            case R.id.imageButton4:
                WhichScreen=1;
                ShowHideMainMenuItems(false);
                if(tc==1){
                    LoadText_rl_main(R.string.btn_tc04_PrayDetails_title,R.string.btn_tc04_PrayDetails,"bg_yellow_2016");
                }else{
                    LoadText_rl_main(R.string.btn_sc04_PrayDetails_title,R.string.btn_sc04_PrayDetails,"bg_yellow_2016");
                }
                break;
            // Offers the full-edition listing. AlertUpgrade checks the network only after the user
            // confirms.
            case R.id.imageButton5:
                // Code here executes on main thread after user presses button
                AlertUpgrade(v);
                break;
            // Rating checks the network before the dialog opens, unlike AlertUpgrade, which checks
            // after confirmation.
            case R.id.imageButton6:
                // Code here executes on main thread after user presses button
                if(isNetworkAvailable()) {
                    NewRating(v);
                }else{
                    AlertNoInternet();
                }
                break;
            case R.id.imageButton7:
                WhichScreen=1;
                ShowHideMainMenuItems(false);
                if(tc==1){
                    LoadText_rl_main(R.string.btn_tc06_spell01_title,R.string.btn_tc06_spell01,"bg_yellow_2016");
                }else{
                    LoadText_rl_main(R.string.btn_sc06_spell01_title,R.string.btn_sc06_spell01,"bg_yellow_2016");
                }
                break;
            // Opens the history list with share and delete-all visible, reusing the list panel and
            // its close button.
            case R.id.imageButton8:
                WhichScreen=1;
                ib_share_history.setVisibility(View.VISIBLE);
                ib_del_all.setVisibility(View.VISIBLE);
                ShowHideMainMenuItems_ListView(false,lv_main_hist);
                ii = getResources().getIdentifier("bg_temple", "drawable", getPackageName());
                rl_main_bg.setBackgroundResource(ii);
                rl_main_listview.setVisibility(View.VISIBLE);
                tv_main_listview_title.setText(AllConstants.my_history[tc]);

                // Each history row must have the form id=name. For "12=35", the id is "12" and the
                // label is "35" plus the tc suffix, giving "12=35籤" when tc is 1. A row without
                // '=' makes substring(0, -1) throw StringIndexOutOfBoundsException. The adapter
                // receives the rebuilt id=label strings in historys2.
                int total = 0;
                AskWhatHistory[] historys = new AskWhatHistory[dmh.selectAll().size()];
                ArrayList<String> historys2 = new ArrayList<String>();
                total = dmh.selectAll().size();
                for(int ii2=0;ii2<total; ii2++) {
                    String itemID,itemName;
                    if(tc==0) {
                        itemName = dmh.selectAll().get(ii2).substring(dmh.selectAll().get(ii2).indexOf("=") + 1) + "签";
                    }else{
                        itemName = dmh.selectAll().get(ii2).substring(dmh.selectAll().get(ii2).indexOf("=") + 1) + "籤";
                    }
                    itemID = dmh.selectAll().get(ii2).substring(0, dmh.selectAll().get(ii2).indexOf("="));
                    historys[ii2] = new AskWhatHistory(itemName,itemID);
                    Log.d("Alex check line 631:",dmh.selectAll().get(ii2));
                    historys2.add(itemID + "=" + itemName);
                }
                AskWhatHistoryAdapter2023 historysadapter = new AskWhatHistoryAdapter2023(this,historys2,tc);
                lv_main_hist.setAdapter(historysadapter);
                lv_main_hist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    }
                });
                break;
            case R.id.imageButton9:
                WhichScreen=1;
                ShowHideMainMenuItems(false);
                if(tc==1){
                    LoadText_rl_main(R.string.btn_tc07_spell02_title,R.string.btn_tc07_spell02,"bg_yellow_2016");
                }else{
                    LoadText_rl_main(R.string.btn_sc07_spell02_title,R.string.btn_sc07_spell02,"bg_yellow_2016");
                }
                break;
            default:
                break;
        }

        // Every click, handled or not, ends by logging the available memory.
        CheckCurrentMemory();
        CheckCurrentMemory();
    }

    /**
     * Static, so it can be called without an instance to delete a history row by id. It depends on
     * dmh having been created by init_objects; until then dmh is null and the call throws
     * NullPointerException.
     */
    public static void remove_list_item(int queue_id){
        dmh.delete(queue_id);
    }

    // endregion Basic App Functions

    // region Extra Functions

    public void LoadText_rl_main(int titleId, int textId,String imgName){
        // getIdentifier resolves the drawable by name at run time. It returns 0 when no such
        // drawable exists, and setBackgroundResource(0) then leaves the panel with no background.
        int i = MainActivity.this.getResources().getIdentifier(imgName,"drawable",MainActivity.this.getPackageName());
        rl_main_bg.setBackgroundResource(i);
        tv_main_text_detail.setText(textId);
        tv_main_text_title.setText(titleId);
        // Scrolls back to the top so newly loaded text does not open at the previous scroll
        // offset.
        sv_main_text.smoothScrollTo(0,0);
    }

    /**
     * True shows the menu and hides the text overlay, while false does the opposite. The menu
     * buttons' clickability follows show, and the text overlay's close button gets the inverse.
     */
    public void ShowHideMainMenuItems(Boolean show){
        Boolean closeClickable=false;
        if(show==true){
            rl_disclaim_lang_btns.setVisibility(View.VISIBLE);
            rl_menu_btns.setVisibility(View.VISIBLE);
            wv.setVisibility(View.VISIBLE);
            rl_main_text.setVisibility(View.INVISIBLE);
        }else{
            closeClickable=true;
            rl_disclaim_lang_btns.setVisibility(View.INVISIBLE);
            rl_menu_btns.setVisibility(View.INVISIBLE);
            wv.setVisibility(View.INVISIBLE);
            rl_main_text.setVisibility(View.VISIBLE);
        }

        ib_main_text_close.setClickable(closeClickable);
        ib_01.setClickable(show);
        ib_02.setClickable(show);
        ib_03.setClickable(show);
        ib_04.setClickable(show);
        ib_05.setClickable(show);
        ib_06.setClickable(show);
        ib_07.setClickable(show);
        ib_08.setClickable(show);
        ib_09.setClickable(show);
        ib_9personalty.setClickable(show);
        ib_chekung.setClickable(show);
        ib_guanyin.setClickable(show);
        ib_disclaim.setClickable(show);
        ib_rate.setClickable(show);
        ib_wongtaisin.setClickable(show);
        ib_sc.setClickable(show);
        ib_tc.setClickable(show);
    }

    /**
     * Works like ShowHideMainMenuItems but for the list panel. On show, both lists are hidden. On
     * hide, the list passed in is compared by reference with lv_main, and any other list makes the
     * history list visible. Only the list close button's clickability is tied to this call.
     */
    public void ShowHideMainMenuItems_ListView(Boolean show, ListView listview){
        Boolean closeClickable=false;
        if(show==true){
            wv.setVisibility(View.VISIBLE);
            rl_disclaim_lang_btns.setVisibility(View.VISIBLE);
            rl_menu_btns.setVisibility(View.VISIBLE);
            rl_main_listview.setVisibility(View.INVISIBLE);
            lv_main.setVisibility(View.INVISIBLE);
            lv_main_hist.setVisibility(View.INVISIBLE);
        }else{
            closeClickable=true;
            wv.setVisibility(View.INVISIBLE);
            rl_disclaim_lang_btns.setVisibility(View.INVISIBLE);
            rl_menu_btns.setVisibility(View.INVISIBLE);
            rl_main_listview.setVisibility(View.VISIBLE);
            if(listview == lv_main){
                lv_main.setVisibility(View.VISIBLE);
                lv_main_hist.setVisibility(View.INVISIBLE);
            }else{
                lv_main.setVisibility(View.INVISIBLE);
                lv_main_hist.setVisibility(View.VISIBLE);
            }

        }

        ib_main_listview_close.setClickable(closeClickable);
        ib_01.setClickable(show);
        ib_02.setClickable(show);
        ib_03.setClickable(show);
        ib_04.setClickable(show);
        ib_05.setClickable(show);
        ib_06.setClickable(show);
        ib_07.setClickable(show);
        ib_08.setClickable(show);
        ib_09.setClickable(show);
        ib_9personalty.setClickable(show);
        ib_chekung.setClickable(show);
        ib_guanyin.setClickable(show);
        ib_disclaim.setClickable(show);
        ib_rate.setClickable(show);
        ib_wongtaisin.setClickable(show);
        ib_sc.setClickable(show);
        ib_tc.setClickable(show);
    }

    public void GoToGooglePlay(String packageName){
        if(isNetworkAvailable()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                Log.d("url", "try market");
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                Log.d("url", "try play");
            }
        }else{
            AlertNoInternet();
        }
    }

    /**
     * Labels are read from row lang of ib_mm_btn_txt. tv_5 takes entry 16, so each row needs at
     * least 17 entries.
     */
    public void SwitchLang(int lang){
        // lang is 2 for non-Chinese devices (see DetectLocale), so ib_mm_btn_txt needs a third
        // row. Entry 4 of each row is not read here.
        tv_1.setText(AllConstants.ib_mm_btn_txt[lang][0]);
        tv_2.setText(AllConstants.ib_mm_btn_txt[lang][1]);
        tv_3.setText(AllConstants.ib_mm_btn_txt[lang][2]);
        tv_4.setText(AllConstants.ib_mm_btn_txt[lang][3]);
        tv_5.setText(AllConstants.ib_mm_btn_txt[lang][16]);
        tv_6.setText(AllConstants.ib_mm_btn_txt[lang][5]);
        tv_7.setText(AllConstants.ib_mm_btn_txt[lang][6]);
        tv_8.setText(AllConstants.ib_mm_btn_txt[lang][7]);
        tv_9.setText(AllConstants.ib_mm_btn_txt[lang][8]);
        ma_1.setText(AllConstants.ib_mm_btn_txt[lang][9]);
        ma_2.setText(AllConstants.ib_mm_btn_txt[lang][10]);
        ma_3.setText(AllConstants.ib_mm_btn_txt[lang][11]);
        ma_4.setText(AllConstants.ib_mm_btn_txt[lang][12]);
        tv_support.setText(AllConstants.ib_mm_btn_txt[lang][13]);
        tv_disclaim.setText(AllConstants.ib_mm_btn_txt[lang][14]);
    }

    /**
     * Finds each view, registers this activity as its click listener, sets the starting visibility
     * of every panel, creates the four data helpers, and loads or seeds the click counts. Every
     * step is local, and nothing here uses the network.
     */
    public void init_objects(){

        tv_logo_version = (TextView) findViewById(R.id.tv_logo_version);
        tv_logo_version.setText("Powered by ACME ["+ getApplicationContext().getString(R.string.version) +"]");
        rl_logo = (RelativeLayout) findViewById(R.id.rl_logo);
        rl_logo.setVisibility(View.VISIBLE);
        // Also assigned here so the visibility calls in init_app and the hide routines find the
        // view even when init_webview skips its setup offline.
        wv = (WebView) findViewById(R.id.wv);

        ib_share_history = (ImageButton) findViewById(R.id.ib_share_history);
        ib_share_history.setOnClickListener(this);
        ib_del_all = (ImageButton) findViewById(R.id.ib_del_all);
        ib_del_all.setOnClickListener(this);
        // dmh is static. Each new instance replaces it, and remove_list_item uses whichever helper
        // was set last.
        dmh = new DataManipulatorHistory(this);
        dm = new DataManipulator(this);
        dmbj = new DataManipulatorBJ(this);
        dmbtn = new DataManipulatorBTN(this);

        // The RecCount read here is read again by CheckUpgrade in init_app.
        RecCount = Integer.valueOf(dm.selectAll());
        RecCountBTN = Integer.valueOf(dmbtn.selectAll());

        // The device id comes from ANDROID_ID through get_phone_android_id, which also stores it
        // in AllConstants.phone_id.
        oldplayer.set_device_id(get_phone_android_id());
        // The first run seeds row "1" with twenty zero counts and the current server id. Later
        // runs load remark01 and the server id from that row.
        if(RecCountBTN==0){
            oldplayer.set_remark01("0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;");
            dmbtn.insert("1",oldplayer.get_remark01(),oldplayer.get_user_id_server());
        }else{
            oldplayer.set_remark01(dmbtn.select_remark01("1"));
            oldplayer.set_user_id_server(dmbtn.select_server_id("1"));
            Log.d("Alex check:","remark01:" + oldplayer.get_remark01() + ", server_id:" + oldplayer.get_user_id_server());
        }

        tv_appstatus = (TextView) findViewById(R.id.tv_appstatus);
        // The edition label stays invisible, but CheckUpgrade and RecommendFreeUpgrade still write
        // its text.
        tv_appstatus.setVisibility(View.INVISIBLE);
        tv_loading = (TextView) findViewById(R.id.tv_loading);

        ib_rate = (ImageButton) findViewById(R.id.ib_rate);
        ib_rate.setOnClickListener(this);

        ib_01 = (ImageButton) findViewById(R.id.imageButton1);
        ib_01.setOnClickListener(this);

        ib_02 = (ImageButton) findViewById(R.id.imageButton2);
        ib_02.setOnClickListener(this);

        ib_03 = (ImageButton) findViewById(R.id.imageButton3);
        ib_03.setOnClickListener(this);

        ib_04 = (ImageButton) findViewById(R.id.imageButton4);
        ib_04.setOnClickListener(this);

        ib_05 = (ImageButton) findViewById(R.id.imageButton5);
        ib_05.setOnClickListener(this);
        ib_05.setVisibility(View.VISIBLE);

        ib_06 = (ImageButton) findViewById(R.id.imageButton6);
        ib_06.setOnClickListener(this);

        ib_07 = (ImageButton) findViewById(R.id.imageButton7);
        ib_07.setOnClickListener(this);

        ib_08 = (ImageButton) findViewById(R.id.imageButton8);
        ib_08.setOnClickListener(this);

        ib_09 = (ImageButton) findViewById(R.id.imageButton9);
        ib_09.setOnClickListener(this);

        ib_sc = (ImageButton) findViewById(R.id.ib_sc);
        ib_sc.setOnClickListener(this);
        ib_tc = (ImageButton) findViewById(R.id.ib_tc);
        ib_tc.setOnClickListener(this);

        // ib_wongtaisin opens the temple map.
        ib_wongtaisin = (ImageButton) findViewById(R.id.ib_wongtaisin);
        ib_wongtaisin.setOnClickListener(this);
        ib_chekung = (ImageButton) findViewById(R.id.ib_chekung);
        ib_chekung.setOnClickListener(this);
        ib_9personalty = (ImageButton) findViewById(R.id.ib_ninepersonalty);
        ib_9personalty.setOnClickListener(this);
        ib_guanyin = (ImageButton) findViewById(R.id.ib_guanyin);
        ib_guanyin.setOnClickListener(this);
        ib_zhuge = (ImageButton) findViewById(R.id.ib_zhuge);
        ib_zhuge.setOnClickListener(this);
        ib_disclaim = (ImageButton) findViewById(R.id.ib_disclaim);
        ib_disclaim.setOnClickListener(this);

        tv_1 = (TextView)findViewById(R.id.tv_1);
        tv_2 = (TextView)findViewById(R.id.tv_2);
        tv_3 = (TextView)findViewById(R.id.tv_3);
        tv_4 = (TextView)findViewById(R.id.tv_4);
        tv_5 = (TextView)findViewById(R.id.tv_5);
        tv_6 = (TextView)findViewById(R.id.tv_6);
        tv_7 = (TextView)findViewById(R.id.tv_7);
        tv_8 = (TextView)findViewById(R.id.tv_8);
        tv_9 = (TextView)findViewById(R.id.tv_9);
        // SwitchLang fills ma_1 to ma_4 from entries 9 to 12 of the language row.
        ma_1 = (TextView)findViewById(R.id.tv_ma_ck);
        ma_2 = (TextView)findViewById(R.id.tv_ma_nine);
        ma_3 = (TextView)findViewById(R.id.tv_ma_gy);
        ma_4 = (TextView)findViewById(R.id.tv_ma_zhuge);

        tv_support = (TextView)findViewById(R.id.tv_support);
        tv_disclaim = (TextView)findViewById(R.id.tv_disclaim);

        ll_row3 = (LinearLayout) findViewById(R.id.ll_row3);

        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        rl_loading.setVisibility(View.INVISIBLE);

        rl_main_bg = (RelativeLayout) findViewById(R.id.rl_main_bg);
        rl_main_bg.setVisibility(View.VISIBLE);
        // The temple background is looked up by name. The close buttons and back restore this same
        // drawable when an overlay is dismissed.
        int i = getResources().getIdentifier("bg_temple", "drawable", getPackageName());
        rl_main_bg.setBackgroundResource(i);

        rl_menu_btns = (RelativeLayout) findViewById(R.id.rl_menu_btns);
        rl_menu_btns.setVisibility(View.VISIBLE);

        rl_disclaim_lang_btns = (RelativeLayout) findViewById(R.id.rl_disclaim_lang_btns);
        rl_disclaim_lang_btns.setVisibility(View.VISIBLE);

        rl_more_apps = (RelativeLayout) findViewById(R.id.rl_more_apps);
        // GONE rather than INVISIBLE, so this panel takes no space in the layout.
        rl_more_apps.setVisibility(View.GONE);

        rl_main_text = (RelativeLayout) findViewById(R.id.rl_main_text);
        rl_main_text.setVisibility(View.INVISIBLE);

        rl_main_listview = (RelativeLayout) findViewById(R.id.rl_main_listview);
        rl_main_listview.setVisibility(View.INVISIBLE);

        iv_main_text_bg = (ImageView) findViewById(R.id.iv_main_text_bg);

        // Both close buttons start unclickable. The show/hide routines make each one clickable
        // only while its panel is up.
        ib_main_text_close = (ImageButton) findViewById(R.id.ib_main_text_close);
        ib_main_text_close.setClickable(false);
        ib_main_text_close.setOnClickListener(this);
        ib_main_listview_close = (ImageButton) findViewById(R.id.ib_main_listview_close);
        ib_main_listview_close.setClickable(false);
        ib_main_listview_close.setOnClickListener(this);

        tv_main_text_title = (TextView) findViewById(R.id.tv_main_text_title);
        tv_main_listview_title = (TextView) findViewById(R.id.tv_main_listview_title);
        tv_main_text_detail = (TextView) findViewById(R.id.tv_main_text_detail);
        sv_main_text = (ScrollView) findViewById(R.id.sv_main_text);

        lv_main = (ListView)findViewById(R.id.lv_main);
        lv_main_hist = (ListView) findViewById(R.id.lv_main_hist);
    }

    /**
     * availMem is in bytes. Integer division by 1048576 (2^20) gives whole mebibytes; for example,
     * 1610612736 bytes logs 1536MB and any remainder is dropped.
     */
    public void CheckCurrentMemory(){
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;
        Log.d("===== Alex: ", String.valueOf(availableMegs) + "MB");
    }

    /**
     * Also caches the id in AllConstants.phone_id as a side effect, so other code can read it
     * without a Context.
     */
    public String get_phone_android_id() {
        AllConstants.phone_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        return AllConstants.phone_id;
    }

    /**
     * Opens the local data source and loads player 1 when it exists. Otherwise it creates player 1
     * with default fields, among them a 13-entry zero list. oldplayer is replaced in both cases,
     * which drops any remark01 set earlier.
     */
    public void initSQLiteDB() {

        datasource = new AppDataSource(this);
        datasource.open();

        if (datasource.CheckPlayer(1L)) {
            oldplayer = datasource.GetPlayer(1L);
        } else {
            oldplayer = datasource.createPlayer(get_phone_android_id(),
                    String.valueOf(0),
                    String.valueOf(0.0),
                    String.valueOf(500),
                    "000000",
                    String.valueOf(0),
                    String.valueOf(5),
                    "1",
                    "0",
                    "1",
                    "player",
                    "1",
                    "0",
                    "0;0;0;0;0;0;0;0;0;0;0;0;0;",
                    "0;0;",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0");

        }
    }

    /**
     * A null active network gives false. A network that is still connecting already counts as
     * available.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager  = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * tc 1 picks the traditional message and yes label. Any other value swaps in the simplified
     * pair, reusing yes_tc for the button text.
     */
    public void AlertNoInternet(){
        CharSequence msg = null;
        CharSequence yes_tc = getString(R.string.yes_tc);
        CharSequence long_msg_tc = "此功能需要互聯網連線，請啟動wifi或數據連線後，再嘗試。";
        CharSequence yes_sc = getString(R.string.yes_sc);
        CharSequence long_msg_sc = "此功能需要互联网连线，请启动wifi或数据连线后，再尝试。";
        if (tc==1) {
            msg=long_msg_tc;
        }else{
            yes_tc = yes_sc;
            msg=long_msg_sc;
        }

        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.app_name).setMessage(msg)
                .setPositiveButton(yes_tc,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * detected_lang is 0 for Chinese with a locale printing exactly zh_CN (case ignored), 1 for
     * any other Chinese locale such as zh_TW, and 2 for other languages. A locale whose text form
     * carries more, such as a script suffix like zh_CN_#Hans, fails the exact comparison and
     * yields 1.
     */
    public void DetectLocale(){
        sDefSystemLanguage= String.valueOf(Locale.getDefault().getLanguage());
        current = Resources.getSystem().getConfiguration().locale;
        AllConstants.detected_lang = (sDefSystemLanguage.equalsIgnoreCase("zh"))? ((String.valueOf(current).equalsIgnoreCase("zh_cn"))?0:1):2;
    }

    /**
     * True when dmbj's table reports any rows. The count is stored in RecCountBJ as a side effect.
     */
    public boolean CheckDownloadBj(){
        RecCountBJ = Integer.valueOf(dmbj.selectAll());
        if (RecCountBJ==0)
            return false;
        else
            return true;
    }

    /**
     * Dialog labels follow detected_lang, not tc. On confirm, all history rows are deleted and the
     * history list gets an adapter over the rows left.
     */
    public void show_del_all_alert1(View v) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(AllConstants.tv_mm_del_all[AllConstants.detected_lang][0])
                .content(AllConstants.tv_mm_del_all[AllConstants.detected_lang][1])
                .positiveText(AllConstants.tv_mm_del_all[AllConstants.detected_lang][2])
                .iconRes(R.drawable.btn_trash2023)
                .negativeText(AllConstants.tv_mm_del_all[AllConstants.detected_lang][3])
                .titleColorRes(R.color.red)
                .contentColor(Color.WHITE)
                .dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .positiveColorRes(R.color.yellow)
                .neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow)
                .widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            // delete_all runs first, so the new adapter is built from whatever
                            // selectAll returns afterwards. The catch covers only
                            // ActivityNotFoundException; any other exception propagates out of the
                            // callback.
                            dmh.delete_all();
                            Log.d("Alex check:", "dmh.delete_all();");
                            AskWhatHistory[] historys = new AskWhatHistory[dmh.selectAll().size()];
                            Log.d("Alex check:", "AskWhatHistory[dmh.selectAll().size()]");
                            AskWhatHistoryAdapter2023 historysadapter = new AskWhatHistoryAdapter2023(MainActivity.this, dmh.selectAll(), tc);
                            lv_main_hist.setAdapter(historysadapter);
                        } catch (android.content.ActivityNotFoundException anfe) {
                            Log.d("Alex check:", "Error at dmh.DeleteAll()");
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }


    /**
     * Texts come from row tc of dialog_box_content, using entries 0, 4, 2 and 3 in that order;
     * entry 1 is not read. On confirm, the network is checked and the full-edition listing opens
     * with the same market-then-web fallback as GoToGooglePlay.
     */
    public void AlertUpgrade(View v) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(AllConstants.dialog_box_content[tc][0])
                .content(AllConstants.dialog_box_content[tc][4])
                .positiveText(AllConstants.dialog_box_content[tc][2])
                .negativeText(AllConstants.dialog_box_content[tc][3])
                .iconRes(R.drawable.icon114x114_wts)
                .titleColorRes(R.color.yellow)
                .contentColor(Color.WHITE)
                .dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.dark_green_3)
                .positiveColorRes(R.color.yellow)
                .neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow)
                .widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if(isNetworkAvailable()) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvemex.wongtaisin321fullversion")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.wongtaisin321fullversion")));
                            }
                        }else{
                            AlertNoInternet();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Same dialog layout as AlertUpgrade, filled with the rating texts. Confirming opens the
     * listing whose id matches this file's package name. Unlike RecommendFreeUpgrade, it inserts
     * no dm row, so it never changes the edition.
     */
    public void NewRating(View v) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(AllConstants.tv_mm_rating_text[tc][0])
                .content(AllConstants.tv_mm_rating_text[tc][1])
                .positiveText(AllConstants.tv_mm_rating_text[tc][2])
                .negativeText(AllConstants.tv_mm_rating_text[tc][3])
                .iconRes(R.drawable.gold_5_star_75x120)
                .titleColorRes(R.color.yellow)
                .contentColor(Color.WHITE)
                .dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.dark_green_3)
                .positiveColorRes(R.color.yellow)
                .neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow)
                .widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if(isNetworkAvailable()) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvemex.wongtaisin321")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.wongtaisin321")));
                            }
                        }else{
                            AlertNoInternet();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Texts come from row tc of dialog_main_exit. Confirming calls finish on this activity;
     * cancelling leaves the menu as it was.
     */
    public void NewQuit() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(AllConstants.dialog_main_exit[tc][0])
                .content(AllConstants.dialog_main_exit[tc][1])
                .positiveText(AllConstants.dialog_main_exit[tc][2])
                .negativeText(AllConstants.dialog_main_exit[tc][3])
                .iconRes(android.R.drawable.ic_dialog_alert)
                .titleColorRes(R.color.yellow)
                .contentColor(Color.WHITE)
                .dividerColorRes(R.color.purple)
                .backgroundColorRes(R.color.dark_green_3)
                .positiveColorRes(R.color.yellow)
                .neutralColorRes(R.color.red)
                .negativeColorRes(R.color.yellow)
                .widgetColorRes(R.color.red)
                .buttonRippleColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Runs after onCreate at launch and on every return to this screen. It requests a new banner
     * and shows the third button row again.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        init_AdView();
        ll_row3.setVisibility(View.VISIBLE);
    }

    // endregion Extra Functions



}
