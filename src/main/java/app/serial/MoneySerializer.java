/*
 * Converts Money values to and from JSON objects that hold a numberStripped amount and a currency
 * field, serving as both the serializer and the deserializer through the shared INSTANCE. write
 * emits the currency as a plain code string, which the String branch of deserialze reads back.
 */
package app.serial;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public class MoneySerializer implements ObjectSerializer, ObjectDeserializer {
    public final static MoneySerializer INSTANCE = new MoneySerializer();

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject object = parser.parseObject();
        Object currencyObject = object.get("currency");
        String currencyCode;

        // currency may be a nested object with currencyCode or a plain code string; anything else,
        // including a missing field, leaves the code null.
        if (currencyObject instanceof JSONObject) {
            JSONObject currency = ((JSONObject) currencyObject);
            currencyCode = currency.getString("currencyCode");
        } else if (currencyObject instanceof String) {
            currencyCode = ((String) currencyObject);
        } else {
            currencyCode = null;
        }

        BigDecimal number = null;
        Object numberObj = object.get("numberStripped");
        if (numberObj instanceof BigDecimal) {
            number = (BigDecimal) numberObj;
        } else if (numberObj instanceof Integer) {
            number = BigDecimal.valueOf((Integer) numberObj);
        } else if (numberObj instanceof BigInteger) {
            number = new BigDecimal((BigInteger) numberObj);
        } else {
            // Any other amount type, such as a Long, a Double or a missing field, is rejected.
            throw new UnsupportedOperationException();
        }

        return (T) Money.of(number, Monetary.getCurrency(currencyCode));
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // A null value casts without error and is written as JSON null.
        Money money = (Money) object;

        if (money == null) {
            serializer.writeNull();
            return;
        }

        SerializeWriter w = serializer.out;
        // For example, 12.50 EUR writes {"numberStripped":12.5,"currency":"EUR"} with trailing
        // zeros stripped; 125 is the character code of the closing brace.
        w.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        w.writeFieldValue(',', "currency", money.getCurrency()
                .getCurrencyCode());
        w.write(125);
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
