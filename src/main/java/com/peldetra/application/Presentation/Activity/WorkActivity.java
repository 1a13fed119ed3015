package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldetra.application.R;
import com.peldetra.application.holder.BlockSection;
import com.peldetra.application.util.UserPrefs;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Adapter.WorkVideoAdapter;
import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.VisionContentDescription;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.ScrollableFlowGridView;
import com.peldetra.application.Presentation.Framework.RecycleViewPager.RecyclerViewPager;
import com.peldetra.application.Presentation.Framework.popup.ActionSheetPopup;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.LoadingIndicator;
import com.peldetra.application.Presentation.Interaction.DraftEditPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Screen that shows one work's blocks, either for making (make mode) or for viewing a published
 * work, as a grid or as a vertical slide pager.
 */
public class WorkActivity extends BaseActivity {
	/* layout and controls */
	ScrollableFlowGridView flowGridView;
	RelativeLayout contentLayout;
	ImageButton backButton;
	ImageButton optionsButton;
	Button confirmButton;
	Button shareButton;
	Button cancelButton;

	ActionSheetPopup optionsPopup;
	LoadingIndicator loadingIndicator;
	CircularProgressButton progressButton;
	
	LinearLayout footerLayout;
	ViewStub bottomStub;
	TextView likeCountText;
	/*Preview layout*/
	RecyclerViewPager pager;

	/* configuration */
	boolean isMakeMode;
	boolean isSlideMode = false;
	int selectedIndex;
	String workId;
	boolean isBusy = false;

	/* Interaction */
	private WorkActivityViewImpl presenterView = new WorkActivityViewImpl(this);
	public DraftEditPresenter presenter;
	
	private void initPresenter() {
		presenter = new DraftEditPresenter(presenterView);
		presenter.showLoading();
	}

	void initViews() {
		presenterView.initViews();
	}

	@Override
	public void onStart() {
		super.onStart();
		flowGridView.resumeVideos();
	}

	@Override
	public void onStop() {
		super.onStop();
		flowGridView.destroyVideos();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isSlideMode) {
			if (previewAdapter != null) {
				previewAdapter.resumeCurrentVideo();
			}
		} else {
			flowGridView.startVideos();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved keys must match the ones read back in initFromIntent and restoreState, or a
		// recreated screen loses its mode, index and blocks.
		ArrayList<Block> blocks = flowGridView.getBlocks();
		outState.putInt("selected_index_on_preview_mode", selectedIndex);
		outState.putBoolean("is_on_slide_mode", isSlideMode);

		outState.putParcelableArrayList("block_list", blocks);
		outState.putString("work_id", workId);
		outState.putString("key_author_id", authorId);
		outState.putParcelable("key_work_profile", workProfile);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isSlideMode) {
			if (previewAdapter != null) {
				previewAdapter.pauseVideos();
			}
		} else {
			flowGridView.pauseVideos();
		}
		// Only in make mode and when not marked busy is the current block list posted as a
		// BlockSection for the work id, so leaving the screen keeps the edits.
		if (isMakeMode() && !isBusy()) {
			de.greenrobot.event.EventBus.getDefault()
					.post(new BlockSection(workId, flowGridView.getBlocks()));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		flowGridView.releaseVideos();
		// Videos are released before the presenter stops, after the framework teardown has run.
		presenter.onStop();
	}

	void onSlideModeChanged(boolean nowSlideMode) {
	}

	public void setupPager() {
		pager = (RecyclerViewPager) findViewById(R.id.preview_pager);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		// The pager turns to the next page once the drag passes 15% of a page, and a fling factor
		// of zero adds no extra pages for fast flings.
		pager.setTriggerOffset(0.15f);
		pager.setFlingFactor(0.0f);
		pager.setLayoutManager(layoutManager);
		pager.setHasFixedSize(true);
		pager.setLongClickable(true);
	}

	public void showPreviewList(List<Block> blocks, int pos) {
		previewAdapter = new WorkVideoAdapter(this, pager, blocks);
		pager.setAdapter(previewAdapter);
		pager.scrollToPage(pos);
	}
	
	/* change UI mode */
	public void resetPreview() {
		isSlideMode = false;
		// Clearing the adapter also makes onResume and onPause skip the preview branch from now
		// on.
		previewAdapter = null;
		flowGridView.startActiveVideos();
	}

	void markNotBusy() {
		this.isBusy = false;
	}
	
	void markBusy() {
		this.isBusy = true;
	}

	boolean isBusy() {
		return this.isBusy;
	}

	/**
	 * 是否为创作模式
	 * @return
	 */
	boolean isMakeMode() {
		return isMakeMode;
	}

	/**
	 * 根据Intent中的内容及Bundle中保存的状态值，初始化选中的图片
	 * 
	 * @param intent
	 * @param savedInstanceState
	 */
	void initFromIntent(Intent intent, Bundle savedInstanceState) {
		List<BlockContent> blocks = new ArrayList<>();
		List<String> selectedPaths = new ArrayList<>();
		List<Block> blockList = new ArrayList<>();
		//每次进入创作模式，均为可保存状态
		markNotBusy();
		
		if (intent != null) {
			isSlideMode = intent.getBooleanExtra("is_on_slide_mode", false);
			selectedPaths = intent.getStringArrayListExtra("selected_paths");
			blockList = intent.getParcelableArrayListExtra("block_list");
			workId = intent.getStringExtra("work_id");
			if (workId == null) {
				workId = UUID.randomUUID().toString();
			}
		}

		if (savedInstanceState != null) {
			isSlideMode = savedInstanceState.getBoolean("is_on_slide_mode", false);
			blockList = savedInstanceState
					.getParcelableArrayList("block_list");
			selectedIndex = savedInstanceState.getInt(
					"selected_index_on_preview_mode", 0);
			workId = savedInstanceState.getString("work_id");
		}
		
		// A stored block list takes priority; selected paths are turned into blocks only when no
		// blocks were passed in.
		if(blockList != null && blockList.size() > 0){
			if (isSlideMode) {
				// A negative index is clamped to the first page before the pager is shown.
				if (selectedIndex < 0) {
					selectedIndex = 0;
				}
				pager.setVisibility(View.VISIBLE);
				presenter.showEditor(blockList);
				presenter.showBlockList(blockList, selectedIndex);
			} else {
				presenter.showEditor(blockList);
			}
		}else{
			if (selectedPaths != null && selectedPaths.size() != 0) {
				for (int i = 0; i < selectedPaths.size(); i++) {
					// Each local picture path fills all three content paths of its block.
					blocks.add(BlockContent
							.assemble()
							.asPic()
							.setContent(selectedPaths.get(i),
									selectedPaths.get(i),
									selectedPaths.get(i),
									BlockContent.PathType.LOCAL_PATH).build());
				}
				if (isSlideMode) {
					if (selectedIndex < 0) {
						selectedIndex = 0;
					}
					pager.setVisibility(View.VISIBLE);
					presenter.appendBlocks(blocks);
					presenter.showBlocks(blocks, selectedIndex);
				} else {
					presenter.appendBlocks(blocks);
				}
			}
		}
	}
	
	void removeCell(Cell cell){
		flowGridView.refreshCell(cell);
		bindEditorControls();
	}
	
	void setBottomBarVisible(boolean visible){
		if(visible){
			bottomStub.setVisibility(View.VISIBLE);
		}else{
			bottomStub.setVisibility(View.INVISIBLE);
		}
	}

	
	/* UI Components */
	ImageView avatarView;
	
	/* data profile */
	String authorId;
	WorkProfile workProfile;
	WorkVideoAdapter previewAdapter;
	
	/**
	 * bind cell edit aware actions
	 * @param cell
	 */
	void bindCellActions(Cell cell){
		// Clones are taken before editing so the cancel button can put back the cell's vision and
		// description as they were.
		VisionContentDescription backupDescription = (VisionContentDescription) cell.block.blockContent.getVisionContentDescription().clone();
		Vision backupVision = (Vision) cell.block.blockContent.getVision().clone();
		shareButton.setVisibility(View.INVISIBLE);
		confirmButton.setText(getResources().getString(R.string.modify));
		cancelButton.setText(getResources().getString(R.string.cancel));
		confirmButton.setOnClickListener(new WorkCellPicConfirmListener(this, cell));
		cancelButton.setOnClickListener(new WorkCellPicCancelListener(this, cell,backupDescription,backupVision));
	}
	/**
	 * bind action to confirm and cancel button
	 * @param brief
	 * @param title
	 * @param subtitle
	 * @param cell
	 */
	void bindTextEditActions(String brief, String title, String subtitle, Cell cell) {
		confirmButton.setText(getResources().getString(R.string.modify));
		cancelButton.setText(getResources().getString(R.string.cancel));
		confirmButton.setOnClickListener(new WorkCellTextConfirmListener(this, cell));
		cancelButton.setOnClickListener(new WorkCellTextCancelListener(this,
				cell, brief, title, subtitle));
		// footer layout
		shareButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * bind control actions for make mode
	 */
	void bindEditorControls() {
		confirmButton.setText(getResources().getString(R.string.publish));
		cancelButton.setText(getResources().getString(R.string.cancel));
		confirmButton.setOnClickListener(new WorkPublishClickListener(this));
		cancelButton.setOnClickListener(new WorkExitClickListener(this));
		
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new WorkConfirmClickListener(this));
		
		// header
		avatarView.setVisibility(View.GONE);
	}

	boolean isOwner = false;
	/**
	 * bind control actions for viewer mode
	 */
	void bindViewerControls() {

		/* header layout */
		confirmButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.default_back);
		backButton.setOnClickListener(new WorkBackClickListener(this));

		optionsButton.setVisibility(View.VISIBLE);
		optionsButton.setImageResource(R.drawable.options);
		optionsButton.setOnClickListener(new WorkMoreClickListener(this));
		/* footer layout */
		if (isOwner) {
			shareButton.setText(getString(R.string.delete));
			shareButton.setVisibility(View.VISIBLE);
			shareButton.setOnClickListener(new WorkDeleteClickListener(this));
		} else {
			shareButton.setVisibility(View.GONE);
		}
		/* header layout */
		avatarView.setVisibility(View.VISIBLE);
		
		String authorUrl = workProfile.getAuthor().getCommonAvatarUrl();
		// A null or blank avatar URL falls back to the default portrait.
		if(authorUrl == null || authorUrl.trim().length() == 0){
			Glide.with(this).load(R.drawable.default_head_portrait).placeholder(R.dimen.avatar_size).into(avatarView);
		}else{
			Glide.with(this).load(authorUrl).placeholder(R.dimen.avatar_size).into(avatarView);
		}
		avatarView.setOnClickListener(new WorkAuthorClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
		setContentView(R.layout.activity_blocks_frame);
		// Views and the presenter must exist before the intent is read, because both init paths
		// call into the pager and presenter.
		initViews();
		initPresenter();
		
		// init params
		isMakeMode = true;
		isSlideMode = false;
		selectedIndex = 0;
		
		Intent intent = getIntent();
		//判断是创作模式还是观看模式
		if (intent != null) {
			isMakeMode = intent.getBooleanExtra("is_make", true);
		}

		if (isMakeMode()) {
			initFromIntent(intent, savedInstanceState);
		}
		else {
			restoreState(intent, savedInstanceState);
		}
		
		presenter.toggleView();
		//刷新
		presenter.refresh();
		presenter.updateLikeState(workProfile);
	}

	/**
	 * restore state for viewer mode
	 * @param intent
	 * @param savedInstanceState
	 */
	void restoreState(Intent intent, Bundle savedInstanceState) {
		List<Block> blocks = new ArrayList<>();

		if (intent != null) {
			isSlideMode = intent.getBooleanExtra("is_on_slide_mode", false);
			blocks = intent.getParcelableArrayListExtra("block_list");
			workProfile = intent.getParcelableExtra("key_work_profile");
			authorId = intent.getStringExtra("key_author_id");
			// Viewer mode expects a work profile in the intent; the saved-state path below allows
			// it to be null.
			workId = workProfile.getId();
		}

		if (savedInstanceState != null) {
			isSlideMode = savedInstanceState.getBoolean("is_on_slide_mode",
					false);
			blocks = savedInstanceState.getParcelableArrayList("block_list");
			workProfile = savedInstanceState.getParcelable("key_work_profile");
			authorId = savedInstanceState.getString("key_author_id");
			workId = workProfile != null ? workProfile.getId() : null;
			selectedIndex = savedInstanceState.getInt(
					"selected_index_on_preview_mode", 0);
		}

		// check if owner
		if(authorId != null && authorId.equals(UserPrefs.getUserId(this)))
			isOwner = true;
		else
			isOwner = false;

		// initialize data
		if (blocks != null && blocks.size() > 0) {
			if (isSlideMode) {
				if (selectedIndex < 0) {
					selectedIndex = 0;
				}
				pager.setVisibility(View.VISIBLE);
				presenter.showEditor(blocks);
				presenter.showBlockList(blocks, selectedIndex);
			} else {
				presenter.showEditor(blocks);
			}
		}
	}

	/**
	 * show warning dialog
	 */
	void showExitDialog(){
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.show();
		dialog.setTitleText(getString(R.string.unpublished_prompt));
		dialog.setMessageText(getString(R.string.exit_prompt));
		dialog.setButtons(getString(R.string.confirm), new WorkExitConfirmListener(this), getString(R.string.continue_editing), null);
	}
	
	ImageButton rotateButton;
	RelativeLayout toolbar;
	Animator getRotateAnimator(){
		return AnimationUtils.rotate(rotateButton, 500, 0.0f, 90.0f);
	}

	@Override
	public void onBackPressed() {

		// In make mode, back asks for confirmation so unpublished edits are not dropped silently.
		if (isMakeMode()) {
			showExitDialog();
		} else {
			super.onBackPressed();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only a RESULT_OK carrying "selected_paths" adds blocks; a missing list appends an empty
		// list.
		switch (resultCode) {
		case RESULT_OK:
			Bundle extras = data.getExtras();
			List<String> selectedPaths = extras.getStringArrayList("selected_paths");
			List<BlockContent> blocks = new ArrayList<>();
			if (selectedPaths != null) {
				for (int i = 0; i < selectedPaths.size(); i++) {
					blocks.add(BlockContent
							.assemble()
							.asPic()
							.setContent(selectedPaths.get(i),
									selectedPaths.get(i), selectedPaths.get(i),
									BlockContent.PathType.LOCAL_PATH).build());
				}
			}

			presenter.showBlocksAppended(blocks);
			break;
		default:
			break;
		}
	}


	@Override
	public void finish() {
		super.finish();
		// The same transition pair is used on finish as on open.
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}
}
