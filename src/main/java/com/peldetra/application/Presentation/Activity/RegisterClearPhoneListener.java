/*
 * Empties the phone field. The resulting change fires RegisterPhoneWatcher, which hides this clear
 * row and updates the buttons.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class RegisterClearPhoneListener implements View.OnClickListener {
    final RegisterActivityView view;

    RegisterClearPhoneListener(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.activity.editPhone.setText("");
    }
}
