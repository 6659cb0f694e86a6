/*
 * A named thread that keeps passing the same SSIStream to the Comm's processDataRequest until
 * interrupted, printing and swallowing each exception so one failed request does not end the loop.
 */
package comm;

import data.SSIStream;

final class SSASimulatorClosure2 extends Thread {
	
    final SSASimulator.Comm comm;
    
	private final SSIStream bits;
    
    SSASimulatorClosure2(final SSASimulator.Comm comm, final String name, final SSIStream bits) {
        super(name);

        this.comm = comm;
        this.bits = bits;
    }

    public void run() {
    	while(!interrupted()) {
			try {
    			comm.processDataRequest(bits);
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
		System.out.println("Leave decoder thread");
    }
}
