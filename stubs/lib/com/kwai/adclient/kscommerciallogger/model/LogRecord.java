// Stand-in for LogRecord of the Kuaishou ad SDK's commercial logger (not available): one log record (category, tag, event and sub type, payload).
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LogRecord {
    public static final class Name {
        public final String value;

        public Name(String value) {
            this.value = value;
        }
    }

    public static final class Payload {
        private final JSONObject data;

        public Payload(JSONObject data) {
            this.data = data;
        }

        public String getValue() {
            return data.toString();
        }
    }

    private final String category;
    private final String tag;
    private final Name eventType;
    private final Name subType;
    private final Payload payload;
    private final JSONObject commonFields = new JSONObject();
    private final JSONObject eventFields = new JSONObject();

    public LogRecord(String category, String tag, Name eventType, Name subType, Payload payload) {
        this.category = category;
        this.tag = tag;
        this.eventType = eventType;
        this.subType = subType;
        this.payload = payload;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public Name getEventType() {
        return eventType;
    }

    public Name getSubType() {
        return subType;
    }

    public Payload getPayload() {
        return payload;
    }

    public JSONObject getCommonFields() {
        return commonFields;
    }

    public JSONObject getEventFields() {
        return eventFields;
    }

    /** Fills the common and event fields from the record. */
    public void ensureReady() {
        try {
            commonFields.put("category", category).put("tag", tag).put("time", System.currentTimeMillis());
            eventFields.put("event_type", eventType == null ? "" : eventType.value)
                    .put("sub_type", subType == null ? "" : subType.value)
                    .put("msg", payload == null ? "" : payload.getValue());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("common", commonFields).put("event", eventFields).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
