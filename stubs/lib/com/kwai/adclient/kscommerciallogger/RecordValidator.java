// Stand-in for RecordValidator of the Kuaishou ad SDK's commercial logger (not available): checks that no field of a record is empty.
package com.kwai.adclient.kscommerciallogger;

import android.util.Log;

import org.json.JSONObject;

import java.util.Iterator;

final class RecordValidator {
    static boolean check(JSONObject fields) {
        boolean ok = true;
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String key = it.next();
            if (fields.optString(key).isEmpty()) {
                Log.w("KSCommercialLogger", "empty field " + key);
                ok = false;
            }
        }
        return ok;
    }
}
