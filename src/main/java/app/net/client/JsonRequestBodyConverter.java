/*
 * Serializes one value to a JSON request body with a Gson TypeAdapter, writing through a UTF-8
 * writer into an in-memory okio Buffer that becomes the body bytes.
 */
package app.net.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson _gson, TypeAdapter<T> _adapter) {
        this.gson = _gson;
        this.adapter = _adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        // Created through gson so the writer follows that Gson's output settings.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        try {
            adapter.write(jsonWriter, value);
            // OutputStreamWriter buffers characters, so without this flush readByteString could
            // miss the tail of the JSON.
            jsonWriter.flush();
        } catch (IOException e) {
            // Rethrown as an unchecked AssertionError instead of the declared IOException.
            throw new AssertionError(e);
        }
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
