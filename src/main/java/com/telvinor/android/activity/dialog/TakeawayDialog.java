package com.telvinor.android.activity.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

/** The legacy screens' dialog, shown over the activity that owns it. */
public class TakeawayDialog extends AppCompatDialog {

  public TakeawayDialog(Activity activity) {
    super(activity);
  }
}
