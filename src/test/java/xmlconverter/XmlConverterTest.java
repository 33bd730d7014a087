package xmlconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.junit.Test;

public class XmlConverterTest {
    public static class Item {
        String name;
        int count;
    }

    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
    private final XmlConverterFactory factory = XmlConverterFactory.create();
    private final Annotation[] none = new Annotation[0];

    @Test
    @SuppressWarnings("unchecked")
    public void roundTripsAnObjectThroughXStream() throws Exception {
        Item item = new Item();
        item.name = "Bubble Pop";
        item.count = 3;
        RequestBody body = ((Converter<Item, RequestBody>) factory.requestBodyConverter(Item.class, none, none, retrofit)).convert(item);
        assertEquals("application/xml; charset=UTF-8", body.contentType().toString());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        ResponseBody reply = ResponseBody.create(buffer.readByteArray(), body.contentType());
        Item back = (Item) factory.responseBodyConverter(Item.class, none, retrofit).convert(reply);
        assertEquals("Bubble Pop", back.name);
        assertEquals(3, back.count);
    }

    @Test
    public void leavesParameterizedTypesToTheNextFactory() throws Exception {
        java.lang.reflect.Type listType = XmlConverterTest.class.getDeclaredField("list").getGenericType();
        assertNull(factory.requestBodyConverter(listType, none, none, retrofit));
        assertNull(factory.responseBodyConverter(listType, none, retrofit));
    }

    List<Item> list;
}
