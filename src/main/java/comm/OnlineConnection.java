/*
 * Runs a client session to a remote service interface over plain TCP or TLS. It runs a login
 * exchange (access ready, access request, challenge, response, result) and then appends all
 * incoming bytes to an SSIStream. start and restart run connect on a worker thread and report the
 * outcome through fireConnectionEvent. The shared state field then moves among the STATE_
 * constants as the read thread, cancel, disconnect and startAutoReconnectTimer react to timeouts,
 * lost sockets and user aborts. Timestamps of received blocks are kept in receiveStats; they feed
 * isConnectionAlive and the delay before an automatic reconnect. start and restart are accepted
 * only in STATE_IDLE.
 */
package comm;

import data.SSIStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import main.SSAViewer;

/**
 * Extends Connection, which supplies fireConnectionEvent and the interfaceVersion and capabilities
 * fields that are assigned here during the challenge step.
 */
public class OnlineConnection extends Connection {

	/*
	 * SSACommunication internal state
	 * The increment of this numbers isn't needed but helpful for debugging
	 */
	private final static int STATE_IDLE = 0; // default state
	private final static int STATE_CONNECTING = 1; // connect task is running
	private final static int STATE_RECONNECTING = 2; // reconnect task is running
	private final static int STATE_CONNECTING_CANCELED 	= 3;	// connect/reconnect task is canceled
	private final static int STATE_CONNECTED = 4; // connection established
	private final static int STATE_REFUSED = 5; // connection refused (wait for data after timeout)
	private final static int STATE_CONNECTION_LOST = 6; // connection lost (interrupted but not closed)
	private final static int STATE_CLOSING = 7; // connection canceled or error occurred
	private final static int STATE_WAITING_FOR_AUTO_RECONNECT = 8;	// waiting for autoReconnectTimeout
	
	/**
	 * Indexed by the numeric state, so the order must match the constants 0 to 8.
	 * getCurrentStateName falls back to the plain number for any value outside this array.
	 */
	private static final String STATE_NAMES[] = {
		"STATE_IDLE",
		"STATE_CONNECTING",
		"STATE_RECONNECTING",
		"STATE_CONNECTING_CANCELED",
		"STATE_CONNECTED",
		"STATE_REFUSED",
		"STATE_CONNECTION_LOST",
		"STATE_CLOSING",
		"STATE_WAITING_FOR_AUTO_RECONNECT"
	};
	
	/**
	 * default base port; the service ports are offsets from it.
	 * @see #basePort
	 */
	public final static int SERVICE_BASE_PORT = 0xC674; //dec: 50804;
	
	/**
	 * range of valid base ports.
	 */
	public final static int SERVICE_BASE_PORT_MIN = 0xC000; //dec: 49152;
	public final static int SERVICE_BASE_PORT_MAX = 0xFF00; //dec: 65280;

	/**
	 * The plain connection goes to basePort + 4 and the TLS connection to basePort + 5. With the
	 * default base 50804 these are ports 50808 and 50809. The constructor does not check basePort
	 * against SERVICE_BASE_PORT_MIN or SERVICE_BASE_PORT_MAX.
	 */
	private final static int SSI_PORT_OFFSET = 4;
	private final static int SSI_SECURE_PORT_OFFSET = 5;
	/**
	 * An Access Ready message announcing a protocol version above this value makes connect fail
	 * with code 9.
	 */
	private static final int LAST_SUPP_PROTOCOL_VERSION = 1;
	/**
	 * Used as the socket read timeout. In the read thread, a timeout marks the link refused, not
	 * lost.
	 */
	private static final int DEFAULT_REFUSE_TIMEOUT = 15000;
	private static final int DEFAULT_AUTO_RECONNECT_TIMEOUT = 60000;
	/**
	 * receiveMessage takes whatever one read delivers, up to this many bytes. A returned block is
	 * therefore not guaranteed to be one framed message.
	 */
	private static final int IN_BUFFER_SIZE = 1500;

	// logging
	static Logger logger = Logger.getLogger(OnlineConnection.class.getName());
	
	/**
	 * Shared by the public methods, the connect worker and the read thread. The read loop keeps
	 * running until it sees STATE_IDLE.
	 */
	int state = STATE_IDLE;		// SSACommunication internal state
	private Thread workerThread = null;
	private Thread readThread = null;
	Timer autoReconnectTimer = null;
	
	/**
	 * Replaced by a fresh SSIStream on every start and restart. A caller holding the previous
	 * instance from receiveData will not see data from the new session.
	 */
	private SSIStream readBuffer = null;	// Buffer for read data from network
	/**
	 * Set in connect and closed by cancel, disconnect and startAutoReconnectTimer. Closing it from
	 * another thread is what breaks a blocking connect or read.
	 */
	Socket sock = null;
	private OutputStream outstream = null;
	private InputStream  instream = null;
	private int refuseTimeout = DEFAULT_REFUSE_TIMEOUT;
	/**
	 * The reconnect delay is measured from the last received block, not from the moment the link
	 * failed.
	 */
	private int autoReconnectTimeout = DEFAULT_AUTO_RECONNECT_TIMEOUT;
	// connection parameters
	private String destination = null;
	private int basePort = SERVICE_BASE_PORT;
	private String userId = null;
	private String password = null;
	private boolean forceLogin = false;
	private boolean autoReconnect = false;
	
	public String getDestination() {
		return destination;
	}

	// session parameters
	private int protocolVersion = 0;
	private int switchVariant = 0;
	private String switchVersion = null;
	private byte interfaceID = 0;
	private short connectionID = 0;
	/**
	 * Filled in from the challenge. sendCommandData uses it in its MAC key, so it may only be
	 * called once a challenge has been decoded.
	 */
	private byte[] nonce = null;
	
	// result message data
	private int resultCause = 0;
	private int resultData = 0;

	/**
	 * Holds the raw return value of the latest read, including 0 or -1 when that read failed.
	 */
	private int current_block_size = 0;
	/**
	 * Records one received block. The timestamp is taken when the block is constructed, right
	 * after the read returns.
	 */
	private class RecBlock {
		
		Date timestamp;
		int countOfBytes;
		
		public RecBlock(int countOfBytes) {
			timestamp = new Date();
			this.countOfBytes = countOfBytes;
		}
		
	}
	
	/**
	 * Guarded by synchronizing on the vector itself. addRecBlock prunes entries older than ten
	 * seconds, so it only holds recent blocks.
	 */
	private Vector /*<RecBlock>*/ receiveStats = new Vector();
	private RecBlock lastRecBlock = null;
	
	/**
	 * Used as a regular expression and matched against the textual host address of every local
	 * interface address; the first match becomes the local bind address.
	 */
	private String nicAddress = null;
	private boolean secure = true;
	/**
	 * Third capability byte from the challenge. It selects the form of the password in the
	 * response: 0 sends an HMAC, 1 sends the plain bytes, and any other value sends them
	 * AES-encrypted.
	 */
	private byte clear = 0;


	/**
	 * dest, userId and pass are copied with new String, so a null in any of them throws
	 * NullPointerException. nic is stored as given.
	 */
	public OnlineConnection (
			String dest,
			int   basePort,
			String userId,
			String pass,
			boolean forceLogin,
			boolean autoReconnect,
			String nic,
			boolean secure) {
		
		destination = new String(dest);
		this.basePort = basePort;
		this.userId = new String(userId);
		this.forceLogin = forceLogin;
		password = new String(pass);
		this.autoReconnect = autoReconnect;
		nicAddress  = nic;
		this.secure = secure;
	}

	/**
	 * Throws code 2 unless idle. It resets the buffer and statistics and sets STATE_CONNECTING
	 * before the worker starts, so the worker never sees STATE_IDLE. The worker sleeps delayTime
	 * ms, connects, starts reading and fires event 1; on failure it fires event 2 with the error.
	 */
	public synchronized void start (int delayTime) throws SSACommException {
		logger.entering(getClass().getName(), "start");

		if (state != STATE_IDLE) {
			logger.fine("State not IDLE!");
			throw new SSACommException(2);
		}
		
		readBuffer = new SSIStream();
		receiveStats.removeAllElements();
		lastRecBlock  = null;
		
		// Copied into a final local so the anonymous Runnable can capture it.
		final int delay = delayTime;
		
		// Define Thread for connect to service interface
		Runnable connectRun = new  Runnable() {
		    public void run() {
		    	    
		    	logger.finer("Start connectRun thread");
		    	SSACommException error = null;
		    	
		    	try {
		    		if(delay > 0 )
		    			Thread.sleep(delay);
		    	    OnlineConnection.this.connect();
		    	    
		    	    // switch to state CONNECTED
		    	    state = STATE_CONNECTED;
		    	    startReadThread();
		    	    // and now inform the app 
		    	    fireConnectionEvent(1);
		    	    
		    		logger.finer("End connectRun thread");
		    		return;
		    	}
		    	catch (SSACommException e) {
		    		// Code 3 comes from sendMessage or receiveMessage I/O failures during the
		    		// exchange; it is reported as code 8.
		    		if (e.getCode() == 3) {
		    			// I/O error -> reported as network problem
		    			error = new SSACommException(8);
		    		} else {
		    			error = e;
		    		}
		    	}
		    	catch (IOException e) {
		    		error = new SSACommException(8);
		    	} catch (InterruptedException e) {  // Thread.sleep interrupted
		    		error = new SSACommException(5);
		    	}
		    	
		    	// When cancel has already marked the attempt canceled, the reported error becomes
		    	// code 5 whatever the original cause was. The state is not changed in this branch.
		    	if (state == STATE_CONNECTING_CANCELED) {
		    		// If disconnect is already called via user interface 
		    		error = new SSACommException(5);
		    	} else {				    	
		    		// Marks the attempt canceled while the socket is closed, then returns to idle
		    		// so that start can be called again.
		    		state = STATE_CONNECTING_CANCELED;
			    	try {
			    		if (sock != null && ! sock.isClosed() ) {
			    			sock.close();
			    		}
			    	} catch (Exception e) { }
			    	state = STATE_IDLE;
		    	}
		    	
		    	fireConnectionEvent(2, error);
		    	logger.finer("End connectRun thread after error");
		    }
		};
		
		workerThread = new Thread(connectRun, "connectRun");
		state = STATE_CONNECTING;
		workerThread.start();
		logger.exiting(getClass().getName(), "start");
	}
	
	/**
	 * Same flow as start, but without a delay and with STATE_RECONNECTING. Success fires event 8.
	 * A failure that was not a user cancel does not fire event 2; it schedules another attempt
	 * through startAutoReconnectTimer, whether or not autoReconnect is set.
	 */
	public synchronized void restart() throws SSACommException {
		logger.entering(getClass().getName(), "restart");

		if (state != STATE_IDLE) {
			logger.fine("State not IDLE!");
			throw new SSACommException(2);
		}
		
		readBuffer = new SSIStream();
		receiveStats.removeAllElements();
		lastRecBlock  = null;
		
		// Define Thread for reconnect to service interface
		Runnable reconnectRun = new  Runnable() {
		    public void run() {
		        logger.finer("Start reconnectRun thread");
		        SSACommException error = null;
		        
		    	try {
		    	    OnlineConnection.this.connect();
		    	    
		    	    // switch to state CONNECTED
		    	    state = STATE_CONNECTED;
		    	    startReadThread();
		    	    // and now inform the app 
		    	    fireConnectionEvent(8);
		    	    
		    		logger.finer("End reconnectRun thread");
		    		
		    	    return;
		    	}
		    	catch (SSACommException e) {
		    		if (e.getCode() == 3) {
		    			// I/O error -> reported as network problem
		    			error = new SSACommException(8);
		    		} else {
		    			error = e;
		    		}
		    	}
		    	catch (IOException e) {
		    		error = new SSACommException(8);
		    	}

		    	// A user cancel ends in disconnect, which cancels any timer, returns to idle and
		    	// fires event 3.
		    	if (state == STATE_CONNECTING_CANCELED) {
		    		error = new SSACommException(5);
		    		disconnect();
		    		logger.finer("End reconnectRun thread after user abort");
		    	} else {
		    		logger.info("Reconnect failed with error: " + error);
		    		startAutoReconnectTimer();
		    		logger.finer("End reconnectRun thread after error");
		    	}		    	
		    }
		};
		
		workerThread = new Thread(reconnectRun, "reconnectRun");
		state = STATE_RECONNECTING;
		workerThread.start();
		logger.exiting(getClass().getName(), "restart");
	}

	/**
	 * Only reschedules when autoReconnect is set; otherwise it leaves the state as it is.
	 */
	public synchronized void restartFailed() {
		logger.entering(getClass().getName(), "restartFailed");
		// when error in reconnected recovery
		if (autoReconnect) {
			startAutoReconnectTimer();
		}
		// otherwise, just exit
		logger.exiting(getClass().getName(), "restartFailed");
	}

	/**
	 * Dispatches on the current state. When idle it only fires event 3. While connecting it marks
	 * the attempt canceled and closes the socket so the worker's blocking call fails. When
	 * connected it goes through end. All other known states go straight to disconnect.
	 */
	public synchronized void cancel() {
		logger.entering(getClass().getName(), "cancel");
    logger.finest("Current State="+getCurrentStateName());
    
		switch (state) {
			case STATE_IDLE:
				fireConnectionEvent(3);
		    break;
		    
			case STATE_CONNECTING:
			case STATE_RECONNECTING:
			case STATE_CONNECTING_CANCELED:
				// The worker reads this state after its blocking call throws and reports code 5.
				// connect also checks it right after opening the socket.
				state = STATE_CONNECTING_CANCELED;
				try {
					if(sock != null)
						sock.close();
				} catch (IOException e) {
					logger.finest(e.toString());
				}
			    break;
			    
			case STATE_CONNECTED: 
				end();
			    break;
			    
			case STATE_REFUSED:
			case STATE_CONNECTION_LOST:
				disconnect();
				break;

			case STATE_CLOSING:
				disconnect();
				break;
				
			case STATE_WAITING_FOR_AUTO_RECONNECT:
				disconnect();
				break;
			default:
				// what can we do else?!
				logger.severe("Unknown state = " + state);
				break;
		}
		logger.exiting(getClass().getName(), "cancel");
	}
	
	/**
	 * Same effect as disconnect; it only adds entry and exit logging.
	 */
	public synchronized void end() {
		logger.entering(getClass().getName(), "end");
		disconnect();
		logger.exiting(getClass().getName(), "end");
	}

	/**
	 * returns the buffer holding the received data.
	 */
	public SSIStream receiveData () {
		// Returns the live buffer that the read thread keeps appending to.
		return readBuffer;
	}

	/**
	 * send SSI data to the service interface.
	 * @param bitBuffer  data to send
	 */
	public void sendData (SSIStream bitBuffer) throws SSACommException {
		// Example: a 13-bit stream gives two bytes; since 13 % 8 = 5, the last byte is incremented
		// by one. sendMessage silently does nothing while there is no output stream.
		byte[] buffer =  bitBuffer.toByteArray();

		/*
		 * toByteArray() rounds bit length up to next byte:
		 * If there are some unused bits in the last byte, then increment it by 1
		 * to keep the correct parity of the last byte
		 */
		if(bitBuffer.length() % 8 != 0) 
			buffer[buffer.length-1]++;
		sendMessage (buffer);
	}


	/**
	 * send SSI command data to the service interface, followed by an HMAC-SHA1
	 * computed from password, connection id and nonce.
	 * @param bitBuffer, data to send
	 */
	public void sendCommandData (SSIStream bitBuffer) throws SSACommException {
		
		byte[] messageBuffer =  bitBuffer.toByteArray();
		if (bitBuffer.length() % 8 != 0) {	// If there are some unused bits in the last
											// byte then increment it by 1 to keep the parity
			messageBuffer[messageBuffer.length-1]++;
		}

		// 2051 bytes must hold the message plus the 20-byte HMAC-SHA1. A message longer than 2031
		// bytes makes put throw BufferOverflowException.
		ByteBuffer sendBuffer =
			ByteBuffer.wrap(new byte[2051]);

		sendBuffer.put(messageBuffer);
		try {
			// macBuffer=Userpassword|ConnectionId|Nonce
			byte pass[] = password.getBytes(SAP.CHAR_ENCODING);
			// The key is password bytes, then the connection id as two big-endian bytes, then the
			// nonce. Example: a 4-byte password and a 16-byte nonce give a 22-byte key.
			ByteBuffer keySrc = ByteBuffer.wrap(new byte[pass.length + 2 + nonce.length]);
			
			keySrc.put(pass).putShort(connectionID).put(nonce);
			Mac hm = Mac.getInstance("HmacSHA1");
	        hm.init(new SecretKeySpec(keySrc.array(), "SHA1"));
	        // The MAC covers only the message bytes and is appended right after them. Only
	        // position() bytes are sent, which is the message length plus 20.
	        sendBuffer.put(hm.doFinal(messageBuffer));
		} catch (UnsupportedEncodingException e1) {
			logger.fine(e1.getLocalizedMessage());
        	throw new SSACommException(2);        			             
		} catch (GeneralSecurityException e) {
			logger.fine(e.getLocalizedMessage());
	    	throw new SSACommException(2);        			             
		}
		sendMessage(sendBuffer.array(), sendBuffer.position());
	}
	
	
	
	/**
	 * Opens the socket, then runs the exchange: receive Access Ready, send Access Request, receive
	 * Challenge (or an early Result), send Response, receive Result. Any exception while opening
	 * the socket closes it. Failures surface as SSACommException codes; on success the socket is
	 * open with refuseTimeout as its read timeout.
	 */
	protected void connect ()
	throws UnknownHostException, IOException, SSACommException {
		logger.entering(getClass().getName(), "connect");
		
		try {
			// open TCP connection
			if (secure) {

				//Accept certificates that the platform's trusted issuers vouch for
			    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			    // Passing a null KeyStore initializes the factory with the platform's default
			    // trust store. Its first trust manager becomes the delegate used below.
			    tmf.init((KeyStore) null);
			    final X509TrustManager platform = (X509TrustManager) tmf.getTrustManagers()[0];
			    TrustManager trm = new X509TrustManager() {
			        public X509Certificate[] getAcceptedIssuers() { return null; }
			        public void checkClientTrusted(X509Certificate[] certs, String authType) {
			            // accept always
			        }
			        // Checks the validity dates of each certificate in the chain against the
			        // current time before delegating path validation to the platform manager. A
			        // date failure throws CertificateExpiredException or
			        // CertificateNotYetValidException, which later reaches the handshake exception
			        // as its cause.
			        public void checkServerTrusted(X509Certificate[] certs, String authType)
			        		throws CertificateException {
			            if(certs==null || certs.length==0) throw new CertificateException("No certificates received from server");
			            logger.finer("The Certificates used by peer:");
			            for(int i=0;i<certs.length;i++){
			            	X509Certificate cert=certs[i];

			            	logger.finer((i+1)+")\t"+cert.getSubjectDN().toString());
			            	logger.finer("\t"+cert.getNotBefore().toString());
				            logger.finer("\t"+cert.getNotAfter().toString());
				            logger.finer("\t"+cert.getType());
				            
				            Date now = Calendar.getInstance().getTime();
				            cert.checkValidity(now);
				            

			            }
			            platform.checkServerTrusted(certs, authType);
			        }       
			    };

			    SSLContext sc = SSLContext.getInstance("TLS");
			    sc.init(null, new TrustManager[]{trm}, null);
			    SSLSocketFactory sslsocketfactory = (SSLSocketFactory)sc.getSocketFactory();

				if (nicAddress  != "") {
					// Walks every interface and address. The first address whose text matches
					// nicAddress becomes the local end of the socket; local port 0 lets the system
					// choose the port.
					Enumeration nifs = NetworkInterface.getNetworkInterfaces();
					
					while (nifs.hasMoreElements() && sock == null) {
						NetworkInterface nif = (NetworkInterface) nifs.nextElement();
						if (nif != null) {
							Enumeration inetAddrs = nif.getInetAddresses();
							while (inetAddrs.hasMoreElements() && sock == null) {
								InetAddress i = (InetAddress) inetAddrs.nextElement();
								if(i != null && i.getHostAddress().matches(nicAddress))
									sock = (SSLSocket)sslsocketfactory.createSocket(destination, basePort + SSI_SECURE_PORT_OFFSET,i,0);
							}
						}
					}
				}

				// Used when no local address matched or when no local address was requested.
				if(sock == null)
					sock = (SSLSocket) sslsocketfactory.createSocket(destination, basePort + SSI_SECURE_PORT_OFFSET);
				
				// If disconnect is already called via user interface
				if (state == STATE_CONNECTING_CANCELED) {
					// This cancel check runs after the TCP connection is made but before the TLS
					// handshake starts.
					sock = null;
					throw new SSACommException(5);
				}

				SSLSocket sslSock = (SSLSocket) sock;
				try {
					sslSock.setUseClientMode(true);
					SSLParameters params = sslSock.getSSLParameters();
					// With HTTPS endpoint identification the handshake also requires the server
					// certificate to match the destination host name.
					params.setEndpointIdentificationAlgorithm("HTTPS");
					sslSock.setSSLParameters(params);
					sslSock.startHandshake();
				}
				catch (SSLHandshakeException hex) {
					logger.warning(hex.getMessage());
					// Expired certificates map to code 26, not-yet-valid ones to 31, and every
					// other handshake failure to 32.
					if (hex.getCause() instanceof CertificateExpiredException) {
						throw new SSACommException(26);  
					} else if (hex.getCause() instanceof CertificateNotYetValidException) {
						throw new SSACommException(31);  
					} else {
						throw new SSACommException(32);
					}
				}
				
			} else {
				// In the plain path the socket is created unconnected, bound first and connected
				// last. This leaves room for the cancel check between binding and connecting.
				sock = new Socket();
				boolean bound = false;
				if (nicAddress  != "") {
					Enumeration nifs = NetworkInterface.getNetworkInterfaces();
					
					while (nifs.hasMoreElements() && !bound) {
						NetworkInterface nif = (NetworkInterface) nifs.nextElement();
						if (nif != null) {
							Enumeration inetAddrs = nif.getInetAddresses();
							while (inetAddrs.hasMoreElements() && !bound) {
								InetAddress i = (InetAddress) inetAddrs.nextElement();
								if(i != null && i.getHostAddress().matches(nicAddress)) {
									sock.bind(new InetSocketAddress(i,0));
									bound = true;
								}
							}
						}
					}
				}
				// If disconnect is already called via user interface
				if (state == STATE_CONNECTING_CANCELED) {
					sock = null;
					throw new SSACommException(5);
				}
				// bind(null) picks an ephemeral port on any local address.
				if( !bound) sock.bind(null);
			    sock.connect(new InetSocketAddress(destination, basePort + SSI_PORT_OFFSET));
			}
		}
		catch (Exception e) {		
			// SSACommException, including the cancel code 5 and the handshake codes, is rethrown
			// unchanged. Any other failure while opening the socket becomes code 1.
			logger.fine(e.toString());
			try {
				if(sock != null)
					sock.close();
			} catch (Exception closeException) { }
			
			if (e instanceof SSACommException)
				throw (SSACommException) e;
			else
				throw new SSACommException(1);
		}
		
		// Set Read Timeout which is used in thread
		sock.setSoTimeout(refuseTimeout);
		
    // The read timeout is already set here, so a silent server during the exchange causes a
    // SocketTimeoutException, which the worker reports as code 8.
    outstream = sock.getOutputStream();
		instream  = sock.getInputStream();
		logger.fine("TCP connection established.");

		byte[] message;
		ByteBuffer buffer;
		
		/*
		 * Recieve AccessReady
		 */
		message = receiveMessage();
		
		// Access Ready layout: type 1, 2-byte connection id, 2-byte length (at least 8), protocol
		// version, switch variant, major, minor and a 4-byte build field. A message cut short
		// raises BufferUnderflowException, which becomes code 8.
		buffer = ByteBuffer.wrap(message);
		try {
			byte msg = buffer.get();
			if (msg != 1) {
				logger.info("Access Ready: Unexpected message received.");
				throw new SSACommException(8);
			}
			
			connectionID = buffer.getShort();

			int length = getUShort(buffer.getShort());
			if (length < 8) {
				logger.info("Access Ready: Invalid message length.");
				throw new SSACommException(8);
			}
			
			protocolVersion = getUByte(buffer.get());
			if(protocolVersion > LAST_SUPP_PROTOCOL_VERSION) {
				logger.info("Access Ready: Unsupported IP Office Service Access Protocol version.");
				throw new SSACommException(9);
			}
	
			/*
			 * IPOffice compatibility: decode switch variant and version
			 */
			switchVariant = getUByte(buffer.get());
			StringBuffer sb = new StringBuffer();
			int ipoMajor = 0;
			long newbuildnum = 0;
			long ipoBuild = 0;
			long ipoFeaturePack = 0;
			long ipoMaint = 0;
			long ipoSpecialrls = 0;
			ipoMajor = getUByte(buffer.get());
			sb.append(ipoMajor).append('.');
			sb.append(getUByte(buffer.get())).append('.');
			// Below major 9 the build field is printed as one number. From major 9 it is split as
			// follows: bits 0-15 build, 16-20 maintenance, 21-23 feature pack, 24-31 special
			// release. Example: major 11, minor 0, field 0x01A30005 gives "11.0.5.3.1 build 5".
			if (ipoMajor < 9) {
				sb.append(getUInt(buffer.getInt()));
			}
			else {
				newbuildnum = getUInt(buffer.getInt());
				ipoBuild = newbuildnum & 0xFFFF;
				ipoFeaturePack = (newbuildnum >> 21) & 0x7;
				ipoMaint = (newbuildnum >> 16) & 0x1F;
				ipoSpecialrls = (newbuildnum >> 24) & 0xFF;
				sb.append(ipoFeaturePack).append('.');
				sb.append(ipoMaint).append('.');
				sb.append(ipoSpecialrls).append(" build ");
				sb.append(ipoBuild);
			}
			switchVersion = sb.toString();
		}
		catch (BufferUnderflowException  e) {
			logger.info("Challenge: Incomplete message.");
        	throw new SSACommException(8);
		}

		logger.fine("Receive message: ACCESS READY, connection id=" + getUShort(connectionID) +
			", protocol version=" + protocolVersion +
			", IPO variant=" + switchVariant +
			", IPO version=" + switchVersion);

		/*
		 * Encode AccessRequest
		 * and send
		 */
		buffer = ByteBuffer.wrap(new byte[2051]);  // without MAC
		// Access Request layout: type 2, connection id, length placeholder, interface 3,
		// application major and minor, packed build int, a zero, capability vector {1,2,3} with
		// its length, force-login flag, user id with its length byte, and a trailing zero.
		buffer.put((byte) 2);/* message type, 1 byte  */
		buffer.putShort(connectionID);	/* connection ID, 2 bytes  */
		buffer.putShort((short)0);		/* message length, 2 bytes, will be set later  */
		
		buffer.put((byte) 3); /* interface ID, 1 byte */
		/* application version */
		long[] version = SSAViewer.getVersion();
		// Packs the fields in the same bit layout used to decode the server build. Example:
		// indexes [2]=2, [3]=4, [4]=1, [5]=300 give (1<<8 | 2<<5 | 4) << 16 plus 300, which is
		// 0x0144012C.
		long appNumBuild = 0;
		
		/*
		 * pack special release, feature pack, maintenance and build number into one int
		 */
		appNumBuild = version[4];
		appNumBuild <<= 8;
		byte fpmaint = (byte) version[2];
		fpmaint <<= 5;
		fpmaint = (byte) (fpmaint + version[3]);
		appNumBuild +=  fpmaint;
		appNumBuild <<= 16;
		appNumBuild +=  version[5];
	
		buffer.put((byte) version[0]);
		buffer.put((byte) version[1]);
		buffer.putInt(getSInt(appNumBuild));
		buffer.put((byte) 0);
		/* protocol capabilities vector, 1 byte length + data */
		buffer.put((byte) 3);
		buffer.put((byte) 1);
		buffer.put((byte) 2);
		buffer.put((byte) 3);
		buffer.put((byte) (forceLogin ? 1 : 0)); /* forceLogin */
		
		/* user id, 1 byte length + string */
		byte[] encUserId = userId.getBytes(SAP.CHAR_ENCODING);
		buffer.put(getSByte(encUserId.length)); /* thereis no real unsigned decimal representation in Java */
		buffer.put(encUserId);
		buffer.put((byte)0);
		
		// Set message length
		buffer.putShort(3, getSShort(buffer.position() - 5));
		
		// The length at offset 3 counts the bytes after the 5-byte header, so it can only be
		// written once the body is complete. Example: user id "abc" gives a 23-byte message with
		// length 18.
		sendMessage(buffer.array(), buffer.position());
	
		logger.fine("Send message: ACCESS REQUEST, connectionId="+connectionID + ", userId="+ userId +
			", forceLogin=" + Boolean.toString(forceLogin));
		
		
		/*
		 * Receive SSIChallenge and decode
		 */
		message = receiveMessage();
		// Challenge layout: type 3, matching connection id, length above 6, interface id 3,
		// interface version up to 18, then the capability vector and the nonce, each preceded by a
		// one-byte length.
		buffer = ByteBuffer.wrap(message);
		try {

			byte msg = buffer.get();
			// The server may answer the request with a Result directly. handleResultMessage throws
			// on a failure status; otherwise connect returns without sending a Response.
			if (msg == 5) {
				// result instead of challenge
				handleResultMessage(buffer);
				return;
			}
			else if (msg != 3) {
				logger.info("Challenge: Unexpected message received.");
				throw new SSACommException(8);
			}
			if (buffer.getShort() != connectionID) {
				logger.info("Challenge: Invalid connection ID received.");
				throw new SSACommException(8);
			}
			
			int length = getUShort(buffer.getShort());
			if (length <= 6) {
				logger.info("Challenge: Invalid message length.");
				throw new SSACommException(8);
			}
			
			interfaceID = buffer.get();
			if(interfaceID != 3) {
				logger.info("Challenge: wrong service interface.");
				throw new SSACommException(8);
			}
			interfaceVersion = getUByte(buffer.get());
			if(interfaceVersion > 18) {
				logger.info("Access Ready: Unsupported SSI version.");
				throw new SSACommException(9);
			}
			length = getUByte(buffer.get());
			capabilities = new byte[length];
			buffer.get(capabilities);
			// Capability vectors shorter than three bytes leave clear at its previous value. clear
			// 1 (plain password) is refused on a non-TLS connection.
			if(length >= 3) {
				clear = capabilities[2];
				if(clear == 1 && secure==false) {
					logger.info("Challenge: clear set in unsecure");
					throw new SSACommException(8);
				}
			}
			length = getUByte(buffer.get());
			// The AES path reads nonce bytes up to index 46, so it needs at least 47 bytes. A
			// shorter nonce makes arraycopy throw there, and the exception becomes code 2. The
			// HMAC path accepts any length.
			nonce = new byte[length];
			buffer.get(nonce);
			
			logger.fine("Receive message: CHALLENGE"
					+ ", connection id=" + getUShort(connectionID)
					+ ", service interface version=" + interfaceVersion
					+ ", capabilities=" + arrayToHexString(capabilities)
					+ ", nonce=" + arrayToHexString(nonce));
		}
		catch (BufferUnderflowException  e) {
			logger.info("Challenge: Incomplete message.");
        	throw new SSACommException(8);
		}
		
		/*
		 * Encode SSIResponse
		 * and send
		 */
		buffer = ByteBuffer.wrap(new byte[2051]);  // without MAC
		// Response layout: type 4, connection id, length placeholder, then the password data with
		// a leading length byte.
		buffer.put((byte) 4);// message type
		buffer.putShort(connectionID) ;
		buffer.putShort((short)0);// message length, will be set later
		byte pass[] = password.getBytes(SAP.CHAR_ENCODING);
		if(clear != 0) {
			switch(clear){
				case 1:  // plaintext password
					buffer.put((byte) (pass.length+2));
					buffer.put(pass);
					break;
				default:
					try{
						// AES key and IV are derived from the nonce
						byte[] sharedSecret =new byte[16];
						System.arraycopy(nonce, 0, sharedSecret, 0, 16);
						int seed = 1;
						for(int ix = 0;ix < 16; ix++)
							sharedSecret[ix] |= seed++;
						byte[] randomizerString = new byte[16];
						System.arraycopy(nonce, 15, randomizerString, 0, 16);
						
						for(int i = 0; i < 16; i++)
							sharedSecret[i] ^= randomizerString[i];
						
						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
						SecretKeySpec key = new SecretKeySpec(sharedSecret, "AES");

						byte[] iv = new byte[16];
						System.arraycopy(nonce, 31, iv, 0, 16);
						IvParameterSpec ivps = new IvParameterSpec(iv);
						AlgorithmParameterSpec spec = ivps;

						// Two zero bytes follow the password. PKCS5 then pads to a multiple of 16,
						// so a 6-byte password (8 bytes in total) encrypts to 16 bytes.
						byte[] nullTerminatedPass = new byte[pass.length+2];
						System.arraycopy(pass, 0, nullTerminatedPass, 0, pass.length);
						
						cipher.init(Cipher.ENCRYPT_MODE, key, spec);
						
						byte[] encryptedText = cipher.doFinal(nullTerminatedPass);
						buffer.put((byte) encryptedText.length);
						buffer.put(encryptedText);
					}
					catch(Exception e){
						logger.finer(e.getLocalizedMessage());
			        	throw new SSACommException(2);
					}
			}
			// Both clear modes pad the message with zeros up to 86 bytes. Example: a 5-byte header
			// plus 17 bytes of password data is followed by 64 zeros.
			while(buffer.position() < 86)
				buffer.put((byte)0);
		}
		else {
			// macBuffer=Userpassword|ConnectionId
			ByteBuffer keysrc = ByteBuffer.wrap(new byte[pass.length + 2]);
			keysrc.put(pass).putShort(connectionID);
			
			try {
				Mac hm = Mac.getInstance("HmacSHA1");
			    hm.init(new SecretKeySpec(keysrc.array(), "SHA1"));
			    buffer.put((byte) hm.getMacLength());// PIN code length
			    buffer.put(hm.doFinal(nonce));// MAC
			} catch (GeneralSecurityException e) {
				logger.fine(e.getLocalizedMessage());
            	throw new SSACommException(2);        			             
			}
		}
		
		// Set message length
		buffer.putShort(3, getSShort(buffer.position() - 5));
		
		sendMessage(buffer.array(), buffer.position());
	    logger.fine("Send message: RESPONSE, connection id=" + getUShort(connectionID));
			
		/*
		 * Receive Result and decode
		 */
		message = receiveMessage();
		// The exchange completes only when this final Result carries a success status.
		buffer = ByteBuffer.wrap(message);
		try {
			byte msg = buffer.get();
			if (msg != 5) {
				logger.info("Result: Unexpected message received.");
				throw new SSACommException(8);
			}
			handleResultMessage(buffer);
		}
		catch (BufferUnderflowException  e) {
			logger.info("Challenge: Incomplete message.");
        	throw new SSACommException(8);
		}
		
		logger.exiting(getClass().getName(), "connect");
	}
	/**
	 * Expects the buffer to sit right after the type byte. It reads the id, the length (at least
	 * 6), the status, the cause and a 4-byte data field. resultCause and resultData are stored
	 * before the status check, so the getters also show the cause of a failure.
	 */
	private void handleResultMessage(ByteBuffer buffer) throws SSACommException {
		byte status;
		try {
			if (buffer.getShort() != connectionID) {
				logger.info("Challenge: Invalid connection ID received.");
				throw new SSACommException(8);
			}
			
			int length = getUShort(buffer.getShort());
			if (length < 6) {
				logger.info("Result: Invalid message length.");
    			throw new SSACommException(8);
				}
			status     = buffer.get();
			resultCause  = getUByte(buffer.get());
			resultData = buffer.getInt();
			
			logger.fine ("Receive message: RESULT, connection id=" + getUShort(connectionID) +
					", status=" + status +
					", cause=" + resultCause +
					", data="  + resultData);

		}
		catch (BufferUnderflowException  e) {
	   		logger.info("Challenge: Incomplete message.");
        	throw new SSACommException(8);
		}

		// Any status other than 1 throws. Example: cause 140 becomes code 10, while causes 100,
		// 150 and 160 all become code 6. Unlisted causes become code 8.
		if (status != 1) {
			switch (resultCause) {
				case 100: /** unknown user and password combination
				or password invalid */
		    	logger.info("Result: Invalid user or password");
		    	throw new SSACommException(6);
				case 160:  /** no common capabilities */
					logger.info("Result: no common capability");
					throw new SSACommException(6);
				case 210:  /** internal error */
					logger.info("Result: internal error");
					throw new SSACommException(17);
				case 150:  /** user license exceed */
					logger.info("Result: license exceeded");
					throw new SSACommException(6);
				case 140:  /** SSA in use and locked */
					logger.info("Result: interface in use and locked");
					throw new SSACommException(10);
				case 130:  /** SSA in use */
					logger.info("Result: interface in use");
					throw new SSACommException(16);
				case 170:  /** SSA in use by SBCC */
					logger.info("Result: interface in use by SBCC");
					throw new SSACommException(21);
				case 152:  // IPOffice is not licensed
					logger.info("Result: IPOffice firmware is not licensed");
					throw new SSACommException(22);						
				case 112:  /** Password change */
					logger.info("Result: pwd change");
					throw new SSACommException(30);
				case 221:  /** Password in progress */
					logger.info("Result: pwd in progress");
					throw new SSACommException(27);
				case 220:  /** Password not available */
					logger.info("Result: pwd not available");
					throw new SSACommException(28);
				case 200:  /**
				incorrect or invalid SSI command,
				  invalid SSI command parameter */
					logger.info("Result: protocol error");
					throw new SSACommException(17);
				default:
					logger.info("Result: unknown cause");
					throw new SSACommException(8);
			}
		}
		else {
			// Warnings only, the login succeeded
			switch(resultCause){
				case 2:  /**  Warning, password expiration */
					logger.info("Result: Password will be expired in " + resultData + " day(s).");
					break;
				case 3:  /** Warning, account expiration */
					logger.info("Result: Account will be expired in " + resultData + " day(s).");
					break;
				case 110:  /** Password has expired. User can still login */
					logger.info("Result: Password expired.");
					break;
				case 120:  /** Account expired. User can still login */
					logger.info("Result: Account expired.");
					break;
				default:
					break;
			}
		}
	}
	
	
	/**
	 * starts the thread which appends the data received from the service
	 * interface to the read buffer.
	 */
	
	private void startReadThread() {
		// The read loop runs until the state is IDLE. The first timeout switches to REFUSED,
		// schedules a reconnect when enabled and fires event 4 with code 11; later timeouts are
		// skipped. Data arriving in REFUSED restores CONNECTED, cancels the timer and fires event
		// 5. Each block is appended as length * 8 bits.
		logger.entering(getClass().getName(), "startReadThread");

		Runnable readRun = new Runnable(){
		    public void run() {
		    try {
				logger.finer("Read Thread started.");
				if( sock != null ) sock.setSoTimeout(refuseTimeout);
		        while (state != STATE_IDLE) {
		            byte[] buf = null;
		            try {
		            	buf = receiveMessage();
		            }
		            catch (SocketTimeoutException soex) {
		            	// Repeated timeouts in REFUSED or CONNECTION_LOST are ignored, so event 4
		            	// fires once per outage.
		            	if (! (state == STATE_REFUSED
		            			|| state == STATE_CONNECTION_LOST)) {
		            		state = STATE_REFUSED;
		            		if (autoReconnect) {
		            			startAutoReconnectTimer();
		            		}
							fireConnectionEvent(4,
									new SSACommException(11));
		            		logger.warning("Connection to SSA server refused!");	
		            	}
		            	continue;
		            }
		            
		            if (state == STATE_REFUSED) {
		            	state = STATE_CONNECTED;
	            		if (autoReconnect && autoReconnectTimer != null) {
	            			autoReconnectTimer.cancel();
	            			autoReconnectTimer = null;
	            		}
						fireConnectionEvent(5);
	            		logger.info("Connection to SSA server resumed.");	
		            }
		            readBuffer.addBytesToEnd(buf, buf.length*8);
		        }
		    }
			catch (IOException ion) {
				// Closing the socket from disconnect or startAutoReconnectTimer also ends up here.
				// Those set CLOSING first, so this branch only logs and fires no event.
				if (state == STATE_CONNECTED
				|| state == STATE_REFUSED) {
					logger.fine(ion.toString());
					state = STATE_CONNECTION_LOST;
					if (autoReconnect) {
						startAutoReconnectTimer();
					} else {
						// SSACommException is an IOException subtype here. The code-3 error from
						// receiveMessage is reported as is; any other I/O failure is reported as
						// code 15.
						SSACommException error = (ion instanceof SSACommException)
						?  (SSACommException)ion
						:  new SSACommException(15);
						fireConnectionEvent(6, error);
						logger.warning("Connection to SSA server lost!");	
					}
				} else {
					if(state != STATE_CLOSING)
						logger.fine("Receive '" + ion.toString() + "' in state "
								+ getCurrentStateName());
				}
			} finally {
				logger.finer("Read Thread ended.");
			}

		    }
		};
		readThread = new Thread(readRun, "readThread" );
		readThread.start();
		logger.exiting(getClass().getName(), "startReadThread");
	}
	/**
	 * At most one timer is active; a second call returns early. The delay is the timeout minus the
	 * time since the last received block. Example: timeout 60000 with the last block 15000 ms ago
	 * gives 45000 ms. A delay that is already past makes the Timer run the task at once.
	 */
	protected void startAutoReconnectTimer() {
		logger.entering(getClass().getName(), "startAutoReconnectTimer");

		if (autoReconnectTimer != null) {
			logger.exiting(getClass().getName(), "startAutoReconnectTimer", 
			"Auto reconnect timer already started");
			return;
		}
		Date time = new Date();
		long timediff = autoReconnectTimeout;
		try {
			// Locked on receiveStats because addRecBlock writes lastRecBlock under the same lock
			// from the read thread.
			synchronized (receiveStats) {
				if (lastRecBlock != null) {
					timediff -= (time.getTime() - lastRecBlock.timestamp.getTime());
				}
			}
		} catch (Exception e) {
			logger.fine("TimeDiff calculation failed with: " + e.toString());
		}
		// if not already closed -> close now 
		if (state != STATE_REFUSED) {
			try {
				if (sock != null) {
					// Setting CLOSING before the close makes the read thread's resulting
					// IOException take the logging-only path. In REFUSED the socket is kept open
					// so that data can still resume the link.
					state = STATE_CLOSING;
					sock.close();		
				}
			} catch (IOException e) {
				logger.fine(e.toString());
			}
			sock = null;
			state = STATE_WAITING_FOR_AUTO_RECONNECT;
			fireConnectionEvent(7);
		}
		logger.finer("Start auto reconnect timer for timediff = " + timediff + "ms");
		time.setTime(time.getTime()+timediff);
		autoReconnectTimer  = new Timer();
		// A new Timer, and with it a new timer thread, is created for each scheduling; the task
		// receives this connection.
		autoReconnectTimer.schedule(new OnlineConnectionClosure5(this), time);
		logger.fine("Auto reconnect timer started");
		logger.exiting(getClass().getName(), "startAutoReconnectTimer");
	}
	
	/**
	 * Cancels any pending reconnect, closes the socket while in CLOSING, then sets IDLE, which
	 * ends the read loop, and fires event 3.
	 */
	protected void disconnect() {
		logger.entering(getClass().getName(), "disconnect");
		if (autoReconnectTimer != null) {
			autoReconnectTimer.cancel();
			autoReconnectTimer = null;
		}
		try {
			state = STATE_CLOSING;
			if(sock != null)
				sock.close();
		} catch (IOException e) {
			logger.fine(e.toString());
		}
		state = STATE_IDLE; 
		fireConnectionEvent(3);
		logger.exiting(getClass().getName(), "disconnect");
	}

	private void sendMessage (byte[] buffer)
		throws SSACommException {
		sendMessage(buffer, buffer.length);
	}
	/**
	 * Writes the first len bytes and flushes. It silently does nothing while no output stream
	 * exists. A write failure becomes code 3, which start and restart report as code 8.
	 */
	private void sendMessage (byte[] buffer, int len)
		throws SSACommException {
		logger.entering(getClass().getName(), "sendMessage");
		if (outstream != null) {
			try {
				outstream.write(buffer, 0, len);
				outstream.flush();
				logger.finer("Sent " + len + " bytes.");
				logger.finest("data sent:" + dumpData(buffer, len));
			}
			catch (IOException e) {
				logger.fine(e.toString());
				throw new SSACommException(3);
			}
		}
		logger.exiting(getClass().getName(), "sendMessage");
	}

	/**
	 * Performs a single read of up to 1500 bytes and blocks until the socket timeout. A
	 * SocketTimeoutException propagates unchanged, while 0 or -1 becomes code 3. Each block is
	 * recorded in receiveStats, and an exact-length copy is returned.
	 */
	private byte[] receiveMessage () throws IOException {

		byte[] buffer = new byte[IN_BUFFER_SIZE];
		int len = instream.read(buffer);
		current_block_size = len;
		if (len == 0) {
			logger.fine("Zero length message.");
			throw new SSACommException(3);
		}
		if (len == -1) {
			logger.fine("Stream at End of File.");
			throw new SSACommException(3);
		}
		
		addRecBlock(len);
		
		if (len > 400) // only for bigger received buffers
	    logger.finer("Read " + len + " bytes.");
		byte[] retBuf = new byte[len];
		System.arraycopy(buffer, 0, retBuf, 0, len);
		return retBuf;
	}
	
	/**
	 * Writes two uppercase hex digits per byte, separated by spaces. Example: {0x0A, -1} gives "0A
	 * FF"; null and empty arrays give marker strings.
	 */
	private String arrayToHexString(byte[] data){
		if(data == null) return "<null>";
		if(data.length == 0) return "<empty>";

		StringBuffer text = new StringBuffer();
		for(int i = 0; i < data.length; i++) {
			if(i > 0) text.append(' ');
			int value = data[i];
			if (value<0) value += 256;
			String temp = Integer.toHexString(value).toUpperCase();
			if(temp.length() == 1) text.append('0');
			text.append(temp);
		}
		
		return text.toString();
	}
	
	/**
	 * Prints 16 bytes per line, each line starting with a 4-digit hex offset. Example: the second
	 * line starts with "0x0010:". Only the first len bytes are dumped.
	 */
	private String dumpData(byte[] data, int len) {
		StringBuffer text = new StringBuffer();
		for(int i = 0; i < len; i++) {
			if(i%16 == 0){
				text.append("\n\t0x");
				String temp = Integer.toHexString(i).toUpperCase();
				for (int j = temp.length(); j < 4; j++) text.append('0');
				text.append(temp);
				text.append(": ");
			}
			text.append(' ');
			int value = data[i];
			if(value < 0) value += 256;
			String temp = Integer.toHexString(value).toUpperCase();
			if(temp.length() == 1) text.append('0');
			text.append(temp);
		}
		return text.toString();
	}

	/***********************************************************************************
	 *
	 * Getter/Setter
	 *
	 ***********************************************************************************/

	/**
	 * set refuse timeout in milliseconds. Default is 15000 (15 Sec).
	 * @param refuseTimeout  Timeout in milliseconds
	 */
	public void setRefuseTimeout (int refuseTimeout) {
		// Applied to a live socket at once; the read thread also re-applies it when it starts.
		this.refuseTimeout = refuseTimeout;
		if (sock != null) {
			try {
				sock.setSoTimeout(refuseTimeout);
			} catch (SocketException e) {
				// no need to report this -> will be set when connecting
				logger.finer(e.toString());
			}
		}
	}

	/**
	 * returns a value set by setRefuseTimeout(), default is 15000.
	 * @return refuse timeout in milliseconds
	 * @see #setRefuseTimeout(int)
	 */
	public int getRefuseTimeout () {
		return refuseTimeout;
	}

	/**
	 * returns the cause of the last received result message.
	 */
	public int getResultCause () {
		return resultCause;
	}
	/**
	 * returns data of the last received result message.
	 */
	public int getResultData () {
		return resultData;
	}
	
	/**
	 * Out-of-range states hit the array bounds check and are shown as plain numbers.
	 */
	private String getCurrentStateName(){
		String text;
		try{
			text = STATE_NAMES[state];
		}
		catch(Exception e){
			text = Integer.toString(state);			
		}
		return text;
	}
	

	/**
	 * Mirrors current_block_size, so a value of 0 or -1 means the latest read failed.
	 */
	public int getCurrentBlockSize() {
		return current_block_size;
	}
	
	/**
	 * Appends the block and drops entries older than ten seconds. The block just added is
	 * therefore never pruned.
	 */
	private void addRecBlock(int countOfBytes){
		synchronized (receiveStats) {
			lastRecBlock = new RecBlock(countOfBytes);
			receiveStats.add(lastRecBlock);
			
			Date time = new Date();
			time.setTime(time.getTime() - 10000);
			Iterator iter = receiveStats.iterator();
			while (iter.hasNext()) {
				RecBlock element = (RecBlock) iter .next();
				if (element.timestamp.before( time))
					iter.remove();
			}
			
		}
	}
	
	/**
	 * Walks the blocks in arrival order, starting from a point ten seconds back. It returns false
	 * if any gap exceeds five seconds or the last block is more than five seconds old. Example:
	 * now 100000 with blocks at 92000, 96000 and 99000 gives true; a first block at 96000 gives
	 * false. An empty list returns false.
	 */
	public boolean isConnectionAlive() {
		synchronized (receiveStats) {
			Date now = new Date();
			long tmin = now.getTime() - 10000;
			long tmax = now.getTime();
			
			long t1 = tmin, t = 0;
			Iterator iter = receiveStats.iterator();
			while (iter.hasNext()) {
				RecBlock element = (RecBlock) iter .next();
				t = element.timestamp.getTime();
				if (t < tmin)
					iter.remove();
				else if ((t-t1) > 5000) {
					return false;
				} else
					t1 = t;
			}
			if ((tmax-t) > 5000) {
				return false;
			}
			else
				return true;
		}
	}

	/**
	 * returns a value set by setAutoReconnectTimeout(), default is 60000.
	 * @return autoReconnect timeout in milliseconds
	 * @see #setAutoReconnectTimeout(int)
	 */
	public int getAutoReconnectTimeout() {
		return autoReconnectTimeout;
	}

	/**
	 * set auto reconnect timeout in milliseconds. Default is 60000 (60 Sec).
	 * @param autoReconnectTimeout  Timeout in milliseconds
	 */
	public void setAutoReconnectTimeout(int autoReconnectTimeout) {
		// Takes effect only the next time startAutoReconnectTimer schedules a timer; a running
		// timer keeps its time.
		this.autoReconnectTimeout = autoReconnectTimeout;
	}

	public boolean isAutoReconnect() {
		return autoReconnect;
	}
	
	public boolean isSecure(){
		return secure;
	}
}
