package app.view.callback;

public interface ThreeStringView {

    /**
     * The chosen time range and names arrive together, always in this order.
     */
    void onResult(String startTime, String endTime, String names);
}
