/*
 * Final step of changing a profile picture. After the uploaded file has been attached to the user,
 * the returned download URL is stored as the presenter's avatarUrl and the caller is told it
 * succeeded.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.PictureUploadResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class PictureUploadCallback extends BaseLoader<PictureUploadResponse> {
    final UserProfilePresenter owner;
    final RequestCallback callback;

    PictureUploadCallback(UserProfilePresenter owner,RequestCallback callback){
        this.owner = owner;
        this.callback = callback;
    }
    /**
     * Nothing is sent here. In the avatar flow, the same RequestCallback already got onStart from
     * PrepareUploadCallback.
     */
    @Override
    public void onStart(){
    }

    @Override
    public void onError(Context context, ApiError error) {
        callback.onError(context,error);
    }

    @Override
    public void onResult(ApiResult<PictureUploadResponse> result) {
        // An answer without data still means the picture was taken, only its URL is not known.
        if(result!=null){
            PictureUploadResponse response = result.getData();
            if(response!=null){
                owner.avatarUrl = response.getDownloadUrl();
            }
        }
        // This also runs for a null result, which leaves avatarUrl as it was.
        callback.onSuccess();
    }

}
