/*
 * Runs one session command, identified by the id given at construction, on the owner's main pane
 * session, passing the status progress bar and the value 100. An SSACommException is logged as a
 * warning that names the unregister-all-handsets command.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoSipDectBaseStationStatusClosure10 implements Runnable {
   final InfoSipDectBaseStationStatus owner;

   InfoSipDectBaseStationStatusClosure10(InfoSipDectBaseStationStatus owner, Identifier id) {
      this.owner = owner;
      this.id = id;
   }

   private final Identifier id;
   public void run() {
      try {
         this.owner.mainPane.getSession().executeCommand(this.id, this.owner.mainPane.getStatusProgressBar(), 100);
      } catch (SSACommException e) {
         InfoSipDectBaseStationStatus.logger.warning((new StringBuffer("Can't execute unregister all handsets command: ")).append(e.getMessage()).toString());
      }
   }
}
