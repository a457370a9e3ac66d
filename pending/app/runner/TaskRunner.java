/*
 * Bundles the executor, run configuration, cipher spec, output sink and clock that a runner needs,
 * each set once in the constructor and exposed as a final field; the class adds no behavior of its
 * own.
 */
package app.runner;

import app.config.RunConfig;

import app.codec.CipherSpec;

import app.output.OutputSink;

import app.callback.Clock;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.log.RunnerLog;

public final class TaskRunner implements IconEntry {

  /**
   * Shared by every instance and named after RunnerLog rather than TaskRunner.
   */
  public static final Logger LOG = Logger.getLogger(RunnerLog.class.getName());

  public final Executor executor;
  public final RunConfig config;
  public final OutputSink sink;
  public final CipherSpec codec;
  public final Clock clock;

  public TaskRunner(Executor executor, RunConfig config, CipherSpec codec, OutputSink sink, Clock clock) {
    this.executor = executor;
    this.config = config;
    this.codec = codec;
    this.sink = sink;
    this.clock = clock;
  }

}
