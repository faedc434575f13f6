/*
 * Builds a Retrofit service of the given interface at the provider's base URL.
 */
package app.net.client;

public class ApiCreator {

    public static <T> T create(BaseUrlProvider _apiType, Class<T> classType) {
        return RetrofitClient.getInstance().getRetrofit(_apiType.getBaseUrl()).create(classType);
    }
}
