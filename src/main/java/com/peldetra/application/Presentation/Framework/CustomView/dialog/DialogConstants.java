/*
 * Shared timing and message code: an 8000 ms delay before a loading dialog becomes cancelable
 * again.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

class DialogConstants {
    static final int DISMISS_DIALOG_DELAY_TIME = 8000;

    static class MessageType {
        static final int DIALOG_DISMISS = 1;
    }
}
