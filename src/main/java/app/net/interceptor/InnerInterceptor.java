/*
 * An OkHttp interceptor that passes each request on unchanged and logs its method, URL and status
 * code once the answer arrives.
 */
package app.net.interceptor;

import java.io.IOException;

import app.log.Log;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request with its answer code.
 */
public class InnerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logging comes after proceed, so a request that throws is never logged.
        Response response = chain.proceed(request);
        Log.log("%s %s -> %d", request.method(), request.url(), response.code());
        return response;
    }
}
