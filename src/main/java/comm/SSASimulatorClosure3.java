/*
 * A timer task that, while the simulator's sendMonitorUpdates flag is set, pushes synthetic
 * updates to the client for each identifier in the Comm's monitoredObjects that one of its
 * branches recognises. Each update is an SSIStream of fields, each starting with a short command
 * value followed by a path and usually a value, then addStuffing. The stream is written and
 * flushed to outstream in one go, and a failed write is printed and skipped. After each write, the
 * stream length divided by 8 is added to txByteCount[0] and the packet count to txPktsCount[0],
 * which the sw.30 branch reports and rotates. Counters kept on the Comm persist between runs and
 * set how often each kind of update goes out.
 */
package comm;

import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.TimerTask;

final class SSASimulatorClosure3 extends TimerTask {
	
    final SSASimulator.Comm comm;
    
    SSASimulatorClosure3(final SSASimulator.Comm comm) {
    	this.comm = comm;
    }
    
    public void run() {
    	
      // With sendMonitorUpdates off, the run sends nothing and none of the pacing counters move.
      if (comm.simulator.sendMonitorUpdates) {         
    	  
        // Takes sendLock before monitoredObjects, so these writes do not interleave with other
        // senders that take sendLock, and the set is iterated under its own lock. Code that takes
        // both locks needs the same order.
        synchronized (comm.sendLock) {
          	  
  		  synchronized (comm.monitoredObjects) {
  			  
  			  Identifier id = null;
  			  Iterator iter = comm.monitoredObjects.iterator();
  			  while (iter.hasNext()) {
  				  Identifier element = (Identifier)iter.next();
  				  // Statistics block, sent at most once per 5000 ms measured from
  				  // lastSSIStatistics. Each of the four fields 30.0 to 30.3 is a command 0 prefix,
  				  // a path, a Cardinal value and stuffing.
  				  if (element.equals(new Identifier("sw.30"))) {
  					  
  					  SSIStream msg = new SSIStream();
  					  
  					  	Date date = new Date();
  						long diff = date.getTime() - comm.lastSSIStatistics.getTime();
  						if(diff >= 5000) {
  							comm.lastSSIStatistics = date;
  							Cardinal card = new Cardinal();
							msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
							card.encode(msg, "30.0,End");
							card.setValue(comm.txByteCount[0]);
							card.encode(msg);
							comm.addStuffing(msg);
							msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
							card.encode(msg, "30.1,End");
							// 30.1 and 30.3 are totals over all history slots, while 30.0 and 30.2
							// cover only the current slot. For example, txByteCount {120, 80, 40}
							// sends 120 and 240.
							int count = 0;
							for(int i = 0 ; i < comm.txByteCount.length ; i++){
								count += comm.txByteCount[i];
							}
							card.setValue(count);
							card.encode(msg);
							comm.addStuffing(msg);
							msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
							card.encode(msg, "30.2,End");
							card.setValue(comm.txPktsCount[0]);
							card.encode(msg);
							comm.addStuffing(msg);
							msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
							card.encode(msg, "30.3,End");
							count = 0;
							for(int i = 0 ; i < comm.txPktsCount.length ; i++){
								count += comm.txPktsCount[i];
							}
							card.setValue(count);
							card.encode(msg);
							comm.addStuffing(msg);
							// Shifts each history slot up one place, dropping the oldest, and
							// clears slot 0 before writing, so the statistics message itself is
							// counted in the new period. For example, {120, 80, 40} becomes {0,
							// 120, 80}.
							for(int i = comm.txByteCount.length - 1 ; i > 0 ; i--) {
								comm.txByteCount[i] = comm.txByteCount[i-1];
							}
							comm.txByteCount[0] = 0;
							for(int i = comm.txPktsCount.length - 1 ; i > 0 ; i--) {
								comm.txPktsCount[i] = comm.txPktsCount[i-1];
							}
							comm.txPktsCount[0] = 0;
							try {
								comm.outstream.write(msg.toByteArray());
								comm.outstream.flush();
		  						comm.txByteCount[0] += (msg.length()/8);
		  						// Counts four packets because this one write carries four field
		  						// updates.
		  						comm.txPktsCount[0] += 4;
		  					} catch(IOException e){
		  						e.printStackTrace();
		  					}
  							}
  					  }
  				  if (element.equals(new Identifier("sw"))) {
  					Date date = new Date();
  					  
  					SSIStream msg = new SSIStream();
  					
  				  	comm.updateSwitchTimeHelper++;
  				  	// Any int modulo 1 is 0, so the elapsed time below is sent on every run while
  				  	// sw is monitored.
  				  	comm.updateSwitchTimeHelper = comm.updateSwitchTimeHelper % 1;
					if(comm.updateSwitchTimeHelper == 0) {
						// Milliseconds since SSASimulator.startTime, sent as a SwitchTime in field
						// sw.8.
						long diff = date.getTime() - SSASimulator.startTime.getTime();
	  					msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
	  					id =  new Identifier("sw.8");
	  					id.encode(msg);  					
	  					SwitchTime time = new SwitchTime(diff);
	  					time.encode(msg);
	  					comm.addStuffing(msg);
	  					try {
	  						comm.outstream.write(msg.toByteArray());
	  						comm.outstream.flush();
	  						comm.txByteCount[0] += (msg.length()/8);
	  						comm.txPktsCount[0]++;
	  					} catch(IOException e){
	  						e.printStackTrace();
	  					}
	  				}
  					comm.updateAlarmsHelper++;
  				  	// updateAlarmsHelper cycles from 0 to 20 and advances only here. At 10, two
  				  	// fields are deleted with command 2 (SSI.COMMAND_FIELD_DELETED), and at 20
  				  	// they are set again, so the pair flips every ten runs.
  				  	comm.updateAlarmsHelper = comm.updateAlarmsHelper % 21;
  				  	if(comm.updateAlarmsHelper == 10) {
  				  		msg = new SSIStream();
    					msg.addIntValueToEnd(2, SSI.SHORT_COMMAND_LEN);
    					id =  new Identifier("sw.10.3");
    					id.encode(msg);
    					comm.addStuffing(msg);
  						msg.addIntValueToEnd(2, SSI.SHORT_COMMAND_LEN);
  						id =  new Identifier("sw.6.35.1");
  						id.encode(msg);
    					comm.addStuffing(msg);
  	  					try {
  	  						comm.outstream.write(msg.toByteArray());
  	  						comm.outstream.flush();
  	  						comm.txByteCount[0] += (msg.length()/8);
  	  						comm.txPktsCount[0]++;
  	  					} catch(IOException e){
  	  						e.printStackTrace();
  	  					}
    				}
  				  	if(comm.updateAlarmsHelper == 20) {
  				  		msg = new SSIStream();
    					// Each field here carries another identifier as its value rather than a
    					// number.
    					msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
    					id =  new Identifier("sw.10.3.2");
    					id.encode(msg);
  						id =  new Identifier("sw.0.9.6.17.0.0");
  						id.encode(msg);
    					comm.addStuffing(msg);
    					msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
  						id =  new Identifier("sw.6.35.1");
  						id.encode(msg);
  						id =  new Identifier("sw.0.2.7.9.0");
  						id.encode(msg);
    					comm.addStuffing(msg);
  	  					try {
  	  						comm.outstream.write(msg.toByteArray());
  	  						comm.outstream.flush();
  	  						comm.txByteCount[0] += (msg.length()/8);
  	  						comm.txPktsCount[0]++;
  	  					} catch(IOException e){
  	  						e.printStackTrace();
  	  					}
    				}
  				  }
  				if (element.equals(new Identifier("sw.0.2.7.1.0.17.0.0"))) {
					  
					SSIStream msg = new SSIStream();
						
				    // The header is built before the check, and unless updateAlarmsHelper is 5 or
				    // 15 the stream is dropped unsent. This update therefore also depends on sw
				    // being monitored, since only that branch moves the counter.
				    msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
					id =  new Identifier("sw.0.2.7.1.0.17.0.0.0.1");
					id.encode(msg);

					if(comm.updateAlarmsHelper == 5 || comm.updateAlarmsHelper == 15) {
						Cardinal c = new Cardinal(3L);
						c.encode(msg);
					    comm.addStuffing(msg);
						try {
							comm.outstream.write(msg.toByteArray());
							comm.outstream.flush();
							comm.txByteCount[0] += (msg.length()/8);
							comm.txPktsCount[0]++;
						} catch(IOException e){
							e.printStackTrace();
						}
					}
				}  
  				if (element.equals(new Identifier("sw.0.2.7.1.0.16"))) {
					  
					SSIStream msg = new SSIStream();
						
				    msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
					id =  new Identifier("sw.0.2.7.1.0.16.3.5.0");
					id.encode(msg);

					if(comm.updateAlarmsHelper == 5 || comm.updateAlarmsHelper == 15) {
						// Sends the counter itself, so the value alternates between 5 and 15.
						Cardinal c = new Cardinal(comm.updateAlarmsHelper);
						c.encode(msg);
					    comm.addStuffing(msg);
						try {
							comm.outstream.write(msg.toByteArray());
							comm.outstream.flush();
							comm.txByteCount[0] += (msg.length()/8);
							comm.txPktsCount[0]++;
						} catch(IOException e){
							e.printStackTrace();
						}
					}
				}  
              if (element.equals(new Identifier("sw.6"))) {
					  
					SSIStream msg = new SSIStream();
						
				    msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
					id =  new Identifier("sw.6.0.2.3");
					id.encode(msg);

					// A random value from 0 to 9 is sent on every run.
					Cardinal c = new Cardinal((int)(Math.random() * 10));
					c.encode(msg);
					comm.addStuffing(msg);
					try {
						comm.outstream.write(msg.toByteArray());
						comm.outstream.flush();
						comm.txByteCount[0] += (msg.length()/8);
						comm.txPktsCount[0]++;
					} catch(IOException e){
						e.printStackTrace();
					}
				}  
  				
  				
  				if (element.equals(new Identifier("sw.19.0.2.0.12")) || 
  						element.equals(new Identifier("sw.0.10.6.14.All.0.5.12"))) {
  				  	// updateCallHelper is shared with the branch below and advances once per
  				  	// matching identifier, so monitoring several of these identifiers speeds up
  				  	// both cadences.
  				  	comm.updateCallHelper++;
  				  	// On every fourth increment, an elapsed-time stamp is sent first when time
  				  	// stamping is enabled, followed by one structured record with command 1.
  				  	if(comm.updateCallHelper % 4 == 0) {
  				  		
  				  		if(comm.enableTimeStamping) {
							Date date = new Date();
							long diff = date.getTime() - SSASimulator.startTime.getTime();
	  						SSIStream msg = new SSIStream();
	  						msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
	  						id =  new Identifier("sw.8");
	  						id.encode(msg);
	  						SwitchTime time = new SwitchTime(diff);
	  						time.encode(msg);
							comm.addStuffing(msg);
	  						try {
								comm.outstream.write(msg.toByteArray());
								comm.outstream.flush();
								comm.txByteCount[0] += (msg.length()/8);
								comm.txPktsCount[0]++;
							} catch(IOException e){
								e.printStackTrace();
							}
  				  		}
  				  		SSIStream msg = new SSIStream();
	  					msg.addIntValueToEnd(1, SSI.SHORT_COMMAND_LEN);
	  					id =  new Identifier("sw.0.10.6.14.1.0.11.3");
	  					id.encode(msg);  										
	  					Cardinal c = new Cardinal();
						c.encode(msg, "5");
						c.encode(msg, "0,End,29,4,End,19.0.2.0,End,5,End,2,8,End");
						SSIString text = new SSIString("sip://203.0.113.3");
						text.encode(msg);
						c.encode(msg, "18,End");
						text = new SSIString("sip://254.253.252.251");
						text.encode(msg);
	  					comm.addStuffing(msg);
	  					try {
							comm.outstream.write(msg.toByteArray());
							comm.outstream.flush();
							comm.txByteCount[0] += (msg.length()/8);
							comm.txPktsCount[0]++;
						} catch(IOException e){
							e.printStackTrace();
						}
  				  	}
				}
				if (element.equals(new Identifier("sw.19.0.13.0")) || 
						element.equals(new Identifier("sw.20"))) {
  				  	comm.updateCallHelper++;
  				  	// Every fifth increment sends 200 plus the counter, e.g. 210 when the counter
  				  	// reaches 10.
  				  	if(comm.updateCallHelper % 5 == 0) {
  				  		  SSIStream msg = new SSIStream();
  							
  					      msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
  					      id =  new Identifier("sw.19.0.13.0.13");
  					      id.encode(msg);

						  Cardinal c = new Cardinal(200 + comm.updateCallHelper);
  					      c.encode(msg);
 					      comm.addStuffing(msg);
  	  					  try {
  	  						comm.outstream.write(msg.toByteArray());
  	  						comm.outstream.flush();
  	  						comm.txByteCount[0] += (msg.length()/8);
  	  						comm.txPktsCount[0]++;
  	  					} catch(IOException e){
  	  						e.printStackTrace();
  	  					}
  				  	}
				}
  				if (element.equals(new Identifier("sw.1000"))) {
  					SSIStream msg = new SSIStream();
  					// Generate 100 fields
  					for(int i=0;i<100;i++) {
  	  					msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
  	  					id =  new Identifier("sw.19.0.2.0.15");
  	  					id.encode(msg);
  	  					SwitchTime time = new SwitchTime(i);
  	  					time.encode(msg);
  						comm.addStuffing(msg);
  					}
					// All 100 fields, with SwitchTime values 0 to 99, go out in one write and
					// count as one packet.
					try {
						comm.outstream.write(msg.toByteArray());
						comm.outstream.flush();
						comm.txByteCount[0] += (msg.length()/8);
						comm.txPktsCount[0]++;
					} catch(IOException e){
						e.printStackTrace();
					}
  				}
				if (element.equals(new Identifier("sw.20"))) {

  				  	comm.updateActiveCallsHelper++;
  				  	// updateActiveCallsHelper cycles from 0 to 10. At 5, the field sw.20.0.1 is
  				  	// deleted; at 10, a fresh time is sent and sw.20.0.1.0 is set to refer to
  				  	// sw.19.0.2.0, in two separate writes. sw.20 also drives the updateCallHelper
  				  	// branch above.
  				  	comm.updateActiveCallsHelper = comm.updateActiveCallsHelper % 11;
					if(comm.updateActiveCallsHelper == 5) {
	  					SSIStream msg = new SSIStream();
						msg.addIntValueToEnd(2, SSI.SHORT_COMMAND_LEN);

						id =  new Identifier("sw.20.0.1");
						id.encode(msg);
	  					comm.addStuffing(msg);
	  					try {
							comm.outstream.write(msg.toByteArray());
							comm.outstream.flush();
							comm.txByteCount[0] += (msg.length()/8);
							comm.txPktsCount[0]++;
						} catch(IOException e){
							e.printStackTrace();
						}
					}
					if(comm.updateActiveCallsHelper == 10) {
						Date date = new Date();
  					    long diff = date.getTime() - SSASimulator.startTime.getTime();
						SSIStream msg = new SSIStream();
						msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
						id =  new Identifier("sw.19.0.2.0.15");
						id.encode(msg);
						SwitchTime time = new SwitchTime(diff);
						time.encode(msg);
						comm.addStuffing(msg);
						try {
							comm.outstream.write(msg.toByteArray());
							comm.outstream.flush();
							comm.txByteCount[0] += (msg.length()/8);
							comm.txPktsCount[0]++;
						} catch(IOException e){
							e.printStackTrace();
						}
						
						msg = new SSIStream();
						msg.addIntValueToEnd(0, SSI.SHORT_COMMAND_LEN);
						id =  new Identifier("sw.20.0.1.0");
						id.encode(msg);
						id =  new Identifier("sw.19.0.2.0");
						id.encode(msg);
						comm.addStuffing(msg);
						try {
							comm.outstream.write(msg.toByteArray());
							comm.outstream.flush();
							comm.txByteCount[0] += (msg.length()/8);
							comm.txPktsCount[0]++;
						} catch(IOException e){
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
  }
 }
}
