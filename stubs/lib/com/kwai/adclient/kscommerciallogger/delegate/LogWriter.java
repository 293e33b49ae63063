// Stand-in for LogWriter of the Kuaishou ad SDK's commercial logger (not available): where records are written.
package com.kwai.adclient.kscommerciallogger.delegate;

public interface LogWriter {
    void write(String tag, String msg);

    void error(String tag, String msg);
}
