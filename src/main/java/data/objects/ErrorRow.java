package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Entry in ErrorRowsList.<br>
 * Consist of 15 Cardinal fields and 1 Index field.
 * 
 */
public class ErrorRow extends DataObject {

	/** ID */
	private static final long serialVersionUID = 1L;

	/** Logger */
	public static transient Logger logger = Logger.getLogger(ErrorRow.class.getName());

	/** ID of loss of frame alignment field */
	public static final int ID_LOSS_OF_FRAME_ALIGNMENT = 0;

	/** ID of framing error received field */
	public static final int ID_FRAMING_ERROR_RECEIVED = 1;

	/** ID of CRC error received field */
	public static final int ID_CRC_ERROR_RECEIVED = 2;

	/** ID of alarm indication signal field */
	public static final int ID_ALARM_INDICATION_SIGNAL = 3;

	/** ID of loss of signal field */
	public static final int ID_LOSS_OF_SIGNAL = 4;

	/** ID of code violation error field */
	public static final int ID_CODE_VIOLATION_ERROR = 5;

	/** ID of receive and transmit slips field */
	public static final int ID_RECEIVE_AND_TRANSMIT_SLIPS = 6;

	/** ID of EBit error field */
	public static final int ID_EBIT_ERROR = 7;

	/** ID of errored second field */
	public static final int ID_ERRORED_SECOND = 8;

	/** ID of bursty errored second field */
	public static final int ID_BURSTY_ERRORED_SECOND = 9;

	/** ID of severly errored second field */
	public static final int ID_SEVERELY_ERRORED_SECOND = 10;

	/** ID of failed unavailable second field */
	public static final int ID_FAILED_UNVAIBLABLE_SECOND = 11;

	/** ID of bipolar violation field */
	public static final int ID_BIPOLAR_VIOLATION = 12;

	/** ID of clock slip field */
	public static final int ID_CLOCK_SLIP = 13;

	/** ID of missed frame field */
	public static final int ID_MISSED_FRAME = 14;

	/** Loss of frame alignment */
	protected Cardinal lossOfFrameAlignment;

	/** Framing error received */
	protected Cardinal framingErrorReceived;

	/** CRC error received */
	protected Cardinal crcErrorReceived;

	/** Alarm indication signal */
	protected Cardinal alarmIndicationSignal;

	/** Loss of signal */
	protected Cardinal lossOfSignal;

	/** Code violation error */
	protected Cardinal codeViolationError;

	/** Receive and transmit slips */
	protected Cardinal receiveAndTransmitSlips;

	/** EBit error */
	protected Cardinal eBitError;

	/** Errored seconds */
	protected Cardinal erroredSecond;

	/** Bursty errored second */
	protected Cardinal burstyErroredSecond;

	/** Severly errored second */
	protected Cardinal severelyErroredSecond;

	/** Failed unavailable second */
	protected Cardinal failedUnavailableSecond;

	/** Bipolar violation */
	protected Cardinal bipolarViolation;

	/** Clock slip */
	protected Cardinal clockSlip;

	/** Missed frame */
	protected Cardinal missedFrame;

	/**
	 * Element constructor (set all fields to null)
	 * 
	 */
	public ErrorRow() {
		// All fields start as null, meaning "not received yet"; toString skips null fields, and
		// decodeFields fills them in one at a time.
		lossOfFrameAlignment = null;
		framingErrorReceived = null;
		crcErrorReceived = null;
		alarmIndicationSignal = null;
		lossOfSignal = null;
		codeViolationError = null;
		receiveAndTransmitSlips = null;
		eBitError = null;
		erroredSecond = null;
		burstyErroredSecond = null;
		severelyErroredSecond = null;
		failedUnavailableSecond = null;
		bipolarViolation = null;
		clockSlip = null;
		missedFrame = null;
	}

	/**
	 * Element constructor (values are set when they arrive)
	 * 
	 * @param index
	 *            key
	 */
	public ErrorRow(int index) {
		// The index is the key of this row in ErrorRowsList; each counter stays null until
		// decodeFields receives its field.
		super(index);

		lossOfFrameAlignment = null;
		framingErrorReceived = null;
		crcErrorReceived = null;
		alarmIndicationSignal = null;
		lossOfSignal = null;
		codeViolationError = null;
		receiveAndTransmitSlips = null;
		eBitError = null;
		erroredSecond = null;
		burstyErroredSecond = null;
		severelyErroredSecond = null;
		failedUnavailableSecond = null;
		bipolarViolation = null;
		clockSlip = null;
		missedFrame = null;
	}

	/**
	 * Constructor
	 * 
	 * @param index
	 *            key
	 * @param lossOfFrameAlignment
	 *            Loss of frame alignment
	 * @param framingErrorReceived
	 *            Framing error received
	 * @param crcErrorReceived
	 *            CRC error received
	 * @param alarmIndicationSignal
	 *            Alarm indication signal
	 * @param lossOfSignal
	 *            Loss of signal
	 * @param codeViolationError
	 *            Code violation error
	 * @param receiveAndTransmitSlips
	 *            Receive and transmit slips
	 * @param bitError
	 *            EBit error
	 * @param erroredSecond
	 *            Errored seconds
	 * @param burstyErroredSecond
	 *            Bursty errored second
	 * @param severelyErroredSecond
	 *            Severly errored second
	 * @param failedUnavailableSecond
	 *            Failed unavailable second
	 * @param bipolarViolation
	 *            Bipolar violation
	 * @param clockSlip
	 *            Clock slip
	 * @param missedFrame
	 *            Missed frame
	 */
	public ErrorRow(int index, Cardinal lossOfFrameAlignment, Cardinal framingErrorReceived, Cardinal crcErrorReceived,
			Cardinal alarmIndicationSignal, Cardinal lossOfSignal, Cardinal codeViolationError,
			Cardinal receiveAndTransmitSlips, Cardinal bitError, Cardinal erroredSecond, Cardinal burstyErroredSecond,
			Cardinal severelyErroredSecond, Cardinal failedUnavailableSecond, Cardinal bipolarViolation,
			Cardinal clockSlip, Cardinal missedFrame) {
		// Arguments are stored as given, so any of them may be null and is then left out of
		// toString. The parameter bitError is stored in eBitError.
		super(index);

		this.lossOfFrameAlignment = lossOfFrameAlignment;
		this.framingErrorReceived = framingErrorReceived;
		this.crcErrorReceived = crcErrorReceived;
		this.alarmIndicationSignal = alarmIndicationSignal;
		this.lossOfSignal = lossOfSignal;
		this.codeViolationError = codeViolationError;
		this.receiveAndTransmitSlips = receiveAndTransmitSlips;
		this.eBitError = bitError;
		this.erroredSecond = erroredSecond;
		this.burstyErroredSecond = burstyErroredSecond;
		this.severelyErroredSecond = severelyErroredSecond;
		this.failedUnavailableSecond = failedUnavailableSecond;
		this.bipolarViolation = bipolarViolation;
		this.clockSlip = clockSlip;
		this.missedFrame = missedFrame;
	}

	/**
	 * Get alarm indication signal
	 * 
	 * @return alarm indication signal
	 */
	public Cardinal getAlarmIndicationSignal() {
		return alarmIndicationSignal;
	}

	/**
	 * Get bipolar violation
	 * 
	 * @return bipolar violation
	 */
	public Cardinal getBipolarViolation() {
		return bipolarViolation;
	}

	/**
	 * Get bursty errored second
	 * 
	 * @return bursty errored second
	 */
	public Cardinal getBurstyErroredSecond() {
		return burstyErroredSecond;
	}

	/**
	 * Get clock slip
	 * 
	 * @return clock slip
	 */
	public Cardinal getClockSlip() {
		return clockSlip;
	}

	/**
	 * Get code violation error
	 * 
	 * @return code violation error
	 */
	public Cardinal getCodeViolationError() {
		return codeViolationError;
	}

	/**
	 * Get CRC error received
	 * 
	 * @return CRC error received
	 */
	public Cardinal getCrcErrorReceived() {
		return crcErrorReceived;
	}

	/**
	 * Get EBit error
	 * 
	 * @return EBit error
	 */
	public Cardinal getEBitError() {
		return eBitError;
	}

	/**
	 * Get errored second
	 * 
	 * @return errored second
	 */
	public Cardinal getErroredSecond() {
		return erroredSecond;
	}

	/**
	 * Get failed unavailable second
	 * 
	 * @return failed unavailable second
	 */
	public Cardinal getFailedUnavailableSecond() {
		return failedUnavailableSecond;
	}

	/**
	 * Get framing error received
	 * 
	 * @return framing error received
	 */
	public Cardinal getFramingErrorReceived() {
		return framingErrorReceived;
	}

	/**
	 * Get loss of frame alignment
	 * 
	 * @return loss of frame alignment
	 */
	public Cardinal getLossOfFrameAlignment() {
		return lossOfFrameAlignment;
	}

	/**
	 * Get loss of signal
	 * 
	 * @return loss of signal
	 */
	public Cardinal getLossOfSignal() {
		return lossOfSignal;
	}

	/**
	 * Get missed frame
	 * 
	 * @return missed frame
	 */
	public Cardinal getMissedFrame() {
		return missedFrame;
	}

	/**
	 * Get receive and transmit slips
	 * 
	 * @return receive and transmit slips
	 */
	public Cardinal getReceiveAndTransmitSlips() {
		return receiveAndTransmitSlips;
	}

	/**
	 * Get severly errored second
	 * 
	 * @return severly errored second
	 */
	public Cardinal getSeverelyErroredSecond() {
		return severelyErroredSecond;
	}

	/**
	 * The text starts with the index, then adds only the non-null counters, in field ID order. For
	 * example, index 3 with only the CRC counter set gives "Index: 3, CRC error received: "
	 * followed by that Cardinal's own text.
	 */
	public String toString() {
		String text = new StringBuffer("Index: ").append(getIndex()).toString();
		if (lossOfFrameAlignment != null)
			text = new StringBuffer(text).append(", Loss of frame alignment: ").append(lossOfFrameAlignment).toString();

		if (framingErrorReceived != null)
			text = new StringBuffer(text).append(", Framing error received: ").append(framingErrorReceived).toString();

		if (crcErrorReceived != null)
			text = new StringBuffer(text).append(", CRC error received: ").append(crcErrorReceived).toString();

		if (alarmIndicationSignal != null)
			text = new StringBuffer(text).append(", Alarm indication signal: ").append(alarmIndicationSignal)
					.toString();

		if (lossOfSignal != null)
			text = new StringBuffer(text).append(", Loss of signal: ").append(lossOfSignal).toString();

		if (codeViolationError != null)
			text = new StringBuffer(text).append(", Code violation error: ").append(codeViolationError).toString();

		if (receiveAndTransmitSlips != null)
			text = new StringBuffer(text).append(", Receive and transmit slips: ").append(receiveAndTransmitSlips)
					.toString();

		if (eBitError != null)
			text = new StringBuffer(text).append(", EBit error: ").append(eBitError).toString();

		if (erroredSecond != null)
			text = new StringBuffer(text).append(", Errored second: ").append(erroredSecond).toString();

		if (burstyErroredSecond != null)
			text = new StringBuffer(text).append(", Bursty errored second: ").append(burstyErroredSecond).toString();

		if (severelyErroredSecond != null)
			text = new StringBuffer(text).append(", Severely errored second: ").append(severelyErroredSecond)
					.toString();

		if (failedUnavailableSecond != null)
			text = new StringBuffer(text).append(", Failed unavailable second: ").append(failedUnavailableSecond)
					.toString();

		if (bipolarViolation != null)
			text = new StringBuffer(text).append(", Bipolar violation: ").append(bipolarViolation).toString();

		if (clockSlip != null)
			text = new StringBuffer(text).append(", Clock slip: ").append(clockSlip).toString();

		if (missedFrame != null)
			text = new StringBuffer(text).append(", Missed frame: ").append(missedFrame).toString();

		// Every call logs the text at fine level, so logging and string output always happen
		// together.
		logger.fine(text);

		return text;
	}

	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
			throws SSACommException, InterruptedException {

		// Extract right field
		try {
			// Each call decodes exactly one Cardinal, chosen by the field ID (0 to 14), and
			// overwrites any earlier value of that counter. The field argument must not be null.
			switch (field.getIntValue()) {
			case ID_LOSS_OF_FRAME_ALIGNMENT:
				// Loss of frame alignment
				lossOfFrameAlignment = decodeCardinalField(data, message);
				break;

			case ID_FRAMING_ERROR_RECEIVED:
				// Framing error received
				framingErrorReceived = decodeCardinalField(data, message);
				break;

			case ID_CRC_ERROR_RECEIVED:
				// CRC error received
				crcErrorReceived = decodeCardinalField(data, message);
				break;

			case ID_ALARM_INDICATION_SIGNAL:
				// Alarm indication signal
				alarmIndicationSignal = decodeCardinalField(data, message);
				break;

			case ID_LOSS_OF_SIGNAL:
				// Loss of signal
				lossOfSignal = decodeCardinalField(data, message);
				break;

			case ID_CODE_VIOLATION_ERROR:
				// Code violation error
				codeViolationError = decodeCardinalField(data, message);
				break;

			case ID_RECEIVE_AND_TRANSMIT_SLIPS:
				// Receive and transmit slips
				receiveAndTransmitSlips = decodeCardinalField(data, message);
				break;

			case ID_EBIT_ERROR:
				// EBit Error
				eBitError = decodeCardinalField(data, message);
				break;

			case ID_ERRORED_SECOND:
				// Errored second
				erroredSecond = decodeCardinalField(data, message);
				break;

			case ID_BURSTY_ERRORED_SECOND:
				// Bursty errored second
				burstyErroredSecond = decodeCardinalField(data, message);
				break;

			case ID_SEVERELY_ERRORED_SECOND:
				// Severly errored second
				severelyErroredSecond = decodeCardinalField(data, message);
				break;

			case ID_FAILED_UNVAIBLABLE_SECOND:
				// Failed unavailable second
				failedUnavailableSecond = decodeCardinalField(data, message);
				break;

			case ID_BIPOLAR_VIOLATION:
				// Bipolar violation
				bipolarViolation = decodeCardinalField(data, message);
				break;

			case ID_CLOCK_SLIP:
				// Clock slip
				clockSlip = decodeCardinalField(data, message);
				break;

			case ID_MISSED_FRAME:
				// Missed frame
				missedFrame = decodeCardinalField(data, message);
				break;

			// An ID outside 0 to 14 reads nothing from the stream and ends decoding with
			// SSACommException(13). This exception is not a MessageFormatException, so the catch
			// below does not intercept it.
			default:
				logger.warning(new StringBuffer("Unknwon field: ").append(field).toString());
				// Error encountered, stop traversing
				throw new SSACommException(13);
			}

			// The row is updated in place, so this method always returns null after a successful
			// field.
			return null;
		} catch (MessageFormatException e) {
			// A malformed value ends up with the same code 13 as an unknown field, so callers
			// cannot tell the two cases apart by the code.
			logger.warning(new StringBuffer("Field: ").append(field).append(" ").append(e.getMessage()).toString());

			// Error encountered, stop traversing
			throw new SSACommException(13);
		}
	}
}
