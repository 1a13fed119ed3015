/*
 * Builds and sends the launch screen's version check-in. checkUpdate reads this app's version from
 * the package manager and wraps it with the device and an OS entity into a ClientCheckinRequest.
 * It hands the request to a CheckinManager together with a CheckinCallback bound to this
 * presenter. The callback reads the reply through getService and updates the screen through
 * getView, so both are reached through this presenter. The other public methods forward
 * splash-video and view-binding calls to the LaunchView.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.Data.Entity.InstalledApp;
import com.peldetra.application.Data.Entity.OSEntity;
import com.peldetra.application.Data.Entity.RequestBody.ClientCheckinRequest;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.LaunchView;
import com.peldetra.application.interaction.CheckinManager;

public class CheckinPresenter extends BasePresenter {

    LaunchView view;
    CheckinManager service;
    Context context;

    public CheckinPresenter(LaunchView view, Context context) {
        this.view = view;
        service = new CheckinManager();
        this.context = context;
    }

    public CheckinManager getService() {
        return service;
    }

    public void bindViews() {
        getView().bindViews();
    }

    protected LaunchView getView() {
        return view;
    }

    public void playSplashVideo() {
        getView().playSplashVideo();
    }

    public void releaseSplashVideo() {
        getView().releaseSplashVideo();
    }

    public void checkUpdate() {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        // If the package lookup fails, these defaults are sent instead: version code 1 and an
        // empty version name.
        int versionCode = 1;
        String versionName = "";
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 16384);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ClientCheckinRequest request = new ClientCheckinRequest();
        Device device = BaseApplication.getInstance().getDevice();
        OSEntity osEntity = new OSEntity();
        osEntity.setType("android");
        // The OS version field carries this app's versionName, not the platform's version.
        osEntity.setVersion(versionName);
        InstalledApp app = new InstalledApp();
        app.setInternalVersion(versionCode);
        app.setName("android_playplus");
        request.setInstalledApp(app);
        request.setOs(osEntity);
        request.setDevice(device);
        // The callback keeps a reference to this presenter, and through it to the service that
        // will hold the response.
        getService().checkin(request, new CheckinCallback(this));
    }

}
