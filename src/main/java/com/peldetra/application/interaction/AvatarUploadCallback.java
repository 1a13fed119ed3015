/*
 * Second step of registering with an avatar. It takes the upload slot the server prepared, sends
 * the local image file into it, and hands the outcome to AvatarUploadListener, which continues the
 * sign-up on the RegisterPresenter owner. Start and error go to the owner's listener.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.PrepareForUploadResponse;
import com.peldetra.application.Data.Entity.UploadFile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.util.UploadBuilder;

class AvatarUploadCallback extends BaseLoader<PrepareForUploadResponse> {
    final RegisterPresenter owner;
    final String avatarPath;
    AvatarUploadCallback(RegisterPresenter owner,String avatarPath){
        this.owner = owner;
        this.avatarPath = avatarPath;
    }
    @Override
    public void onStart(){
        owner.listener.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        owner.listener.onError(context, error);
    }

    @Override
    public void onResult(ApiResult<PrepareForUploadResponse> result) {
        if(result!=null){
            PrepareForUploadResponse response = result.getData();
            if(response!=null) {
                UploadFile[] files = response.getFiles();
                // Only the first file slot is used, since one avatar is uploaded. With a null
                // result, no data, or an empty slot array, no upload starts and the owner's
                // listener gets no further call.
                if(files!=null&&files.length>0){
                    new UploadBuilder().asBuilder()
                            .setListener(new AvatarUploadListener(AvatarUploadCallback.this)).build()
                            .upload(avatarPath,files[0].getKey(),files[0].getUploadToken(),files[0].getId());

                }
            }
        }
    }
}
