/*
 * Hides the snapshot dialog, then logs the viewer off, in that order.
 */
package main;

final class SessionClosure6 implements Runnable {

  final SessionClosure3 owner;

  SessionClosure6(final SessionClosure3 owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    owner.session.hideSnapshotDialog();
    owner.session.viewer.logOff();
  }
}
