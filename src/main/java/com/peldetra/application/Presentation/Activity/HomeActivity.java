/*
 * Runs the home screen: a pull-to-refresh ViewPager of work profiles. Each page shows a cover that
 * is either an image loaded with Glide or a muted, looping IjkVideoView. A HomePresenter built on
 * the HomeViewImpl callback drives the screen, and initViewPager wires the pager, adapter and
 * listeners before asking it to load the work list. bindProfile fills the date, like count, title
 * and subtitle for a work. Video views are tracked by cover content id, so the lifecycle callbacks
 * pause them all on pause, restart the current one on resume, refresh it on start, suspend them
 * all on stop and release them all on destroy.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetra.application.Data.Entity.Works.GridContent;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CustomView.PullToRefreshViewPager;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingDialog;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.Framework.TextBinder;
import com.peldetra.application.Presentation.Framework.blur.BlurHelper;
import com.peldetra.application.Presentation.Interaction.HomePresenter;
import com.peldetra.application.Presentation.view.HomeView;
import com.peldetra.application.R;
import com.peldetra.application.util.Constants;
import com.peldetra.application.util.DateUtil;
import com.peldetra.application.util.UserPrefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity {

    LoadingDialog loadingDialog;
    ImageButton refreshButton;
    ImageButton refreshIcon;
    public HomePresenter presenter;
    ViewGroup rootLayout;
    LinearLayout contentLayout;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    LinearLayout footerLayout;

    ImageButton leftButton;
    ImageButton rightButton;
    ImageView avatarView;
    Button retryButton;

    String upgradePrompt;
    String downloadUrl;
    boolean upgradeRecommended;

    GestureDetector gestureDetector;
    ViewPager viewPager;
    PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Position in workList of the page now shown. Resume and refresh act only while it is below
     * workList.size().
     */
    int currentIndex = 0;
    List<WorkProfile> workList = new ArrayList<>();
    /**
     * Keyed by cover content id. An entry exists only after registerVideo and is removed in
     * releaseVideo or cleared in releaseVideos.
     */
    Map<String, IjkVideoView> videoViews = new HashMap<>();

    /**
     * Created during field initialisation with this activity. initPresenter gives it to the
     * HomePresenter.
     */
    private HomeView presenterListener = new HomeViewImpl(this);

    PullToRefreshViewPager refreshPager;
    ImageView coverImage;
    ViewGroup bottomBar;
    TextView titleTextView;
    TextView monthText;
    TextView dayText;
    TextView yearText;
    TextView timeText;
    TextView likeCountText;
    TextBinder titleBinder;
    TextBinder subtitleBinder;

    /**
     * Acts only for covers whose type is exactly "video" and whose page has a cover_video view. A
     * player not in background play is stopped, released and taken out of background play. One in
     * background play only enters background, so playback continues. In both cases the id leaves
     * videoViews, so a later registerVideo sets the view up again.
     */
    void releaseVideo(WorkProfile item, View view){
        GridContent content = item.getCover().getContent();
        IjkVideoView videoView = (IjkVideoView)view.findViewById(R.id.cover_video);
        if (content.getType().equals("video") && videoView != null) {
            if (!videoView.isBackgroundPlay()) {
                videoView.stopPlayback();
                videoView.release(true);
                videoView.stopBackgroundPlay();
            } else {
                videoView.enterBackground();
            }
            videoViews.remove(content.getId());
        }
    }

    void pauseVideo(IjkVideoView videoView){
        videoView.pause();
    }

    /**
     * Sets the URI and looping only the first time an id is seen. For a duplicate id, the view
     * already in the map is kept, and the new view and URI are ignored.
     */
    void registerVideo(String id, IjkVideoView videoView, Uri videoUri){
        if (!videoViews.containsKey(id)){
            videoView.setVideoURI(videoUri);
            videoView.setLooping(true);
            videoViews.put(id, videoView);
        }
    }

    /**
     * The page is found only if it was tagged with its Integer index. A page that is not created
     * yet gives null, and nothing happens. Its cover image is blurred into the shared coverImage
     * background with Constants.BLUR_RADIUS.
     */
    void loadCover(int index) {
        View currentPage = viewPager.findViewWithTag(index);
        if (currentPage != null){
            ImageView blurImage = (ImageView) currentPage.findViewById(R.id.cover_image);
            BlurHelper.blurIntoImageView(this, blurImage, coverImage, true, Constants.BLUR_RADIUS);
        }
    }

    /**
     * The player is muted. The opening file's URL is used when one exists, otherwise the body
     * file's URL. Non-video covers are left alone.
     */
    final void playVideo(WorkProfile item, View view){
        GridContent content = item.getCover().getContent();
        IjkVideoView videoView = (IjkVideoView)view.findViewById(R.id.cover_video);

        if (content.getType().equals("video")) {
            videoView.setVolume(0.0F, 0.0F);
            String url = content.getOpeningFile() != null ? content.getOpeningFile().getUrl() : content.getBodyFile().getUrl();
            // Loads the video URL through Glide and hands the result to HomeVideoFileTarget. The
            // view is started right away, not when loading ends.
            Glide.with(this)
                    .load(url)
                    .downloadOnly(new HomeVideoFileTarget(this, content, videoView));
            videoView.start();
        }
    }

    private void initPresenter() {
        presenter = new HomePresenter(presenterListener);
        presenter.bindViews();
    }

    /**
     * Pauses every tracked player and skips null entries. The map is left unchanged, so
     * resumeCurrentVideo can find the current one again.
     */
    private void pauseAllVideos() {
        for (IjkVideoView videoView : videoViews.values()){
            if (videoView != null){
                videoView.pause();
            }
        }
    }

    /**
     * Restarts only the current page's player, and only if it was registered. For example, with 2
     * works and currentIndex 2, the size check fails and nothing runs.
     */
    private void resumeCurrentVideo() {
        if (workList != null && workList.size() > currentIndex){
            WorkProfile recentItem = workList.get(currentIndex);
            GridContent content = recentItem.getCover().getContent();
            if (videoViews.containsKey(content.getId())) {
                IjkVideoView videoView = videoViews.get(content.getId());

                if (videoView != null){
                    videoView.start();
                }
            }
        }
    }

    /**
     * Same bounds and lookup as resumeCurrentVideo, but calls refreshPlayback on the current
     * player.
     */
    private void refreshCurrentVideo() {
        if (workList != null && workList.size() > currentIndex){
            WorkProfile recentItem = workList.get(currentIndex);
            GridContent content = recentItem.getCover().getContent();
            if (videoViews.containsKey(content.getId())) {
                IjkVideoView videoView = videoViews.get(content.getId());

                if (videoView != null){
                    videoView.refreshPlayback();
                }
            }
        }
    }

    /**
     * Suspends every tracked player but keeps the map, so resume and refresh still find them.
     */
    private void stopAllVideos(){
        for (IjkVideoView videoView : videoViews.values()){
            if (videoView != null) {
                videoView.suspendPlayback();
            }
        }
    }

    /**
     * Applies releaseVideo's rule to every tracked player, stopping and releasing it or sending it
     * to background play. Then it empties the map.
     */
    private void releaseVideos(){
        for (IjkVideoView videoView : videoViews.values()){
            if (videoView != null) {
                if (!videoView.isBackgroundPlay()) {
                    videoView.stopPlayback();
                    videoView.release(true);
                    videoView.stopBackgroundPlay();
                } else {
                    videoView.enterBackground();
                }
            }
        }
        videoViews.clear();
    }

    /**
     * Creates a fresh TextBinder on each call. The like button is shown and wired to
     * HomeLikeClickListener, the avatar opens the user centre, retry is hidden, and the footer is
     * shown and refreshes on click.
     */
    final void showLoggedInState(){

        titleBinder = new TextBinder(titleTextView);

        rightLayout.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new HomeLikeClickListener(this));
        avatarView.setOnClickListener(new HomeUserCenterClickListener(this));

        retryButton.setVisibility(View.GONE);

        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.setOnClickListener(new HomeRefreshClickListener(this));
    }

    /**
     * Creates a fresh TextBinder. Both header buttons are hidden and the retry button opens the
     * join flow. The footer is made invisible while it still gets a picture-import listener.
     */
    final void showLoggedOutState(){

        titleBinder = new TextBinder(titleTextView);

        rightLayout.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);

        rightButton.setVisibility(View.GONE);
        leftButton.setOnClickListener(new HomeUserCenterClickListener(this));

        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new HomeJoinClickListener(this));

        footerLayout.setVisibility(View.INVISIBLE);
        footerLayout.setOnClickListener(new HomePicImportClickListener(this));
    }

    /**
     * Does nothing once the activity is finishing. It clears the pager's children and sets the
     * same adapter again, so pages are rebuilt. Then it reattaches the page listener and moves to
     * the requested page.
     */
    public void showPage(int page){
        if (isFinishing()) {
            return;
        }
        viewPager.removeAllViews();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(page);
    }

    /**
     * A null profile changes nothing. If the published time cannot be parsed, freshDate stays null
     * and the date fields keep their old text.
     */
    public void bindProfile(WorkProfile profile) {
        if (profile != null) {

            Date freshDate = null;
            try {
                Calendar publishedTime = DateUtil.parseDate(profile.getPublishedAt(), false);
                freshDate = new Date(publishedTime.getTimeInMillis());
            } catch (Exception e) {
            }

            DateFormat formatter = new SimpleDateFormat(" dd,yyyy");

            if (freshDate != null) {
                try {
                    // Builds "MMM dd,yyyy" from the month of Date.toString() and the formatted day and year
                    String timeString = freshDate.toString();
                    // For a month abbreviation Mar and day 05, this gives "Mar 05,yyyy". Indices 0
                    // to 3 give MAR into dayText, 4 to 6 give 05 into monthText, and 7 to 11 give
                    // the four-digit year into yearText.
                    timeString = timeString.substring(4, 7) + formatter.format(freshDate);
                    String dayString = timeString.substring(0, 3).toUpperCase();
                    String monthString = timeString.substring(4, 6);
                    String yearString = timeString.substring(7, 11);

                    dayText.setText(dayString);
                    monthText.setText(monthString);
                    yearText.setText(yearString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // In both login states the like count is shown only when stats exist. Otherwise the
            // previous text remains.
            if (UserPrefs.isLoggedIn()){
                if (profile.getStats() != null){
                    likeCountText.setText(String.valueOf(profile.getStats().getLikeTimes()));
                }
            } else {
                if (profile.getStats() != null){
                    likeCountText.setText(String.valueOf(profile.getStats().getLikeTimes()));
                }
            }
            // titleBinder is only set in showLoggedInState or showLoggedOutState, so one of them
            // must run before this.
            titleBinder.bind(profile.getTitle());
            subtitleBinder.bind(profile.getSubtitle());
        }
    }

    /**
     * The Handler is created on the calling thread, which must have a Looper.
     */
    void scheduleAvatarBlink(boolean visible, int index){
        // After 500 ms the BlinkRunnable sets the avatar for the given state and schedules the
        // next step while index is above 0.
        new android.os.Handler().postDelayed(new BlinkRunnable(this, index, visible), 500);
    }

    /**
     * Returns null when the activity is finishing, so callers must handle that case. Drawing cache
     * is enabled on both cover views before the type decides which one is shown.
     */
    public View createPageView(WorkProfile profile){
        View pageView = getLayoutInflater().inflate(2130903080, null);

        ImageView pageImage = (ImageView) pageView.findViewById(R.id.cover_image);
        IjkVideoView pageVideo = (IjkVideoView) pageView.findViewById(R.id.cover_video);

        pageImage.setDrawingCacheEnabled(true);
        pageVideo.setDrawingCacheEnabled(true);

        if (isFinishing()) {
            pageView = null;
        } else {
            GridContent content = profile.getCover().getContent();

            switch (content.getType()){
                case "image": {
                    pageImage.setVisibility(View.VISIBLE);
                    pageVideo.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(content.getBodyFile().getUrl())
                            .into(pageImage);
                    break;
                }
                // A video page is muted and preloaded through HomeVideoPreloadTarget but not
                // started here. Playback is left to playVideo. Types other than image and video
                // keep the layout's default visibility.
                case "video": {
                    pageImage.setVisibility(View.GONE);
                    pageVideo.setVisibility(View.VISIBLE);

                    pageVideo.setVolume(0.0F, 0.0F);
                    String url = content.getOpeningFile() != null ? content.getOpeningFile().getUrl() : content.getBodyFile().getUrl();
                    Glide.with(this)
                            .load(url)
                            .downloadOnly(new HomeVideoPreloadTarget(this, content, pageVideo));
                    break;
                }
                default:
                    break;
            }
        }
        return pageView;
    }

    void initStateView(){
    }

    void initExtras(){
    }

    /**
     * Resets currentIndex to 0. With an offscreen limit of 4, up to four pages on each side of the
     * current one stay created, so they can be found by tag. All three pull labels use the same
     * string. The work list is requested last, after every listener is attached.
     */
    public void initViewPager(){
        refreshPager = (PullToRefreshViewPager) findViewById(R.id.home_refresh_pager);
        pagerAdapter = new WorkPagerAdapter(this);
        currentIndex = 0;
        pageChangeListener = new HomePageChangeListener(this);

        viewPager = (ViewPager)refreshPager.getRefreshableView();
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnTouchListener(new HomeTouchListener(this));

        refreshPager.setOnRefreshListener(new WorkPullListener(this));
        refreshPager.setOnPullPosListener(new PageScrollListener(this));

        refreshPager.getLoadingLayoutProxy().setLoadingDrawable(null);
        refreshPager.getLoadingLayoutProxy().setPullLabel(getString(2131099849));
        refreshPager.getLoadingLayoutProxy().setReleaseLabel(getString(2131099849));
        refreshPager.getLoadingLayoutProxy().setRefreshingLabel(getString(2131099849));
        refreshPager.setOnPullEventListener(new PullLabelListener(this));

        presenter.loadWorkList();
    }

    /**
     * Once paging settles, the background is re-blurred from the current page's cover.
     */
    void onPageIdle(){
        loadCover(currentIndex);
    }

    /**
     * Passes 0 to -720, two full turns, with 1500 as the duration. The quick variant below passes
     * one turn with 800.
     */
    void spinRefreshIcon(){
        AnimationUtils.rotate(refreshIcon, 1500, 0f, -720f).start();
    }

    void spinRefreshIconQuick(){
        AnimationUtils.rotate(refreshIcon, 800, 0f, -360f).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968586, 2130968588);
        setContentView(2130903081);

        initStateView();

        Intent intent = getIntent();
        if (intent != null){
            upgradeRecommended = intent.getBooleanExtra("is_recommend_upgrade", false);
            upgradePrompt = intent.getStringExtra("key_upgrade_prompt");
            downloadUrl = intent.getStringExtra("key_upgrade_download_url");
        }
        initPresenter();
        // The upgrade extras are read first, so they are set before the presenter checks for an
        // upgrade. With no intent they stay false and null.
        presenter.checkUpgrade();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released after super.onDestroy, and the map ends empty.
        releaseVideos();
        initExtras();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCurrentVideo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Login state is applied before the current video is refreshed. This also creates
        // titleBinder for bindProfile.
        presenter.showLoginState();
        refreshCurrentVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        overridePendingTransition(2130968588, 2130968589);
        stopAllVideos();
    }

    /**
     * Returns an unstarted one-turn rotation of the refresh icon with 500 as the duration. The
     * caller starts it.
     */
    Animator createRefreshAnimator(){
        return AnimationUtils.rotate(refreshIcon, 500, 0f, -360f);
    }

    /**
     * Returns an unstarted quarter-turn (0 to 90) of the like button.
     */
    Animator createLikeAnimator(){
        return AnimationUtils.rotate(rightButton, 500, 0f, 90f);
    }
}
