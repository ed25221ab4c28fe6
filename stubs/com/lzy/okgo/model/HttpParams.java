package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Stand-in for OkGo's HttpParams: a small working replacement of the library's request-parameter
 * holder written from its callers. Text and file parameters are kept in insertion order; the
 * app's ApiTool reads the two maps to build the request body.
 */
public class HttpParams {

    /** Text parameters, in the order they were put. */
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** File parameters (uploads), in the order they were put. */
    public LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /**
     * Adds a text parameter. A null key or value is left out, as OkGo does. Without a flag (or
     * with true) a repeated key takes the new value; with false the first value is kept.
     */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        if (replace || !urlParamsMap.containsKey(key)) {
            urlParamsMap.put(key, value);
        }
    }

    /** Adds a file parameter; a null key or file is left out, a repeated key takes the new file. */
    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        fileParamsMap.put(key, file);
    }
}
