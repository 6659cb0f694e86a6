/*
 * Runs one session command, chosen by the stored id, through the owner's session, with the status
 * progress bar and the value 100. Unlike the sibling runnables, it logs nothing when the command
 * fails.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoSipDectBaseStationStatusClosure11 implements Runnable {
   final InfoSipDectBaseStationStatus owner;

   InfoSipDectBaseStationStatusClosure11(InfoSipDectBaseStationStatus owner, Identifier id) {
      this.owner = owner;
      this.id = id;
   }

   private final Identifier id;
   public void run() {
      try {
         this.owner.mainPane.getSession().executeCommand(this.id, this.owner.mainPane.getStatusProgressBar(), 100);
      } catch (SSACommException e) {
         // failures of this command are ignored
      }
   }
}
