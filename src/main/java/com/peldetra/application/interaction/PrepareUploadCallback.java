/*
 * First step of changing a profile avatar. The server's answer to a prepare request names an
 * upload slot, and the local file at avatarPath is sent into it. PictureUploadListener then
 * attaches the uploaded key and hash to the user in userId and passes the same RequestCallback
 * along. The caller therefore gets onStart from here and the final outcome from
 * PictureUploadCallback.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.PrepareForUploadResponse;
import com.peldetra.application.Data.Entity.UploadFile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.util.UploadBuilder;

class PrepareUploadCallback extends BaseLoader<PrepareForUploadResponse> {
    final UserProfilePresenter owner;
    final RequestCallback callback;
    final String userId;
    final String avatarPath;
    PrepareUploadCallback(UserProfilePresenter owner,RequestCallback callback,String userId,String path){
        this.owner = owner;
        this.callback =callback;
        this.userId = userId;
        this.avatarPath = path;
    }
    @Override
    public void onStart(){
        callback.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {

        callback.onError(context,error);
    }

    @Override
    public void onResult(ApiResult<PrepareForUploadResponse> result) {
        if(result!=null){
            PrepareForUploadResponse response = result.getData();
            if(response!=null) {
                UploadFile[] files = response.getFiles();
                // Only the first slot is used, which matches the file count of one set in
                // uploadAvatar. With no data or no slots, nothing is uploaded and the callback
                // gets neither success nor error.
                if(files!=null&&files.length>0){
                    new UploadBuilder().asBuilder()
                            .setListener(new PictureUploadListener(PrepareUploadCallback.this)).build()
                            .upload(avatarPath, files[0].getKey(), files[0].getUploadToken(),files[0].getId());

                }
            }
        }
    }
}
