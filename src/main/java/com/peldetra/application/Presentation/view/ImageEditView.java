package com.peldetra.application.Presentation.view;

import android.graphics.Bitmap;

/**
 * Contract for an image edit screen that supplies paths and text fields and shows cropper, filters
 * and save state.
 */
public interface ImageEditView {

    void retry();

    void cancel();

    String getFilePath();

    void setBitmap(Bitmap bitmap);

    void showCropper();

    void hideCropper();

    void save();

    String getCaption();

    String getLabel();

    String getTag();

    void setSubmitEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void showFilters();

    void hideFilters();

    String getSourcePath();

    String getOutputPath();

    String getDescription();

    void clearErrors();

    void clearImage();

    void enableSubmit();

    String getCaptcha();

    String getConfirmPassword();

    String getEmail();

    String getGender();

    String getMobile();

    String getNickname();

    String getPassword();

    void navigateHome();

    void openEditor();

    void showCaptchaError();

    void showEmailError();

    void showGenderError();

    void showNicknameError();
}
