/*
 * Exercises JsonUtil's org.json wrappers and Gson helpers. It covers typed reads with defaults,
 * nested object and array access, puts, a Gson round trip by class and by TypeToken, and the
 * fallbacks for malformed or mismatched input. It runs with the plain JUnit runner.
 */
package com.altemex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilTest {
    /**
     * Gson maps these unannotated fields by their field names, so JSON keys "name" and "count"
     * fill them.
     */
    static class Item {
        String name;
        int count;
    }

    @Test
    public void parsesAndReadsWithDefaults() throws Exception {
        JSONObject json = JsonUtil.parseObject("{\"n\":3,\"s\":\"a\",\"b\":true,\"d\":1.5,\"o\":{\"k\":1},\"l\":[{\"k\":2}]}");
        assertEquals(3, JsonUtil.optInt(json, "n", 0));
        // The missing key "x" yields the given default 9.
        assertEquals(9, JsonUtil.optInt(json, "x", 9));
        assertEquals("a", JsonUtil.optString(json, "s", "-"));
        assertEquals("a", JsonUtil.getString(json, "s"));
        assertEquals(true, JsonUtil.optBoolean(json, "b", false));
        assertEquals(1.5, JsonUtil.optDouble(json, "d", 0), 0);
        assertEquals(1, JsonUtil.getJsonObject(json, "o").getInt("k"));
        assertEquals(2, JsonUtil.getJsonObjectAt(JsonUtil.getJsonArray(json, "l"), 0).getInt("k"));
        assertEquals(2, JsonUtil.parseArray("[1,2]").length());
        JsonUtil.putString(json, "p", "v");
        JsonUtil.putObject(json, "q", 4);
        assertEquals("v", json.getString("p"));
        assertEquals(4, json.getInt("q"));
    }

    @Test
    public void roundTripsThroughGson() {
        Item item = new Item();
        item.name = "x";
        item.count = 2;
        Item back = (Item) JsonUtil.fromJsonClass(JsonUtil.toJson(item), Item.class);
        assertEquals("x", back.name);
        assertEquals(2, back.count);
        // Only "count" is present in the text, so the item's name stays null.
        List<Item> list = (List<Item>) JsonUtil.fromJsonType("[{\"count\":5}]", new TypeToken<List<Item>>() {}.getType());
        assertEquals(5, list.get(0).count);
    }

    @Test
    public void oddInputFallsBack() throws Exception {
        // Malformed text, or an array where an object is expected, gives an empty object instead
        // of an exception.
        assertEquals(0, JsonUtil.parseObject("[1]").length());
        assertEquals(0, JsonUtil.parseObject("{bad").length());
        // A lone object is wrapped as a one-element array, while empty text and a bare number both
        // give an empty array.
        assertEquals(1, JsonUtil.parseArray("{\"k\":1}").getJSONObject(0).getInt("k"));
        assertEquals(0, JsonUtil.parseArray("").length());
        assertEquals(0, JsonUtil.parseArray("3").length());
        JSONObject json = new JSONObject("{\"s\":\"null\",\"e\":\"\",\"n\":\"abc\"}");
        // The literal "null" and the empty string both count as missing and give the default; the
        // non-numeric "abc" falls back to the int default 7.
        assertEquals("d", JsonUtil.optString(json, "s", "d"));
        assertEquals("d", JsonUtil.optString(json, "e", "d"));
        assertEquals(7, JsonUtil.optInt(json, "n", 7));
        // Reading past the end of an array gives null rather than throwing.
        assertNull(JsonUtil.getJsonObjectAt(JsonUtil.parseArray("[]"), 0));
        // Empty strings and null values are skipped, so neither key gets added.
        JsonUtil.putString(json, "p", "");
        JsonUtil.putObject(json, "q", null);
        assertFalse(json.has("p") || json.has("q"));
    }
}
