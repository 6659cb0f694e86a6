/*
 * A timer task that, when it fires, closes the client connection of the given Comm and ignores any
 * IOException from the close.
 */
package comm;

import java.io.IOException;
import java.util.TimerTask;

final class SSASimulatorClosure extends TimerTask {
	
    final SSASimulator.Comm comm;
    
    SSASimulatorClosure(final SSASimulator.Comm comm) {
        this.comm = comm;
    }

    public void run() {
    	try {
            comm.client.close();
          } catch (IOException e) {        		
          }
    }
	}
