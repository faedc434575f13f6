/*
 * An OkHttp interceptor that adds the stored session token as the token header. It reads the
 * preferences on every request, so a token saved by a new login applies at once.
 */
package app.net.interceptor;

import com.caltalor.androidapp.base.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the stored session token on each request (header "token"), so the backend knows the user.
 */
public class OuterInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String token = MyApplication.getInstance().getPrefs().getToken();
        // An empty token means no session, and the request then goes out without the header.
        if (!token.isEmpty()) request.header("token", token);
        return chain.proceed(request.build());
    }
}
