/*
 * Handles the reply to a publish request and starts the file uploads that the reply asks for. The
 * reply maps block ids to upload slots. Each block whose id appears in that map has its content
 * uploaded with the slot's key, token and id. UploadCompleteListener and UploadProgressListener
 * route each upload's completion and progress back through this object to the owning
 * WorkInteraction and to the ProgressCallback.
 */
package com.peldetra.application.interaction;

import android.content.Context;
import android.util.Log;

import com.peldetra.application.Data.Entity.ResponseBody.PublishContentResponse;
import com.peldetra.application.Data.Entity.UploadFile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.ProgressCallback;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.util.UploadBuilder;

import java.util.List;
import java.util.Map;

class PublishContentCallback extends BaseLoader {

    final WorkInteraction owner;

    /**
     * The raw list holds Block elements, and onResult casts each one back.
     */
    final List blocks;

    final ProgressCallback callback;

    PublishContentCallback(WorkInteraction owner, List blocks, ProgressCallback callback) {
        this.owner = owner;
        this.blocks = blocks;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        this.owner.view.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        this.owner.view.onError(context, error);
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            return;
        }
        // Stored on the owner before the uploads start, because the upload listeners reach the
        // shared publish state through this callback's owner.
        this.owner.publishResponse = (PublishContentResponse) result.getData();
        if (this.owner.publishResponse != null) {
            Map<String, UploadFile> fileMap = this.owner.publishResponse.getFilesMap();
            String workId = this.owner.publishResponse.getWorkId();
            // This is the number of slots in the reply, not the number of blocks, and
            // UploadProgressListener divides by it. For example, three blocks with two slots give
            // 2.
            this.owner.totalFiles = fileMap.size();
            for (int i = 0; i < this.blocks.size(); i++) {
                Block block = (Block) this.blocks.get(i);
                String pictureId = block.getId();
                // A block whose id has no slot in the map gets no upload.
                if (fileMap.containsKey(pictureId)) {
                    UploadFile uploadFile = fileMap.get(pictureId);
                    new UploadBuilder()
                            .setWorkId(workId)
                            .setListener(new UploadCompleteListener(this))
                            .setProgressListener(new UploadProgressListener(this))
                            .build()
                            .upload(block.getBlockContent().getContent(),
                                    uploadFile.getKey(),
                                    uploadFile.getUploadToken(),
                                    uploadFile.getId());
                }
            }
        }
        // The view hears success as soon as the uploads have been started, not when they finish;
        // upload failures reach only the ProgressCallback. A null result returns earlier without
        // calling the view, but null data still reaches this line.
        this.owner.view.onSuccess();
        Log.v("publishContent", "OK");
    }
}
