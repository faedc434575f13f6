/*
 * Plugs Gson into Retrofit. For each request or response type it asks Gson for a TypeAdapter and
 * wraps it in the matching converter, so requests are written as UTF-8 JSON and responses are
 * parsed by JsonResponseBodyConverter.
 */
package app.net.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {

        // Fails at construction rather than on the first converted call.
        if (gson == null) throw new NullPointerException("gson == null");

        this.gson = gson;
    }

    public static JsonConverterFactory of(Gson _gson) {
        return new JsonConverterFactory(_gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        // Gson goes along as well so the request converter can create its JsonWriter with that
        // Gson's settings.
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new JsonResponseBodyConverter<>(adapter);
    }
}
