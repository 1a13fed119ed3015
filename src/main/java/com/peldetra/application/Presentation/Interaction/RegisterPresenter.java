/*
 * Completes registration on the info screen. loadAvatar decodes a chosen image at reduced size.
 * updateSubmitState enables submit once email, nickname, gender and captcha are all filled.
 * register checks nickname, email, gender and captcha in that order. It then builds a User, taking
 * the mobile and the passwords from the view as they are, and sends it to the model with the app's
 * device, the captcha and the avatar URL. Each failed check shows its own error and re-enables
 * submit, and RegisterResultCallback handles the server's answer.
 */
package com.peldetra.application.Presentation.Interaction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.CompleteInfoView;
import com.peldetra.application.util.Validator;

public class RegisterPresenter extends BasePresenter {
    CompleteInfoView view;
    /**
     * The interactor's name is written out in full because it shares its simple name with this
     * presenter.
     */
    com.peldetra.application.interaction.RegisterPresenter model;

    public RegisterPresenter(CompleteInfoView view) {
        this.view = view;
        model = new com.peldetra.application.interaction.RegisterPresenter();
    }

    final com.peldetra.application.interaction.RegisterPresenter getModel() {
        return model;
    }

    public void bindViews() {
        getView().bindViews();
    }

    public void loadAvatar(String fileName, int requestWidth, int requestHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes no pixels. It only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int photoWidth = options.outWidth;
        int photoHeight = options.outHeight;

        // Each side is divided as integers and the smaller ratio is kept, so neither side drops
        // below the requested size. For example, a 2000x1500 photo for 400x400 gives min(5, 3) =
        // 3.
        int scaleFactor = Math.min(photoWidth / requestWidth,
                photoHeight / requestHeight);

        // The second pass decodes the pixels with the sample size that was just chosen.
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;
        options.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        getView().setBitmap(bitmap);
    }

    protected CompleteInfoView getView() {
        return view;
    }

    public void resetLogo() {
        getView().resetLogo();
    }

    public void updateSubmitState() {
        if (isFormFilled()) {
            getView().setSubmitEnabled(true);
        } else {
            getView().setSubmitEnabled(false);
        }
    }

    boolean isFormFilled() {
        String email = getView().getEmail();
        String nickname = getView().getNickname();
        String gender = getView().getGender();
        String captcha = getView().getCaptcha();
        return (email != null && email.length() != 0)
                && (nickname != null && nickname.length() != 0)
                && (gender != null && gender.length() != 0)
                && (captcha != null && captcha.length() != 0);

    }

    public void register() {
        // Errors from an earlier attempt are cleared, so only this attempt's first failure shows.
        getView().clearErrors();

        String mobile = getView().getMobile();
        String password = getView().getPassword();
        String confirmPassword = getView().getConfirmPassword();
        String email = getView().getEmail();
        String nickname = getView().getNickname();
        String gender = getView().getGender();
        String captcha = getView().getCaptcha();

        // Each check returns at its first failure, so only one error shows at a time.
        if (!Validator.isValidNickname(nickname)) {
            getView().showNicknameError();
            getView().enableSubmit();
            return;
        }

        if (!Validator.isValidEmail(email)) {
            getView().showEmailError();
            getView().enableSubmit();
            return;
        }

        if (!Validator.isValidGender(gender)) {
            getView().showGenderError();
            getView().enableSubmit();
            return;
        }

        // A captcha that is only whitespace counts as empty.
        if (captcha == null || captcha.trim().length() <= 0) {
            getView().showCaptchaError();
            getView().enableSubmit();
            return;
        }

        // The mobile and the passwords are not checked here; they go in as the view holds them.
        User user = new User();
        user.setNickname(nickname);
        user.setGender(gender);
        user.setMobile(mobile);
        user.setPassword(password);
        user.setEmail(email);
        user.setConfirmPassword(confirmPassword);

        BaseApplication application = BaseApplication.getInstance();
        Device device = application.getDevice();
        // Submit is not re-enabled here; RegisterResultCallback re-enables it on either outcome.
        getModel().startRegister(user, device, captcha, getView().getAvatarUrl(), new RegisterResultCallback(this));
    }
}
