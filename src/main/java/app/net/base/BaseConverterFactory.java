/*
 * A Retrofit converter factory that returns a response body as raw text when the declared type is
 * exactly String. Returning null for any other type makes Retrofit ask the next registered
 * factory.
 */
package app.net.base;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads plain String bodies as they are; every other type is left to the next factory (Gson).
 */
public class BaseConverterFactory extends Converter.Factory {

    public static BaseConverterFactory create() {
        return new BaseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only String.class itself matches; a wrapped type such as ApiResponse<String> falls
        // through.
        if (type != String.class) return null;
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // string() reads the whole body into memory and closes it.
                return value.string();
            }
        };
    }
}
