/*
 * Builds, for each legacy web service call, a Retrofit whose single POST goes to the configured
 * base URL plus the call's method name, with the call's fields as a form. requestResult then
 * awaits it through ApiRequestManager and wraps the answer. The fields are fixed when the Retrofit
 * is built, so each Retrofit carries one request's parameters. Answers are read as JSON into the
 * result class given to buildRetrofit, or into a plain RequestResult when they carry requestError.
 * The online-payment status call skips Retrofit: it posts with OkHttp directly and hands the
 * answer to a RequestEventHandler on the main thread.
 */
package com.telvinor.android.repositories.shared.request

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.repositories.allowance.result.AllowanceData
import com.telvinor.android.repositories.deliveryarea.model.DeliveryAreaInfoDataModel
import com.telvinor.android.repositories.idealbanks.IdealBanksDataModel
import com.telvinor.android.repositories.restaurant.RestaurantListParameters
import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListResponse
import com.telvinor.android.repositories.menu.datasources.MenuData
import com.telvinor.android.repositories.newsletter.model.NewsletterSubscriptionData
import com.telvinor.android.repositories.newsletter.parameter.NewsletterSubscriptionParameters
import com.telvinor.android.repositories.placeorder.data.OrderDataModel
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRequestParameters
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import com.telvinor.android.repositories.userinfo.models.UserAddressesData
import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import com.telvinor.android.repositories.shared.request.result.GenericOkResult
import com.telvinor.android.repositories.shared.request.result.RequestResult
import com.telvinor.android.repositories.voucher.parser.VoucherData
import android.os.Handler
import android.os.Looper
import com.telvinor.android.requests.RequestEventHandler
import com.telvinor.android.requests.parameters.OnlinePaymentStatusRequestParameter
import com.telvinor.android.requests.result.OnlinePaymentStatusRequestResult
import okhttp3.Call
import okhttp3.Callback
import com.telvinor.android.repositories.impressum.ImpressumData
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsData
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRequestParameters
import com.telvinor.android.repositories.menurules.MenuRulesData
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailDataModel
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailRequestParameter
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Builds the Retrofit of each legacy web service call. The call is a POST of form fields to
 * `wsBaseUrl + method`; the answer is JSON read into the call's [RequestResult] subclass. Use it
 * as `getRetrofitX(...).create(ApiRequestManager::class.java).deferred.await()`.
 */
open class RequestHelper @Inject constructor(
    private val configuration: TakeawayConfiguration
) {

    /**
     * productIds goes out as a single text field, in whatever form the caller joined the ids.
     */
    fun getRetrofitCheckVoucher(
        voucherCode: String,
        siteCode: String,
        restaurantId: String,
        email: String,
        clientId: String,
        productIds: String
    ): Retrofit = buildRetrofit(
        "checkvoucher", VoucherData::class.java,
        "voucherCode" to voucherCode,
        "siteCode" to siteCode,
        "restaurantId" to restaurantId,
        "email" to email,
        "clientId" to clientId,
        "productIds" to productIds
    )

    /**
     * The country is sent as the text of its sitecode, as in the other account calls here.
     */
    fun getRetrofitRecurringPaymentsStatus(params: GetRecurringPaymentParameters): Retrofit = buildRetrofit(
        "recurringpaymentsstatus", RecurringPaymentData::class.java,
        "siteCode" to params.country.sitecode.toString(),
        "clientId" to params.clientId,
        "username" to params.username,
        "credentials" to params.credentials
    )

    /**
     * Unlike the status call, this call fills credentials from params.token and sends the payment
     * method id as text. The answer is read as GenericOkResult.
     */
    fun getRetrofitDeleteRecurringPayment(params: DeleteRecurringPaymentParameters): Retrofit = buildRetrofit(
        "deleterecurringpayment", GenericOkResult::class.java,
        "siteCode" to params.country.sitecode.toString(),
        "paymentMethodId" to params.paymentMethodId.toString(),
        "clientId" to params.clientId,
        "username" to params.username,
        "credentials" to params.token
    )

    fun getRetrofitIdealBanks(restaurantId: String): Retrofit = buildRetrofit(
        "idealbanks", IdealBanksDataModel::class.java,
        "restaurantId" to restaurantId
    )

    /**
     * The language is the text the caller passes, not a Language converted to its iso code.
     */
    fun getRetrofitMenu(restaurantId: String, language: String): Retrofit = buildRetrofit(
        "menu", MenuData::class.java,
        "restaurantId" to restaurantId,
        "language" to language
    )

    /**
     * Sends the same three account fields as getRetrofitUserAddresses; only the method name and
     * the result class differ.
     */
    fun getRetrofitAllowance(params: UserInfoParameters): Retrofit = buildRetrofit(
        "allowance", AllowanceData::class.java,
        "siteCode" to params.country.sitecode.toString(),
        "username" to params.emailOrUserName,
        "credentials" to params.token
    )

    fun getRetrofitUserAddresses(params: UserInfoParameters): Retrofit = buildRetrofit(
        "useraddresses", UserAddressesData::class.java,
        "siteCode" to params.country.sitecode.toString(),
        "username" to params.emailOrUserName,
        "credentials" to params.token
    )

    /**
     * When subscribe is null, the field is left out of the form, so the service gets only the
     * other five fields.
     */
    fun getRetrofitNewsletterSubscription(params: NewsletterSubscriptionParameters): Retrofit = buildRetrofit(
        "newsletter", NewsletterSubscriptionData::class.java,
        "siteCode" to params.country.sitecode.toString(),
        "language" to params.language.iso,
        "email" to params.email,
        "loggedIn" to params.isEmailLoggedIn.toString(),
        "subscribe" to params.subscribe?.toString()
    )

    /**
     * The endpoint comes from params.method, so this one parameter class can address more than one
     * order call. with(params) makes each field name below read the params property of the same
     * name.
     */
    fun getRetrofitPlaceOrder(params: PlaceOrderRequestParameters): Retrofit = with(params) {
        // Any field whose value is null is dropped from the form, not sent as empty text.
        buildRetrofit(
            method, OrderDataModel::class.java,
            "fullName" to fullName, "companyName" to companyName, "street" to street,
            "postcode" to postcode, "city" to city, "phone" to phone, "email" to email,
            "orderTime" to orderTime, "cashAmount" to cashAmount, "deliveryNote" to deliveryNote,
            "newsletter" to newsletter, "restaurantId" to restaurantId, "orderContents" to orderContents,
            "siteCode" to siteCode, "language" to language, "countryInternalCode" to countryInternalCode,
            "clientId" to clientId, "paymentMethodId" to paymentMethodId, "bankId" to bankId,
            "firebaseToken" to firebaseToken, "deliveryAreaId" to deliveryAreaId,
            "applicationId" to applicationId, "extraInfo" to extraInfo, "username" to username,
            "credentials" to credentials, "userAddressId" to userAddressId, "orderMode" to orderMode,
            "recurringPayment" to recurringPayment, "voucherCode" to voucherCode, "latitude" to latitude,
            "longitude" to longitude, "productNotes" to productNotes, "hasCoordinates" to hasCoordinates,
            "googlePlaceId" to googlePlaceId, "takeawayPay" to takeawayPay,
            "takeawayPayReference" to takeawayPayReference
        )
    }

    /**
     * Asks the online-payment status of an order (the call that [params] names) on a background
     * thread; [handler] gets the answer, or the error written in it, on the main thread.
     */
    fun sendOnlinePaymentStatusRequest(params: OnlinePaymentStatusRequestParameter, handler: RequestEventHandler) {
        // Same rule as in buildRetrofit: a null value leaves its field out.
        val form = FormBody.Builder().apply {
            params.parameters.forEach { (name, value) -> if (value != null) add(name, value) }
        }.build()
        // The method name comes from params.paymentMethodString and is appended to the base URL,
        // the way buildRetrofit appends its method.
        val request = Request.Builder().url(configuration.wsBaseUrl + params.paymentMethodString).post(form).build()
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, which is why
        // each handler call goes through deliver.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver {
                // The handler gets an error in the service's own type. Its message is the
                // exception's toString, which holds the class name and the message.
                handler.onError(com.telvinor.android.requests.result.RequestError().apply { errorMessage = e.toString() })
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the body is read. Parsing happens here on the
                // worker thread, and only the handler calls move to the main thread.
                val json = response.use { JsonParser.parseString(it.body?.string().orEmpty()).asJsonObject }
                deliver {
                    // A body with requestError is a refusal. Only that object is read, as the
                    // service's error type, and onResult is not called.
                    if (json.has("requestError")) {
                        handler.onError(gson.fromJson(json.get("requestError"), com.telvinor.android.requests.result.RequestError::class.java))
                    } else {
                        // Without requestError, the whole object is read as the status result.
                        handler.onResult(gson.fromJson(json, OnlinePaymentStatusRequestResult::class.java))
                    }
                }
            }
        })
    }

    /**
     * Posts block to the main looper's queue, so it runs later on the main thread, after the
     * current callback has returned.
     */
    private fun deliver(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
    /**
     * Both the restaurant id and the delivery area id are sent.
     */
    fun getRetrofitDeliveryArea(restaurantId: String, deliveryAreaId: String): Retrofit = buildRetrofit(
        "deliveryarea", DeliveryAreaInfoDataModel::class.java,
        "restaurantId" to restaurantId,
        "deliveryAreaId" to deliveryAreaId
    )

    /**
     * Used by RestaurantListRemoteDataSource. The answer becomes a RestaurantListResponse, which
     * RestaurantListItemLegacyConverter turns into a RestaurantList.
     */
    fun getRetrofitRestaurantList(params: RestaurantListParameters): Retrofit = buildRetrofit(
        "restaurantlist", RestaurantListResponse::class.java,
        "siteCode" to params.country.sitecode.toString(),
        "deliveryAreaId" to params.deliveryAreaId,
        "language" to params.language.iso
    )

    /**
     * Sends the user's login name as username and the user's token as credentials. The country
     * goes as its isoCode rather than a sitecode.
     */
    fun getRetrofitOrderDetails(params: OrderDetailsRequestParameters): Retrofit = buildRetrofit(
        "orderdetails", OrderDetailsData::class.java,
        "orderId" to params.orderId,
        "clientId" to params.clientId,
        "username" to params.user.usernameOrEmail,
        "credentials" to params.user.token,
        "countryCode" to params.country.isoCode
    )

    fun getRetrofitImpressum(restaurantId: String): Retrofit = buildRetrofit(
        "impressum", ImpressumData::class.java,
        "restaurantId" to restaurantId
    )

    /**
     * The parameters come in the order countryCode, then restaurantId. Swapped arguments would
     * send each value in the other's field, because both are plain strings.
     */
    fun getRetrofitMenuRules(countryCode: String, restaurantId: String): Retrofit = buildRetrofit(
        "menurules", MenuRulesData::class.java,
        "countryCode" to countryCode,
        "restaurantId" to restaurantId
    )

    /**
     * The language is sent as params holds it.
     */
    fun getRetrofitResendVerificationEmail(params: ResendVerificationEmailRequestParameter): Retrofit = buildRetrofit(
        "resendverificationemail", ResendVerificationEmailDataModel::class.java,
        "email" to params.email,
        "siteCode" to params.country.sitecode.toString(),
        "language" to params.language
    )

    /** Fields with a null value are left out of the request. */
    protected fun buildRetrofit(
        method: String,
        resultType: Class<out RequestResult>,
        vararg fields: Pair<String, String?>
    ): Retrofit {
        // The form is built once here and captured by the interceptor, so every call made through
        // the returned Retrofit posts these same fields.
        val form = FormBody.Builder().apply {
            fields.forEach { (name, value) -> if (value != null) add(name, value) }
        }.build()
        // newBuilder keeps the shared client's connection pool and dispatcher. The interceptor
        // replaces the URL and body that Retrofit built from the @POST(".") path, so the request
        // goes to wsBaseUrl + method: for getRetrofitMenu, the base URL followed by "menu".
        val client = httpClient.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(configuration.wsBaseUrl + method).post(form).build())
        }.build()
        // The base URL is still required by Retrofit, although the interceptor sets the real one.
        // The coroutine adapter factory lets ApiRequestManager return a Deferred.
        return Retrofit.Builder()
            .baseUrl(configuration.wsBaseUrl)
            .client(client)
            .addConverterFactory(ResultConverterFactory(resultType))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Reads an answer body as [resultType], whatever type the service interface names; a refusal
     * (a body with requestError) is read as a plain [RequestResult].
     */
    private class ResultConverterFactory(private val resultType: Class<out RequestResult>) : Converter.Factory() {
        /**
         * Ignores type and annotations and answers for every return type, so the
         * Response<RequestResult> of ApiRequestManager carries a resultType instance. body.use
         * closes the body after reading.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, RequestResult> { body ->
            val json = body.use { JsonParser.parseReader(it.charStream()).asJsonObject }
            // For example, a restaurantlist answer with requestError is read as a plain
            // RequestResult. requestResult's cast to RestaurantListResponse then gives a null
            // successBody, the error lands in requestError, and RestaurantListRemoteDataSource
            // returns null.
            gson.fromJson(json, if (json.has("requestError")) RequestResult::class.java else resultType)
        }
    }

    /**
     * Shared by every RequestHelper instance and subclass instance: all parsing uses one Gson, and
     * every client built in buildRetrofit derives from one OkHttpClient.
     */
    private companion object {
        val gson = Gson()
        val httpClient = OkHttpClient()
    }
}
