/*
 * Shows the CPU cooling screen: an animation phase, then, after a fixed delay, a result panel with
 * the measured CPU temperature and a random cooled-by figure, with ad placements and analytics
 * events around both. onCreate queues a temperature read on temperatureHandler and schedules
 * delayHandler for 4000 ms. When delayHandler fires, it marks the result pending and calls
 * showResult, which returns early while guideShowing is true and is retried from hideGuide.
 * resultShown gates reportResult and the ad reload in onResume. onDestroy clears both handler
 * queues so no result is built after the screen is gone.
 */
package com.ralrobex.spaceplus.cpucool.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.ad.adver.ad.AdKey;

import app.ui.RandomUtils;
import app.ui.ResourceUtils;
import app.ui.PrefsUtils;
import app.analytics.EventReporter;
import app.analytics.AdEventTracker;
import cyvevo.ads.AdHelper;
import util2.Logger;
import adloader.AdLoader;
import network.NetworkUtils;
import cpu.CpuTemperatureUtils;

public class CpuCoolActivity extends AppCompatActivity implements
		View.OnClickListener {

	LinearLayout resultLayout;
	TextView cooledDownText, hasCooledText;
	ImageView backButton;
	/**
	 * Combined with AND in reportEntry to decide whether the inline-ad page views are sent and
	 * which flag they carry.
	 */
	boolean scanDone, cpuCooled;
	RelativeLayout animLayout;
	private FrameLayout cpuAnimView;
	FrameLayout adLocation;
	FrameLayout welcomeContainer;
	private FrameLayout cupCoolView;
	FrameLayout guideContainer;
	/**
	 * Entry source read from the launching intent, or -1 when the extra is absent; reportResult
	 * maps three specific values to source labels.
	 */
	int filesFlags;
	boolean shouldReport = false;
	/**
	 * Wall-clock start in milliseconds, used in onDestroy to report how long the screen was open.
	 */
	long startTime;
	/**
	 * While true, showResult returns without doing anything; hideGuide clears it and replays a
	 * pending result.
	 */
	boolean guideShowing = false;
	boolean resultShown;
	/**
	 * Set by the delay timer so that showResult preloads the next ad once, then cleared there.
	 */
	private boolean adTimeout;
	/**
	 * Marks that the timer has fired, so hideGuide knows to call showResult.
	 */
	boolean resultPending = false;
	/**
	 * Checked in onResume to dismiss the guide once the activity is back in front.
	 */
	boolean pendingGuide = false;
	/**
	 * Starts at 30 and is overwritten when message 1 is handled on the main looper.
	 */
	int cpuTemperature = 30;
	// what == 1 reads the CPU temperature, what == 2 dismisses the guide
	private Handler temperatureHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				cpuTemperature = CpuTemperatureUtils.getCpuTemperature();
				Logger.e("CpuCoolActivity", "mCpuTemperature = " + cpuTemperature);
				break;
			case 2:
				hideGuide();
				break;
			}
		}
	};
	/**
	 * Fires once, 4000 ms after onCreate; the message code is ignored, so any delivery triggers
	 * the result.
	 */
	private Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			adTimeout = true;
			resultPending = true;
			showResult();
		}
	};

	/**
	 * The guide check comes first, so nothing, not even the ad, is shown while the guide is open.
	 */
	private void showResult() {
		if (guideShowing)
			return;
		if (AdHelper.adOpen) {
			cupCoolView.setVisibility(View.VISIBLE);
			AdHelper.showAdWithScene(CpuCoolActivity.this, cupCoolView, false, "YOUR_RESULT_AD_PLACEMENT_ID");
			if (adTimeout) {
				adTimeout = false;
				AdHelper.preloadAd(CpuCoolActivity.this);
			}
		}
		String temperature = "" + cpuTemperature;
		String cooledTypedString = String.format(
				getString(R.string.base_cooled_down_to), temperature);
		SpannableStringBuilder cooledSsb = new SpannableStringBuilder(
				cooledTypedString);
		ForegroundColorSpan whiteSpan = new ForegroundColorSpan(
				Color.parseColor("#368bff"));
		// Colours only the temperature digits: the span starts at the first occurrence of the
		// temperature's first character and covers as many characters as the temperature has, e.g.
		// for 30 it spans two characters from the first '3'.
		int index = cooledTypedString.indexOf(temperature.toCharArray()[0]);
		cooledSsb.setSpan(whiteSpan, index, index + temperature.toCharArray().length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		cooledDownText.setText(cooledSsb);
		// The cooled-by figure is random, drawn with bounds 1 and 5, not measured.
		int r = RandomUtils.randomIntInRange(1, 5);
		String cooledTypedString2 = ResourceUtils.getFormattedString(
				R.string.base_has_cooled, r);
		hasCooledText.setText(cooledTypedString2);
		// Must be set before reportResult, which sends nothing while resultShown is false.
		resultShown = true;
		checkAd();
		if (animLayout != null) {
			animLayout.setVisibility(View.GONE);
		}
		// Switches the status bar to the result colour while the animation layout is hidden and
		// the result layout is revealed.
		setStatusBarColor3(R.color.result_cool_statusbar);
		if (resultLayout != null) {
			resultLayout.setVisibility(View.VISIBLE);
		}
		reportResult();
	}

	private Boolean checkAd() {
		if (AdHelper.isSdkReady()) {
			return false;
		} else {
			return false;
		}
	}

	private void initViews() {
		animLayout = (RelativeLayout) findViewById(R.id.cpu_anim_layout);
		resultLayout = (LinearLayout) findViewById(R.id.cpu_cool_result_layout);
		backButton = (ImageView) findViewById(R.id.cpu_cool_back);
		cooledDownText = (TextView) findViewById(R.id.cpu_cooled_down);
		hasCooledText = (TextView) findViewById(R.id.cpu_has_cooled);
		adLocation = (FrameLayout) findViewById(R.id.cpu_cool_ad_location);
		cupCoolView = (FrameLayout) findViewById(R.id.cyvevo_cup_cool);
		cpuAnimView = (FrameLayout) findViewById(R.id.cyvevo_cool_cpu_animate_view);
		welcomeContainer = (FrameLayout) findViewById(R.id.welcome_container);
		guideContainer = (FrameLayout) findViewById(R.id.guide_container);

		backButton.setOnClickListener(this);
	}

	/**
	 * Sends the entry page views; the string flags use 1 for yes and 2 for no, first for network
	 * availability and then for the cooled or inline-ad state.
	 */
	private void reportEntry() {
		boolean netAvailable = NetworkUtils.isNetworkAvailable();

		if (scanDone && cpuCooled) {
			EventReporter.reportEvent(EventReporter.coolInlAdPv);
			if (netAvailable)
				EventReporter.reportEvent(EventReporter.coolInlAdNetPv);
		}
		if (netAvailable)
			EventReporter.reportEvent(EventReporter.coolNetPv);
		AdEventTracker.getInstance().reportAdPv(AdEventTracker.PAGE_CPU_COOL, "3", netAvailable ? "1" : "2",
				cpuCooled ? "1" : "2");
		AdEventTracker.getInstance().reportAdPv(AdEventTracker.PAGE_CPU_COOL_INLINE_AD, "3", netAvailable ? "1" : "2",
				(scanDone && cpuCooled) ? "1" : "2");
	}

	private void reportResult() {
		if (resultShown) {
			boolean netAvailable = NetworkUtils.isNetworkAvailable();
			// Only these three source values get a source-labelled result view; the default -1 and
			// any other value send none.
			if (8001 == filesFlags) {
				EventReporter.reportEventWithSource(EventReporter.coolResultPv, EventReporter.notificationTitle);
			} else if ((201) == filesFlags) {
				EventReporter.reportEventWithSource(EventReporter.coolResultPv, EventReporter.cleanTitle);
			} else if ((202) == filesFlags) {
				EventReporter.reportEventWithSource(EventReporter.coolResultPv, EventReporter.boostTitle);
			}

			if (netAvailable) {
				EventReporter.reportEvent(EventReporter.coolResultNetPv);
				// A nonzero value stored under this key adds the ad-open variant of the network
				// event.
				int isADOpen = PrefsUtils.getIntFromContext(this,
						"jrdcom.filemanager_cool_result", 0);
				if (isADOpen != 0)
					EventReporter.reportEvent(EventReporter.coolResultNetAdopenPv);
			}
			AdEventTracker.getInstance().reportAdPv(AdEventTracker.PAGE_CPU_COOL, "5", netAvailable ? "1" : "2",
					cpuCooled ? "1" : "2");
		}
	}

	private void showCoolAnim() {
		if (AdHelper.adOpen) {
			AdHelper.showAdWithScene(CpuCoolActivity.this, cpuAnimView, false, "YOUR_ANIM_AD_PLACEMENT_ID");
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cpu_cool_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cpu_cool_activity);
		setStatusBarColor3(R.color.cpu_cool_statusbar);
		// Recorded before setup so the duration reported in onDestroy covers it.
		startTime = System.currentTimeMillis();
		initViews();
		filesFlags = getIntent().getIntExtra("filesFlags", -1);
		// Queued rather than called directly, so the read happens on a later main-looper pass,
		// well before the 4000 ms result timer.
		temperatureHandler.sendEmptyMessage(1);
		delayHandler.sendEmptyMessageDelayed(1, 4000);
		showCoolAnim();
		reportEntry();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (shouldReport) {
			EventReporter.reportEvent(EventReporter.coolDisplayQuickExit);
		}
		// Clearing both queues stops a pending result timer from calling showResult on a destroyed
		// activity.
		temperatureHandler.removeCallbacksAndMessages(null);
		delayHandler.removeCallbacksAndMessages(null);
		EventReporter.reportDuration(EventReporter.coolDisplayTime, startTime);
		long duringTime = System.currentTimeMillis() - startTime;
		AdEventTracker.getInstance().reportAdDisplay(AdEventTracker.PAGE_CPU_COOL,
				String.valueOf(duringTime));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingGuide) {
			// Reset first so the guide is hidden only once per request; hideGuide may then go on
			// to show a pending result.
			pendingGuide = false;
			hideGuide();
		}
		int cool_adPv = PrefsUtils.getIntFromContext(this,
				"jrdcom.filemanager_cool_result", 0);
		if (cool_adPv != 0) {
			EventReporter.reportEvent(EventReporter.coolAdPv);
		}
		// The ad reload and check only run once the result panel has been shown.
		if (resultShown) {
			cool_adPv = PrefsUtils.getIntFromContext(this,
					"jrdcom.filemanager_cool_result", 0);
			if (cool_adPv != 0) {
				AdLoader.getInstance().loadAd(AdKey.CPU_COOL_RESULT_AD_KEY_POSITION1,
						true, 3);
			}
			checkAd();
		}
	}

	public void setStatusBarColor3(int statusColor) {
		// This window flag is what lets setStatusBarColor take effect.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(getResources().getColor(statusColor));
	}

	private void hideGuide() {
		if (guideContainer != null) {
			guideContainer.removeAllViews();
			guideContainer.setVisibility(View.GONE);
		}
		guideShowing = false;
		// Replays a result whose timer fired while the guide blocked showResult.
		if (resultPending)
			showResult();
	}
}
