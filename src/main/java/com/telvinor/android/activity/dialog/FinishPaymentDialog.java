package com.telvinor.android.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.telvinor.android.R;
import com.telvinor.android.checkout.overview.uimodel.PaymentStatusUiModel;
import com.telvinor.android.common.TextProvider;

/**
 * The online-payment result screen's dialog: the payment method's text while the status is asked,
 * then the status that the screen sets. While a payment stays pending, the dialog says so after a
 * short delay.
 */
public class FinishPaymentDialog extends TakeawayDialog {
  private static final long PENDING_MODE_DELAY = 5000L;

  private final String statusText;
  private final Handler handler = new Handler();
  private TextView statusView;

  public FinishPaymentDialog(Activity activity, PaymentStatusUiModel paymentStatus, String statusText) {
    super(activity);
    this.statusText = statusText;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_finish_payment);
    ((TextView) findViewById(R.id.finishPaymentTitle)).setText(statusText);
    statusView = findViewById(R.id.finishPaymentStatus);
  }

  public void setStatusMessage(String message) {
    statusView.setText(message);
    findViewById(R.id.finishPaymentProgress).setVisibility(View.GONE);
  }

  public void startPendingModeDelay() {
    handler.postDelayed(() -> statusView.setText(TextProvider.get("checkout", "payment", "online_status_one")), PENDING_MODE_DELAY);
  }

  /** Closes the dialog; a pending status that was to be shown is dropped. */
  public void close() {
    handler.removeCallbacksAndMessages(null);
    dismiss();
  }
}
