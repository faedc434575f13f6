/*
 * An OkHttp interceptor that copies each request with its language header set from LanguageCode;
 * header() replaces any value already present.
 */
package app.net.interceptor;

import java.io.IOException;

import app.locale.LanguageCode;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the backend the app's language (header "language").
 */
public class MiddleInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("language", LanguageCode.getLanguageCode()).build());
    }
}
