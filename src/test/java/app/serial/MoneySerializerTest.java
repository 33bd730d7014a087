package app.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

import org.javamoney.moneta.Money;
import org.junit.Test;

public class MoneySerializerTest {
    private final SerializeConfig out = new SerializeConfig();
    private final ParserConfig in = new ParserConfig();

    {
        out.put(Money.class, MoneySerializer.INSTANCE);
        in.putDeserializer(Money.class, MoneySerializer.INSTANCE);
    }

    @Test
    public void writesAndReadsAmountAndCurrency() {
        String json = JSON.toJSONString(Money.of(12.5, "EUR"), out);
        assertEquals("{\"numberStripped\":12.5,\"currency\":\"EUR\"}", json);
        assertEquals(Money.of(12.5, "EUR"), JSON.parseObject(json, Money.class, in));
        assertEquals(Money.of(7, "USD"), JSON.parseObject("{\"numberStripped\":7,\"currency\":{\"currencyCode\":\"USD\"}}", Money.class, in));
    }

    @Test
    public void refusesALongAmount() {
        assertThrows(Exception.class, () -> JSON.parseObject("{\"numberStripped\":12345678901,\"currency\":\"EUR\"}", Money.class, in));
    }
}
