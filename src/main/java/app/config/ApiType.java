/*
 * A single backend constant whose base URL comes from the system property api.base.url, read again
 * on every call.
 */
package app.config;

import app.net.client.BaseUrlProvider;

/**
 * The backends the app talks to. USER_API's address is the system property api.base.url,
 * by default this machine.
 */
public enum ApiType implements BaseUrlProvider {
    USER_API;

    @Override
    public String getBaseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:18080/");
    }
}
