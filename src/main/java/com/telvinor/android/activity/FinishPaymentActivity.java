/*
 * Confirms an online payment after checkout by asking the backend for its status, polling while it
 * is pending, and then opening the order details screen. onCreate reads the status model, reorder
 * flag and delivery type that newIntent packs into the intent. layoutLoaded shows a
 * FinishPaymentDialog and, for payment-required states, calls finishOrder. A successful result
 * goes to processOnlinePayment, and an error goes through processError to processErrorCode.
 * processErrorCode either shows a final message and tracks it, or schedules finishOrder again on
 * handler. The shared counter marks the first Google Pay request and caps how long polling lasts.
 */
package com.telvinor.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.telvinor.android.R;
import com.telvinor.android.TakeawayApplication;
import com.telvinor.android.activity.content.BlankContent;
import com.telvinor.android.activity.dialog.FinishPaymentDialog;
import com.telvinor.android.activity.dialog.TakeawayDialog;
import com.telvinor.android.activity.orderdetails.revamp.RevampedOrderDetailsActivityImpl;
import com.telvinor.android.analytics.AnalyticsCheckoutType;
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsPaymentStatus;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.checkout.overview.uimodel.PaymentStatusUiModel;
import com.telvinor.android.common.TextProvider;
import com.telvinor.android.common.logs.TakeawayLog;
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen;
import com.telvinor.android.domain.user.User;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.time.ServerTimeRepository;
import com.telvinor.android.repository.placeorder.GooglePayRequestDomainModel;
import com.telvinor.android.requests.RequestEventHandler;
import com.telvinor.android.requests.parameters.OnlinePaymentStatusRequestParameter;
import com.telvinor.android.requests.result.OnlinePaymentStatusRequestResult;
import com.telvinor.android.requests.result.RequestError;
import com.telvinor.android.requests.result.RequestResult;
import com.telvinor.android.ui.activity.ActivityTransitionsKt;
import com.telvinor.android.ui.dialog.AlertDialogExtensionsKt;
import com.telvinor.android.ui.dialog.TakeawayAlertDialog;
import com.telvinor.android.ui.dialog.TakeawayProgressDialog;

import javax.inject.Inject;

public class FinishPaymentActivity extends TakeawayActivity {

	/**
	 * Created only in layoutLoaded when a country and a status are present; processErrorCode and
	 * processOnlinePayment write their messages into it.
	 */
	private FinishPaymentDialog finishPaymentDialog;
	private PaymentStatusUiModel paymentStatus;
	/**
	 * Request counter: layoutLoaded sets it to 1, each processError call adds one, and so does the
	 * first Google Pay result.
	 */
	private int counter;

	private String deliveryType;
	private boolean isReorder;

	/**
	 * handler and pollRunnable form the pending poll that cancelRequest removes.
	 */
	private Handler handler = new Handler();
	private Runnable pollRunnable = null;
	/**
	 * Upper bound for counter while the status stays PENDING; reaching it turns pending into
	 * expired.
	 */
	private static final int MAX_COUNTER = 60;

	/**
	 * Shown again by onResume if it exists and is hidden; dismissTakeawayDialog resets it to null.
	 */
	private TakeawayDialog alertMessage;

	/**
	 * Status codes compared with the last two digits of a numeric error code in processErrorCode.
	 */
	public static final int CANCELLED = 5;
	public static final int EXPIRED = 3;
	public static final int ANDROID_PAY_EXPIRED = 7;
	public static final int SODEXO_INSUFFICIENT_BALANCE = 20;
	public static final int PENDING = 6;

	/**
	 * Taken from the deep link's "reference" query parameter, or "0" if it has none. It stays null
	 * without a matching deep link. The value "1" makes the PayPal request carry the user's
	 * credentials.
	 */
	private String billingAgreement;

	/**
	 * Dismiss callback codes, which the dialogs pass back to onDialogResult.
	 */
	public static final int DIALOG_CALLBACK_FINISH = 80;
	private static final int DIALOG_CALLBACK_NO_COUNTRY = 81;
	private static final int DIALOG_CALLBACK_STATUS_ERROR = 82;

	@Inject
	protected AnalyticsPaymentMethodMapper analyticsPaymentMethodMapper;
	@Inject
	protected AnalyticsTitleManager analyticsTitleManager;
	@Inject
	protected ServerTimeRepository serverTimeRepository;
	@Inject
	protected RestaurantRepository restaurantRepository;
	@Inject
	protected TrackingManager trackingManager;

	/**
	 * The extra keys used here must match the ones onCreate reads back.
	 */
	public static Intent newIntent(Context context, PaymentStatusUiModel paymentStatus, boolean isReorder, String deliveryType) {
		return new Intent(context, FinishPaymentActivity.class)
				.putExtra("payment_status", paymentStatus)
				.putExtra("extra_is_reorder", isReorder)
				.putExtra("delivery_type", deliveryType);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TakeawayApplication.getOrderFlowComponent().inject(this);

		deliveryType = getIntent().getStringExtra("delivery_type");
		paymentStatus = getIntent().getParcelableExtra("payment_status");
		isReorder = getIntent().getBooleanExtra("extra_is_reorder", false);
		// Without a status the screen is finished, and layoutLoaded checks paymentStatus again
		// before using it.
		if (paymentStatus == null) {
			TakeawayLog.log(new IllegalStateException("FinishPaymentActivity without Order"));
			finish();
		}
	}

	@Override
	public void onResume () {
		super.onResume();
		if (alertMessage != null && !alertMessage.isShowing()) {
			alertMessage.show();
		}
	}

	@Override
	protected void onDestroy() {
		// A poll still scheduled when the screen goes is dropped with it.
		cancelRequest();
		super.onDestroy();
	}



	@Override
	protected void initContent() {
		content = new BlankContent();
	}

	@Override
	protected void layoutLoaded(Bundle savedInstanceState) {
		super.layoutLoaded(savedInstanceState);

		TakeawayLog.log("Finish Payment screen opened.");

		// The status dialog and polling need both a loaded country and a status; otherwise the
		// NO_COUNTRY alert is shown instead.
		if (configRepository.getCountryLiveData().getValue() != null && paymentStatus != null) {
			String statusText = "";

			// Picks the payment method's label for the dialog by id. Any id not listed leaves
			// statusText empty.
			switch (paymentStatus.getPaymentMethodId()) {
				case 3:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_ideal);
					break;
				case 6:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_creditcard);
					break;
				case 18:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_paypal);
					break;
				case 26:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_post_finance);
					break;
				case 36:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_sodexo);
					break;
				case 15:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_klarna);
					break;
				case 31:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_payu);
					break;
				case 16:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_mrcash);
					break;
				case 30:
					statusText = getString(R.string.contact_page, R.string.payment_section, R.string.payment_google_pay);
					break;
			}

			finishPaymentDialog = new FinishPaymentDialog(this, paymentStatus, statusText);
			finishPaymentDialog.show();

			Intent intent = getIntent();
			if (intent.getData() != null) {
				Uri uri = intent.getData();
				// Accepts either the app's own scheme or an "intent" URI whose fragment names that
				// scheme.
				if (uri.getScheme().equals(getString(R.string.scheme)) || (uri.getScheme().equals("intent") && uri.getFragment().contains("scheme=" + getString(R.string.scheme)))) {
					billingAgreement = uri.getQueryParameter("reference") == null ? "0" : uri.getQueryParameter("reference");
				}
			}

			// Only these two states start the request chain; counter = 1 marks the first request,
			// which for Google Pay is the one that carries the token.
			if (paymentStatus instanceof PaymentStatusUiModel.OnlinePaymentRequired || paymentStatus instanceof PaymentStatusUiModel.GooglePayVerificationRequired) {
				counter = 1;
				finishOrder();
			} else {
				// Any other status can't be checked, so an error is shown whose dismissal finishes
				// the screen.
				TakeawayAlertDialog takeawayAlertDialog = new TakeawayAlertDialog(this);

				AlertDialogExtensionsKt.setConnectionErrorMessage(takeawayAlertDialog);
				takeawayAlertDialog.setMessage("checkout", "payment", "online_order_missing_error");
				AlertDialogExtensionsKt.setOkButtonAsPositive(takeawayAlertDialog);
				takeawayAlertDialog.setDismissCallback(DIALOG_CALLBACK_FINISH);

				takeawayAlertDialog.show();
			}
		} else {
			TakeawayAlertDialog takeawayAlertDialog = new TakeawayAlertDialog(this);

			AlertDialogExtensionsKt.setConnectionErrorMessage(takeawayAlertDialog);
			takeawayAlertDialog.setMessage("checkout", "payment", "online_order_missing_error");
			AlertDialogExtensionsKt.setOkButtonAsPositive(takeawayAlertDialog);
			takeawayAlertDialog.setDismissCallback(DIALOG_CALLBACK_NO_COUNTRY);

			takeawayAlertDialog.show();
		}
	}


	@Override
	public void onDialogResult(int callbackCode, Bundle arguments) {
		switch (callbackCode) {
			case DIALOG_CALLBACK_FINISH:
			case DIALOG_CALLBACK_STATUS_ERROR:
				closeTakeawayDialog();
				finish();
				break;
			case DIALOG_CALLBACK_NO_COUNTRY:
				closeTakeawayDialog();
				// Finishes only when both the country list and the country have loaded. Otherwise
				// activityOutofDate is called instead.
				if (configRepository.getCountryList().getValue() != null && configRepository.getCountryLiveData().getValue() != null) {
					finish();
				} else {
					activityOutofDate();
				}
				break;
		}
	}

	private void finishOrder() {
		final TakeawayProgressDialog progressDialog = new TakeawayProgressDialog(this);

		try {
			// A failure while showing the loading dialog is only logged, so the status request is
			// still sent.
			progressDialog.setTitle(TextProvider.get("takeaway", "dialog", "loading_title")).setMessage(TextProvider.get("takeaway", "dialog", "loading_message")).show();
		} catch (Exception e) {
			TakeawayLog.log(e);
		}

		TakeawayLog.log("Send order status request WS start.");

		final OnlinePaymentStatusRequestParameter params = new OnlinePaymentStatusRequestParameter();
		params.setUniquePaymentId(paymentStatus.getInvoiceKey());
		params.setPaymentMethod(String.valueOf(paymentStatus.getPaymentMethodId()));

		// Ids not listed here send no status request, and the loading dialog is closed again.
		switch (paymentStatus.getPaymentMethodId()) {
			case 3:
				params.setPaymentMethodString("idealmobiel");
				break;
			case 6:
				params.setPaymentMethodString("creditcardmobiel");
				break;
			case 18:
				params.setPaymentMethodString("paypalmobiel");
				// Sent as is, so without a deep link this is null.
				params.setSaveReference(billingAgreement);

				// Only the exact value "1" adds the user name and credentials to the request.
				if(billingAgreement != null && billingAgreement.equals("1")) {
					User user = userRepository.getUser();
					params.setUserName(user.getUsernameOrEmail());
					params.setCredentials(user.getCredentials());
				}
				break;
			case 26:
				params.setPaymentMethodString("postfinancestatus");
				break;
			case 36:
				params.setPaymentMethodString("sodexostatus");
				break;
			case 15:
				params.setPaymentMethodString("sofortmobiel");
				break;
			case 31:
				params.setPaymentMethodString("payumobiel");
				break;
			case 16:
				params.setPaymentMethodString("mrcashmobiel");
				break;
			case 30:
				if (paymentStatus instanceof PaymentStatusUiModel.GooglePayVerificationRequired) {
					PaymentStatusUiModel.GooglePayVerificationRequired googlePayStatus =
							(PaymentStatusUiModel.GooglePayVerificationRequired) paymentStatus;
					GooglePayRequestDomainModel googlePayRequest =
							new GooglePayRequestDomainModel(
									googlePayStatus.getDetails().getToken(),
									googlePayStatus.getDetails().getAccountVerified(),
									googlePayStatus.getDetails().getCardHolderAuthenticated()
							);
					// The token goes with the first request only (counter == 1); later status
					// requests send null Google Pay data.
					params.setGooglePayData(counter == 1 ? googlePayRequest : null);
					params.setPaymentMethodString("androidpaymobiel");
				} else {
					// A Google Pay id whose model isn't GooglePayVerificationRequired has no token
					// to send. A local error is therefore built and passed through processError,
					// which also adds one to counter.
					RequestError error = new RequestError();
					error.setErrorMessage("Invalid Google Pay data received from API");
					progressDialog.dismiss();
					processError(error);
					return;
				}
				break;
			default:
				progressDialog.dismiss();
				return;
		}

		dataset.getRequestHelper().sendOnlinePaymentStatusRequest(params, new RequestEventHandler(this) {
			@Override
			public void onResult(RequestResult result) {
				progressDialog.dismiss();

				TakeawayLog.log("Send order status request WS result received.");
				showEmergencyMessage(result.getEmergencyMessage());
				// Google Pay: the first request sends the token, a second one fetches the status
				if (paymentStatus.getPaymentMethodId() == 30 && counter == 1) {
					counter++;
					finishOrder();
				} else {
					// The cast in processOnlinePayment expects an OnlinePaymentStatusRequestResult
					// here.
					processOnlinePayment(result);
				}
			}

			@Override
			public void onError(RequestError error) {
				progressDialog.dismiss();

				TakeawayLog.log(new Throwable(error.getErrorMessage() + " " + params.getParameters()));
				TakeawayLog.log("Send order status request WS request error with code: " + error.getErrorCode());
				processError(error);
			}
		});
	}

	/**
	 * The error code packs the payment id and the status together: "1806" gives paymentId 18 and
	 * statusCode 6 (PENDING). A code that won't parse keeps statusCode -1, which falls to the
	 * FAILED branch, and the id comes from the status model instead. The thread only hands the
	 * work back to runOnUiThread, so processErrorCode always runs on the main thread.
	 */
	public void processError(final RequestError error) {
		counter++;

		new Thread() {
			@Override
			public void run() {
				runOnUiThread(() -> {
					int statusCode = -1;
					int paymentId;

					try {
						paymentId = Integer.parseInt(error.getErrorCode()) / 100;

						statusCode = Integer.parseInt(error.getErrorCode()) % 100;
					} catch (NumberFormatException e) {
						paymentId = paymentStatus.getPaymentMethodId();
					}

					processErrorCode(statusCode, paymentId);
				});
			}
		}.start();
	}

	/**
	 * Every branch except PENDING ends the flow, setting the final message and tracking the error
	 * once. PENDING schedules finishOrder again.
	 */
	private void processErrorCode(int statusCode, int paymentId) {
		switch (statusCode) {
			case EXPIRED:
			case ANDROID_PAY_EXPIRED:
				finishPaymentDialog.setStatusMessage(getString(R.string.contact_page, R.string.payment_section, R.string.payment_online_status_two));
				trackPaymentError(paymentId, AnalyticsPaymentStatus.EXPIRED);
				break;
			case SODEXO_INSUFFICIENT_BALANCE:
				finishPaymentDialog.setStatusMessage(getString(R.string.contact_page, R.string.payment_section, R.string.sodexo_error_insufficient_balance));
				trackPaymentError(paymentId, AnalyticsPaymentStatus.INSUFFICIENT_BALANCE);
				break;
			case CANCELLED:
				finishPaymentDialog.setStatusMessage(getString(R.string.contact_page, R.string.payment_section, R.string.payment_online_status_four));
				trackPaymentError(paymentId, AnalyticsPaymentStatus.CANCELLED);
				break;
			case PENDING:
				// For most methods the first error makes counter 2, so polls are scheduled for
				// counter 2 through 59. That is 58 polls, about ten minutes at 10 s each. At 60
				// the payment is shown as expired.
				if (counter < MAX_COUNTER) {
					// PayU (31) is polled less often
					long delay = paymentId == 31 ? 15000L : 10000L;

					pollRunnable = () -> finishOrder();
					// cancelRequest removes pollRunnable from this handler, so pollRunnable and
					// handler must stay the pair used by postDelayed.
					handler = new Handler();
					// A new handler replaces the field on each poll, and the old one had already
					// run its single callback.
					handler.postDelayed(pollRunnable, delay);

					// Pending mode starts on the first pending reply only. For Google Pay counter
					// is already 2 after the token request, so its first error makes 3 and this
					// branch doesn't run.
					if (counter == 2) {
						finishPaymentDialog.startPendingModeDelay();
					}
				} else {
					finishPaymentDialog.setStatusMessage(getString(R.string.contact_page, R.string.payment_section, R.string.payment_online_status_two));
					trackPaymentError(paymentId, AnalyticsPaymentStatus.EXPIRED);
				}
				break;
			default:
				finishPaymentDialog.setStatusMessage(getString(R.string.contact_page, R.string.payment_section, R.string.payment_online_status_three));
				trackPaymentError(paymentId, AnalyticsPaymentStatus.FAILED);
				break;
		}
	}

	/**
	 * The paymentStatus parameter here is the analytics status and hides the UI model field of the
	 * same name.
	 */
	private void trackPaymentError(Integer paymentMethodId, AnalyticsPaymentStatus paymentStatus) {
		trackingManager.trackPaymentError(
				analyticsTitleManager.getPaymentError(),
				analyticsPaymentMethodMapper.map(paymentMethodId),
				paymentStatus,
				deliveryType,
				AnalyticsCheckoutType.V2);
	}

	/**
	 * Called only from a successful status result. It shows the success text, keeps the client id
	 * and opens order details with the order number from the status model.
	 */
	public void processOnlinePayment(RequestResult result) {
		if (finishPaymentDialog != null && finishPaymentDialog.isShowing()) {
			finishPaymentDialog.setStatusMessage(getString(R.string.contact_page, R.string.payment_section, R.string.payment_online_status_success));
		}

		String clientId = ((OnlinePaymentStatusRequestResult) result).getClientId();

		//Store the client id if none is stored yet and the user isn't logged in
		if ((clientIdsRepository.getClientId() == null || clientIdsRepository.getClientId().length() == 0) && configRepository.getCountryLiveData().getValue() != null && !userRepository.getUser().isLoggedIn()) {
			clientIdsRepository.setClientId(clientId);
		}

		TakeawayLog.log("Process online payment success.Open Success screen.");
		startActivity(RevampedOrderDetailsActivityImpl.Companion.newIntent(
				this,
				paymentStatus.getOrderNumber(),
				OrderDetailsReferralScreen.CHECKOUT,
				isReorder,
				paymentStatus.isSuccessfulRecurringPayment()
		));
		ActivityTransitionsKt.transitionExitToScrimEnterSlideUp(this);
		// The dialog is dismissed here, but the activity itself isn't finished by this method.
		finishPaymentDialog.dismiss();
	}

	/**
	 * Removes only the pending delayed poll; a status request already in flight still delivers its
	 * result.
	 */
	public void cancelRequest() {
 		if (pollRunnable != null) {
			handler.removeCallbacks(pollRunnable);
		}
	}

	@Override
	public void dismissTakeawayDialog() {
		super.dismissTakeawayDialog();

		// Cleared so onResume no longer shows a dismissed alert again.
		alertMessage = null;
	}

	@Override
	public void onBackPressed(){
		// The first back press only closes the status dialog. A later one drops any scheduled poll
		// and leaves the screen.
		if(finishPaymentDialog != null && finishPaymentDialog.isShowing()){
			finishPaymentDialog.close();
		} else {
			cancelRequest();
			super.onBackPressed();
		}
	}
}
