/*
 * Supplies playback options for the video player as fixed values: software decoding, render type
 * 1, auto-rotate, full screen, auto-play and seeking on, and looping, debug and mute off.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PlayerSettings {

  private Context appContext;
  private SharedPreferences preferences;

  public PlayerSettings(Context context) {
    // Keeps the application context, which lives as long as the process, so holding it here does
    // not keep a shorter-lived context such as an activity alive.
    appContext = context.getApplicationContext();
    preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
  }

  public boolean isHardwareDecoding() {
    return false;
  }

  public int getRenderType() {
    return 1;
  }

  public boolean isAutoRotate() {
    return true;
  }

  public boolean isFullScreenEnabled() {
    return true;
  }

  public boolean isLooping() {
    return false;
  }

  public String getUserAgent() {
    return "";
  }

  public boolean isDebugEnabled() {
    return false;
  }

  public boolean isMuted() {
    return false;
  }

  public boolean isAutoPlay() {
    return true;
  }

  public boolean isSeekEnabled() {
    return true;
  }
}
