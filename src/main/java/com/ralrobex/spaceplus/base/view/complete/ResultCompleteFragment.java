/*
 * Shows the result page after a clean or boost run as a RecyclerView holding a header card
 * followed by recommendation and ad cards, and sends analytics about it. setupRecommendList builds
 * the adapter on its first call, and only the header's animation-end callback adds the cards and
 * unlocks touch. removeAdCards moves ad-channel cards out of the incoming list into adItems, and
 * addAdCards moves them back when the list stops scrolling near the top. onResume calls
 * loadResultAds on every resume, and onTimelyRefresh schedules delayed rebinding through
 * refreshHandler. onViewCreated must run before setupRecommendList, because it creates
 * recommendBinder and permissionBinder, which the first call configures.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.ad.adver.ad.AdKey;
import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.base.BaseFragment;
import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.delegate.DelegateException;
import com.ralrobex.spaceplus.setting.recommend.bean.AdtmingRecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseFullItem;
import com.ralrobex.spaceplus.setting.recommend.bean.AdvertiseVisitItem;
import com.ralrobex.spaceplus.setting.recommend.bean.PermissionRecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.RateRecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;
import com.ralrobex.spaceplus.setting.recommend.bean.SettingRecommendDisplayBean;
import com.example.fwtec.widget.AdContainer;
import com.cyvevo.adsdk.ads.CyvevoAdListener;

import app.result.ads.AdtmingCardAdapter;
import app.result.ads.FullAdAdapter;
import app.result.ads.HeaderItem;
import app.result.ads.PermissionCardAdapter;
import app.result.ads.RateCardAdapter;
import app.result.ads.RecommendCardAdapter;
import app.result.ads.ResultListener;
import app.result.ads.ScrollListener;
import app.result.ads.SlideItemAnimator;
import app.result.ads.VisitAdAdapter;

import app.ui.DisplayMetricsUtil;
import app.ui.PrefsUtils;
import app.ui.RefreshConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import adapter.BaseCardAdapter;

import analytics.Analytics;

import app.analytics.AdEventTracker;
import app.analytics.EventReporter;

import appcontext.AppContextHolder;
import util2.Logger;
import app.util.DebugFlag;
import network.NetworkUtils;
import cyvevo.ads.AdHelper;
import adloader.AdLoader;
import recommend.RecommendManager;
import thread.ThreadUtils;
import app.result.ResultState;
import state.LoadStatus;
import image.ImageLoader;
import app.process.AccessibilityHelper;
import delegate.DelegateManager;

public class ResultCompleteFragment extends BaseFragment implements ResultListener {

	/**
	 * Tag used by every debug log in this class except the refresh handler's log and the
	 * interstitial callbacks' logs.
	 */
	public static String getLogTag() {
		return "filemanager_adsdk";
	}

	private BaseCardAdapter adapter;
	private RecyclerView recyclerView;
	private ScrollSpeedLinearLayoutManger layoutManager;
	private LoadStatus loadStatus;
	private AdContainer adContainer;
	/**
	 * The list's touch listener returns !animationDone, so the list consumes all touches until the
	 * header animation ends with cards to add, or is cancelled.
	 */
	private boolean animationDone = false;
	private String sourceId;
	private String originPage = "";
	private boolean topBannerShown;

	/**
	 * Holding area for ad-channel cards: removeAdCards fills it and addAdCards drains it back into
	 * dataList.
	 */
	private List<RecommendDisplayBean> adItems = new ArrayList<>();
	/**
	 * The list last given to setupRecommendList; removeAdCards and addAdCards change it in place.
	 */
	private List<RecommendDisplayBean> dataList = null;

	private HeaderItem headerItem = null;

	/**
	 * Orders cards by ascending sortOrder, returning only the sign of the difference.
	 */
	private Comparator<RecommendDisplayBean> sortComparator = new Comparator<RecommendDisplayBean>() {
		@Override
		public int compare(RecommendDisplayBean o1, RecommendDisplayBean o2) {
			int result = o1.sortOrder - o2.sortOrder;
			if (result > 0) {
				return 1;
			} else if (result < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	};

	private Entrys dataReportEntrys;
	private int pageType;
	private LoadedListener loadedListener;
	private boolean pendingRefresh = false;

	/**
	 * Last visibility value passed to onTimelyRefresh.
	 */
	boolean userVisible;


	/**
	 * 降低长时间停留时刷新的频率
	 */
	int refreshCount = 0;

	/**
	 * Built without an explicit Looper, so it runs on the thread that creates the fragment. Any
	 * message rebinds the plain recommendation cards; onTimelyRefresh posts these messages and
	 * onDestroyView removes any that are pending.
	 */
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Logger.debug("filemanager_adsdkdd", "--------------定时刷新--------------------");
			refreshAdItems();
		}
	};

	/**
	 * Makes the operate PV in loadResultAds go out once per fragment instance, even though
	 * loadResultAds runs on every onResume.
	 */
	boolean statusReported;

	public interface LoadedListener {
		void onLoaded();
	}

/**
	 * 判断该广告位是否可展示
	 */
	private boolean canShowAdAt(int pageType) {
		if (AdHelper.isAdBlocked()) {
			return false;
		}
		// The field this.pageType identifies the page, while the parameter, which shadows it, is
		// the 1-based ad slot index from the callers. A global ad block answers false before the
		// manager is consulted.
		return RecommendManager.getInstance().checkRecommend(this.pageType, pageType);
	}

	/**
	 * Takes the position first and the event name second; postAdReport passes its arguments in the
	 * opposite order.
	 */
	private static void reportAdPosition(String position, String event) {
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("ad_position", position);
		Analytics.getInstance().report(event, params, true);
	}

	/**
	 * Sorts dataList, then filters it in place in a single pass. Type 20001 is removed only while
	 * online. Type 20004 is always removed. Type 20003 stays only if the boost preference is true.
	 * A channel "0" card that is not type 5 stays where it is if its slot can show; otherwise it
	 * moves to adItems and the slot index advances. Example: for three such cards, if slot 1 is
	 * refused, the first card moves and the index becomes 2; if slot 2 is allowed, the second card
	 * stays, and the third card is checked against slot 2 again.
	 */
	private synchronized void removeAdCards(List<RecommendDisplayBean> dataList) {
		if (DebugFlag.isDebug()) {
			Logger.debugf(getLogTag(), "removeAdCards before size is = %s", dataList.size());
			Logger.debugf(getLogTag(), "removeAdCards before aditems size is = %s", adItems.size());
		}
		Collections.sort(dataList, sortComparator);
		int adIndex = 1;
		Iterator<RecommendDisplayBean> iterator = dataList.iterator();
		while (iterator.hasNext()) {
			RecommendDisplayBean item = iterator.next();
			if (DebugFlag.isDebug())
				Logger.debugf(getLogTag(), "removeAdCards bean.code is = " + item.type);
			if (item.type == 20001) {
				if (NetworkUtils.isConnected()) {
					iterator.remove();
				}
				// Skips the checks below, so an offline 20001 card always stays.
				continue;
			}
			// The null check comes first because addAdItem calls equals on channel without testing
			// it.
			if (item.channel != null && item.channel.equals("0") && item.type != 5) {
				if (canShowAdAt(adIndex)) {
				} else {
					addAdItem(item);//添加广告卡片
					iterator.remove();
					adIndex++;
				}
			} else if (item.type == 20004) {
				iterator.remove();
			} else if (item.type == 20003) {
				if (!PrefsUtils.getJunkBoolean("filemananger_isshow_boost")) {
					iterator.remove();
				}
			}
		}
		// Keeps adItems in sortOrder so addAdCards offers them to slots in that order.
		Collections.sort(adItems, sortComparator);//广告卡片排序
		if (DebugFlag.isDebug()) {
			Logger.debugf(getLogTag(), "removeAdCards after size is = %s", dataList.size());
			Logger.debugf(getLogTag(), "removeAdCards after aditems size is = %s", adItems.size());
		}
	}

    /**
     * Runs on every onResume. resultType 2 reports boost counters and resultType 1 reports clean
     * counters; any other value reports nothing. For ad loading, resultType 2 uses the boost key
     * and every other value, -1 included, uses the junk key.
     */
    private void loadResultAds() {
        boolean isNetConnected = NetworkUtils.isConnected();
        if (resultType == 2) {
            // Recommendation counts as on only when the stored value is exactly 1.
            boolean isRecommedOn = (PrefsUtils.getIntFromContext(hostContext, "jrdcom.filemanager_result_recommend_channel1", 0) == 1) ? true : false;
			if (!statusReported) {
				statusReported = true;
				AdEventTracker.getInstance().reportOperatePv(AdEventTracker.BOOST_RESULT_OPERATE, isNetConnected ? "1" : "2", isRecommedOn ? "1" : "2");
			}
            if (isRecommedOn) {
                EventReporter.reportTitleSource(EventReporter.RECOMMEND_ON, EventReporter.SOURCE_BOOST);
                if (isNetConnected) {
                    EventReporter.reportTitleSource(EventReporter.RECOMMEND_ON_NET, EventReporter.SOURCE_BOOST);
                }
            }

            if (isNetConnected) {
                EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_NET);
                EventReporter.reportTitleSource(EventReporter.RESULT_NET, EventReporter.SOURCE_BOOST);
            }
            EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_SHOW);

            int boost_result = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_boost_result", 0);
            // Exactly 1 reports "ad on". Any other value, including an unset preference, reports
            // "no ad". The second argument is "5" for a special entry and "6" otherwise.
            if (boost_result == 1) {
				AdEventTracker.getInstance().reportAdPv(AdEventTracker.BOOST_RESULT_AD, !specialEntry ? "6" : "5", isNetConnected ? "1" : "2", "1");
                EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_AD);
                if (isNetConnected) {
                    EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_AD_NET);
                }
            } else {
                EventReporter.reportTitleCount(EventReporter.BOOST_RESULT_NO_AD);
				AdEventTracker.getInstance().reportAdPv(AdEventTracker.BOOST_RESULT_AD, !specialEntry ? "6" : "5", !isNetConnected ? "2" : "1", "2");
            }
		} else if (resultType == 1) {
			boolean isRecommedOn = (PrefsUtils.getIntFromContext(hostContext, "jrdcom.filemanager_result_recommend_channel1", 0) == 1) ? true : false;
			if (!statusReported) {
				statusReported = true;
				AdEventTracker.getInstance().reportOperatePv(AdEventTracker.CLEAN_RESULT_OPERATE, isNetConnected ? "1" : "2", isRecommedOn ? "1" : "2");
			}
            EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_SHOW);
            if (isRecommedOn) {
                EventReporter.reportTitleSource(EventReporter.RECOMMEND_ON, EventReporter.SOURCE_CLEAN);
                if (isNetConnected) {
                    EventReporter.reportTitleSource(EventReporter.RECOMMEND_ON_NET, EventReporter.SOURCE_CLEAN);
                }
            }
            if (isNetConnected) {
                EventReporter.reportTitleSource(EventReporter.RESULT_NET, EventReporter.SOURCE_CLEAN);
                EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_NET);
                if (PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result", 0) == 1) {
                    EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_NET_AD_ON);
                }
            }

            // Reads the same preference as the NET_AD_ON check above.
            int boost_result = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result", 0);
            if (boost_result == 1) {
				AdEventTracker.getInstance().reportAdPv(AdEventTracker.CLEAN_RESULT_AD, !specialEntry ? "6" : "5", isNetConnected ? "1" : "2", "1");
                EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_AD);
                if (isNetConnected) {
                    EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_AD_NET);
                }
            } else {
                EventReporter.reportTitleCount(EventReporter.CLEAN_RESULT_NO_AD);
                AdEventTracker.getInstance().reportAdPv(AdEventTracker.CLEAN_RESULT_AD, !specialEntry ? "6" : "5", !isNetConnected ? "2" : "1", "2");
            }
        }
        // 加载广告相关
        try {
            if (resultType == 2) {
                int isShowBoost = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_boost_result", 0);
                // Loading checks for a non-zero value, while the reports above require exactly 1.
                // A stored 2 therefore loads the ad while it is counted as no-ad.
                if (isShowBoost != 0) {
                    // 请求加速结果页广告信息
                    AdLoader.getInstance().load(AdKey.BOOST_RESULT_AD_KEY_POSITION1, true, 3);
                }
			} else {
                int isShowJunk = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result", 0);
                if (isShowJunk != 0) {
                    // 请求垃圾清理结果页广告信息
                    AdLoader.getInstance().load(AdKey.JUNK_RESULT_AD_KEY_POSITION1, true, 3);
                }
			}
			// When refreshRequired is set, onResume has already notified the adapter before
			// calling this method, so the notify here is skipped.
			if (!ResultState.refreshRequired) {
				notifyAdapterChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void notifyAdapterChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Adds only channel "0" cards that are not type 5 and not already present, judged by contains
	 * and therefore by equals. The caller must ensure channel is non-null. Any other card is
	 * ignored with a debug log.
	 */
	private void addAdItem(RecommendDisplayBean item) {
		if (adItems != null && item.channel.equals("0") && item.type != 5 && !adItems.contains(item)) {
			adItems.add(item);
		} else {
			if (DebugFlag.isDebug())
				Logger.debug(getLogTag(), "CompleteFragemnt mAdItemList is null");
		}
	}

	private void postAdReport(final String point, final String channel) {
		// Runs the report on the main thread. channel becomes the ad_position value and point
		// becomes the event name.
		Runnable reportRunner = () -> reportAdPosition(channel, point);
		ThreadUtils.postOnMain(reportRunner);
	}

	/**
	 * 添加远程广告位的展示数据
	 * 只负责位置的排序
	 */
	private synchronized void addAdCards(List<RecommendDisplayBean> dataList) {
		if (!NetworkUtils.isConnected()) {
			if (DebugFlag.isDebug())
				Logger.debugf(getLogTag(), "无网络，不更新广告数据");
			return;
		}
		if (DebugFlag.isDebug()) {
			Logger.debugf(getLogTag(), "addAdCards before size is = %s", dataList.size());
			Logger.debugf(getLogTag(), "addAdCards before aditems size is = %s", adItems.size());
		}
		if (adItems != null) {
			int adIndex = 1;
			Iterator<RecommendDisplayBean> iterator = adItems.iterator();
			while (iterator.hasNext()) {
				RecommendDisplayBean item = iterator.next();
				if (item.channel != null && item.channel.equals("0") && item.type != 5) {
					// Each accepted ad is added to dataList and removed from adItems.
					if (canShowAdAt(adIndex)) {//判断当前广告位是否有数据可用
						dataList.add(item);
						iterator.remove();
						adIndex++;
					}
				}
			}
			Collections.sort(dataList, sortComparator);
			if (DebugFlag.isDebug()) {
				Logger.debugf(getLogTag(), "addAdCards after size is = %s", dataList.size());
				Logger.debugf(getLogTag(), "addAdCards after aditems size is = %s", adItems.size());
			}
		}
	}

	/**
	 * The page type travels in the arguments bundle and is read back in onViewInflated.
	 */
	public static ResultCompleteFragment newInstance(int pageType) {
		ResultCompleteFragment resultCompleteFragment = new ResultCompleteFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("pageType", pageType);
		resultCompleteFragment.setArguments(bundle);
		return resultCompleteFragment;
	}

	/**
	 * Rebinds only the positions whose item is exactly a RecommendDisplayBean. Any exception, including a
	 * null adapter after the view is destroyed, is caught and printed.
	 */
	public void refreshAdItems() {
		try {
			for (int i = 0; i < adapter.getItemCount(); i++) {
				Object object = adapter.getItem(i);
				if (object != null && object.getClass() == RecommendDisplayBean.class) {
					adapter.notifyItemChanged(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void setLoadedListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void markPendingRefresh() {
        pendingRefresh = true;
    }

	/**
	 * Chooses "5" (special) or "6" as the entry value in the ad PV reports of loadResultAds.
	 */
	private boolean specialEntry = false;

	public void setSpecialEntry(boolean isSpecial) {
		specialEntry = isSpecial;
	}

	public void setSourcePage(String pageSource) {
		sourceId = pageSource;
	}

	public void setDataReportEntrys(Entrys entry) {
		dataReportEntrys = entry;
	}

	/**
	 * 1 selects the clean branches and 2 the boost branches in loadResultAds and onTimelyRefresh.
	 * onDestroyView resets it to -1.
	 */
	private int resultType = -1;

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	/**
	 * Null becomes "" so that the card binders always receive a string.
	 */
	public void setOriginPage(String originPage) {
		this.originPage = originPage;
		if (originPage == null) {
			this.originPage = "";
		}
	}

	public void setTopBannerShown(boolean topBannerShown) {
		this.topBannerShown = topBannerShown;
	}

	private HeadAnimAdapter headerBinder;
	RecommendCardAdapter recommendBinder;
	PermissionCardAdapter permissionBinder;

	/**
	 * 加载广告之后的结果页信息整理
	 */
	public void setupRecommendList(final HeaderItem header, final List<RecommendDisplayBean> dataList, int recommendCount) {
		if (recyclerView == null) {
			return;
		}

		final int size = dataList.size();

		this.dataList = dataList;
		this.headerItem = header;

		// A new layout manager is made only when no adapter exists, which covers the first call
		// and any call after onDestroyView cleared the adapter.
		if (adapter == null) {
			layoutManager = new ScrollSpeedLinearLayoutManger(hostContext);
		}
		layoutManager.findFirstVisibleItemPosition();
		layoutManager.setScrollEnabled(true);

		//初始化LoadStatus
		loadStatus = LoadStatus.create(1);
		if (DebugFlag.isDebug()) {
			Logger.debugf(getLogTag(), "LoadStatus.newInstance showItem");
		}

		if (adapter == null) {

			final List<Object> list = new ArrayList<>();
			list.add(header);

			adapter = new AnimatedResultAdapter(list, getActivity());

			headerBinder = new HeadAnimAdapter(sourceId, originPage);
			headerBinder.setSingleAnimator(topBannerShown);

			SettingRecommendBinder settingRecommendBinder = new SettingRecommendBinder(hostContext, originPage, sourceId, dataReportEntrys);
			RateCardAdapter rateRecommendBinder = new RateCardAdapter(hostContext, originPage);
			AdtmingCardAdapter adtmingRecommendBinder = new AdtmingCardAdapter(getActivity(), hostContext, originPage);
			// recommendBinder and permissionBinder come from onViewCreated and must already exist
			// here.
			recommendBinder.setPosition(0);
			recommendBinder.setRecommendCount(recommendCount);
			recommendBinder.bindEntry(originPage, sourceId, dataReportEntrys);

			permissionBinder.setPosition(0);
			permissionBinder.bindEntry(originPage, sourceId, dataReportEntrys);

			adapter.register(HeaderItem.class, headerBinder);
			adapter.register(PermissionRecommendDisplayBean.class, permissionBinder);
			adapter.register(RecommendDisplayBean.class, recommendBinder);
			adapter.register(RateRecommendDisplayBean.class, rateRecommendBinder);
			adapter.register(AdtmingRecommendDisplayBean.class, adtmingRecommendBinder);
			adapter.register(SettingRecommendDisplayBean.class, settingRecommendBinder);

			VisitAdAdapter visitAdViewBinder = new VisitAdAdapter(getContext(), pageType, originPage, dataReportEntrys);
			adapter.register(AdvertiseVisitItem.class, visitAdViewBinder);

			FullAdAdapter foldBinder = new FullAdAdapter(getContext(), pageType, originPage, dataReportEntrys);
			foldBinder.setListener(this);
			adapter.register(AdvertiseFullItem.class, foldBinder);

			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setItemAnimator(new SlideItemAnimator());

			// Captured on the first call only. Adapter position 0 is the header, so position
			// itemTotal is the last card and gets 4 dp of bottom space. Example: with 5 cards,
			// position 5 gets the offset. Later calls do not update this value.
			final int itemTotal = dataList.size();

			recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					int pos = parent.getChildAdapterPosition(view);
					if (pos == 0) {
						return;
					}
					if (pos == itemTotal) {
						outRect.bottom = DisplayMetricsUtil.dpToPx(AppContextHolder.getContext(), 4.0F);
					}
				}
			});

			recyclerView.setAdapter(adapter);
			recyclerView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return !animationDone;
				}
			});

			final ViewTreeObserver observer = recyclerView.getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (!observer.isAlive()) {
						return;
					}
					observer.removeOnGlobalLayoutListener(this);
					final RecyclerView rv = recyclerView;
				}
			});

			headerBinder.setAntivirusListener(new HeadAnimView.AntivirusResultAnimatorListener() {
				@Override
				public void onAnimationEnd() {
					// If ads are enabled, shows the overlay ad before the cards arrive. pageType 2
					// or 3 selects the boost end scene; any other value selects the clean end
					// scene.
					if (AdHelper.adOpen) {
						adContainer.setVisibility(View.VISIBLE);
						AdHelper.showAdWithScene(getActivity(), adContainer, false, pageType != 2 && pageType != 3 ? "YOUR_CLEAN_END_SCENE_ID" : "YOUR_BOOST_END_SCENE_ID");
						postAdReport("game_zone_ad_view", "clean_end");
						adContainer.setMOnClickListener(view -> onOverlayClick(view));
					}
					// 报表统计：清完页面入口
					EventReporter.reportTitleCount(EventReporter.RESULT_PAGE_ENTRY);
					// This dataList is the parameter captured by the callback. With no cards,
					// nothing is added and animationDone stays false, so touches stay blocked
					// unless the animation is cancelled.
					if (dataList != null && dataList.size() > 0) {
						// 整理卡片后加入列表
						removeAdCards(dataList);
						// Cards are appended to the list given to the adapter constructor above,
						// and a full notify follows.
						list.addAll(dataList);
						if (adapter != null) {
							// RecyclerView throws an IllegalStateException when notified during a
							// layout pass, so in that case the refresh is retried 100 ms later if
							// the adapter still exists.
							if(recyclerView.isComputingLayout()){
								// 布局计算中，延迟刷新
								recyclerView.postDelayed(new Runnable() {
									@Override
									public void run(){
										if(adapter != null){
											adapter.notifyDataSetChanged();
										}
									}
								}, 100);
							}else {
								adapter.notifyDataSetChanged();
							}

						}
						//更新数据后允许触摸列表
						animationDone = true;
					}
					if (NetworkUtils.isConnected()) {
						if (DebugFlag.isDebug())
							Logger.debugf(getLogTag(), "CompleteFragment, 有网络，上报广告PV");
					} else {
						if (DebugFlag.isDebug()) {
							Logger.debugf(getLogTag(), "CompleteFragment, 无网络，不上报广告PV");
						}
					}
					if (DebugFlag.isDebug()) {
						Logger.debugf(getLogTag(), "广告pv 页面来源于页面 = %s, key = %s", originPage, AdKey.fromPosition(pageType, 1));
					}

					// The listener is told only after the cards and the ad have been handled.
					if (loadedListener != null) {
						loadedListener.onLoaded();
					}
				}

				private void onOverlayClick(View v) {
					postAdReport("game_zone_ad_click", "clean_end");
				}

				@Override
				public void onAnimationCancel() {
					// A cancelled animation unblocks touch but adds no cards.
					animationDone = true;
				}
			});
		} else {
			// Reuse path: cards are filtered and the adapter gets a fresh list of the header plus
			// cards, with no wait for animation.
			Logger.debugf(getLogTag(), " notifyDataSetChanged size %d", dataList.size());
			removeAdCards(dataList);
			final List<Object> list = new ArrayList<>();
			list.add(header);
			list.addAll(dataList);
			adapter.setData(list);
		}

		if (DebugFlag.isDebug()) {
			Logger.debugf(getLogTag(), "recommendCount %d", size);
		}

		recyclerView.addOnScrollListener(new ScrollListener(layoutManager, size) {

			@Override
			public void onLoadMore() {

			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

				super.onScrollStateChanged(recyclerView, newState);
				if (DebugFlag.isDebug()) {
					Logger.debugf(getLogTag(), "onScrollStateChanged");
				}

				//loadStatus可能已被回收
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// loadStatus is null after the view or fragment has been destroyed.
					if (loadStatus != null) {
						if (loadStatus.needsReload()) {
							loadStatus.setState(0);
							if (DebugFlag.isDebug()) {
								Logger.debugf(getLogTag(), "处理滑动重新加载的情况");
							}
						}
					}

					//判断是否滑到列表中的第三个卡片
					if (layoutManager.findFirstVisibleItemPosition() <= 3) {
						if (DebugFlag.isDebug()) {
							Logger.debugf(getLogTag(), "滑到第三个卡片, before addAdCards");
						}
						int size = dataList.size();
						addAdCards(dataList);
						int afterSize = dataList.size();
						// The adapter data is rebuilt only if addAdCards actually moved ads in.
						if (afterSize > size) {
							final List<Object> list = new ArrayList<>();

							list.add(header);
							list.addAll(dataList);
							if (adapter != null) {
								adapter.setData(list);
							}
							if (DebugFlag.isDebug()) {
								Logger.debugf(getLogTag(), "增加了新的广告卡片，并且刷新");
							}

						}
					}
				}
			}
		});

	}

	@Override
	public void onResultStateChanged(boolean loaded, boolean failed) {
		// Scrolling is locked only when loading succeeded without failure. Any other combination
		// re-enables it.
		boolean locked = loaded && !failed;
		if (locked) {
			layoutManager.setScrollEnabled(false);
		} else {
			layoutManager.setScrollEnabled(true);
		}

		// The cast assumes the host activity is a BaseActivity; a detached fragment returns before
		// the toolbar is touched.
		BaseActivity activity = (BaseActivity) getActivity();
		if (activity == null) {
			return;
		}
		activity.findToolbar().setNavigationIcon(R.drawable.result_white_close_ic);
	}

	@Override
	public boolean onTimelyRefresh(boolean bUserVisible) {
		userVisible = bUserVisible;
		if (bUserVisible) {
			if (resultType == 1) {
				//本地定时刷新次数控制
				int clean_time_num = PrefsUtils.getIntFromContext(AppContextHolder.getContext(),
						"jrdcom.filemanager_timely_refresh_clean" + "_num", 1);
				boolean timelycontrol = PrefsUtils.getIntFromContext(hostContext,
						"jrdcom.filemanager_timely_refresh_clean", 0) == 1;
				if (timelycontrol && (clean_time_num == 0 || clean_time_num > refreshCount)) {
					refreshCount++;
					refreshHandler.removeCallbacksAndMessages(null);
					refreshHandler.sendEmptyMessageDelayed(1, RefreshConfig.getRefreshInterval("jrdcom.filemanager_timely_refresh_clean"));
					AdLoader.getInstance().load(AdKey.JUNK_RESULT_AD_KEY_POSITION1, true, 4);
				}
			} else if (resultType == 2) {
				int boost_time_num = PrefsUtils.getIntFromContext(AppContextHolder.getContext(),
						"jrdcom.filemanager_timely_refresh_boost" + "_num", 1);
				boolean isRefreshBoost = PrefsUtils.getIntFromContext(hostContext,
						"jrdcom.filemanager_timely_refresh_boost", 0) == 1;
				if (isRefreshBoost && (boost_time_num == 0 || boost_time_num > refreshCount)) {
					refreshCount++;
					refreshHandler.removeCallbacksAndMessages(null);
					refreshHandler.sendEmptyMessageDelayed(1, RefreshConfig.getRefreshInterval("jrdcom.filemanager_timely_refresh_boost"));
					AdLoader.getInstance().load(AdKey.BOOST_RESULT_AD_KEY_POSITION1, true, 4);
				}
			}
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.result_fragment_complete;
	}

	@Override
	protected void onViewInflated(LayoutInflater inflater, Bundle savedInstanceState) {
		super.onViewInflated(inflater, savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			pageType = bundle.getInt("pageType");
		}
		adContainer = (AdContainer) findView(R.id.cyvevo_result_complete);
		recyclerView = (RecyclerView) findView(R.id.recycleView);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Preloads the interstitial only when ads are enabled. Its show and click callbacks send
		// reports under the interstitial channel.
		if (AdHelper.adOpen) {
			AdHelper.loadAd(getActivity(), new CyvevoAdListener() {
				@Override
				public void onAdClicked() {
					Log.d(getLogTag(), "onAdClicked");
					postAdReport("game_zone_ad_click", "clean_end_Interstitial");
				}

				@Override
				public void onAdClosed() {
					Log.d(getLogTag(), "onAdClosed");
				}

				@Override
				public void onAdFailed(String s) {
					Log.d(getLogTag(), "onAdFailed:" + s);
				}

				@Override
				public void onAdLoaded() {
					Log.d(getLogTag(), "onLoadSuccessed");
				}

				@Override
				public void onAdShow() {
					Log.d(getLogTag(), "onShowSuccessed");
					postAdReport("game_zone_ad_view", "clean_end_Interstitial");
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only an empty sourceId is replaced with the default; a null value stays null.
		if ("".equals(sourceId)) {
			sourceId = "1002";
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Drops the adapter, list and load-state references and clears the image cache. Unlike
		// onDestroyView, it leaves refreshHandler untouched.
		super.onDestroy();
		if (null != adapter) {
			adapter = null;
		}
		if (null != recyclerView) {
			recyclerView = null;
		}
		if (loadStatus != null) {
			loadStatus = null;
		}
		ImageLoader.getInstance().clearCache();
		if (DebugFlag.isDebug())
			Logger.debugf(getLogTag(), "onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting resultType makes later onResume reports skip both branches until a caller sets
		// a type again.
		resultType = -1;
		pendingRefresh = false;
		if (null != adapter) {
			adapter = null;
		}
		if (null != recyclerView) {
			recyclerView = null;
		}
		if (loadStatus != null) {
			loadStatus = null;
		}
		if (DebugFlag.isDebug())
			Logger.debugf(getLogTag(), "onDestroyView");
		// Removing pending messages stops refreshAdItems from running after the view has gone.
		refreshHandler.removeCallbacksAndMessages(null);
		ImageLoader.getInstance().clearCache();
	}

	/**
	 * Time of the last onResume, used by onPause.
	 */
	private long resumeTimestamp;
	/**
	 * Total milliseconds between each resume and the next pause. Example: resumed at 1000 and
	 * paused at 4000 adds 3000.
	 */
	private long visibleDuration;

	@Override
	public void onPause() {
		visibleDuration += System.currentTimeMillis() - resumeTimestamp;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumeTimestamp = System.currentTimeMillis();
		//是否回调辅助功能反馈状态
		if (ResultState.accessibilityPending) {
			final boolean accessibilityEnabled = AccessibilityHelper.isAccessibilityServiceEnabled(AppContextHolder.getContext(),
					AppContextHolder.getContext().getPackageName(), MonitorAccessibilityService.class.getName());
			if (accessibilityEnabled) {
				try {
					Bundle accessibilityBoost = new Bundle();
					accessibilityBoost.putInt("state", 3);
					DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.boostengine", 3, accessibilityBoost);
				} catch (DelegateException e) {
					e.printStackTrace();
				}
				if (recyclerView != null) {
					// Child index 1 is the second attached view, which is the first card after the
					// header when the list is at the top. The open animation starts 300 ms later.
					View view = recyclerView.getChildAt(1);
					if (view != null) {
						final RecyclerView.ViewHolder holder = (recyclerView.getChildViewHolder(view));
						if (holder instanceof SettingRecommendBinder.SettingRecommendHolder) {
							(((SettingRecommendBinder.SettingRecommendHolder) holder).cardView).postDelayed(new Runnable() {
								@Override
								public void run() {
									((SettingRecommendBinder.SettingRecommendHolder) holder).cardView.animateOpen();
								}
							}, 300);
						}
					}
				}
			}
			ResultState.accessibilityPending = false;
		}

		if (ResultState.rescanPending && recyclerView != null && ResultState.pendingIndex > -1) {
			for (int i = 0; i < recyclerView.getChildCount(); i++) {
				View view = recyclerView.getChildAt(i);
				if (view != null) {
					final RecyclerView.ViewHolder holder = (recyclerView.getChildViewHolder(view));
					if (holder instanceof SettingRecommendBinder.SettingRecommendHolder) {
					}
				}
			}
		}
		// Both rescan fields are reset on every resume, whether or not a rescan was pending.
		ResultState.pendingIndex = -1;
		ResultState.rescanPending = false;

		//更新额外的推荐列表
		if (ResultState.refreshRequired) {
			notifyAdapterChanged();
		}

		// 加载挂件广告位
		loadResultAds();

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// These binders must exist before setupRecommendList runs, because its first call
		// configures and registers them.
		recommendBinder = new RecommendCardAdapter(getContext());
		permissionBinder = new PermissionCardAdapter(getContext());

		if (DebugFlag.isDebug()) {
			Logger.debugf(getLogTag(), "onViewCreated");
		}
	}


}
