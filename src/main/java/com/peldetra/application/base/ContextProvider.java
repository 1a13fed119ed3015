/*
 * Hands out the BaseApplication singleton as a Context for code that holds none of its own.
 */
package com.peldetra.application.base;

import android.content.Context;

import com.peldetra.application.Presentation.Application.BaseApplication;

public class ContextProvider {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
