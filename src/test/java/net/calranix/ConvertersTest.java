package net.calranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonIOException;
import com.ralsadex.ff.component.core.http.core.annotation.Protocol;
import com.ralsadex.ff.component.core.http.core.exception.ApiException;

import java.lang.annotation.Annotation;
import java.util.Map;

import handler.ApiErrorInterceptor;
import netconfig.ErrorHandlerRegistry;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.junit.Test;

public class ConvertersTest {
    public static class Reply {
        String code;
    }

    interface Api {
        @Protocol("xml")
        void xml();

        @Protocol("json")
        void json();
    }

    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(new EmptyAsNullConverterFactory())
            .addConverterFactory(ProtocolConverterFactory.create()).build();
    private final Annotation[] none = new Annotation[0];

    private static Annotation[] of(String method) throws Exception {
        return Api.class.getDeclaredMethod(method).getAnnotations();
    }

    private static ResponseBody json(String text) {
        return ResponseBody.create(text, MediaType.get("application/json"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void protocolAnnotationPicksXmlOrJson() throws Exception {
        Reply reply = new Reply();
        reply.code = "0";
        RequestBody xml = retrofit.<Reply>requestBodyConverter(Reply.class, none, of("xml")).convert(reply);
        RequestBody json = retrofit.<Reply>requestBodyConverter(Reply.class, none, none).convert(reply);
        assertEquals("application/xml; charset=UTF-8", xml.contentType().toString());
        assertEquals("application/json; charset=UTF-8", json.contentType().toString());
        okio.Buffer buffer = new okio.Buffer();
        json.writeTo(buffer);
        assertEquals("{\"code\":\"0\"}", buffer.readUtf8());
    }

    @Test
    public void responsesEmptyBodyTrailingTextAndInterceptors() throws Exception {
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(Reply.class, of("json"));
        assertNull(converter.convert(json("")));
        assertEquals("0", ((Reply) converter.convert(json("{\"code\":\"0\"}"))).code);
        assertThrows(JsonIOException.class, () -> converter.convert(json("{\"code\":\"0\"} x")));

        ApiErrorInterceptor codes = new ApiErrorInterceptor() {
            public boolean canHandle(Object result) {
                return result instanceof Reply;
            }

            public ApiException create(Object result) {
                return "0".equals(((Reply) result).code) ? null : new ApiException(1, "code " + ((Reply) result).code);
            }
        };
        ErrorHandlerRegistry.getInstance().getInterceptors().add(codes);
        try {
            assertEquals("0", ((Reply) converter.convert(json("{\"code\":\"0\"}"))).code);
            assertThrows(ApiException.class, () -> converter.convert(json("{\"code\":\"7\"}")));
            assertEquals("7", ((Map<?, ?>) retrofit.responseBodyConverter(Map.class, none).convert(json("{\"code\":\"7\"}"))).get("code"));
        } finally {
            ErrorHandlerRegistry.getInstance().getInterceptors().remove(codes);
        }
    }
}
