package com.retrofits.net.utiles;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the maker's network library (not published): JSON text to objects by Jackson.
 */
public class Json {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static Object json2Obj(String json, Class<?> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** A generic type with one parameter, e.g. ResultObject&lt;Pat&gt; or List&lt;SysGbDept&gt;. */
    public static Object json2Obj(String json, Class<?> type, Class<?> parameter) {
        try {
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructParametricType(type, parameter));
        } catch (Exception e) {
            return null;
        }
    }
}
