package com.telvinor.android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.telvinor.android.activity.content.BlankContent;
import com.telvinor.android.common.TextProvider;
import com.telvinor.android.common.logs.TakeawayLog;
import com.telvinor.android.deprecateddata.Dataset;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.ui.dialog.AlertDialogExtensionsKt;
import com.telvinor.android.ui.dialog.TakeawayAlertDialog;

import javax.inject.Inject;

/**
 * The legacy screens' base: a subclass sets its content in initContent (from onCreate) and starts
 * its work in layoutLoaded, which runs once its own onCreate (and its injection) is done. Its
 * alerts report back through onDialogResult.
 */
public abstract class TakeawayActivity extends AppCompatActivity {

  protected BlankContent content;

  @Inject
  protected ConfigRepository configRepository;
  @Inject
  protected UserRepository userRepository;
  @Inject
  protected ClientIdsRepository clientIdsRepository;
  @Inject
  protected Dataset dataset;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContent();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    layoutLoaded(savedInstanceState);
  }

  protected abstract void initContent();

  protected void layoutLoaded(Bundle savedInstanceState) {
  }

  /** An alert of this screen was dismissed with the callback code it was given. */
  public void onDialogResult(int callbackCode, Bundle arguments) {
  }

  /**
   * The text that the resources name by page, section and key (each a string resource holding
   * that level's name).
   */
  public final String getString(@StringRes int page, @StringRes int section, @StringRes int key) {
    return TextProvider.get(getString(page), getString(section), getString(key));
  }

  public void closeTakeawayDialog() {
    dismissTakeawayDialog();
  }

  /** The base shows no dialog of its own; subclasses drop theirs here. */
  public void dismissTakeawayDialog() {
  }

  /** A message that the web service sends with an answer is shown as it comes. */
  protected void showEmergencyMessage(String message) {
    if (message != null && !message.isEmpty()) {
      TakeawayAlertDialog alert = new TakeawayAlertDialog(this).setMessage(message);
      AlertDialogExtensionsKt.setOkButtonAsPositive(alert);
      alert.show();
    }
  }

  /** The data this screen rests on is gone (the process was restarted): the app starts again. */
  protected void activityOutofDate() {
    TakeawayLog.log("Screen data out of date, restarting the app.");
    Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (start != null) {
      startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    finish();
  }
}
