/*
 * Holds process-wide setup and state for the app. onCreate runs the setup only in the process
 * named com.peldetra.application. There it records the singleton and then calls initImageLoader,
 * initCacheDirs (which also sets up the database), loadVersionInfo and initDevice, in that order.
 * Other code reads the results from the static path and version fields and from getDevice.
 * countdownStart is a shared value kept through its getter and setter.
 */
package com.peldetra.application.Presentation.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.f.a.a_2;
import com.peldetra.application.Data.Entity.Device;
import com.peldetra.application.util.ProcessUtils;
import com.peldetra.application.util.RealmHelper;
import com.peldetra.application.util.UserPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application{

    Resources resources;

    String packageName;
    public Long countdownStart;
    /**
     * Set only in onCreate of the main process, so getInstance returns null before that and in
     * every other process.
     */
    private static BaseApplication instance;
    private List<Activity> activityStack = new ArrayList<>();
    public static String appName = "PELDETRA";
    public static String deviceType = "android";
    private Activity currentActivity;
    private Device device;

    public static String downloadPath;
    public static String cachePath;
    public static String imagePath;
    public static int versionCode;
    public static String versionName;

    public static BaseApplication getInstance() {
        return instance;
    }

    private void initDevice() {
        this.device = createDevice();
    }

    void initImageLoader(){
        a_2.a(this);
    }

    public void setCurrentActivity(Activity newActivity){
        this.currentActivity = newActivity;
    }

    /**
     * The value is boxed, so getCountdownStart returns null until something sets it; startup does
     * not.
     */
    public void setCountdownStart(Long startMillis) {
        this.countdownStart = startMillis;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * os and rom both get the SDK level as text, so 23 becomes "23". ppi is the horizontal density
     * with its fraction dropped, so 403.4 gives "403".
     */
    Device createDevice() {
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        Device device = new Device();
        device.setType(deviceType);
        device.setModel(android.os.Build.MODEL);
        device.setOs(String.valueOf(android.os.Build.VERSION.SDK_INT));
        device.setRom(String.valueOf(android.os.Build.VERSION.SDK_INT));
        device.setPpi(String.valueOf((int)dm.xdpi));
        // Both reads go through TelephonyManager and need the phone-state permission; without it
        // they throw, and the device goes on without them.
        try {
            device.setImei(tm.getDeviceId());
            device.setImsi(tm.getSubscriberId());
        } catch (SecurityException e) {
        }
        // Width comes before height, in pixels of the metrics current at startup.
        device.setResolution(dm.widthPixels,dm.heightPixels);
        return device;
    }

    public void initCacheDirs() {
        // Both start as relative suffixes and are rewritten below to absolute paths ending in a
        // slash; on mounted storage cachePath becomes the storage root followed by
        // /PELDETRA/cache/.
        cachePath = "/" + appName + "/cache/";
        downloadPath = "/" + appName + "/download/";

        File fileCache = null;
        File fileDownload = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// 判断sdcard卡是否插入
            fileCache = new File(Environment.getExternalStorageDirectory().getPath() + cachePath);
            fileDownload = new File(Environment.getExternalStorageDirectory().getPath() + downloadPath);
        } else {
            fileCache = new File(this.getCacheDir().getAbsolutePath() + cachePath);
            fileDownload = new File(this.getCacheDir().getAbsolutePath() + downloadPath);
        }

        // mkdirs also creates missing parents, so the PELDETRA folder need not exist first.
        if (!fileCache.exists()) {
            fileCache.mkdirs();
        }
        if (!fileDownload.exists()){
            fileDownload.mkdirs();
        }

        cachePath = fileCache.getAbsolutePath() + "/";
        // cachePath already ends in a slash, so this path has a doubled separator, which File
        // collapses; imagePath becomes the cache path followed by image/.
        File imageFile = new File(cachePath+"/image/");
        if (!imageFile.exists()){
            imageFile.mkdirs();
        }
        downloadPath = fileDownload.getAbsolutePath() + "/";
        File dwFile = new File(downloadPath);
        if (!dwFile.exists()){
            dwFile.mkdirs();
        }
        imagePath = imageFile.getAbsolutePath()  + "/";

        // Runs last, so every call of initCacheDirs also runs initDatabase.
        initDatabase();
    }

    void initDatabase() {
        // A per-user Realm is opened only when the user is logged in with a non-empty id.
        if (UserPrefs.isLoggedIn()) {
            String userId = UserPrefs.getUserId(this);
            // A missing or empty user id falls back to the default database even while logged in.
            if (null == userId || userId.isEmpty()) {
                RealmHelper.initDefaultRealm(this);
            }else{
                RealmHelper.initRealm(this,userId);
            }
        }else {
            RealmHelper.initDefaultRealm(this);
        }
    }

    public void loadVersionInfo() {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // On NameNotFoundException both version fields keep their earlier values, 0 and null
            // by default.
            this.versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public Long getCountdownStart() {
        return this.countdownStart;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android can start the Application in more than one process; any process whose name
        // differs or cannot be found skips every setup step below.
        int pid = android.os.Process.myPid();
        String processAppName = ProcessUtils.getProcessName(this, pid);
        if (processAppName == null ||!processAppName.equals("com.peldetra.application")) {
            return;
        }else{
            this.resources = this.getResources();
            this.packageName = this.getPackageName();
            instance = this;
            initImageLoader();

            initCacheDirs();
            loadVersionInfo();
            initDevice();
        }
    }
}
