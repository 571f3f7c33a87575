/*
 * Runs a full-screen coin store popup that offers in-app coin packs fetched through
 * PlatformHelper, plus free-coin rows for watching a rewarded video or rating the app. onCreate
 * builds the free-coin rows from App settings and stored preferences and registers a local
 * "ads-event" receiver. The first onWindowFocusChanged installs the IAP listener, starts IAP setup
 * and slides the popup in. A purchase flows from buyItem to PlatformHelper, back through the
 * listener's onIAPProductPurchase, then to handleProductPurchase, which credits coins in the
 * database; most exits pass through closeDialog, which animates out, sets the result and finishes.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class PurchasePopup extends Activity {
	
  	final Context context = this;
  	final Activity activityContext = this;
  	static String TAG = "PurchasePopup";
  	DatabaseHandler db;
  	SoundPlayer sp;
  	SharedPreferences appPreferences;
  	Button closeButton;
  	/**
  	 * Cached player row, loaded in onCreate. The rate and video handlers change its coins and
  	 * write it back, and handleProductPurchase reloads it from the database after a purchase.
  	 */
  	Player player;
  	RelativeLayout freeCoinsTitleLayout;
  	LinearLayout freeCoinOptionsLayout;
  	/**
  	 * Blocking dialog created by buyItem while a store purchase is pending. It is dismissed after
  	 * a credited purchase or a failed purchase callback, and it stays null until the first
  	 * purchase attempt.
  	 */
  	ProgressDialog progress;
  	String orderId;
  	String productId;
  	String saleAmount;
  	double saleAmountDouble;
  	int saleCents;
  	int coinsPurchased;

  	/**
  	 * onActivityResult only logs this code; the purchase outcome arrives through the IAP listener
  	 * instead.
  	 */
  	static final int RC_REQUEST = 10001; // request code for the purchase flow
  	
  	Button restoreButton;
  	
  	PlatformHelper ph;
  	/**
  	 * Guards onWindowFocusChanged so listener setup and the entry animation run only on the first
  	 * focus change, not on every later gain or loss of focus.
  	 */
  	Boolean activityLoad = false;
  	
  	/**
  	 * Set from the NEEDCOINS extra. A positive value makes the entry animation end with the
  	 * not-enough-coins alert, which clears it again.
  	 */
  	int needCoins = 0;
  	String saleCurrency = "GBP";
  	int videoAvailable = 0;
  	/**
  	 * Chooses the activity result in closeDialog: RESULT_OK when true, RESULT_CANCELED otherwise.
  	 */
  	Boolean videoHint = false;  	
  	
  	@Override
  	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// requestWindowFeature must be called before setContentView, or the framework throws.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	setContentView(R.layout.purchase_popup);
    	// Stretch the window over the whole screen so the popup's background layout covers
    	// everything behind it.
    	getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    	
    	// Set Default Values
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        // These preferences hold the rated flag, the rewarded-video period counters and the
        // last-played pack, word and level used in analytics events.
        appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    	
    	ph = PlatformHelper.getInstance();
    	getFinal();
    	
    	// Register Ad Receiver
    	LocalBroadcastManager.getInstance(this).registerReceiver(mAdsReceiver, new IntentFilter("ads-event"));
    	
    	freeCoinsTitleLayout = (RelativeLayout) findViewById(R.id.freecoinstitlelayout);
    	freeCoinOptionsLayout = (LinearLayout) findViewById(R.id.freecoinoptionslayout);
    	
    	TextView titleText = (TextView)findViewById(R.id.popuptitle);
        titleText.setTypeface(App.boldTF);
    	TextView freeCoinsTitleText = (TextView)findViewById(R.id.freecoinstitle);
    	freeCoinsTitleText.setTypeface(App.boldTF);
    	
    	// Invite Item
    	RelativeLayout inviteItemLayout = (RelativeLayout) findViewById(R.id.inviteitemlayout);
    	if (App.inviteRewardCoins > 0){
    		Crashlytics.log(Log.DEBUG, TAG, "Show Invite Option");
    		
    		inviteItemLayout.setVisibility(View.VISIBLE);
        	freeCoinsTitleLayout.setVisibility(View.VISIBLE);
        	freeCoinOptionsLayout.setVisibility(View.VISIBLE);
    	} 
    	
    	inviteItemLayout.setVisibility(View.GONE);
    	
    	TextView inviteCoinPriceText = (TextView)findViewById(R.id.invitecoinprice);
    	inviteCoinPriceText.setTypeface(App.boldTF);
    	inviteCoinPriceText.setText(String.valueOf(App.inviteRewardCoins));
    	TextView inviteDescriptionText = (TextView)findViewById(R.id.invitedescription);
    	inviteDescriptionText.setTypeface(App.boldTF);
    	Button inviteButton = (Button)findViewById(R.id.invitebutton);
    	inviteButton.setTypeface(App.boldTF);
    	
    	
    	
    	// Watch Item
    	RelativeLayout watchItemLayout = (RelativeLayout) findViewById(R.id.watchitemlayout);
    	TextView watchCoinPriceText = (TextView)findViewById(R.id.watchcoinprice);
    	watchCoinPriceText.setTypeface(App.boldTF);
    	watchCoinPriceText.setText(String.valueOf(App.videoRewardCoins));
    	TextView watchDescriptionText = (TextView)findViewById(R.id.watchdescription);
    	watchDescriptionText.setTypeface(App.boldTF);
    	Button watchButton = (Button)findViewById(R.id.watchbutton);
    	watchButton.setTypeface(App.boldTF);
    	// Only starts the ad. The coins are granted later, when mAdsReceiver sees the AdClosed
    	// event.
    	watchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Crashlytics.log(Log.INFO, TAG, "onCreate-watchButtonItem-OnClickListener | Show Rewarded Video");
            	showVideo();
            }
        });    	
    	
    	// Fyber Rewarded Value
    	Boolean fyberRewardLoaded = false;
    	// Any positive value from isRewardedAdReady counts as an ad being ready to show.
    	if (AdsHandler.getInstance().isRewardedAdReady() > 0){
    		fyberRewardLoaded = true;
    	}
    	
    	int rewardedVideoPeriodCount = appPreferences.getInt("rewardedvideocount", 0);
    	long rewardedVideoPeriodStartTS = appPreferences.getLong("rewardedvideoperiodstartts", 0);
    	// Seconds since the epoch, the same unit mAdsReceiver uses when it stores the period
    	// start.
    	long currentTS = System.currentTimeMillis()/1000;
    	
    	// Reset the video count if the period has expired
    	if((rewardedVideoPeriodStartTS + App.videoRewardAvailablePeriodSeconds) < currentTS){
    		SharedPreferences.Editor editor = appPreferences.edit();
    		editor.putInt("rewardedvideocount", 0);
    		editor.apply();
    		rewardedVideoPeriodCount = 0;
    	}
    	
    	Crashlytics.log(Log.INFO, TAG, "onCreate | Rewarded Video Count: " + rewardedVideoPeriodCount + " [" + App.videoRewardAvailableCount + "]");
    	App.getInstance().logAppEvent("purchase", "onCreate | Rewarded Video Count: " + rewardedVideoPeriodCount + " [" + App.videoRewardAvailableCount + "] | Fyber Rewarded Loaded: " + fyberRewardLoaded);
    	// The video row appears only while fewer videos than the allowed count have been watched
    	// this period, a positive reward is configured and an ad is ready. Any one failing keeps
    	// the row hidden.
    	if (rewardedVideoPeriodCount < App.videoRewardAvailableCount && App.videoRewardCoins > 0 && fyberRewardLoaded){
    		App.getInstance().logAppEvent("purchase", "Show Video Option");
    		Crashlytics.log(Log.DEBUG, TAG, "Show Video Option");
    		
    		watchItemLayout.setVisibility(View.VISIBLE);
    		freeCoinsTitleLayout.setVisibility(View.VISIBLE);
        	freeCoinOptionsLayout.setVisibility(View.VISIBLE);    		
    	} 
    	
    	// Rate Item
    	RelativeLayout rateItemLayout = (RelativeLayout) findViewById(R.id.rateitemlayout);
    	// rated stays 0 until the rate button or buyItem("review") stores 2, so the rating option
    	// can be used only once.
    	if ((appPreferences.getInt("rated", 0) == 0) && (App.reviewRewardCoins > 0)){
    		Crashlytics.log(Log.DEBUG, TAG, "Show Rating Option");
    		
    		rateItemLayout.setVisibility(View.VISIBLE);
    		freeCoinsTitleLayout.setVisibility(View.VISIBLE);
    		freeCoinOptionsLayout.setVisibility(View.VISIBLE);
    	}
    	
    	TextView rateCoinPriceText = (TextView)findViewById(R.id.ratecoinprice);
    	rateCoinPriceText.setTypeface(App.boldTF);
    	rateCoinPriceText.setText(String.valueOf(App.reviewRewardCoins));
    	TextView rateDescriptionText = (TextView)findViewById(R.id.ratedescription);
    	rateDescriptionText.setTypeface(App.boldTF);
    	Button rateButton = (Button)findViewById(R.id.ratebutton);
    	rateButton.setTypeface(App.boldTF);
    	rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Crashlytics.log(Log.INFO, TAG, "onCreate-rateButtonItem-OnClickListener | Send to rate app");
            	
        	    //Try Google play
        	    Uri webpage = Uri.parse("market://details?id=" + App.PackageName);

        	    // The amazonappstore string resource switches the target store; only the exact
        	    // value Y selects the Amazon URI.
        	    if (getString(R.string.amazonappstore).equals("Y")){
        	    	//Amazon Appstore
        	    	webpage = Uri.parse("amzn://apps/android?p=" + App.PackageName);
        	    }
        	    
        	    Intent gotoMarket = new Intent(Intent.ACTION_VIEW, webpage);
        	    // Request code 20001 is matched in onActivityResult, which closes the popup when
        	    // the user comes back from the store.
        	    startActivityForResult(gotoMarket, 20001);
            	
            	// Add the review reward coins
                int coins = player.getCoins();
                coins = coins + App.reviewRewardCoins;
                player.setCoins(coins);
                // player is assigned further down in onCreate, but this listener only runs after
                // onCreate returns, so the field is set by then.
                db.updatePlayer(player);
                
                // Set Rated
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putInt("rated",2);
                editor.apply();
            }
        });
    	
    	// X-Promo layout
    	RelativeLayout xpromoItemLayout = (RelativeLayout) findViewById(R.id.xpromoitemlayout);
    	
    	// Set Text Typeface
    	TextView xpromoDescriptionText = (TextView)findViewById(R.id.xpromodescription);
    	xpromoDescriptionText.setTypeface(App.boldTF);
    	TextView xpromoCoinPriceText = (TextView)findViewById(R.id.xpromocoinprice);
    	xpromoCoinPriceText.setTypeface(App.boldTF);
    	
    	// App Icon
    	ImageView xpromoAppIconImage = (ImageView)findViewById(R.id.xpromoappicon);
    	
    	Button xpromoButton = (Button)findViewById(R.id.xpromobutton);
    	xpromoButton.setTypeface(App.boldTF);
    	xpromoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Crashlytics.log(Log.INFO, TAG, "onCreate-xpromoButtonItem-OnClickListener | Send to download app");
            	
            	// The cross-promotion button only closes the popup; it launches nothing itself.
            	closeDialog();
            }
        });
    	
    	sp = SoundPlayer.getInstance();
    	
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	db = DatabaseHandler.getInstance(context);
    	// Loaded after the click listeners above are created. Those listeners read this field at
    	// click time, not when they are built.
    	player = db.getPlayer();
    	
    	closeButton = (Button) findViewById(R.id.closebutton);
    	closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				
				Crashlytics.log(Log.INFO, TAG, "onCreate-closeButton-OnClickListener | Close purchase popup");
            	sp.playTap();
            	
            	closeDialog();
            }
        });	
	    
      	//Retrieve the value  
      	Bundle extras = getIntent().getExtras();  
      	if(extras != null)  
      	{  
    		// getInt returns 0 for a missing key, so no NEEDCOINS extra means no not-enough-coins
    		// alert.
    		needCoins = extras.getInt("NEEDCOINS");
    		videoAvailable = extras.getInt("VIDEOAVAILABLE");
      	}
  	}
  	  	
  	/**
  	 * Fetches an image from a URL on a background thread, then sets the decoded bitmap on the
  	 * given ImageView on the UI thread.
  	 */
  	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                // decodeStream returns null for data it cannot decode, and any exception from
                // opening the stream also leaves the result null. A null result then clears the
                // ImageView.
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }
  	

  	@Override
  	public void onBackPressed() {
  		
    	// The tap sound plays first; super.onBackPressed then starts finishing the activity before
    	// closeDialog begins its exit animation.
    	sp.playTap();
  		super.onBackPressed();
  		closeDialog();
  	}
  	
  	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Window focus arrives after the layout has been measured, so the heights read below are
		// real sizes. activityLoad keeps this block from running a second time.
		if (!activityLoad)
		{
			activityLoad = true;
			
			ph.setIAPListener(new PlatformHelper.IAPListener() {
	            public void onIAPProductDataRequest(String status, Map<String, IAPProduct> products){
	            	Log.d(TAG, "onIAPProductPurchase | Status: " + status);
	            	
	            	String item = "";
	            	String description;
	            	Boolean showList = false;
	            	int items = 0;
	            	
	    			// Any status other than SUCCESSFUL shows a store-error alert instead of the
	    			// pack list.
	    			if (status.equals("SUCCESSFUL")){
		            	
	    				Log.d(TAG, "onProductDataResponse | Items: " + products.size());
	    				
	    				// Six slots, one per coin pack checked below, so items can never exceed
	    				// the array length.
	    				iapObject[] itemsArray = new iapObject[6];
	            		
	    				// 150 Coins
	    				if (products.containsKey(ph.getSkuMapping("150coins"))){
	    					
	    					Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 150 Coin");
	    					
	    					item = ph.getSkuMapping("150coins");
			            	IAPProduct prod = products.get(item);
			            	
	    					if (prod != null){
			            		// Use item
	    						String price = prod.getPrice();
			            		
	    						Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 150 Coin Price: " + price);
	    						
	    						description = "150 " + getResources().getString(R.string.coins);
			            		
	    						// The first argument is the internal pack name, not the platform
	    						// SKU; the price string comes from the store.
	    						itemsArray[items] = new iapObject("150coins", description, price, "");
			            		
	    						items++;
	    						showList = true;
	    					}
	    				}
	    				
	    				// 350 Coins
	    				if (products.containsKey(ph.getSkuMapping("350coins"))){
	    					
	    					Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 350 Coin");
	    					
	    					item = ph.getSkuMapping("350coins");
			            	IAPProduct prod = products.get(item);
			            	
	    					if (prod != null){
			            		// Use item
	    						String price = prod.getPrice();
			            		
	    						Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 350 Coin Price: " + price);
			            		
	    						description = "350 " + getResources().getString(R.string.coins);
			            		
	    						itemsArray[items] = new iapObject("350coins", description, price, "");
			            		
	    						items++;
	    						showList = true;
	    					}
	    				}
	    				
	    				// 750 Coins
	    				if (products.containsKey(ph.getSkuMapping("750coins"))){
	    					
	    					Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 750 Coin");
	    					
	    					item = ph.getSkuMapping("750coins");
			            	IAPProduct prod = products.get(item);
			            	
	    					if (prod != null){
			            		// Use item
	    						String price = prod.getPrice();
			            		
	    						Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 750 Coin Price: " + price);
			            		
	    						description = "750 " + getResources().getString(R.string.coins);
			            		
	    						itemsArray[items] = new iapObject("750coins", description, price, "");
			            		
	    						items++;
	    						showList = true;
	    					}
	    				}
	    				
	    				// 2000 Coins
	    				if (products.containsKey(ph.getSkuMapping("2000coins"))){
	    					
	    					Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 2000 Coin");
	    					
	    					item = ph.getSkuMapping("2000coins");
			            	IAPProduct prod = products.get(item);
			            	
	    					if (prod != null){
			            		// Use item
	    						String price = prod.getPrice();
			            		
	    						Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 2000 Coin Price: " + price);
			            		
	    						description = "2000 " + getResources().getString(R.string.coins);
			            		
	    						itemsArray[items] = new iapObject("2000coins", description, price, "");
			            		
	    						items++;
	    						showList = true;
	    					}
	    				}
	    				
	    				// 4000 Coins
	    				if (products.containsKey(ph.getSkuMapping("4000coins"))){
	    					
	    					Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 4000 Coin");
	    					
	    					item = ph.getSkuMapping("4000coins");
			            	IAPProduct prod = products.get(item);
			            	
	    					if (prod != null){
			            		// Use item
	    						String price = prod.getPrice();
			            		
	    						Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 4000 Coin Price: " + price);
			            		
	    						description = "4000 " + getResources().getString(R.string.coins);
			            		
	    						itemsArray[items] = new iapObject("4000coins", description, price, "");
			            		
	    						items++;
	    						showList = true;
	    					}
	    				}
	    				
	    				// 10000 Coins
	    				if (products.containsKey(ph.getSkuMapping("10000coins"))){
	    					
	    					Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 10000 Coin");
	    					
	    					item = ph.getSkuMapping("10000coins");
			            	IAPProduct prod = products.get(item);
			            	
	    					if (prod != null){
			            		// Use item
	    						String price = prod.getPrice();
			            		
	    						Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | 10000 Coin Price: " + price);
			            		
	    						description = "10000 " + getResources().getString(R.string.coins);
			            		
	    						itemsArray[items] = new iapObject("10000coins", description, price, "");
			            		
	    						items++;
	    						showList = true;
	    					}
	    				}
	    		            	            	        	            
	    	        	// Copy only the filled slots so the adapter sees no null entries. Example:
	    	        	// if only the 150 and 750 packs come back, items is 2 and trimmed has
	    	        	// length 2.
	    	        	iapObject[] trimmed = new iapObject[items];
	    	        	for (int i=0; i<items; i++){
	    	        		trimmed[i] = itemsArray[i];
	    	        	}
	    	            	        	        
	    	        	if (showList){
	    	        		iapArrayAdapterItem adapter = new iapArrayAdapterItem(context, R.layout.purchase_popup_list, trimmed);
			           
	    	        		ListView listview = (ListView) findViewById(R.id.listview);
	    	            
	    	        		int h = listview.getHeight();
	    	        		Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | List Height: " + h);
	    	        	
	    	        		// Round the list height down to a multiple of 5
	    	        		double i = ((double)h)/5;
	    	        		// Example: h = 487 gives 97.4, the cast gives 97, and 97 * 5 = 485. A
	    	        		// list that has not been laid out yet (h = 0) gets height 0.
	    	        		int res = ((int) i) * 5;
	    	        		Crashlytics.log(Log.INFO, TAG, "onIAPProductDataRequest | New List Height: " + res);
	    	        	
	    	        		// This cast requires the list's parent to be a LinearLayout, or it
	    	        		// throws ClassCastException.
	    	        		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listview.getLayoutParams();
	    	        		params.height = res;
	    	        		listview.setLayoutParams(params);
	    	            	    	        		
	    	        		listview.setAdapter(adapter);
	    	        		listview.setOnItemClickListener(new OnIapItemClickListenerListViewItem());
	    	        	}	            	
	    			
				    }else{
		            	// Any exception thrown while building or showing the alert is caught and
		            	// ignored.
		            	try {
		            		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		        			builder.setTitle(getString(R.string.iaberrortitle));
		        			builder.setMessage(getString(R.string.iaberrordescription))
		        				.setCancelable(true)
		        				.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
		        					public void onClick(DialogInterface dialog, int id) {
		        						dialog.cancel();
		        					}
		        				});
		            		
		        			AlertDialog alert = builder.create();
		        			alert.show();
				    
		            	} catch (Exception e) {
		            	}		            	
	    			}
				}
	            
	            public void onIAPProductPurchase(String status, String sku, String inapp_receipt, String inapp_signature, String inapp_productid)
	            {
		        	Log.d(TAG, "onIAPProductPurchase: " + sku + " [" + status + "]");
		        	// On success the coins are credited first, then the receipt is consumed, then
		        	// the popup closes.
		        	if (status.equals("SUCCESSFUL")){
		        		
		        		// Consume Purchased Item
		        		handleProductPurchase(sku);
		  				ph.consumeIAP(inapp_receipt, inapp_signature);	        		
			    		closeDialog();
		        		
		        	}else{
		        		
		        		// On any other status only the purchasing dialog is dismissed; the popup
		        		// stays open so the player can try again.
		        		try{
		        			if (progress != null){
		                    	progress.dismiss();
		                    }
		        		} catch (Exception e) {
		        		}
		        	}
	            }
	        });

	        // setupIAP is called after the listener is set, so a product-data callback fired
	        // during setup already has a receiver.
	        ph.setupIAP(getApplicationContext());
			
	    	final RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.popupbackgroundlayout);
			    
	    	// The background fades in while the main panel slides up; both animations last 500 ms
	    	// and start together below.
	    	AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
	    	alphaAnimation.setDuration(500);
	    	alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
	        
	    		@Override
	    		public void onAnimationStart(Animation a) {
	    			backgroundLayout.setVisibility(RelativeLayout.VISIBLE);
	    		}
	        
	    		@Override
	    		public void onAnimationRepeat(Animation a) {}
	        
	    		@Override
	    		public void onAnimationEnd(Animation a) {}
	    	});
	    		    
	    	final RelativeLayout layout = (RelativeLayout) findViewById(R.id.popupmainlayout);
	    	// The slide starts one full layout height below the panel's resting place, so the
	    	// panel enters from just off its own bottom edge.
	    	int height = layout.getHeight();
	    	TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
	    	translateAnimation.setDuration(500);

	    	sp.playSlideIn();
	    		    
	    	translateAnimation.setAnimationListener(new Animation.AnimationListener() {
	        
	    		@Override
	    		public void onAnimationStart(Animation a) {
	    			layout.setVisibility(RelativeLayout.VISIBLE);
	    		}
	        
	    		@Override
	    		public void onAnimationRepeat(Animation a) {}
	        
	    		@Override
	    		public void onAnimationEnd(Animation a) {

                    // The alert waits until the slide-in has ended, so it appears over a settled
                    // popup.
                    if (needCoins > 0){
                        showPurchaseOptions();
                    }
	    		}
	    	});
	    		    
	    	backgroundLayout.startAnimation(alphaAnimation);
	    	layout.startAnimation(translateAnimation);
		}
	}

  	@Override
  	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     	
  		Crashlytics.log(Log.INFO, TAG, "onActivityResult | onActivityResult(" + requestCode + "," + resultCode + "," + data);
     	
  		// Request code 20001 belongs to the store page opened for rating; any other code goes to
  		// the superclass.
  		if (requestCode == RC_REQUEST) {
  			Crashlytics.log(Log.INFO, TAG, "onActivityResult | onActivityResult handled by IABUtil.");
  		} else if (requestCode == 20001) {
  			// Rate App    	
  			closeDialog();
  		} else {
  			super.onActivityResult(requestCode, resultCode, data);
  		}
  	}
        
  	@Override
  	public void onDestroy() {
  		super.onDestroy();
  		
  		// Unregister since the activity is about to be closed.
  		LocalBroadcastManager.getInstance(this).unregisterReceiver(mAdsReceiver);
  	}

  	@Override
  	protected void onStart() {
  		super.onStart();
  	}

  	@Override
  	protected void onStop() {
  		super.onStop();
  	}

  	@Override
  	protected void onPause() {
  		super.onPause();
  		
  		// Ad SDK lifecycle calls are forwarded so rewarded ads can pause and resume along with
  		// this activity.
  		AdsHandler.getInstance().onPause(this);
  	}

  	@Override
  	protected void onResume() {
  		super.onResume();
  		
  		AdsHandler.getInstance().onResume(this);
  	}

  	@Override
  	public void onRestart() {
  		super.onRestart();
  	}

  	/**
  	 * Starts a store purchase for an internal pack name; the special name "review" opens the store
  	 * page and credits review coins instead.
  	 */
  	public void buyItem(String item){
      
  		Crashlytics.log(Log.INFO, TAG, "buyItem: " + item);
  		App.getInstance().logAppEvent("IAP", "Buy Item: " + item +  " [Start Coins: " + player.getCoins() + "]");
  		sp.playTap();
    	
  		if (!(item.equals("review"))){
  			
  			// Non-cancelable, so the player cannot leave the purchasing state until a purchase
  			// callback dismisses it.
  			progress = new ProgressDialog(context);
  	        progress.setTitle(getResources().getString(R.string.purchasing));
  	        progress.setMessage(getResources().getString(R.string.pleasewait));
  	        progress.setCancelable(false);
  	        progress.setIndeterminate(true);
  	        progress.show();
  	        
			//Write To GameLog
			long currentTS = System.currentTimeMillis()/1000;
			
			// Records the purchase attempt in the game log, with the pack name as the extra value
			// and a timestamp in seconds.
			GameLog gameLog = new GameLog();
			gameLog.setType(300201);
			gameLog.setPackId(0);
			gameLog.setValue(0);
			gameLog.setExtraValue(item);
			gameLog.setTimestamp(currentTS);
			db.addLog(gameLog);
		     
			// Each known pack sets the sale fields for this attempt, and any other name leaves
			// them at their previous values. "noads" sets saleAmount and saleCents but not
			// coinsPurchased.
			if (item.equals("150coins")) {   		 	  		      	
				saleAmount = "0.99";
				saleCents = 70;
				coinsPurchased = 150;
	      	}else if (item.equals("350coins")) {   		 	  		      	
	      		saleAmount = "1.49";
	      		saleCents = 140;
	      		coinsPurchased = 350;
	      	}else if (item.equals("750coins")) {
	      		saleAmount = "2.99";
	      		saleCents = 280;
	      		coinsPurchased = 750;
	      	}else if (item.equals("2000coins")) {
	      		saleAmount = "6.99";
	      		saleCents = 630;
	      		coinsPurchased = 2000;
	      	}else if (item.equals("4000coins")) {
	      		saleAmount = "13.99";
	      		saleCents = 980;
	      		coinsPurchased = 4000;
	      	}else if (item.equals("10000coins")) {
	      		saleAmount = "19.99";
	      		saleCents = 1890;
	      		coinsPurchased = 10000;
	      	}else if (item.equals("noads")) {
	      		saleAmount = "1.49";
				saleCents = 140;
	      	}
	    
			// The internal name is mapped to the platform SKU; the result comes back
			// asynchronously through onIAPProductPurchase.
			ph.purchaseIAP(this, ph.getSkuMapping(item));
  		}else{
  			
  			//Try Google play
  			Uri webpage = Uri.parse("market://details?id=" + App.PackageName);

  			if (getString(R.string.amazonappstore).equals("Y")){
  				//Amazon Appstore
  				webpage = Uri.parse("amzn://apps/android?p=" + App.PackageName);
  			}
    	    
  			Intent gotoMarket = new Intent(Intent.ACTION_VIEW, webpage);
  			startActivityForResult(gotoMarket, 20001);
    	    	
  			// Add the review reward coins
  			int coins = player.getCoins();
  			coins = coins + App.reviewRewardCoins;
  			player.setCoins(coins);
  			// Same crediting as the rate button: review coins are added and saved immediately, and
  			// rated is set to 2 just after.
  			db.updatePlayer(player);
  			
  			// Set Rated
  			SharedPreferences.Editor editor = appPreferences.edit();
  			editor.putInt("rated",2);
  			editor.apply();
  		}
  	}	
  	
  	private static String getFinal(){
		return App.getP1() + Helper.getP2() + DatabaseHandler.getX5() + App.getPicData();
	}
	
    /**
     * Reverses the entry animation: the background fades out and the panel slides down over 500
     * ms. When the slide ends, the result is set and the activity finishes.
     */
    private void closeDialog(){
        final RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.popupbackgroundlayout);
        
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation a) {}
            
            @Override
            public void onAnimationRepeat(Animation a) {}
            
            @Override
            public void onAnimationEnd(Animation a) {
            
            	backgroundLayout.setVisibility(RelativeLayout.INVISIBLE);
            }
        });
        
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.popupmainlayout);
        int height = layout.getHeight();
        // Slides the panel down by its full height, taking it from its resting place to just below
        // it.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(500);
        // fillAfter keeps the panel at its final position, so it does not jump back into view
        // between the animation's end and finish().
        translateAnimation.setFillAfter(true);

        sp.playSlideOut();
        
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
        
            @Override
            public void onAnimationStart(Animation a) {}
            
            @Override
            public void onAnimationRepeat(Animation a) {}
            
            @Override
            public void onAnimationEnd(Animation a) {

        		Intent i = new Intent();
                
        		// The Intent carries no extras; the caller can only tell the two result codes
        		// apart.
        		if (videoHint){
        			setResult(RESULT_OK, i);
        		}else{
        			setResult(RESULT_CANCELED, i);
        		}
        		finish();
        		// Passing 0, 0 turns off the window transition, so the slide-out is the only
        		// visible exit.
        		activityContext.overridePendingTransition(0, 0);                    
            
            }
        });
                
        backgroundLayout.startAnimation(alphaAnimation);
        layout.startAnimation(translateAnimation);
    }
    
    private void showPurchaseOptions(){
    	
		// Clearing needCoins first means that if this path is reached again, the alert is not
		// shown a second time.
		needCoins = 0;
		//Prompt to buy coins    				    		
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.notenoughcoins))
			.setCancelable(true)
			.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					sp.playTap();
					dialog.cancel();
				}
			});
		
		AlertDialog alert = builder.create();
		alert.show();
    }
      
    private void showVideo(){
    	
    	App.getInstance().logAppEvent("purchase", "showVideo");
    	
    	//Launch rewarded video
		AdsHandler.getInstance().playRewardedAd(this);
    }
	
	/**
	 * Handles "ads-event" broadcasts. Only the rewarded AdClosed event changes state: it credits
	 * video coins, bumps the period count and closes the popup. AdAvailable and AdShown are only
	 * logged.
	 */
	private BroadcastReceiver mAdsReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	
	    	String eventType = intent.getStringExtra("eventtype");
	    	String adType = intent.getStringExtra("adtype");
	    	double adRev = intent.getDoubleExtra("adrev", 0);
	    	int coins;
	    	
	    	Log.d(TAG, "mAdsReceiver | Event Type: " + eventType + " Ad Type: " + adType + " Ad Rev: " + adRev);
	    	
	    	if (adType.equals("rewarded")){
		    	if (eventType.equals("AdAvailable")){

		    		Log.d(TAG, "mAdsReceiver | AdAvailable");		    		
		    		
		    	}else if (eventType.equals("AdShown")){
		    		
		    		Log.d(TAG, "mAdsReceiver | AdShown");
		    		
		    		App.getInstance().logAppEvent("purchase", "onAdShown");
		    		
		    	}else if (eventType.equals("AdClosed")){
		    		
		    		Log.d(TAG, "mAdsReceiver | AdClosed");
		    		
		    		App.getInstance().logAppEvent("purchase", "onAdClosed");

		    		// Reward is added to the cached player and saved, so a close without a
		    		// completed view still pays the reward.
		    		coins = player.getCoins();
		    		
		    		App.getInstance().logAppEvent("purchase", "onAdClosed | Coins[Pre]: " + coins);
		    		
	        		//Add coins for this ad.
		    		int reward = App.videoRewardCoins;
		    		coins = coins + reward;
		    		
		    		player.setCoins(coins);
		    		db.updatePlayer(player);
		    		
		    		App.getInstance().logAppEvent("purchase", "onAdClosed | Coins[Post]: " + player.getCoins());
		    		
		  			// Processes pending app events, then sends a Video_Coins event and a
		  			// CoinsEarned event tagged with the last-played pack, word and level.
		  			App.getInstance().processEvents();
		  			PlatformHelper.getInstance().sendEvents("Video_Coins");
		    		
		    		// Coins Earned event
		    		Bundle cParams = new Bundle();   
		    		cParams.putString("item", "video");   
		    		cParams.putString("coinType", "coins");   
		    		cParams.putInt( "coins", App.videoRewardCoins );  
		    		cParams.putInt( "PackID", appPreferences.getInt("lastplayedpackid", 0) );  
		    		cParams.putInt( "WordID", appPreferences.getInt("lastplayedwordid", 0) );  
		    		cParams.putInt( "Level", appPreferences.getInt("lastplayedlevel", 0) );  
		    		cParams.putInt( "SubLevel", appPreferences.getInt("lastplayedsublevel", 0) );  
		    		     
		    		PlatformHelper.getInstance().sendEvents("CoinsEarned",cParams);
		    		
		    		// Increment video play count
		    		SharedPreferences.Editor editor = appPreferences.edit();
		    		long currentTS = System.currentTimeMillis()/1000;
		    		int rewardedVideoPeriodCount = appPreferences.getInt("rewardedvideocount", 0);
		    		
		    		// The first video of a period stamps the period start. Example: count 0 stores
		    		// the current time and the count becomes 1; the next video makes it 2 and
		    		// leaves the start unchanged until onCreate resets it.
		    		if (rewardedVideoPeriodCount == 0){
		    			editor.putLong("rewardedvideoperiodstartts", currentTS);
		    		}
		    		rewardedVideoPeriodCount = rewardedVideoPeriodCount + 1;
		    		editor.putInt("rewardedvideocount", rewardedVideoPeriodCount);
		    		editor.apply();
		    		
		    		// Hides the watch row and closes the popup on the UI thread, after the
		    		// counters have been saved.
		    		runOnUiThread(new Runnable() {

		                @Override
		                public void run() {
		                	
		                	RelativeLayout watchItemLayout = (RelativeLayout) findViewById(R.id.watchitemlayout);
		                	watchItemLayout.setVisibility(View.GONE);
		                	
		                	closeDialog();
		                }
		            });	
					
		    	}
	    	}
	    }
	  };
	  
	  /**
	   * Credits coins for a completed purchase. It receives the platform SKU and compares it with
	   * getSkuMapping for each pack. An SKU that matches no pack adds 0 coins but still marks the
	   * player as a payer.
	   */
	  private void handleProductPurchase(String inapp_productid){
		  
		  Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | Consume: " + inapp_productid);
		  App.getInstance().logAppEvent("IAP", "Purchase Consume Success: " + inapp_productid);
  		  
  		  SharedPreferences.Editor editor = appPreferences.edit();
			
  		  editor.putBoolean("ispayer", true);
  		  
  		  int coinsAdded = 0;
  		  
  		  // Coins are read from the cached player before the update, so the new total is this
  		  // value plus the pack size.
  		  int coins = player.getCoins();
		  
		  // The 150 pack adds coins only; every larger pack also turns ads off unless
		  // App.noAdsDisabled is set.
		  if (inapp_productid.equals(ph.getSkuMapping("150coins"))){
			  // Add 150 Coins
	    	    
			  float coinCAmt = 150;
			  coinsAdded = (int) coinCAmt;
	    		  
			  Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | +150 Coins");
	    	    
		  }else if (inapp_productid.equals(ph.getSkuMapping("350coins"))){
		  	// Add 350 Coins
			  	
			float coinCAmt = 350;
			coinsAdded = (int) coinCAmt;
	  		  	
		  	Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | +350 Coins");
		  	
		  	if (!App.noAdsDisabled){
		  		editor.putBoolean("showads",false);
		  	}
		    	    
		  }else if (inapp_productid.equals(ph.getSkuMapping("750coins"))){
		  	// Add 750 Coins
			  	
			float coinCAmt = 750;
			coinsAdded = (int) coinCAmt;
	  		  	
		  	Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | +750 Coins");
	    		  		
		    if (!App.noAdsDisabled){
		    	editor.putBoolean("showads",false);
		    }
	    		
		  }else if (inapp_productid.equals(ph.getSkuMapping("2000coins"))){
		  	  // Add 2000 Coins
			   	    			  
			  float coinCAmt = 2000;
			  coinsAdded = (int) coinCAmt;
	  		  	
			  Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | +2000 Coins");
	    		  		
			  if (!App.noAdsDisabled){
				    editor.putBoolean("showads",false);
			  }				    
	    		
		  }else if (inapp_productid.equals(ph.getSkuMapping("4000coins"))){
			  
			  float coinCAmt = 4000;
			  coinsAdded = (int) coinCAmt;
	  		  	
			  Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | +4000 Coins");
	    		  		
			  if (!App.noAdsDisabled){
				    editor.putBoolean("showads",false);
			  }			  
			  
		  }else if (inapp_productid.equals(ph.getSkuMapping("10000coins"))){
			  
			  float coinCAmt = 10000;
			  coinsAdded = (int) coinCAmt;
	  		  	
			  Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | +10000 Coins");
	    		  		
			  if (!App.noAdsDisabled){
				    editor.putBoolean("showads",false);
			  }		
	    		
		  }
		 
		  // One apply writes both ispayer and, where set, showads.
		  editor.apply();
		  
		  // Writes the new total by player id rather than through setCoins, so the cached player
		  // is stale until the reload below. Example: 40 coins plus the 350 pack writes 390.
		  db.updatePlayerCoins(player.getId(), coins + coinsAdded);
		  
		  // Coins Earned event
    	  Bundle cParams = new Bundle();   
    	  cParams.putString("item", "purchase");   
    	  cParams.putString("coinType", "coins");   
    	  cParams.putInt( "coins", coinsAdded );  
    	  cParams.putInt( "PackID", appPreferences.getInt("lastplayedpackid", 0) );  
    	  cParams.putInt( "WordID", appPreferences.getInt("lastplayedwordid", 0) );  
    	  cParams.putInt( "Level", appPreferences.getInt("lastplayedlevel", 0) );  
    	  cParams.putInt( "SubLevel", appPreferences.getInt("lastplayedsublevel", 0) );  
    	     
    	  PlatformHelper.getInstance().sendEvents("CoinsEarned",cParams);
    		  
		  // Reload so later code in this activity sees the total just written.
		  player = db.getPlayer();
		  
		  App.getInstance().logAppEvent("IAP", "Purchase [Coins] Complete | End Coins: " + player.getCoins());
		 
          try{
          	// Dismiss guarded against null and exceptions, because progress is only created by
          	// buyItem.
          	if (progress != null){
              	progress.dismiss();
              }
		  } catch (Exception e) {
		  }
	  }    
}
