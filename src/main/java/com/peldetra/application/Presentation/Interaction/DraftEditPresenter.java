/*
 * Mediates between a WorkView and draft and work data for the block editor and viewer. The
 * constructor registers this presenter on the default EventBus, so the onEventMainThread handlers
 * receive holder events until onStop unregisters it. Those handlers read or write Draft rows in
 * Realm, keyed by work id with state 0, or push a cell into the view. User actions go out through
 * WorkInteraction, with callback objects from this package that report back through getView().
 * Block lists are built from BlockContent either as fixed plain blocks or through BlockLayouter,
 * then renumbered so each index matches its list position.
 */
package com.peldetra.application.Presentation.Interaction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.peldetra.application.Data.Entity.Persistence.Draft;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.Framework.BlockLayouter;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.view.WorkView;
import com.peldetra.application.interaction.WorkInteraction;
import com.peldetra.application.holder.BlockSection;
import com.peldetra.application.holder.CellHolder;
import com.peldetra.application.holder.LabelHolder;
import com.peldetra.application.holder.StringHolder;
import com.peldetra.application.holder.TitleHolder;
import com.peldetra.application.util.BitmapUtils;
import com.peldetra.application.util.DateUtil;
import com.peldetra.application.util.UserPrefs;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.realm.Realm;

public class DraftEditPresenter extends BasePresenter {
    /**
     * Backend access for like, unlike, publish and remove requests; one instance is made per
     * presenter and reached through getDraftStore.
     */
    WorkInteraction draftStore;
    WorkView view;
    /**
     * WeChat API handle made in init from the view's context; sendToWeChat sends every share
     * request through it.
     */
    private IWXAPI wxApi;
    /**
     * Highest upload progress seen for the current publish. uploadDraft sets it to 0 and
     * UploadProgressListener only ever raises it, so a lower report arriving late cannot move the
     * view's progress back.
     */
    double progress;

    public DraftEditPresenter(WorkView view) {
        this.view = view;
        this.draftStore = new WorkInteraction();
        // init reads getView(), so the view field has to be set before this call.
        init();
    }

    protected WorkView getView() {
        return view;
    }

    public WorkInteraction getDraftStore() {
        return draftStore;
    }

    void init() {
        // After this, EventBus delivers the holder events to the onEventMainThread methods on the
        // main thread until onStop unregisters; without onStop the bus keeps holding this
        // presenter.
        de.greenrobot.event.EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(getView().getContext(), "YOUR_WECHAT_APP_ID");
    }

    public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(StringHolder stringHolder) {
        // Realm writes have to run inside a transaction, and each getDefaultInstance call here is
        // paired with close.
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        // Deletes every draft row for the event's work id whose state is 0; rows in other states
        // stay.
        db.where(Draft.class).equalTo("id", stringHolder.getWorkId()).equalTo("state", 0).findAll().clear();
        db.commitTransaction();
        db.close();
    }


    public void onEventMainThread(LabelHolder labelHolder) {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        db.where(Draft.class).equalTo("id", labelHolder.getWorkId()).equalTo("state", 0).findAll().clear();
        db.commitTransaction();
        db.close();
    }

    public void onEventMainThread(CellHolder cellHolder) {
        getView().updateCell(cellHolder.getCell());
    }


    /**
     * The work id is used as the draft id, so a work id with no saved draft leaves the editor
     * unchanged.
     */
    public void onEventMainThread(TitleHolder titleHolder) {
        Realm db = Realm.getDefaultInstance();
        // findFirst gives null when no state-0 row matches, which the check below handles.
        Draft draft = db.where(Draft.class).equalTo("id", titleHolder.getWorkId()).equalTo("state", 0).findFirst();
        if (draft != null) {
            // The content is the JSON array written by the BlockSection handler, parsed back into
            // Block objects.
            showEditor(JSON.parseArray(draft.getContent(), Block.class));
        }
        db.close();
    }

    /**
     * Upserts the draft keyed by its work id. The first block is stored separately as the cover, so
     * an empty block list throws before anything is written.
     */
    public void onEventMainThread(BlockSection blockSection) {
        List<Block> blocks = blockSection.getBlocks();
        String workId = blockSection.getWorkId();

        // The whole list goes to the draft's content and the first block alone to its cover.
        String json = JSON.toJSONString(blocks);
        String cover = JSON.toJSONString(blocks.get(0));

        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        // Lookup and create share one transaction, so a second save for the same work id updates
        // that row rather than adding another.
        Draft draft = db.where(Draft.class).equalTo("id", blockSection.getWorkId()).equalTo("state", 0).findFirst();
        if (draft == null) {
            draft = db.createObject(Draft.class);
            // Only a newly created row needs its id; a found row keeps it and is overwritten by
            // the setters below.
            draft.setId(workId);
        }
        draft.setContent(json);
        // State 0 keeps the row findable by the other handlers, which all filter on state 0.
        draft.setState(0);
        draft.setCover(cover);
        db.commitTransaction();
        db.close();
    }


    private void unlikeWork(final WorkProfile profile) {
        // A null profile sends no request; otherwise UnlikeCallback updates the profile and the
        // view when the server answers.
        if (profile != null) {
            String workId = profile.getId();
            getDraftStore().cancelLike(workId, new UnlikeCallback(this, profile));
        }
    }

    private void likeWork(final WorkProfile profile) {
        if (profile != null) {
            String workId = profile.getId();
            getDraftStore().like(workId, new LikeCallback(this, profile));
        }
    }

    public void toggleLike(WorkProfile profile) {
        // profile must be non-null here, because isLiked is read before the null checks in
        // likeWork and unlikeWork.
        if (!profile.isLiked()) {
            likeWork(profile);
        } else {
            unlikeWork(profile);
        }
    }

    public void updateLikeState(WorkProfile profile) {
        // In edit mode this does nothing. Otherwise a null profile shows not liked with a count of
        // 0, and a profile without stats shows its liked flag with a count of 0.
        if (!getView().isEditMode()) {
            boolean liked = false;
            int likeCount = 0;
            if (profile != null) {
                liked = profile.isLiked();
                if (profile.getStats() != null) {
                    likeCount = profile.getStats().getLikeTimes();
                }
            }
            getView().setLiked(liked);
            getView().setLikeCount(likeCount);
        }
    }

    public void uploadDraft() {
        final List<Block> blocks = getView().getBlocks();
        progress = 0;
        // DraftSaveCallback handles the request's outcome and UploadProgressListener its progress
        // reports; both act on the same view.
        getDraftStore().publish(blocks, new DraftSaveCallback(this), new UploadProgressListener(this));
    }

    public void deleteDraft(String localId) {
        getDraftStore().removeWork(localId, new DeleteDraftCallback(this));
    }

    public void showLoading() {
        getView().showLoading();
    }

    public void hideLoading() {
        getView().hideLoading();
    }

    /**
     * Sets up the controls of the current mode: the editor's in make mode, the viewer's otherwise.
     */
    public void toggleView() {
        if (getView().isEditMode()) {
            getView().enterEditMode();
        } else {
            getView().exitEditMode();
            getView().setPreviewClickListener();
        }
    }

    public void onAddClicked() {
        getView().openPicImportForResult();
    }

    /**
     * Music is shown as a tool but nothing plays it yet.
     */
    public void onMusicClicked() {
    }

    public void openAuthor(String authorId) {
        getView().openUserCenter(authorId);
    }

    public boolean isEditable() {
        return getView().isEditMode();
    }

    public boolean hasChanges() {
        List<Block> blocks = getView().getBlocks();
        return blocks != null && !blocks.isEmpty();
    }

    public void commitUpdate() {
        uploadDraft();
    }

    public void continueUpdate() {
        // false selects the chat-session scene rather than the timeline in sendToWeChat.
        shareDraft(false);
    }


    public void refresh() {
        getView().refresh();
    }

    public void showMessage(String message) {
        getView().showMessage(message);
    }

    /**
     * Display error view.
     */
    public void showError() {
        getView().showError();
    }

    public void addEmptyBlock() {
        List<BlockContent> contents = new ArrayList<>();
        // One text block with empty fields, built through buildPlainBlocks so it gets the fixed
        // arguments 2 and 6 and index 0.
        BlockContent content = BlockContent.assemble().asText().setContent("", "", "").build();
        contents.add(content);
        getView().addBlocks(buildPlainBlocks(contents));
    }


    /**
     * The progress dialog is shown before the block check. With no blocks, sendToWeChat is never
     * called, so the dialog is hidden here.
     */
    public void shareDraft(boolean isSendToTimeLine) {
        getView().showProgressDialog();
        List<Block> blocks = getView().getBlocks();
        if (blocks != null && blocks.size() >= 1) {
            String firstTitle = blocks.get(0).getBlockContent().getTitle();
            String firstSubTitle = blocks.get(0).getBlockContent().getSubtitle();
            String workId = getView().getWorkId();
            blocks.get(0).getBlockContent().getContent();
            // May be null, in which case sendToWeChat sends no thumbnail.
            Bitmap bitmap = getView().getCoverBitmap();
            sendToWeChat(isSendToTimeLine, firstTitle, firstSubTitle, workId, bitmap);
        } else {
            getView().hideProgressDialog();
        }
    }

    /**
     * Builds a webpage message linking to the work's share URL, with the work id as its tag, and
     * sends it through wxApi; the progress dialog is hidden whether the send completes or anything
     * throws.
     */
    public void sendToWeChat(boolean isSendToTimeline, String firstTitle, String firstSubTitle, String workId, Bitmap bitmap) {
        try {
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = firstTitle;
            msg.description = firstSubTitle;
            if (bitmap != null) {
                //create new Bitmap with 100x100 resolution
                Bitmap thumbnail = Bitmap.createScaledBitmap(BitmapUtils.cropToSquare(bitmap), 100, 100, true);
                // The bytes are taken before recycle frees the scaled copy's pixels.
                msg.thumbData = BitmapUtils.toByteArray(thumbnail, true);
                thumbnail.recycle();
            }
            //set up WXWebPageObject to transfer into WeChat
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = DateUtil.buildShareUrl(workId);
            msg.mediaObject = webpageObject;
            msg.mediaTagName = workId;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = isSendToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            wxApi.sendReq(req);
            getView().hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            getView().hideProgressDialog();
        }
    }


    public void showEditor(List<Block> blocks) {
        getView().setBlocks(blocks);
    }


    /**
     * Accepts 2 to 50 blocks with a non-blank first title; each rejection shows its own message,
     * hides the progress dialog and returns false. For example, 1 block is too few, 51 is too
     * many, and 3 blocks whose first title is only spaces give the empty-title message.
     */
    public boolean validateDraft() {
        boolean validate = false;
        List<Block> blocks = getView().getBlocks();
        if (blocks.size() > 50) {
            getView().showTooManyBlocks();
            getView().hideProgressDialog();
        } else if (blocks.size() <= 1) {
            getView().showTooFewBlocks();
            getView().hideProgressDialog();
        } else if (blocks.size() > 50) {
            getView().showTooManyBlocks();
            getView().hideProgressDialog();
        } else {
            String firstTitle = blocks.get(0).getBlockContent().getTitle();
            if (firstTitle == null || firstTitle.trim().length() == 0) {
                getView().showEmptyTitle();
                getView().hideProgressDialog();
            } else {
                validate = true;
            }
        }
        return validate;
    }


    public boolean checkLogin() {
        boolean status = true;
        // When logged out, the login prompt is shown here, so callers only need to act on the
        // returned false.
        if (!UserPrefs.isLoggedIn()) {
            getView().showLoginRequired();
            status = false;
        }
        return status;
    }


    public void appendBlocks(List<BlockContent> contents) {
        getView().setBlocks(buildBlocks(contents, true));
    }


    public void showBlocks(List<BlockContent> contents, int index) {
        getView().showBlocks(buildBlocks(contents, true), index);
    }

    public void showBlockList(List<Block> blocks, int index) {
        getView().showBlocks(blocks, index);
    }

    public void showBlocksAppended(List<BlockContent> contents) {
        // No full-width first block here, and indexes restart at 0 for these new blocks only, not
        // after the view's existing ones.
        getView().addBlocks(buildBlocks(contents, false));
    }

    List<Block> buildPlainBlocks(List<BlockContent> contents) {
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            BlockContent content = contents.get(i);
            // Every content gets the same fixed arguments and its list position as index; no
            // BlockLayouter runs.
            Block block = new Block(2, 6, i, content);
            blocks.add(block);
        }
        return blocks;
    }

    /**
     * When firstFullCell is true, the first content becomes a full-width block and BlockLayouter
     * arranges the rest. An empty list then throws on get(0).
     */
    List<Block> buildBlocks(List<BlockContent> contents, boolean firstFullCell) {
        List<Block> blocks = new ArrayList<>();

        if (firstFullCell) {
            //the first should always place as full screen.
            blocks.add(createBlock(contents.get(0), 0));
            if (contents.size() > 1) {
                // subList is a view over contents, so BlockLayouter receives everything after the
                // first without a copy.
                BlockLayouter arranger = new BlockLayouter(contents.subList(1, contents.size()));
                blocks.addAll(arranger.arrange());
            }
        } else {
            //just arrange all contents.
            BlockLayouter arranger = new BlockLayouter(contents);
            blocks.addAll(arranger.arrange());
        }
        // Renumbers after layout so each index equals its list position; for example, a full block
        // plus three arranged ones get 0 to 3, whatever indexes the layouter set.
        updateIndexes(blocks);
        return blocks;
    }

    void updateIndexes(List<Block> blocks) {
        for (int i = 0; i < blocks.size(); i++) {
            Block block = blocks.get(i);
            block.setIndex(i);
        }
    }

    Block createBlock(BlockContent content, int index) {
        Random random = new Random();
        // nextInt(5) gives 0 to 4, so height is a random value from 2 to 6 on each call.
        int height = random.nextInt(5) + 2;
        return new Block(height, 6, index, content);
    }


}
