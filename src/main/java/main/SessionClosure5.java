/*
 * Switches session logging over to a new log file segment. It stops the global and full data
 * structure monitors, shuts down the logging thread, waits, then shuts down and restarts the
 * update thread before opening the next file. Every step logs its own failure and the sequence
 * continues, so one failed stop does not prevent the new segment from starting.
 */
package main;

import comm.SSACommException;

import java.io.File;

final class SessionClosure5 implements Runnable {

  final SessionClosure3 owner;

  SessionClosure5(final SessionClosure3 owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    try {
      // Stops monitoring for the identifiers in Session.IDS; any exception here is logged at fine
      // level only.
      owner.session.stopMonitoringData(Session.IDS);
    } catch (Exception e) {
      Session.logger.fine("Stop global monitors failed");
      Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
    }

    try {
      owner.session.stopMonitorFullDataStructure();
    } catch (SSACommException e) {
      Session.logger.fine("stopMonitorFullDataStructure failed");
      Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
    }

    // Each worker thread is interrupted if alive and then joined, so the old thread has fully
    // ended before its field is cleared; join waits without a limit if the thread ignores the
    // interrupt.
    if (owner.session.loggingThread != null) {
      if (owner.session.loggingThread.isAlive()) {
        owner.session.loggingThread.interrupt();
      }
      try {
        owner.session.loggingThread.join();
      } catch (InterruptedException e) {
        Session.logger.fine("loggingThread.join() failed");
        Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
      }
      owner.session.loggingThread = null;
    }

    Session.logger.finer("startNewLogFileThread waits...");
    // Pauses for 2000 ms between ending the logging thread and stopping the update thread.
    try {
      Thread.sleep(2000L);
    } catch (InterruptedException e1) {
      Session.logger.fine("Thread.sleep() failed");
      Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e1);
    }
    Session.logger.finer("startNewLogFileThread has finished waiting");

    // The update thread goes through the same interrupt, join and clear sequence as the logging
    // thread.
    if (owner.session.updateThread != null) {
      if (owner.session.updateThread.isAlive()) {
        owner.session.updateThread.interrupt();
      }
      try {
        owner.session.updateThread.join();
      } catch (InterruptedException e) {
        Session.logger.fine("updateThread.join() failed");
        Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
      }
      owner.session.updateThread = null;
    }

    
    // A fresh update thread is started before the new log file is opened.
    owner.session.startUpdateThread(); 
    String fn = owner.session.basicLogFilePath;
    String fnoe = fn.substring(0, fn.lastIndexOf('.'));
    String fnext = fn.substring(fn.lastIndexOf('.'), fn.length());
    fnoe += "_" + new Integer(owner.session.logFileNumber).toString();          
    fn = fnoe + fnext;

    // The file name used for the new segment comes from the viewer's default name with the
    // "_newsegment" suffix and "slo" extension.
    fn = owner.session.viewer
      .getDefaultFileName(true, "_newsegment", "slo", owner.session.sw);
    owner.session.logFile = new File(fn);
    // The counter is raised after the file is chosen, so when logFileNumber was 2 the label now
    // shows 3.
    owner.session.logFileNumber++;
    if (owner.session.numberFilesValueLabel != null) {
      owner.session.numberFilesValueLabel.setText(Integer.toString(owner.session.logFileNumber));
    }
    // Logging restarts on the new file with the session's snapshot configuration and header flags;
    // a communication error is logged and not rethrown.
    try {
      owner.session.logging(null, 0, owner.session.logFile, owner.session.snapshotWithConfig, owner.session.snapshotHeader);
    } catch (SSACommException e) {
      Session.logger.fine("SSACommException");
      Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
    }
  }
}
