/*
 * Checks that CommercialLogger passes each record to an in-memory writer and reporter. A logged
 * record is first written under its tag and name, then reported as JSON whose event holds the
 * sub-type and the payload. A null record produces a single error line instead.
 */
package com.kwai.adclient.kscommerciallogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.adclient.kscommerciallogger.delegate.LogWriter;
import com.kwai.adclient.kscommerciallogger.model.LogRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommercialLoggerTest {
  @Test
  public void writesThenReportsARecord() throws Exception {
    // The writer and the reporter append to this one list, so its order is the order in which the
    // logger called them.
    List<String> out = new ArrayList<>();
    LogWriter writer = new LogWriter() {
      @Override public void write(String tag, String msg) {
        out.add("write " + tag + " " + msg);
      }

      @Override public void error(String tag, String msg) {
        out.add("error " + tag + " " + msg);
      }
    };
    CommercialLogger logger = CommercialLogger.getInstance();
    logger.init(writer, (category, json) -> out.add("report " + category + " " + json), new JSONObject(), false, true);

    logger.log(new LogRecord("ad", "splash", new LogRecord.Name("show"), new LogRecord.Name("first"),
        new LogRecord.Payload(new JSONObject().put("id", 7))));
    assertEquals("write splash show", out.get(0));
    // The reporter's line is "report " + category + " " + json. Cutting the prefix for category
    // "ad" leaves only the JSON text to parse.
    JSONObject sent = new JSONObject(out.get(1).substring("report ad ".length()));
    assertEquals("first", sent.getJSONObject("event").getString("sub_type"));
    assertEquals("{\"id\":7}", sent.getJSONObject("event").getString("msg"));

    logger.log(null);
    // The first record added two entries, so exactly one more, the error, means the null record
    // was neither written nor reported.
    assertEquals(3, out.size());
    assertTrue(out.get(2).startsWith("error KSCommercialLogger"));
  }
}
