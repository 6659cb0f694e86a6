/*
 * Holds one system resource as decoded from an SSIStream: a type enum, three Cardinal counts, an
 * optional congestion alarm and an optional nested SystemResource of the same class. decodeFields
 * is called once per field ID and fills only the matching field, so every field but type stays
 * null until its ID arrives. toString and getEmbeddedUsageQualifier read the decoded state, and
 * toString recurses into the nested resource.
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
import data.enums.SysResourceTypeEnum;

import java.util.logging.Logger;

import prop.DataProp;

/**
 * System Resource object.
 */
public class SystemResource extends DataObject {

  private static final long serialVersionUID = 1;

  //
  // Public Fields ---------------------------------------------------------
  //
  public static transient Logger logger = Logger.getLogger(SystemResource.class.getName());

  // Field IDs
  public static final int ID_TYPE                = 0;   // Field ID
  /**
   * These IDs are the case labels of decodeFields; any ID outside 0 to 5 is rejected there as an
   * unknown field.
   */
  public static final int ID_CHANNELS_INSTALLED  = 1;   // Field ID
  public static final int ID_FIRST_BANK_SIZE     = 2;   // Field ID
  public static final int ID_CHANNELS_IN_USE     = 3;   // Field ID
  public static final int ID_CONGESTION_ALARM    = 4;   // Field ID
  public static final int ID_EMBEDDED_RESOURCE   = 5;   // Field ID

  //
  // Protected Fields -----------------------------------------------------
  //
  protected int index;

  /**
   * Starts as a new enum in both constructors and is replaced when an ID_TYPE field is decoded.
   */
  protected SysResourceTypeEnum type;
  /**
   * The Cardinal counts, the alarm and the nested resource stay null until their own field is
   * decoded; toString leaves out each one that is still null.
   */
  protected Cardinal channelsInstalled=null;
  protected Cardinal firstBankSize=null;
  protected Cardinal channelsInUse=null;
  protected Alarm.CongestionAlarm congestionAlarm=null;
  protected SystemResource embeddedResource=null;

  //
  // Constructors ----------------------------------------------------------
  //
  public SystemResource(){
    super();
    // -1 means no index was given, so toString prints "Index: -1".
    index=-1;
    this.type=new SysResourceTypeEnum();
  }

  public SystemResource(int index){
    super();
    // The index is kept only in this class and is not passed to the superclass constructor.
    this.index=index;
    this.type=new SysResourceTypeEnum();
  }

  //
  // Public Methods --------------------------------------------------------
  //
  /**
   * @return CongestionAlarm
   */
  public Alarm.CongestionAlarm getCongestionAlarm() {
    return congestionAlarm;
  }

  /**
   * @return Cardinal
   */
  public Cardinal getChannelsInstalled() {
    return channelsInstalled;
  }

  /**
   * @return Cardinal
   */
  public Cardinal getChannelsInUse() {
    return channelsInUse;
  }

  /**
   * Get the first bank size
   * @return firstBankSize
   */
  public Cardinal getFirstBankSize() {
    return firstBankSize;
  }

  /**
   * @return SystemResource
   */
  public SystemResource getEmbeddedResource() {
    return embeddedResource;
  }

  /**
   * @return SysResourceTypeEnum
   */
  public SysResourceTypeEnum getType() {
    return this.type;
  }

  /**
   * Returns the localized usage qualifier of the embedded resource:
   * property "SystemResource.1" when the resource type is 7,
   * otherwise property "SystemResource.0".
   * @return String
   */
  public String getEmbeddedUsageQualifier() {

    String text;

    if (this.type.getValue().getIntValue() == 7) {
      text = DataProp.getString("SystemResource.1");
    } else {
      text = DataProp.getString("SystemResource.0");
    }
    return text;
  }

  /**
   * Gets a set of human-readable values of this <code>DataObject</code>.
   * @return A <code>String</code> representing the values of this
   * <code>DataObject</code>.
   */
  public String toString() {

    // The index always comes first; a new index-only object gives "Index: 5, Type: " followed by
    // the text of a default SysResourceTypeEnum.
    String text = new StringBuffer("Index: ").append(this.index).toString();

    if (this.type != null) {
      text = new StringBuffer(text).append(", Type: ").append(this.type.
          toString()).toString();
    } else {
      // A null type prints the same text as a default enum.
      text = new StringBuffer(text).append(", Type: ").append(
          new SysResourceTypeEnum().toString()).toString();
    }
    // Optional parts are appended in a fixed order, each only when set, so a resource with only
    // channelsInUse decoded prints index, type and channelsInUse.
    if (this.channelsInstalled != null) {
      text = new StringBuffer(text).append(", channelsInstalled: ").append(this.
          channelsInstalled).toString();
    }
    if (this.firstBankSize != null) {
      text = new StringBuffer(text).append(", firstBankSize: ").append(this.
          firstBankSize).toString();
    }
    if (this.channelsInUse != null) {
      text = new StringBuffer(text).append(", channelsInUse: ").append(this.
          channelsInUse).toString();
    }
    if (this.congestionAlarm != null) {
      text = new StringBuffer(text).append(", congestionAlarm: (").append(this.
          congestionAlarm).append(")").toString();
    }
    // Nests the inner resource's full text, with its own index and type, inside this one; deeper
    // chains nest further.
    if (this.embeddedResource != null) {
      text = new StringBuffer(text).append(", EmbeddedResource: ").
          append(this.embeddedResource.toString()).toString();
    }
    // Logged at FINER on every call, including the recursive calls for nested resources.
    logger.finer(text);
    return text;
  }

  /**
   * Decode object fields
   * @param stream SSIStream
   * @param command SSIMessagesEnum
   * @param fieldID Cardinal
   * @throws SSACommException
   * @throws InterruptedException
   * @return DataObjectInterface
   */
  public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum
                                             command, Cardinal fieldID) throws
      SSACommException, InterruptedException {
    try {
      // Each call decodes exactly one field; the caller drives the order of field IDs.
      switch (fieldID.getIntValue()) {
        case ID_TYPE:
          type = (SysResourceTypeEnum) decodeEnumField(stream, command,
              "data.enums.SysResourceTypeEnum");
          break;
        case ID_CHANNELS_INSTALLED:
          channelsInstalled = decodeCardinalField(stream, command);
          break;
        case ID_FIRST_BANK_SIZE:
          firstBankSize = decodeCardinalField(stream, command);
          break;
        case ID_CHANNELS_IN_USE:
          channelsInUse = decodeCardinalField(stream, command);
          break;
        case ID_CONGESTION_ALARM:
          // A get-ref-object command returns the reply built from the current alarm and skips
          // decoding into the field.
          if (command.isGetRefObject()) {
            return decodeGetRefObjectMessage(stream, congestionAlarm);
          }
          // The current alarm is passed in along with the class name; the '$' form is the binary
          // name of the nested class Alarm.CongestionAlarm.
          congestionAlarm = (Alarm.CongestionAlarm) decodeEmbeddedObjectField(stream,
              command, congestionAlarm, "data.objects.Alarm$CongestionAlarm");
          break;
        case ID_EMBEDDED_RESOURCE:
          // Same get-ref-object handling as the congestion alarm, applied to the nested resource.
          if (command.isGetRefObject()) {
            return decodeGetRefObjectMessage(stream, embeddedResource);
          }
          embeddedResource = (SystemResource) decodeEmbeddedObjectField(stream,
              command, embeddedResource, "data.objects.SystemResource");
          break;
        default:
          // An unknown field ID raises the same SSACommException code as a malformed message.
          logger.warning(new StringBuffer("Unknwon field: ").append(fieldID).
                         toString());
          throw new SSACommException(13);
      }
      // An ordinary decode only updates this object and returns null.
      return null;
    } catch (MessageFormatException e) {

      logger.warning(new StringBuffer("Field: ").append(fieldID.getIntValue()).
                     append(" ").append(e.getMessage()).toString());
      // Format errors are logged with the numeric field ID and rethrown as SSACommException(13).
      throw new SSACommException(13);
    } catch (CreateObjectException e) {
      logger.severe(new StringBuffer("Field: ").append(fieldID.getIntValue()).
                    append(" ").append(e.getMessage()).toString());
      // Object creation failures are logged at SEVERE and map to a different code,
      // SSACommException(2).
      throw new SSACommException(2);
    }
  }
}
