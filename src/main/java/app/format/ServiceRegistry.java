/*
 * Holds one static listener per kind of event and forwards calls to it, so code that raises an
 * event reaches whichever object registered last without holding a reference to it. Each
 * set...Service method replaces the previous listener in its slot, and each forwarding method
 * calls the current listener directly.
 */
package app.format;

import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;
import com.caltalor.androidapp.app.user.model.ApiExListModel;

import app.callback2.ActionCallback;
import app.callback2.ResultCallback;
import app.callback2.StatusCallback;

import app.view.callback.ApiExListView;
import app.view.callback.FeeInstrumentIdView;
import app.view.callback.ThreeStringView;

import java.util.List;

public class ServiceRegistry {
    /**
     * These public static fields can also be assigned directly, and they keep their listener for
     * the life of the process until they are replaced.
     */
    public static ActionCallback followService;
    public static ResultCallback watchlistService;
    public static ApiExListView userExListService;
    public static FeeInstrumentIdView feeInstrumentService;
    public static ThreeStringView reportService;
    public static StatusCallback collectService;

    /**
     * A listener must be registered first. If the slot is still null, this call and every other
     * forwarding method throw NullPointerException.
     */
    public static void setFollowState(Boolean checked, String apiId) {
        followService.onResult(checked, apiId);
    }

    public static void setWatchState(Boolean checked, String apiId) {
        watchlistService.onResult(checked, apiId);
    }

    public static void setUserExList(List<ApiExListModel> list) {
        userExListService.showApiExList(list);
    }

    public static void setFeeInstrumentIds(List<FeeInstrumentIdModel> ids) {
        feeInstrumentService.showFeeInstrumentIds(ids);
    }

    /**
     * The three strings are passed through unchanged to the report listener.
     */
    public static void reportEvent(String startTime, String endTime, String names) {
        reportService.onResult(startTime, endTime, names);
    }

    public static void setCollectState(Boolean checked, String apiId) {
        collectService.onStatus(checked, apiId);
    }

    public static void setFollowService(ActionCallback service) {
        followService = service;
    }

    public static void setWatchlistService(ResultCallback service) {
        watchlistService = service;
    }


    public static void setUserExListService(ApiExListView service) {
        userExListService = service;
    }

    public static void setFeeInstrumentService(FeeInstrumentIdView service) {
        feeInstrumentService = service;
    }

    public static void setReportService(ThreeStringView service) {
        reportService = service;
    }

    public static void setCollectService(StatusCallback service) {
        collectService = service;
    }
}
