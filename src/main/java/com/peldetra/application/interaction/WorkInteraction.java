/*
 * Handles actions on works: liking, cancelling a like, removing a work, and publishing a work made
 * of blocks. Like, cancel and remove each send one request whose callback only relays status to
 * the caller. Publishing runs as a chain: publish stores the view and resets progress,
 * publishBlocks sends the mapped content, PublishContentCallback starts one upload per returned
 * file slot, and each finished upload calls notifyPictureUploaded. The publish fields below are
 * shared by that chain, so a second publish started on the same instance replaces view and clears
 * the progress of the first.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.Entity.RequestBody.CancelLike;
import com.peldetra.application.Data.Entity.RequestBody.Like;
import com.peldetra.application.Data.Entity.RequestBody.NotifyPictureUploaded;
import com.peldetra.application.Data.Entity.RequestBody.PublishContent;
import com.peldetra.application.Data.Entity.ResponseBody.PublishContentResponse;
import com.peldetra.application.Data.api2.SocialService;
import com.peldetra.application.Data.api2.UploadService;
import com.peldetra.application.Data.api2.WorkService;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.ProgressCallback;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.ContextProvider;
import com.peldetra.application.base.EntityMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkInteraction extends ContextProvider {

    WorkService publishRepository;

    UploadService uploadRepository;

    SocialService likeRepository;


    /**
     * Set by PublishContentCallback from the publish reply, together with totalFiles, which is the
     * size of the reply's file map and the divisor for overall progress.
     */
    PublishContentResponse publishResponse;
    int totalFiles;
    /**
     * The view for the current publish. PublishContentCallback reports to this view rather than to
     * a per-call callback.
     */
    RequestCallback view;

    /**
     * Per-file progress keyed by upload key. UploadProgressListener writes it, and it is emptied
     * at the start of each publish.
     */
    Map<String, Double> progressByFile = new HashMap<>();

    public WorkInteraction() {
        publishRepository = WorkService.getInstance();
        uploadRepository = UploadService.getInstance();
        likeRepository = SocialService.getInstance();
    }

    public void like(String workId, RequestCallback callback) {
        Like content = new Like();
        content.setWorkId(workId);
        likeRepository.like(content, new LikeCallback(this, callback));
    }

    /**
     * Called by UploadCompleteListener after each successful upload. NotifyUploadedCallback
     * discards the outcome of this notice.
     */
    void notifyPictureUploaded(String workId, String pictureId, String hash) {
        NotifyPictureUploaded content = new NotifyPictureUploaded();
        content.setHash(hash);
        publishRepository.notifyPictureUploaded(content, workId, pictureId, new NotifyUploadedCallback(this));
    }

    /**
     * Package-private, so calling it directly skips the view setup and the progress reset that
     * publish performs.
     */
    void publishBlocks(List<Block> blocks, ProgressCallback callback) {
        PublishContent content = EntityMapper.toPublishContent(blocks);
        publishRepository.publishContent(content, new PublishContentCallback(this, blocks, callback));
    }

    public void publish(List<Block> blocks, RequestCallback view, ProgressCallback callback) {
        this.view = view;
        // Clearing before sending keeps entries from a previous publish out of the new average.
        progressByFile.clear();
        publishBlocks(blocks, callback);
    }

    public void cancelLike(String workId, RequestCallback callback) {
        CancelLike content = new CancelLike();
        content.setWorkId(workId);
        likeRepository.cancelLike(content, new CancelLikeCallback(this, callback));
    }

    public void removeWork(String workId, RequestCallback callback) {
        publishRepository.deleteWork(workId, new RemoveWorkCallback(this, callback));
    }
}
