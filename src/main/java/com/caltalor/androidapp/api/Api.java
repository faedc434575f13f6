/*
 * Declares the app's server endpoints as a Retrofit interface, so each method holds only a path,
 * an HTTP verb and the mapping of its arguments to query or form parameters, and Retrofit builds
 * the calls at runtime. A request goes out only when the returned Observable is subscribed, and
 * each new subscription sends it again. Most bodies are parsed as an ApiResponse wrapping a model.
 * login, accountBalance, sysAppConfig, ratioAll, registerToken and setJPushTags parse the body
 * straight into their own type, so those types must match the raw reply. No state is kept between
 * calls; most account reads pass an apiId query.
 */
package com.caltalor.androidapp.api;

import com.caltalor.androidapp.app.calender.model.AssetChangeStatModel;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;
import com.caltalor.androidapp.app.calender.model.SummaryCalenderModel;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.calender.model.SummaryStatModel;
import com.caltalor.androidapp.app.futures.model.AssetBalanceModel2;
import com.caltalor.androidapp.app.futures.model.ContractPositionModel;
import com.caltalor.androidapp.app.futures.model.EntrustOrdersModel;
import com.caltalor.androidapp.app.futures.model.FutureOverviewModel;
import com.caltalor.androidapp.app.futures.model.RatioFutureModel;
import com.caltalor.androidapp.app.history.model.AnalysisStatModel;
import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;
import com.caltalor.androidapp.app.history.model.FundingFeeModel;
import com.caltalor.androidapp.app.history.model.PerformanceModel;
import com.caltalor.androidapp.app.history.model.TradeAnalySisModel;
import com.caltalor.androidapp.app.history.model.TradeFeeModel;
import com.caltalor.androidapp.app.history.model.TradeListFragmentModel;
import com.caltalor.androidapp.app.home.model.AssetBalanceModel;
import com.caltalor.androidapp.app.home.model.BalanceRatioModel;
import com.caltalor.androidapp.app.home.model.DepositAndWithdrawModel;
import com.caltalor.androidapp.app.home.model.StaModel;
import com.caltalor.androidapp.app.user.model.ApiBindModel;
import com.caltalor.androidapp.app.user.model.ApiExListModel;
import com.caltalor.androidapp.app.user.model.ApiFindModel;
import com.caltalor.androidapp.app.user.model.ApiListModel;
import com.caltalor.androidapp.app.user.model.ApiRefreshModel;
import com.caltalor.androidapp.app.user.model.AppConfigModel;
import com.caltalor.androidapp.app.user.model.RegisterGoogleTokenModel;
import com.caltalor.androidapp.app.user.model.TrendchartModel;
import com.caltalor.androidapp.app.user.model.UserInfoModel;
import com.caltalor.androidapp.app.user.model.UserModel;

import rx.Observable;

import java.util.List;
import java.util.Map;

import app.net.rx.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call returns an RxJava 1 Observable, so the Retrofit instance that builds this interface
 * must register the RxJava call adapter. No path starts with a slash, so
 * each one resolves against the base URL.
 */
public interface Api {
    /**
     * Sends both values as form fields in the POST body, and parses the reply directly as
     * UserModel with no ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<UserModel> login(@Field("email") String email, @Field("password") String password);

    /**
     * Takes no parameters; the list arrives inside the ApiResponse wrapper.
     */
    @GET("api/ex/api/ex_list")
    Observable<ApiResponse<List<ApiListModel>>> apiList();

    /**
     * Needs only the apiId query, which is added to the URL as apiId=value.
     */
    @GET("api/ex/api/refresh/state")
    Observable<ApiResponse<ApiRefreshModel>> refreshState(@Query("apiId") String apiId);


    /**
     * Hits the same path as assetBalance below but parses the body straight into
     * AssetBalanceModel2. Retrofit leaves a query parameter out of the URL when its argument is
     * null, so a null pageNum or pageSize drops that parameter.
     */
    @GET("api/ex/asset/account/balance/v2")
    Observable<AssetBalanceModel2> accountBalance(@Query("apiId") String apiId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * Second mapping of the same path, this time wrapped in ApiResponse with AssetBalanceModel;
     * the two differ only in how the reply is parsed.
     */
    @GET("api/ex/asset/account/balance/v2")
    Observable<ApiResponse<AssetBalanceModel>> assetBalance(@Query("apiId") String apiId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);



    /**
     * Keyed by apiId alone and returns one summary object, while contractPosition below returns a
     * list.
     */
    @GET("api/ex/contractPosition/futureOverview")
    Observable<ApiResponse<FutureOverviewModel>> futureOverview(@Query("apiId") String apiId);

    /**
     * A list of positions for the given apiId, wrapped in ApiResponse.
     */
    @GET("api/ex/contractPosition")
    Observable<ApiResponse<List<ContractPositionModel>>> contractPosition(@Query("apiId") String apiId);


    /*****************************************用户***************************************/
    @GET("api/user/info")
    Observable<ApiResponse<UserInfoModel>> userInfo();

    /**
     * Passing null for symbol drops it from the URL, which produces the same request as
     * trendChartAll.
     */
    @GET("api/ex/asset/trendChart")
    Observable<ApiResponse<List<TrendchartModel>>> trendChart(@Query("apiId") String apiId, @Query("interval") String interval, @Query("symbol") String symbol);

    /**
     * Same path as trendChart but without the symbol parameter.
     */
    @GET("api/ex/asset/trendChart")
    Observable<ApiResponse<List<TrendchartModel>>> trendChartAll(@Query("apiId") String apiId, @Query("interval") String interval);


    /********************************************App管理*****************************************************/
    @GET("coin-community/api/sys/app/config")
    Observable<AppConfigModel> sysAppConfig();

    /**
     * Sends the fields app, token and topics as a form. The reply is a raw ApiResponse with no
     * type argument, so its payload is untyped.
     */
    @FormUrlEncoded
    @POST("coin-community/api/fcm/createTopicsByToken")
    Observable<ApiResponse> createTopicsByToken(@Field("app") String app, @Field("token") String token, @Field("topics") String topics);

    /**
     * Mirrors createTopicsByToken with the same three fields under the delete path; both live
     * under the coin-community prefix rather than api/.
     */
    @FormUrlEncoded
    @POST("coin-community/api/fcm/deleteTopicsByToken")
    Observable<ApiResponse> deleteTopicsByToken(@Field("app") String app, @Field("token") String token, @Field("topics") String topics);

    /*********************************************首页接口*****************************************************/

    @GET("api/ex/depositAndWithdraw/sta")
    Observable<ApiResponse<StaModel>> sta(@Query("apiId") String apiId);

    /**
     * Adds type as a filter. Passing null for type omits it, which gives the same request as
     * depositAndWithdrawAll.
     */
    @GET("api/ex/depositAndWithdraw/list")
    Observable<ApiResponse<DepositAndWithdrawModel>> depositAndWithdraw(@Query("type") Integer type, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * Same list path with paging only and no type filter.
     */
    @GET("api/ex/depositAndWithdraw/list")
    Observable<ApiResponse<DepositAndWithdrawModel>> depositAndWithdrawAll(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);


    //总资产配比
    @GET("api/ex/asset/account/balance/ratio")
    Observable<BalanceRatioModel> ratioAll(@Query("apiId") String apiId);

    //合约配比
    @GET("api/ex/asset/account/balance/ratio/future")
    Observable<ApiResponse<RatioFutureModel>> ratioFuture(@Query("apiId") String apiId);




    /**********************************************用户相关接口************************************************/
    @FormUrlEncoded
    @POST("api/user/register_app")
    Observable<ApiResponse> registerApp(@Field("username") String username, @Field("email") String email, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/user/reset/password_app")
    Observable<ApiResponse> updatePassword(@Field("email") String email, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("coin-community/api/user/register/token")
    Observable<RegisterGoogleTokenModel> registerToken(@FieldMap Map<String, String> map);

    /**
     * Both values are Strings, so type is sent exactly as the caller gives it; the reply is an
     * untyped ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/user/getCode")
    Observable<ApiResponse> getCode(@Field("email") String email, @Field("type") String type);

    /**
     * Declared as Observable<Object>, so the body is converted with no model class, and callers
     * get a generic value rather than a typed one.
     */
    @FormUrlEncoded
    @POST("coin-community/api/jpush/createTagsByRegId")
    Observable<Object> setJPushTags(@Field("token") String token, @Field("topics") String topics);

    /**
     * The token travels as a form field in the POST body, not as a query or header.
     */
    @FormUrlEncoded
    @POST("api/user/removeUser")
    Observable<ApiResponse> removeUser(@Field("token") String token);








    /********************************************************收益走势接口******************************************************/

    @GET("api/ex/asset/change/stat")
    Observable<ApiResponse<AssetChangeStatModel>> assetChangeStat(@Query("apiId") String apiId, @Query("type") String type);

    /**
     * Uses beginTime and endTime, while the analysisStat calls below use startDate and endDate;
     * each query name must match the server exactly.
     */
    @GET("api/ex/asset/change/date")
    Observable<ApiResponse<List<ChangeDateModel>>> changeDate(@Query("apiId") String apiId, @Query("beginTime") String beginTime, @Query("endTime") String endTime);


    /**
     * Takes the same parameters as changeDate but returns SummaryStatModel, the same model
     * summaryStat uses.
     */
    @GET("api/ex/asset/change/date/stat")
    Observable<ApiResponse<SummaryStatModel>> changeDateStat(@Query("apiId") String apiId, @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    /*****************************************盈亏图表**************************************/
    @GET("api/ex/analysisStat/summary/stat")
    Observable<ApiResponse<SummaryStatModel>> summaryStat(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Shares its path with summaryCalender but also sends instrumentId and parses into
     * SummaryModel. A null instrumentId is dropped, which makes the URL identical to
     * summaryCalender's.
     */
    @GET("api/ex/analysisStat/summary")
    Observable<ApiResponse<SummaryModel>> summary(@Query("apiId") String apiId,
                                            @Query("startDate") String startDate,
                                            @Query("endDate") String endDate,
                                            @Query("instrumentId") String instrumentId);

    //日历接口
    @GET("api/ex/analysisStat/summary")
    Observable<ApiResponse<SummaryCalenderModel>> summaryCalender(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate);


    /**
     * Follows the same four-parameter pattern as summary. Any null argument is left out of the
     * query string.
     */
    @GET("api/ex/analysisStat/longShortStat")
    Observable<ApiResponse<AnalysisStatModel>> analysisStat(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("instrumentId") String instrumentId);

    /**
     * Same parameters as analysisStat, answered by a PerformanceModel.
     */
    @GET("api/ex/analysisStat/performance")
    Observable<ApiResponse<PerformanceModel>> performance(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("instrumentId") String instrumentId);

    /**
     * Combines a date range, paging and an instrument filter. A null pageNum, pageSize or
     * instrumentId drops only that parameter.
     */
    @GET("api/ex/aggregationTrade/list")
    Observable<ApiResponse<TradeListFragmentModel>> aggregationTrade(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate,
                                                               @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("instrumentId") String instrumentId);

    /*********************************************交易分析************************************************************/
    @GET("api/ex/aggregationTrade/trade/analysis")
    Observable<ApiResponse<TradeAnalySisModel>> tradeAnalysis(@Query("tradeId") String tradeId);


    /**
     * Returns plain strings in the wrapper rather than a model.
     */
    @GET("api/ex/aggregationTrade/applyInstrumentId")
    Observable<ApiResponse<List<String>>> applyInstrumentId(@Query("apiId") String apiId);


    /*********************************************管理API************************************************************/
    @GET("api/ex/api/exchanges")
    Observable<ApiResponse<List<ApiExListModel>>> apiExchanges();

    @FormUrlEncoded
    @POST("api/ex/api/bind")
    Observable<ApiResponse<ApiBindModel>> apiBind(@Field("exchangeName") String exchangeName,
                                            @Field("name") String name,
                                            @Field("apiKey") String apiKey,
                                            @Field("secretKey") String secretKey,
                                            @Field("passphrase") String passphrase);


    /**
     * Looks up one record by the apiId query.
     */
    @GET("api/ex/api/find")
    Observable<ApiResponse<ApiFindModel>> apiFind(@Query("apiId") String apiId);


    /**
     * Identifies the record by a form field named id, not the apiId query used by the read calls.
     */
    @FormUrlEncoded
    @POST("api/ex/api/delete")
    Observable<ApiResponse> apiDelete(@Field("id") String id);


    /**
     * Sends only id and name, so nothing else about the record is changed by this call.
     */
    @FormUrlEncoded
    @POST("api/ex/api/update")
    Observable<ApiResponse> apiUpdate(@Field("id") String id,
                                @Field("name") String name);






    /**
     * Lists per-instrument funding fees for a date range, using the same FeeInstrumentIdModel as
     * tradeDayFee.
     */
    @GET("api/ex/analysisStat/funding/instrumentId")
    Observable<ApiResponse<List<FeeInstrumentIdModel>>> fundingDayFee(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Adds instrumentId to the funding query; passing null drops it from the URL.
     */
    @GET("api/ex/analysisStat/funding/fee")
    Observable<ApiResponse<FundingFeeModel>> fundingFee(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("instrumentId") String instrumentId);


    /**
     * Trading-fee counterpart of fundingDayFee, with the same three parameters and list model.
     */
    @GET("api/ex/analysisStat/trade/fee/instrumentId")
    Observable<ApiResponse<List<FeeInstrumentIdModel>>> tradeDayFee(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Trading-fee counterpart of fundingFee; it takes the same four parameters and returns
     * TradeFeeModel.
     */
    @GET("api/ex/analysisStat/trade/fee")
    Observable<ApiResponse<TradeFeeModel>> tradeFee(@Query("apiId") String apiId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("instrumentId") String instrumentId);



    //委托
    @GET("api/ex/entrustOrders")
    Observable<ApiResponse<List<EntrustOrdersModel>>> entrustOrders(@Query("apiId") String apiId);
}
