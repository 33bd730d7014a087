/*
 * Hosts the home feed: a RecyclerView of banner, horizontal, grid, ranking and tips items inside a
 * pull-to-refresh layout, filled from HomePageViewModel's UI state and driven by refresh,
 * network-change and update events. Each state is submitted to the MultiTypeAdapter and then, one
 * second later, closes the pending refresh or load-more and restarts auto-scroll. A first-run
 * guide runs as a chain of main-thread Handler messages: scroll to the first game list, measure
 * its first item, then show the guide, with touches and refresh blocked until the guide finishes
 * or gives up. Scroll direction and the type of the top visible item decide when the floating
 * random-play button slides in or out.
 */
package com.ralsadex.gamezone.modules.homepage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.ralsadex.common.statics.StatisticData
import com.ralsadex.common.utils.runWithLifecycle
import com.ralsadex.gamezone.R
import com.ralsadex.gamezone.databinding.FragmentHomePageBinding
import com.ralsadex.gamezone.databinding.ItemGameRankingBinding
import com.ralsadex.gamezone.databinding.ItemHomeBannerBinding
import com.ralsadex.gamezone.databinding.ItemHomeGridBinding
import com.ralsadex.gamezone.databinding.ItemHomeHorizontalBinding
import com.ralsadex.gamezone.databinding.ItemTipsBinding
import com.ralsadex.gamezone.modules.guide.GuideManager
import com.ralsadex.gamezone.modules.homepage.items.RecentPlayViewHolder
import com.ralsadex.gamezone.modules.homepage.items.RecommendAppViewHolder
import com.ralsadex.gamezone.modules.homepage.items.RecommendGameViewHolder
import com.ralsadex.gamezone.report.StatisticUtils
import com.ralsadex.gamezone.util.EventHelp
import com.ralsadex.gamezone.widget.CusClassicsFooter
import autoscroll.AutoScrollService
import event.GuideEndListener
import event.NetworkChangeListener
import event.RefreshListener
import event.UpdateListener
import home.items.GameItemModel
import gamezone.RecentPlayReporter
import gamezone.ToastUtils
import homeitem.BannerViewHolder
import homeitem.GameListModel
import homeitem.GameRankingViewHolder
import homeitem.LoadingModel
import homeitem.TipsViewHolder
import itemstate.ItemStateStore
import multitype.MultiTypeAdapter
import event.EventBusHelper
import shared.SharedViewModel
import uistate.UiState
import util2.AndroidUtil
import appcontext.AppContextHolder
import util2.Logger
import java.lang.ref.WeakReference

class HomePageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Failed attempts of both guide steps in the handler add to this one counter; when it reaches
     * 20 the guide check gives up through finishGuideCheck.
     */
    private var retryCount = 0
    private var guideManager: GuideManager? = null
    private lateinit var mBinding: FragmentHomePageBinding
    /**
     * Whether the random-play button was last asked to show; setRandomPlayVisible uses it to skip
     * repeated requests in the same direction, and onViewCreated resets it for each new view.
     */
    private var randomPlayShown = false

    /**
     * Scoped to this fragment, so it outlives view recreation and the loaded data is kept when
     * only the view is rebuilt.
     */
    private val homeViewModel: HomePageViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same instance;
     * here it only supplies the guide-ready signal.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug(TAG, "onCreate, ${this}, ${savedInstanceState}")
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Loading starts once per fragment instance, before any view exists; results arrive
        // through the observer set up in observeViewModels.
        homeViewModel.loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.debug(TAG, "onCreateView, $this, $savedInstanceState")
        mBinding = FragmentHomePageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(TAG, "onDestroyView")
        // Pairs with the bindLifecycle call in onViewCreated, so the auto-scroll service is torn
        // down with each view.
        EventBusHelper.get(AutoScrollService::class.java).destroy()

        // Drops pending guide retries and random-play show or hide tasks so none of them run
        // against the destroyed binding.
        handler.removeCallbacksAndMessages(null)
        // Detaching the adapter lets the RecyclerView release its view holders, including the
        // banner holder that was given viewLifecycleOwner.
        mBinding.vContent.adapter = null
        hideRandomPlayTask = null
        // With both tasks null, setRandomPlayVisible posts nothing until onViewCreated creates
        // fresh ones.
        showRandomPlayTask = null

        touchInterceptor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug(TAG, "onViewCreated, ${this}, ${savedInstanceState}")
        // Recreated for each view because onDestroyView clears both tasks.
        showRandomPlayTask = Runnable { showRandomPlayAnimation() }
        hideRandomPlayTask = Runnable { hideRandomPlayAnimation() }
        randomPlayShown = false
        initView()
        observeViewModels()

        // Ties the auto-scroll service to the view lifecycle rather than the fragment's.
        EventBusHelper.get(AutoScrollService::class.java).bindLifecycle(viewLifecycleOwner)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged")
    }


    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "onResume")
        // Posted so the check runs on a later main-thread pass; auto-scroll resumes only when
        // statistics are not paused.
        mBinding.root.post {
            if (shouldReportStatistic()) {
                EventBusHelper.get(AutoScrollService::class.java).startScroll()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.debug(TAG, "onPause")
        // Stopped in both onPause and onStop; onResume, the visible-range callback and
        // onDataLoaded start it again.
        EventBusHelper.get(AutoScrollService::class.java).stopScroll()
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(TAG, "onStop")
        EventBusHelper.get(AutoScrollService::class.java).stopScroll()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "onDestroy")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.debug(TAG, "onSaveInstanceState, ${this}, ${outState}")
    }


    private fun initView() {
        mBinding.vContent.let { rvContent ->
            rvContent.adapter = MultiTypeAdapter().apply {
                // Each item type number is bound to one view holder; the scroll listener below
                // relies on types 4 and 5 being the ranking and recommended-game holders.
                register(1) { inflater, parent, _ ->
                    BannerViewHolder(ItemHomeBannerBinding.inflate(inflater, parent, false), viewLifecycleOwner)
                }
                register(2) { inflater, parent, _ ->
                    RecommendAppViewHolder(ItemHomeHorizontalBinding.inflate(inflater, parent, false))
                }

                register(3) { inflater, parent, _ ->
                    RecentPlayViewHolder(ItemHomeHorizontalBinding.inflate(inflater, parent, false))
                }

                register(5) { inflater, parent, _ ->
                    RecommendGameViewHolder(ItemHomeGridBinding.inflate(inflater, parent, false))
                }

                register(4) { inflater, parent, _ ->
                    GameRankingViewHolder(ItemGameRankingBinding.inflate(inflater, parent, false))
                }

                register(999) { inflater, parent, _ ->
                    TipsViewHolder(ItemTipsBinding.inflate(inflater, parent, false))
                }
            }

            rvContent.layoutManager = LinearLayoutManager(rvContent.context)
            // The callback receives the visible position range; auto-scroll runs only while the
            // range starts at position 0 and statistics are not paused, and is stopped for any
            // other range.
            rvContent.setVisibleRange { min, max ->
                Logger.debug(TAG, "setVisibleRange [$min]")
                if (min == 0 && shouldReportStatistic()) {
                    Logger.debug(TAG, "setVisibleRange startScroll")
                    EventBusHelper.get(AutoScrollService::class.java).startScroll()
                }else {
                    EventBusHelper.get(AutoScrollService::class.java).stopScroll()
                }
            }

            rvContent.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(10)

                setNestedScrollingEnabled(false)

                // Shows or hides the random-play button from the type of the first visible item
                // and the scroll direction.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return

                        val firstVisibleItem = lm.findFirstVisibleItemPosition()
                        if (firstVisibleItem == RecyclerView.NO_POSITION) {
                            Logger.info(TAG, "not findFirstVisibleItemPosition for random")
                            return
                        }

                        val itemViewType = recyclerView.adapter?.getItemViewType(firstVisibleItem)

                        // Scrolling up (negative dy) can only hide the button: it hides when the
                        // top item is neither type 4 nor 5 and otherwise leaves it as it is.
                        if (dy < 0) {
                            if (itemViewType != 4 &&
                                itemViewType != 5
                            ) {
                                setRandomPlayVisible(false)
                            }
                            return
                        }

                        // Scrolling down (dy 0 or more) shows the button when the top item is type
                        // 4 or 5 and hides it for any other type; for example, reaching a ranking
                        // item at the top shows it, and a banner at the top hides it.
                        when (itemViewType) {
                            4,
                            5 -> setRandomPlayVisible(true)
                            else -> setRandomPlayVisible(false)
                        }
                    }
                })
            }
        }

        mBinding.vRefresh.apply {
            setHeaderHeight(60f)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)

            setRefreshHeader(ClassicsHeader(requireContext()).apply {
                setEnableLastTime(false)
                setFinishDuration(0)
            })

            setRefreshFooter(CusClassicsFooter(requireContext()).apply {
                setFinishDuration(0)
                setTextNothing(R.string.recommend_game_footer_not_more)
            })
            setOnLoadMoreListener { onRefreshListener() }
            setOnRefreshListener { onRefreshTriggered() }

            // While the first-run guide is pending, refresh and load more are turned off;
            // finishGuideCheck or the guide's finish callback turns them back on.
            if (GuideManager.shouldShowGuide()) {
                Logger.debug(TAG, "shouldShowGuide disEnable refresh")
                GuideManager.setGuiding(true)
                disEnableRefreshOrLoadMore()
            }

            setNestedScrollingEnabled(false)
        }

        val act = requireActivity()

        // The activity is passed through a WeakReference. onGuidePrepare finds the first game
        // list's inner first picture and hands it with that item's data to prepareGuide, doing
        // nothing when no game list is in the adapter. onGuideFinished records the guide as shown,
        // removes the touch blocker, re-enables refresh and load more, scrolls back to the top and
        // reports the end with true, whereas finishGuideCheck reports false.
        guideManager = GuideManager(WeakReference(act), onGuidePrepare = {
            Logger.debug(TAG, "onGuidePrepare")
            val gameIndex = getFirstGameIndex()
            if (gameIndex == RecyclerView.NO_POSITION) {
                Logger.debug(TAG, "gameIndex is $gameIndex.")
                return@GuideManager
            }

            val holder = mBinding.vContent.findViewHolderForAdapterPosition(gameIndex) as RecommendGameViewHolder
            val recommendGame = holder.gameAdapter().gameList().firstOrNull() as? GameItemModel
                ?: return@GuideManager
            mBinding.vContent.layoutManager?.findViewByPosition(gameIndex)?.let { itemView ->
                val view = itemView.findViewById<RecyclerView>(R.id.rvContainer)?.layoutManager?.findViewByPosition(0)?.findViewById<ImageView?>(R.id.ivPicture)
                // The picture view is null when the inner list has not laid out its first child;
                // it is passed on as is.
                guideManager?.prepareGuide(view, recommendGame.data)
            }

        }, onGameClick = { gameInfo ->
            Logger.debug(TAG, "onGameClicked start")
            StatisticUtils.reportGame("game_zone_index_subject_click", gameInfo, 0)

            RecentPlayReporter.record(
                gameInfo.gameId(), "home", gameInfo.gameType()
            )
        },
            onGamePlay = {

                Logger.debug(TAG, "onGamePlayClick")
            },
            onGuideFinished = {
                GuideManager.markGuideShown()
                touchInterceptor?.also { mBinding.vContent.removeOnItemTouchListener(it) }

                mBinding.vRefresh.setEnableRefresh(true)
                mBinding.vRefresh.setEnableLoadMore(true)

                mBinding.vContent.smoothScrollToPosition(0)
                EventBusHelper.get(GuideEndListener::class.java).onGuideEnd(true)
            })

        // Clicks go to the view model; the button's visibility is changed only by
        // setRandomPlayVisible and its animations.
        mBinding.randomPlay.setOnClickListener { onRandomPlayClick(it) }
    }

    /**
     * Schedules onDataLoaded one second later for every state, then decides whether refresh and
     * load more are allowed.
     */
    private fun updateRefreshState(data: UiState) {
        mBinding.vContent.postDelayed(
            {
                onDataLoaded(
                    data
                )
            },
            1000
        )

        // A state holding only a LoadingModel with a nonzero error type disables both gestures and
        // returns early; error type 2 also shows the check-network toast first. Any other state,
        // including an empty list, re-enables both below.
        if (data.items.size == 1) {
            val item = data.items[0]
            if (item is LoadingModel) {
                if (item.errorType() == 2) {
                    ToastUtils.showTextToast(getString(R.string.check_network))
                }
                if (item.errorType() != 0) {
                    mBinding.vRefresh.setEnableLoadMore(false)
                    mBinding.vRefresh.setEnableRefresh(false)
                    return
                }
            }
        }

        mBinding.vRefresh.setEnableLoadMore(true)
        mBinding.vRefresh.setEnableRefresh(true)
    }

    /**
     * indexOfFirst yields -1 when no GameListModel is present, which equals NO_POSITION; the
     * fallback covers a missing adapter or list.
     */
    private fun getFirstGameIndex(): Int {
        return getContentAdapter()?.currentList()?.indexOfFirst { it is GameListModel }
            ?: RecyclerView.NO_POSITION
    }

    /**
     * Intercepts every item touch event while attached, so the list ignores taps and drags during
     * the guide; tryScrollToFirstGame adds it and both guide endings remove it.
     */
    private var touchInterceptor: RecyclerView.SimpleOnItemTouchListener? = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            Logger.info(TAG, "InterceptTouchEvent for guild")
            return true
        }
    }

    /**
     * Null when no adapter is set, such as after onDestroyView.
     */
    private fun getContentAdapter(): MultiTypeAdapter? = mBinding.vContent.adapter as? MultiTypeAdapter

    @JvmName("homeViewModelOf")
    private fun getHomeViewModel(): HomePageViewModel = homeViewModel

    @JvmName("sharedViewModelOf")
    private fun getSharedViewModel(): SharedViewModel = sharedViewModel

    /**
     * Must run after initView, since submitted items go to the adapter set there; all observers
     * use viewLifecycleOwner so they stop with the view.
     */
    private fun observeViewModels() {
        val homeViewModel = getHomeViewModel()
        homeViewModel.getUiData().observe(viewLifecycleOwner) { uiState ->
            Logger.debug(
                TAG, "homeData, restore=${uiState.isRestore}, size=${uiState.items.size}"
            )

            // Submission is posted to the list while applyHomeData below runs at once; the same
            // pendingState store is passed on every submit.
            mBinding.vContent.post {
                if (uiState.isRestore) {
                    getContentAdapter()?.submit(uiState.items, pendingState)
                } else {
                    getContentAdapter()?.submit(uiState.items, pendingState)
                    if (uiState.scrollToTop) {
                        // Only non-restored states may jump back to the top.
                        mBinding.vContent.scrollToPosition(0)
                    }
                }
            }

            applyHomeData(uiState)
        }

        val shareViewModel = getSharedViewModel()
        // Only a true value starts the guide, and only if GuideManager still reports that it
        // should be shown.
        shareViewModel.guideReady().observe(viewLifecycleOwner) { shouldShowGuide ->
            if (shouldShowGuide == true) {
                if (GuideManager.shouldShowGuide()) {
                    lifecycle.runWithLifecycle {
                        Logger.debug(TAG, "shouldShowGuide")
                        // 100 is MSG_TRY_SCROLL_TO_FIRST_GAME, so the guide chain starts with the
                        // scroll step one second later.
                        sendDelayedMessage(100, 1000L)
                    }
                } else {
                    Logger.info(TAG, "not need shouldShowGuide")
                }
            }
        }


        EventHelp.INSTANCE.apply {
            observeRefresh(viewLifecycleOwner, object : RefreshListener {
                override fun onRefresh() {
                    getViewModelOf().refresh()
                }

            })
            observeNetworkChange(viewLifecycleOwner, object : NetworkChangeListener {
                override fun onNetworkChange(isConnect: Boolean) {
                    // Reloads only when connected and this fragment is resumed and not being
                    // removed; a disconnect only shows a toast.
                    val shouldRefresh = isConnect && (isResumed && !isRemoving)
                    Logger.debug(TAG, "onNetworkChange, connected=$isConnect, refresh=$shouldRefresh")
                    if (shouldRefresh) {
                        getViewModelOf().loadData()
                    }

                    if (!isConnect) {
                        ToastUtils.showTextToast(getString(R.string.check_network))
                    }
                }
            })
            observeUpdate(viewLifecycleOwner, object : UpdateListener {
                override fun onUpdate() {
                    getViewModelOf().updateRecentPlay()
                }
            })
        }
    }

    private val pendingState = ItemStateStore()

    private fun applyHomeData(data: UiState) {
        updateRefreshState(data)
    }

    /**
     * The finish calls are posted to the refresh layout; a load-more result closes the footer,
     * showing its no-more text when noMoreData is set, and any other result closes the header.
     */
    private fun onDataLoaded(data: UiState) {
        Logger.info(TAG, "data more[${data.isLoadMore}, ${data.noMoreData}]")

        mBinding.vRefresh.apply {
            post {
                if (data.isLoadMore) {
                    if (data.noMoreData) {
                        Logger.info(TAG, "home finishLoadMoreWithNoMoreData")
                        finishLoadMoreWithNoMoreData()
                    } else {
                        finishLoadMore()
                    }
                } else {
                    finishRefresh()
                }
            }
        }

        // Auto-scroll restarts after every loaded state through runWithLifecycle, without the
        // statistic check used in onResume.
        lifecycle.runWithLifecycle {
            EventBusHelper.get(AutoScrollService::class.java).startScroll()
        }
    }

    /**
     * Gates the auto-scroll start in onResume and in the visible-range callback.
     */
    private fun shouldReportStatistic(): Boolean = !StatisticData.isPaused

    /**
     * Shows the check-network toast when offline, and asks the view model to refresh in either
     * case.
     */
    private fun onRefreshListener() {
        if (!AndroidUtil.isNetworkConnected(AppContextHolder.get())) {
            Logger.info(TAG, "OnRefresh fail : not NetConnect")
            ToastUtils.showTextToast(getString(R.string.check_network))
        }

        getViewModelOf().refresh()
    }

    private fun onRefreshTriggered() {
        getViewModelOf().loadMore()
    }

    private fun onRandomPlayClick(view: View) {
        getViewModelOf().onRandomPlayClick()
    }

    // Each guide step is retried until it succeeds or the retry limit is reached
    private val handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // Handles the two guide steps; a step that returns false is retried after one second until
        // retryCount reaches 20, then finishGuideCheck gives up. A step returning true schedules
        // its own follow-up. Unknown codes return false so the message counts as unhandled.
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_TRY_SCROLL_TO_FIRST_GAME -> {
                    if (!tryScrollToFirstGame()) {
                        // Example: if the scroll step fails three times before succeeding,
                        // retryCount is 3 and the show step has 17 attempts left before the
                        // give-up.
                        retryCount++
                        if (retryCount < 20) {
                            sendDelayedMessage(MSG_TRY_SCROLL_TO_FIRST_GAME, 1000)
                        } else {
                            finishGuideCheck()
                        }
                    }
                }

                MSG_TRY_SHOW_GUIDE_VIEW -> {
                    if (!tryShowGuideView()) {
                        retryCount++
                        if (retryCount < 20) {
                            sendDelayedMessage(MSG_TRY_SHOW_GUIDE_VIEW, 1000)
                        } else {
                            finishGuideCheck()
                        }
                    }
                }

                else -> {
                    Logger.info(TAG, "unknown msg[${msg.what}]")
                    return false
                }
            }
            return true
        }
    })

    private fun getViewModelOf(): HomePageViewModel = getHomeViewModel()

    /**
     * Returns false, for a retry, when no game list exists yet or no layout manager is set;
     * otherwise blocks touches, schedules the scroll and returns true before the scroll runs.
     */
    private fun tryScrollToFirstGame(): Boolean {
        val gameIndex = getFirstGameIndex()
        if (gameIndex == RecyclerView.NO_POSITION) {
            Logger.debug(TAG, "can't find first game")
            return false
        }

        val layoutManager = mBinding.vContent.layoutManager
        if (layoutManager == null) {
            Logger.info(TAG, "can't scrollToPosition")
            return false
        }

        touchInterceptor?.also { mBinding.vContent.addOnItemTouchListener(it) }

        // The two posts run in order: any fling is stopped first, then the jump to the game list.
        mBinding.vContent.post { mBinding.vContent.stopScroll() }
        mBinding.vContent.post {
            // With a LinearLayoutManager the game list is aligned to the top and the show step is
            // tried on the next pass; other layout managers get a plain scroll and a one-second
            // wait before the show step.
            if (layoutManager is LinearLayoutManager) {
                Logger.debug(TAG, "scrollToPositionWithOffset to gameIndex[$gameIndex]")
                layoutManager.scrollToPositionWithOffset(gameIndex, 0)
                mBinding.vContent.post { finishGuideCheckIfNeed() }
            } else {
                layoutManager.scrollToPosition(gameIndex)
                sendDelayedMessage(MSG_TRY_SHOW_GUIDE_VIEW, 1000)
            }
        }
        return true
    }

    private fun sendDelayedMessage(what: Int, delayMs: Long) {
        // At most one message of each code is pending; sending again replaces it and restarts the
        // delay.
        if (handler.hasMessages(what)) {
            handler.removeMessages(what)
        }

        val msg = Message.obtain(handler, what)
        handler.sendMessageDelayed(msg, delayMs)
    }

    /**
     * Returns false when the game list or its first inner item has no laid-out view yet, so the
     * caller retries. On success it measures the on-screen rectangles of that item and its play
     * button and hands both to guideManager.
     */
    private fun tryShowGuideView(): Boolean {
        Logger.debug(TAG, "showGuideViewTask")

        val gameIndex = getFirstGameIndex()
        if (gameIndex == RecyclerView.NO_POSITION) {
            Logger.error(TAG, "can't find first game")
            return false
        }

        val lm: RecyclerView.LayoutManager? = mBinding.vContent.layoutManager
        lm?.findViewByPosition(gameIndex)?.let { layout ->
            val item = layout.findViewById<RecyclerView>(R.id.rvContainer)?.layoutManager?.findViewByPosition(0)
            if (item == null) {
                Logger.error(TAG, "can't find first item")
                return false
            }

            lifecycle.runWithLifecycle {
                val btnPlay = item.findViewById<View>(R.id.btnPlay)
                val itemRect = Rect().apply { item.getGlobalVisibleRect(this) }
                // btnRect stays null when the item has no btnPlay view.
                val btnRect = btnPlay?.let { Rect().apply { it.getGlobalVisibleRect(this) } }
                guideManager?.setPlayButtonRect(btnRect)
                guideManager?.showGuide(itemRect)
            }
        } ?: run {
            Logger.error(TAG, "can't find $gameIndex in recyclerView layoutManager")
            return false
        }

        return true
    }

    /**
     * Tries the show step at once and falls back to the timed retry, whose failures count toward
     * retryCount.
     */
    private fun finishGuideCheckIfNeed() {
        if (!tryShowGuideView()) {
            sendDelayedMessage(MSG_TRY_SHOW_GUIDE_VIEW, 1000)
        }
    }

    /**
     * Give-up path: undoes the guide's blocking of refresh, load more and touches, clears the
     * guiding flag and reports the end with false.
     */
    private fun finishGuideCheck() {
        Logger.debug(TAG, "onFinishCheck check count[$retryCount]")

        mBinding.vRefresh.setEnableRefresh(true)
        mBinding.vRefresh.setEnableLoadMore(true)
        GuideManager.setGuiding(false)

        touchInterceptor?.also { mBinding.vContent.removeOnItemTouchListener(it) }

        EventBusHelper.get(GuideEndListener::class.java).onGuideEnd(false)
    }

    private fun disEnableRefreshOrLoadMore() {
        mBinding.vRefresh.setEnableRefresh(false)
        mBinding.vRefresh.setEnableLoadMore(false)
    }

    /**
     * Nullable so onDestroyView can clear them; these initializers cover the time before the first
     * onViewCreated.
     */
    private var showRandomPlayTask: Runnable? = Runnable { showRandomPlayAnimation() }
    private var hideRandomPlayTask: Runnable? = Runnable { hideRandomPlayAnimation() }

    /**
     * Makes the button visible before animating, then over 500 ms fades it in and slides it up
     * from one own height below; with a height of 120 px, translationY goes from 120 to 0. Only
     * the slide uses the accelerate-decelerate interpolator.
     */
    private fun showRandomPlayAnimation() {
        mBinding.randomPlay.visibility = View.VISIBLE

        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    mBinding.randomPlay, "alpha", 0f, 1f
                ), ObjectAnimator.ofFloat(
                    mBinding.randomPlay,
                    "translationY",
                    mBinding.randomPlay.height.toFloat(),
                    0f
                )
                    .apply {
                        interpolator = AccelerateDecelerateInterpolator()
                    })
            duration = 500
            start()
        }
    }

    /**
     * Reverse of the show animation; the button stays VISIBLE until RandomPlayHideListener sets it
     * to GONE when the animation ends.
     */
    private fun hideRandomPlayAnimation() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    mBinding.randomPlay, "alpha", 1f, 0f
                ), ObjectAnimator.ofFloat(
                    mBinding.randomPlay,
                    "translationY",
                    0f,
                    mBinding.randomPlay.height.toFloat()
                )
                    .apply { interpolator = AccelerateDecelerateInterpolator() })

            duration = 500
            addListener(RandomPlayHideListener(mBinding.randomPlay))

            start()
        }
    }

    /**
     * Both pending tasks are cancelled before the new one is posted 20 ms later, so in quick
     * toggles only the latest request runs. The fields are null after onDestroyView, and then
     * nothing is posted.
     */
    private fun setRandomPlayVisible(visible: Boolean) {
        var showTask: Runnable? = showRandomPlayTask
        var hideTask: Runnable? = hideRandomPlayTask
        if (visible) {
            if (randomPlayShown) return
            Logger.debug(TAG, "showOrHideRandomPlay, show")
            randomPlayShown = true
            showTask?.also { handler.removeCallbacks(it) }
            hideTask?.also { handler.removeCallbacks(it) }
            showTask?.also { handler.postDelayed(it, 20) }
        } else {
            if (!randomPlayShown) return
            Logger.debug(TAG, "showOrHideRandomPlay, hide")
            randomPlayShown = false
            hideTask?.also { handler.removeCallbacks(it) }
            showTask?.also { handler.removeCallbacks(it) }
            hideTask?.also { handler.postDelayed(it, 20) }
        }
    }

    companion object {
        private const val MSG_TRY_SHOW_GUIDE_VIEW = 101
        private const val MSG_TRY_SCROLL_TO_FIRST_GAME = 100

        /**
         * The arguments go into the Bundle and are read back into param1 and param2 in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = HomePageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }

        private const val TAG = "HomePageFragment"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
