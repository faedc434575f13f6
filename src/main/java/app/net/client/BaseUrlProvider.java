/*
 * A one-method interface that supplies the base URL an API client is built against.
 */
package app.net.client;

/**
 * Gives the base URL (ending with "/") that an Api is built against.
 */
public interface BaseUrlProvider {
    String getBaseUrl();
}
