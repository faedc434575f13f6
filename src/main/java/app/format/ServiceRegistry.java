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

/**
 * Holds one static callback per service. Each forwarding method calls the callback registered by
 * its matching setter, and throws NullPointerException if none is set yet.
 */
public class ServiceRegistry {
    public static ActionCallback followService;
    public static ResultCallback watchlistService;
    public static ApiExListView userExListService;
    public static FeeInstrumentIdView feeInstrumentService;
    public static ThreeStringView reportService;
    public static StatusCallback collectService;

    /**
     * Requires setFollowService to have been called. Otherwise followService is null.
     */
    public static void setFollowState(Boolean isFollowFrom, String traderName) {
        followService.onResult(isFollowFrom, traderName);
    }

    public static void setWatchState(Boolean isFollowFrom, String feePackId) {
        watchlistService.onResult(isFollowFrom, feePackId);
    }

    public static void setUserExList(List<ApiExListModel> mList) {
        userExListService.showApiExList(mList);
    }

    public static void setFeeInstrumentIds(List<FeeInstrumentIdModel> ids) {
        feeInstrumentService.showFeeInstrumentIds(ids);
    }

    public static void reportEvent(String action, String screen, String exchange) {
        reportService.onResult(action, screen, exchange);
    }

    public static void setCollectState(Boolean isCollect, String id) {
        collectService.onStatus(isCollect, id);
    }

    /**
     * Each setter replaces the earlier registration, so only the latest callback receives events,
     * and passing null unregisters it.
     */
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
