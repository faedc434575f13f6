package app.net.client;

import com.google.gson.TypeAdapter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.ResponseBody;

/**
 * The whole body is read into memory before parsing. Retrofit shares one instance among all calls of
 * a method, so the per-call state stays in locals.
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;


    public JsonResponseBodyConverter(TypeAdapter<T> _adapter) {
        this.adapter = _adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader body = value.charStream();
        ByteArrayInputStream byteStream = null;
        try {
            BufferedReader reader = new BufferedReader(body);
            // 封装此流的一个 BufferedReader 对象,在当前的位置
            String line = null;// 用于保存每行读取的内容
            StringBuffer buffer = new StringBuffer();
            // readLine() drops line terminators. JSON still parses, because whitespace outside
            // strings carries no meaning.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);// 将读取的字符串累加存放在缓存中
            }
            // getBytes() uses the default charset, which is UTF-8 on Android. That matches the
            // UTF-8 reader below.
            byteStream = new ByteArrayInputStream(buffer.toString().getBytes());

            InputStreamReader streamReader = new InputStreamReader(byteStream, Charset.forName("UTF-8"));
            return adapter.fromJson(streamReader);

        } finally {
            try {
                if (byteStream != null) {
                    byteStream.close();
                }
                body.close();
            } catch (IOException ignored) {
            }
        }


    }
}
