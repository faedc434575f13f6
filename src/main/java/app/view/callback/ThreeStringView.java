package app.view.callback;

public interface ThreeStringView {

    /**
     * All three credential strings arrive together, always in this order.
     */
    void onResult(String apiKey, String secretKey, String passPhrase);
}
