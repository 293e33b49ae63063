// Stand-in for LogReporter of the Kuaishou ad SDK's commercial logger (not available): where records are sent.
package com.kwai.adclient.kscommerciallogger.delegate;

public interface LogReporter {
    void report(String category, String json);
}
