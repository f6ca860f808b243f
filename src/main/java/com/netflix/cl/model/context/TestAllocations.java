/*
 * Nests the allocations object under "allocations", beside the "TestAllocations" type.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The test cells this install is allocated to, as a map of test key to cell.
 */
public class TestAllocations extends CLContext {
    private JSONObject allocations;

    /**
     * The JSONObject is kept by reference, not copied, so later changes to it appear in the next
     * serialization.
     */
    public TestAllocations(JSONObject allocations) {
        super("TestAllocations");
        this.allocations = allocations;
    }

    @Override
    public JSONObject toJSONObject() throws UnsupportedEncodingException, JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "allocations", allocations);
        return json;
    }
}
