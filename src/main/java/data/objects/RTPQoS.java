/*
 * Holds RTP quality-of-service readings that decodeFields decodes field by field from SSI
 * messages, and exposes them either raw or wrapped in FormattedValue. Each field ID constant
 * selects one member. The five measurements are decoded as Cardinals, while the update interval is
 * a command object that can also arrive as a GetRefObject message. The Formatted getters pass a
 * raw value, a factor and a shared static NumberFormat to FormattedValue. The jitter and delay
 * getters also pass a suffix read from DataProp. An unknown field ID and a malformed message both
 * become SSACommException code 13, and an object creation failure becomes code 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.text.NumberFormat;
import java.util.logging.Logger;

import prop.DataProp;

import views.util.FormattedValue;

public class RTPQoS extends DataObject {

	private static final long serialVersionUID = 1L;

	public transient static Logger logger = Logger.getLogger(RTPQoS.class
			.getName());
	
	/**
	 * These field IDs are the values decodeFields switches on, and each one selects one member
	 * below.
	 */
	public final static int ID_ROUND_TRIP_DELAY = 0;

	public final static int ID_RECEIVE_JITTER = 1;

	public final static int ID_RECEIVE_PACKET_LOSS_FRACTION = 2;

	public final static int ID_TRANSMIT_JITTER = 3;

	public final static int ID_TRANSMIT_PACKET_LOSS_FRACTION = 4;

	public final static int ID_UPDATE_INTERVAL = 5;

	
	protected Cardinal roundTripDelay = null;

	protected Cardinal receiveJitter = null;

	protected Cardinal receivePacketLossFraction = null;

	protected Cardinal transmitJitter = null;

	protected Cardinal transmitPacketLossFraction = null;

	/**
	 * Stays null until it is decoded. isSetUpdateInterval and toString check for that.
	 */
	protected UpdateIntervalCommand updateInterval = null;
	
	/**
	 * These are static and shared by all instances. The first constructor call creates them, and
	 * NumberFormat.getNumberInstance uses the default locale.
	 */
	private static NumberFormat oneFractionDigit = null;
	private static NumberFormat percentTwoFractionDigit = null;
	private static String msSuffix = null;

	public RTPQoS() {
		super();

		// The null checks make each setup run only once. Later instances reuse the same objects,
		// so any change to them affects every RTPQoS.
		if (oneFractionDigit == null) {
			oneFractionDigit =
				NumberFormat.getNumberInstance();
			oneFractionDigit.setMaximumFractionDigits(1);
		}
		if (percentTwoFractionDigit == null) {
			percentTwoFractionDigit =
				NumberFormat.getPercentInstance();
			// NumberFormat percent instances multiply the value by 100 when formatting, so they
			// expect to be given a fraction.
			percentTwoFractionDigit.setMaximumFractionDigits(2);
		}
		if (msSuffix == null) {
			msSuffix = new String(DataProp.getString("RTPQoS.0")); //$NON-NLS-1$
		}
	}


	public Cardinal getRoundTripDelay() {

		return this.roundTripDelay;
	}

	public FormattedValue getRoundTripDelayFormatted() {

		// The delay and both jitter getters use the same factor 0.001, one-fraction-digit format
		// and suffix.
		return new FormattedValue(this.roundTripDelay, 0.001, oneFractionDigit,
			null, msSuffix);

	}
	public Cardinal getReceiveJitter() {

		return this.receiveJitter;
	}

	public FormattedValue getReceiveJitterFormatted() {

		return new FormattedValue(this.receiveJitter, 0.001, oneFractionDigit,
			null, msSuffix);

	}

	public Cardinal getReceivePacketLossFraction() {

		return this.receivePacketLossFraction;
	}
	public FormattedValue getReceivePacketLossFractionFormatted() {

		// The loss fractions use the factor 0.0001 and the two-fraction-digit percent format, with
		// no suffix.
		return new FormattedValue(this.receivePacketLossFraction, 0.0001, 
			percentTwoFractionDigit);

	}

	public Cardinal getTransmitJitter() {

		return this.transmitJitter;
	}

	public FormattedValue getTransmitJitterFormatted() {

		return new FormattedValue(this.transmitJitter, 0.001, oneFractionDigit,
			null, msSuffix);

	}
	public Cardinal getTransmitPacketLossFraction() {

		return this.transmitPacketLossFraction;
	}

	public FormattedValue getTransmitPacketLossFractionFormatted() {

		return new FormattedValue(this.transmitPacketLossFraction, 0.0001, 
			percentTwoFractionDigit);

	}

	public boolean isSetUpdateInterval() {

		if (this.updateInterval != null) {
			return true;
		}
		else {
			return false;
		}
	}

	public UpdateIntervalCommand getUpdateInterval() {

		return this.updateInterval;
	}

	public String toString() {

		// Lists only the fields that are set, after the index. When only receive jitter was
		// decoded, the text is the index followed by the Receive Jitter entry alone.
		String text = "Index: " + this.getIndex();

		if (this.roundTripDelay != null) {
			text += ", Round Trip Delay: " + this.roundTripDelay.toString();
		}
			
		if (this.receiveJitter != null) {
			text += ", Receive Jitter: " + this.receiveJitter.toString();
		}
			
		if (this.receivePacketLossFraction != null) {
			text += ", Receive Packet Loss Fraction: " + this.receivePacketLossFraction.toString();
		}
			
		if (this.transmitJitter != null) {
			text += ", Transmit Jitter: " + this.transmitJitter.toString();
		}
			
		if (this.transmitPacketLossFraction != null) {
			text += ", Transmit Packet Loss Fraction: " + this.transmitPacketLossFraction.toString();
		}

		if (this.isSetUpdateInterval() == true) {
			text += ", Update Interval: " + "(" + this.updateInterval.toString() + ")";
		}

		logger.fine(text);

		return text;
	}

	/**
	 * Decodes the one field named by field into its member and returns null. The exception is a
	 * GetRefObject message for the update interval: it returns the result of
	 * decodeGetRefObjectMessage and stores nothing.
	 */
	public DataObjectInterface decodeFields(SSIStream stream,
			SSIMessagesEnum message, Cardinal field) throws SSACommException,
			InterruptedException {

		try {
			switch (field.getIntValue()) {
				case ID_ROUND_TRIP_DELAY:
					this.roundTripDelay = decodeCardinalField(stream, message);
				break;	

				case ID_RECEIVE_JITTER:
					this.receiveJitter = decodeCardinalField(stream, message);
				break;	

				case ID_RECEIVE_PACKET_LOSS_FRACTION:
					this.receivePacketLossFraction = decodeCardinalField(stream, message);
					break;	

				case ID_TRANSMIT_JITTER:
					this.transmitJitter = decodeCardinalField(stream, message);
				break;	

				case ID_TRANSMIT_PACKET_LOSS_FRACTION:
					this.transmitPacketLossFraction = decodeCardinalField(stream, message);
					break;	

				case ID_UPDATE_INTERVAL:
					// Class field may be getRefObjected.
					if (message.isGetRefObject()) {						
						return decodeGetRefObjectMessage(stream, this.updateInterval);
					}

					// The current updateInterval is passed in, and the decoded result replaces it.
					this.updateInterval = (UpdateIntervalCommand) decodeCommandField(
							stream, message, this.updateInterval,
							"data.objects.UpdateIntervalCommand", false, false);
					break;	
					
				default:
					logger.warning("Unknwon field: " + field);
					// An unknown ID is thrown directly as code 13 and does not pass through the
					// catch blocks below.
					throw new SSACommException(13);
			}
		} catch(MessageFormatException mfe) {

			logger.warning("Field: " + this.getFieldIDName(field.getIntValue())
					+ " " + mfe.getMessage());
			// getFieldIDName turns the numeric ID into a readable name for the log.
			throw new SSACommException(13);

		} catch(CreateObjectException coe) {

			logger.severe("Field: " + this.getFieldIDName(field.getIntValue())
					+ " " + coe.getMessage());
			throw new SSACommException(2);
		}

		return null;
	}
	
}
