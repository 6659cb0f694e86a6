/*
 * Passes the session's current display state to its replay dialog.
 */
package main;

final class SessionClosure4 implements Runnable {

  final SessionClosure3 owner;
  
  SessionClosure4(final SessionClosure3 owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    owner.session.rpdlg.displayState(owner.session.displayState);
  }
}
