/*
 * Each call builds a new JSONObject and adds the five string fields through
 * ExtCLUtils.addStringToJson, one key each, named after the field.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of an error: its name, numeric code as text, an optional message, the stack trace and an
 * optional cause description.
 */
public class ErrorDetails implements JsonSerializer {
    /**
     * Set only by the constructor and never changed afterwards, though the fields are not final.
     */
    private String errorName;
    private String errorCode;
    private String errorMessage;
    private String stackTrace;
    private String errorCause;

    public ErrorDetails(String errorName, String errorCode, String errorMessage, String stackTrace, String errorCause) {
        this.errorName = errorName;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.stackTrace = stackTrace;
        this.errorCause = errorCause;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "errorName", errorName);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        ExtCLUtils.addStringToJson(json, "errorMessage", errorMessage);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        ExtCLUtils.addStringToJson(json, "errorCause", errorCause);
        return json;
    }
}
