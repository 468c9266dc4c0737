/*
 * Connects a GameMaker game to an attribution SDK through a shared SdkInfo singleton. Init stores
 * the runner's context and Activity in static fields, builds the SDK's preferences client, queues
 * a startup task on a shared worker thread, and connects. The event, purchase and GDPR calls do
 * nothing while Tinstance is null. On each resume after a successful Init, the bridge asks the SDK
 * for deeplink data, which TenjinDeeplinkListener forwards to the game. The remaining lifecycle
 * and input hooks do nothing and return false or null.
 */
package com.mivadex.massagevibratorforwomen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.yoyogames.runner.RunnerJNILib;

import threads.HandlerWorkerThread;

import org.json.JSONException;
import org.json.JSONObject;

import attribution.ClientCallback;
import attribution.SdkInfo;
import attribution.StartupTask;

import storage.PrefsStorage;

import worker.BackgroundThreads;
import worker.PreferencesClient;

public class TenjinBridge implements ActivityEventListener {
	/**
	 * Static, so the most recent Init overwrites them for every bridge instance.
	 */
	private static Context m_context;
	private static Activity m_activity;
	private String TAG = "yoyo";
	private SdkInfo Tinstance;
	/**
	 * True only after Init has connected a non-null SDK instance; it gates the deeplink request in
	 * onResume.
	 */
	private boolean tenjinInitialized = false;

	/**
	 * Async event kind shared with TenjinDeeplinkListener.
	 */
	final static int EVENT_OTHER_SOCIAL = 70;

	/**
	 * Creates the shared SdkInfo once, wires its preferences client, and queues StartupTask on one
	 * lazily started background thread that is reused. With no runner context, Tinstance is null and
	 * nothing connects; the calls that need it do nothing until an Init with a context.
	 */
	public void Init() {
		m_context = RunnerJNILib.ms_context;
		m_activity = RunnerActivity.CurrentActivity;
		if (m_context != null) {
			if (SdkInfo.instance == null) {
				SdkInfo.instance = new SdkInfo(m_context);
			}
			SdkInfo sdk = SdkInfo.instance;
			Context sdkContext = sdk.context;
			// The preferences client and its callback are replaced on every Init, even when the
			// SdkInfo singleton already existed.
			sdk.preferencesClient = new PreferencesClient(sdkContext, new PrefsStorage(sdkContext));
			sdk.preferencesClient.listener = new ClientCallback(sdk);
			StartupTask startupTask = new StartupTask(sdk);
			// Lazily start the shared background thread and run the startup task on it
			if (BackgroundThreads.thread == null) {
				HandlerWorkerThread newThread = new HandlerWorkerThread();
				newThread.start();
				BackgroundThreads.thread = newThread;
			}
			HandlerWorkerThread workerThread = BackgroundThreads.thread;
			// The worker's handler is created from its looper once and then reused for later
			// startup tasks.
			if (workerThread.handler == null) {
				workerThread.handler = new Handler(workerThread.getLooper());
			}
			workerThread.handler.post(startupTask);
			Tinstance = SdkInfo.instance;
		} else {
			Tinstance = null;
		}
		Log.i(TAG, "Initializing Tenjin SDK");
		if (Tinstance != null) {
			Tinstance.connect();
			tenjinInitialized = true;
		}

	}

	public void sendEvent(String eventName, double eventValue) {
		if (Tinstance != null) {
			// The value is truncated to an int before tracking, so 3.9 is sent as 3.
			Tinstance.trackEvent((int) eventValue, eventName);
		}
	}

	public void sendAdImpressionEvent(String adNetworkName, String jsonString) {

		if (Tinstance != null && jsonString != null) {
			JSONObject adImpressionData = null;

			// Network names must match exactly, case included, and each maps to a lowercase
			// identifier. A parse error is logged and the impression is still tracked with a null
			// object. isReady is checked both before parsing and before tracking.
			switch (adNetworkName) {
				case "AppLovin":
					if (Tinstance.isReady()) {
						try {
							adImpressionData = new JSONObject(jsonString);
						} catch (JSONException e) {
							Log.d("TenjinSDK", "Error while creating JSON object from string", e);
						}
						if (Tinstance.isReady()) {
							Tinstance.trackAdImpression("applovin", adImpressionData);
						}
					}
					break;

				case "IronSource":
					if (Tinstance.isReady()) {
						try {
							adImpressionData = new JSONObject(jsonString);
						} catch (JSONException e) {
							Log.d("TenjinSDK", "Error while creating JSON object from string", e);
						}
						if (Tinstance.isReady()) {
							Tinstance.trackAdImpression("ironsource", adImpressionData);
						}
					}
					break;

				case "AdMob":
					if (Tinstance.isReady()) {
						try {
							adImpressionData = new JSONObject(jsonString);
						} catch (JSONException e) {
							Log.d("TenjinSDK", "Error while creating JSON object from string", e);
						}
						if (Tinstance.isReady()) {
							Tinstance.trackAdImpression("admob", adImpressionData);
						}
					}
					break;


				default:
					Log.e(TAG, "Ad Network not supported or specified");
					break;
			}
		} else {
			Log.e(TAG, "Tenjin instance is null or ad impression data is null");
		}


}

	public void sendPurchaseEvent(String purchaseName, String purchaseId, String dealPurchaseQuantity, Double dealPurchaseUnitPrice, String dealType) {
		if (Tinstance != null) {
			// Arguments are reordered for the SDK: the third is always the constant 1, and the
			// purchase id and the quantity string go last.
			Tinstance.trackPurchase(purchaseName, dealType, 1, dealPurchaseUnitPrice, purchaseId, dealPurchaseQuantity);
		}
	}

	public void setGDPR(double value)
	{
		if (Tinstance == null) {
			return;
		}
		// Values above 0.999999 set status 1; everything else, including 0.5, sets status 2.
		if (GMBOOL(value)) {
			Tinstance.options.gdprStatus = 1;
		} else {
			Tinstance.options.gdprStatus = 2;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		if (tenjinInitialized) {
			// A new listener is passed on every resume once initialized.
			Tinstance.getDeeplink("eventGetDeeplink", new TenjinDeeplinkListener());	
		}
		
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public Dialog onCreateDialog(int id) {
		return null;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public boolean performClick() {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	private boolean GMBOOL(double d)
	{
		// The threshold lets values just under 1, such as 0.9999995, count as true, while 0.5
		// counts as false.
		return (d > 0.999999);
	}
}
