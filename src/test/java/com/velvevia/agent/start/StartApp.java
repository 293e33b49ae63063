/*
 * Runs StartRun once through JUnitCore outside any test runner, prints each failure's stack trace,
 * and exits with 0 on success and 1 otherwise.
 */
package com.velvevia.agent.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: runs {@link StartRun} (the host's part, under Robolectric) through JUnitCore. */
public final class StartApp {
  public static void main(String[] args) {
    // These properties are set before JUnitCore starts, so Robolectric reads them when it boots.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    System.setProperty("java.vm.name", "Dalvik");
    Result r = new JUnitCore().run(StartRun.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.out.println("start: " + (r.wasSuccessful() ? "OK" : "FAILED"));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
