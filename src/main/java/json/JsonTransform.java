/*
 * Turns JSON read by Android's JsonReader into plain Java values, recursing once per nesting
 * level; ObjectReader lets such a reader be passed around as a value.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonTransform {
    public interface ObjectReader {
        Object accept(JsonReader reader) throws IOException;
    }

    // Reads the next JSON value: objects as Maps, arrays as Lists, numbers as Long or Double.
    public static Object readObject(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                // LinkedHashMap keeps the keys in document order, and a repeated key keeps its
                // last value.
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readObject(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readObject(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER: {
                // nextString returns the literal text, so the numeric type is chosen here.
                String number = reader.nextString();
                try {
                    // For example, "1" gives 1L, while "2.5" fails parseLong and becomes 2.5;
                    // integers beyond the long range also fall through to Double.
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // A STRING token ends up here and is returned as its text.
                return reader.nextString();
        }
    }
}
