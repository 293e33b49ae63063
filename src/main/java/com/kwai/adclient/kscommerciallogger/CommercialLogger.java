/*
 * Holds one shared logger whose writer, reporter, JSON config and two flags are all set together
 * by init, and routes each LogRecord to them. log handles a null record by writing an error
 * through the writer. Otherwise it passes the record to writeRecord for local writing, then hands
 * its category and string form to the reporter. Every path through log reads fields that only init
 * assigns, so init is expected to run first.
 */
package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.delegate.LogReporter;
import com.kwai.adclient.kscommerciallogger.delegate.LogWriter;
import com.kwai.adclient.kscommerciallogger.model.LogRecord;

import org.json.JSONObject;

public final class CommercialLogger
{
    private LogWriter writer;
    private LogReporter reporter;
    private JSONObject config;
    private boolean isDebug = false;
    private boolean uploadEnabled = false;

    private CommercialLogger()
    {
    }

    /**
     * Creates the logger on the first getInstance call and returns that same object on every later
     * call.
     */
    static final class InstanceHolder
    {
        private static CommercialLogger instance;

        public static CommercialLogger getInstance()
        {
            if (instance == null)
            {
                instance = new CommercialLogger();
            }
            return instance;
        }
    }

    public static CommercialLogger getInstance()
    {
        return InstanceHolder.getInstance();
    }

    /**
     * Replaces all five fields on each call, so a second call swaps the writer, reporter and
     * config as one set.
     */
    public final void init(LogWriter writer, LogReporter reporter,
                     JSONObject config, boolean isDebug, boolean uploadEnabled)
    {
        this.writer = writer;
        this.reporter = reporter;
        this.config = config;
        this.isDebug = isDebug;
        this.uploadEnabled = uploadEnabled;
    }

    public final JSONObject getConfig()
    {
        return this.config;
    }

    public final boolean isDebug()
    {
        return isDebug;
    }

    public final boolean isUploadEnabled()
    {
        return uploadEnabled;
    }

    public final void log(LogRecord rl)
    {
        if (rl == null)
        {
            this.writer.error("KSCommercialLogger", "rl rtLog is null please check it");
            return;
        }

        writeRecord(rl);

        // The reporter is optional: with none set, the record is only written locally.
        if (this.reporter != null)
        {
            this.reporter.report(rl.getCategory(), rl.toString());
        }
    }

    /**
     * Does nothing when no writer is set, so ensureReady and both validation checks are then
     * skipped as well. Null event type, sub type or payload become empty strings, but only the tag
     * and event type reach the writer.
     */
    private void writeRecord(LogRecord rl)
    {
        if (this.writer != null)
        {
            String tag = rl.getTag();
            String eventType = rl.getEventType() == null ? "" : rl.getEventType().value;
            String subType = rl.getSubType() == null ? "" : rl.getSubType().value;
            String message = rl.getPayload() == null ? "" : rl.getPayload().getValue();
            rl.ensureReady();
            RecordValidator.check(rl.getCommonFields());
            RecordValidator.check(rl.getEventFields());
            this.writer.write(tag, eventType);
        }

    }

}
