package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.CallAlarmTypeEnum;
import data.enums.LicenceTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.StorageStatusEnum;
import java.util.logging.Logger;
import prop.ViewsProp;

public abstract class Alarm extends DataObject {
	
	protected GenericAlarmInfo		genericInfo;

	public static class NoLicenceAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(NoLicenceAlarm.class.getName());

		public static final int ID_LICENCE_TYPE = 1;

		public NoLicenceAlarm() {
			clearAllFields();
		}

		public NoLicenceAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'LicenceType' value.<br>
		 * @return		<code>LicenceTypeEnum</code> value.
		 */
		public LicenceTypeEnum getLicenceType() { return licenceType; }

		protected LicenceTypeEnum		licenceType;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			licenceType = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			String sDescription;

			sDescription = ViewsProp.getString("InfoAlarmService.70");
			sDescription += "\n" + ViewsProp.getString("InfoAlarmService.72");
			sDescription += " " + (getLicenceType() != null
					? getLicenceType().toLocalizedString() : "");

			return sDescription;
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (licenceType != null) {
				s += ", LicenceType: " + licenceType.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_LICENCE_TYPE:
					licenceType = (LicenceTypeEnum) decodeEnumField(
							sis,
							message,
							LicenceTypeEnum.class.getName());
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	public static class StorageAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(StorageAlarm.class.getName());

		public static final int ID_CURRENT_STATUS = 1;

		public StorageAlarm() {
			clearAllFields();
		}

		public StorageAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'CurrentStatus' value.<br>
		 * @return		<code>StorageStatusEnum</code> value.
		 */
		public StorageStatusEnum getCurrentStatus() { return currentStatus; }

		protected StorageStatusEnum		currentStatus;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			currentStatus = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			String sDescription;

			sDescription = ViewsProp.getString("InfoLinkAlarms.10");
			sDescription += "\n" + ViewsProp.getString("InfoLinkAlarms.12");
			sDescription += " " + ((getCurrentStatus() != null)
					? getCurrentStatus().toLocalizedString() : "");

			return sDescription;
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (currentStatus != null) {
				s += ", CurrentStatus: " + currentStatus.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_CURRENT_STATUS:
					currentStatus = (StorageStatusEnum) decodeEnumField(
							sis,
							message,
							StorageStatusEnum.class.getName());
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	public static class ClockSourceAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static Logger logger = Logger
				.getLogger(ClockSourceAlarm.class.getName());

		public static final int ID_PREVIOUS_8KHZ_CLOCK_SOURCE = 1;

		public ClockSourceAlarm() {
			clearAllFields();
		}

		public ClockSourceAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'Previous8kHzClockSource' value.<br>
		 * @return		<code>Identifier</code> value.
		 */
		public Identifier getPrevious8kHzClockSource() { return previous8kHzClockSource; }

		protected Identifier			previous8kHzClockSource;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			previous8kHzClockSource = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			StringBuffer sb = new StringBuffer(
					ViewsProp.getString("Alarm.88"));
			sb.append("\n");
			sb.append(ViewsProp.getString("Alarm.90"));
			sb.append(' ');
			if(previous8kHzClockSource != null)
				sb.append(getSw().getTrunkDisplayName(previous8kHzClockSource, null));
			else
				sb.append(ViewsProp.getString("Alarm.91"));
			return sb.toString();
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (previous8kHzClockSource != null) {
				s += ", Previous8kHzClockSource: "
						+ previous8kHzClockSource.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_PREVIOUS_8KHZ_CLOCK_SOURCE:
					previous8kHzClockSource = decodeRefField(sis, message);
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	public static class CallAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(TrunkGroupAlarm.class.getName());

		public static final int ID_ALARM_TYPE = 1;

		public CallAlarm() {
			clearAllFields();
		}

		public CallAlarm(int index) {
			super(index);
			clearAllFields();
		}

		/**
		 * Gets the field 'AlarmType' value.<br>
		 * @return		<code>CallAlarmTypeEnum</code> value.
		 */
		public CallAlarmTypeEnum getAlarmType() { return alarmType; }

		protected CallAlarmTypeEnum		alarmType;

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
			alarmType = null;
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			StringBuffer sb = new StringBuffer();
			if (alarmType != null)
				sb.append(alarmType.toLocalizedString());
			return sb.toString();
		}

		/**
		 * Converts object fields to the String form.
		 *
		 * @return		String form.
		 */
		public String toString() {
			String s = super.toString();

			if (alarmType != null) {
				s += ", AlarmType: " + alarmType.toString();
			}

			logger.fine(s);
			return s;
		}

		/** 
		 * Decodes fields.
		 *
		 * @param sis SSIStream to decode from.
		 * @param message message type.
		 * @param fieldId field identifier.
		 * @return the referenced object for a get-ref-object message on the generic info field, null otherwise.
		 * @throws SSACommException if decoding failed.
		 * @throws InterruptedException from the data decoding methods.
		 */
		public DataObjectInterface decodeFields(SSIStream sis,
				SSIMessagesEnum message, Cardinal fieldId)
				throws SSACommException, InterruptedException {
			try {
				switch (fieldId.getIntValue()) {
				case 0: // generic alarm info
					if (message.isGetRefObject()) {
						return decodeGetRefObjectMessage(sis, genericInfo);
					} else {
						genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(
								sis, message, genericInfo,
								GenericAlarmInfo.class.getName());
					}
					break;

				case ID_ALARM_TYPE:
					alarmType = (CallAlarmTypeEnum) decodeEnumField(
							sis,
							message,
							CallAlarmTypeEnum.class.getName());
					break;

				default:
					logger.warning("Unknwon field: " + fieldId);
					throw new SSACommException(13);
				}
			} catch (MessageFormatException e) {
				logger.warning("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(13);
			} catch (CreateObjectException e) {
				logger.severe("Field: " + getFieldIDName(fieldId.getIntValue()) + " "
						+ e.getMessage());
				throw new SSACommException(2);
			}

			return null;
		}
	}

	public static class MOHFileAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(MOHFileAlarm.class.getName());

		public MOHFileAlarm() {
		}

		public MOHFileAlarm(int index) {
			super(index);
		}

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			String sDescription = ViewsProp.getString("InfoAlarmService.88");
			DataObjectInterface doi = getParent();
			if (doi instanceof SystemInfo.MusicSource) {

				SystemInfo.MusicSource ms = (SystemInfo.MusicSource) doi;
				if (ms.getSourceType().getValue().getIntValue() == 4) {
					sDescription = ViewsProp.getString("InfoAlarmService.240");
				}
				sDescription += "\n";
				sDescription += ViewsProp.getString("InfoSystemResources.11");
				sDescription += " ";
				if (ms.getPrimarySource()) {
					sDescription += ViewsProp.getString("InfoAlarmService.241");
				} else {
					sDescription += ms.getSourceName();
				}

			}
			return sDescription;
		}
	}

	public static class PREAlarm extends Alarm {
		private static final long serialVersionUID = 1L;
		public static transient java.util.logging.Logger logger = java.util.logging.Logger
				.getLogger(PREAlarm.class.getName());

		public PREAlarm() {
		}

		public PREAlarm(int index) {
			super(index);
		}

		/**
		 * Clears all the fields.
		 */
		protected void clearAllFields() {
		}

		/**
		 * Gets text description.
		 * @return		Text description of the object.
		 */
		public String getDescriptionText() {
			String sDescription = ViewsProp.getString("InfoAlarmService.89");
			return sDescription;
		}
	}

}
