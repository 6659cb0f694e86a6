/*
 * Decodes a two-level tree of manager access data from an SSIStream, one field or list key per
 * decodeFields call. ManagerAccess holds an AccessRecordsList of AccessRecord objects, and each
 * AccessRecord may hold a ChangeList of ChangeEntry objects. For the two list-valued fields and
 * the two list classes, a message whose isGetRefObject() is true returns the result of
 * decodeGetRefObjectMessage directly and stores nothing. Every other case stores the decoded value
 * in the matching field and returns null. Format and object-creation errors are logged and
 * rethrown as SSACommException with code 13 or 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.AuditTrailResultEnum;
import data.enums.ManagerFormEnum;
import data.enums.SSIMessagesEnum;
import data.enums.SwitchAccessTypeEnum;

import java.util.logging.Logger;

public class ManagerAccess
    extends DataObject {
  private static final long serialVersionUID = 1L;

  public static Logger logger;

  public static final int ID_ACCESS_RECORDS = 0;

  /**
   * Stays null until a non-reference message for ID_ACCESS_RECORDS is decoded, so getAccessRecords
   * and toString must cope with null.
   */
  protected AccessRecordsList accessRecords = null;

  static {
    logger = Logger.getLogger(ManagerAccess.class.getName());
  }

  public ManagerAccess() {
    super();
  }

  public ManagerAccess(int index) {
    super(index);
  }

  public AccessRecordsList getAccessRecords() {
    return accessRecords;
  }

  /**
   * Each call also writes the built text to the logger at fine level, so printing the object has a
   * logging side effect.
   */
  public String toString() {
    StringBuffer s = new StringBuffer("Index: ").append(getIndex());

    // The records part is appended only once the list exists; before any decode the result is just
    // "Index: n".
    if (accessRecords != null) {
      s.append(", AccessRecords: (").append(accessRecords.toString()).append(
          ")");
    }

    logger.fine(s.toString());
    return s.toString();
  }

  /**
   * Dispatches on fieldID, whose only known value is ID_ACCESS_RECORDS. Any other ID is logged and
   * rejected with code 13, so adding a field needs both a new constant and a new case here.
   */
  public DataObjectInterface decodeFields(SSIStream ssiStream,
                                          SSIMessagesEnum msg,
                                          Cardinal fieldID) throws
      SSACommException, InterruptedException {
    try {
      switch (fieldID.getIntValue()) {
        case ID_ACCESS_RECORDS: {
          // A reference request reads against the current list, which may still be null, and its
          // return value is passed to the caller instead of being stored.
          if (msg.isGetRefObject()) {
            return decodeGetRefObjectMessage(ssiStream, accessRecords);
          }
          else {
            // The current list, null on the first call, is passed in and whatever decodeListField
            // returns replaces it. A failing decode therefore leaves the previous value in place.
            accessRecords = (AccessRecordsList) decodeListField(ssiStream, msg,
                accessRecords, AccessRecordsList.class.getName());
            break;
          }
        }
        default: {
          logger.warning(new StringBuffer("Unknwon field: ")
                         .append(fieldID).toString());
          // Uses the same code 13 as a MessageFormatException. Callers cannot tell an unknown
          // field from a malformed one by the code.
          throw new SSACommException(13);
        }
      }

      // Reached only after a stored, non-reference decode; null tells the caller there is no
      // referenced object to hand back.
      return null;
    }
    catch (MessageFormatException mfe) {
      // getFieldIDName is given the numeric ID that failed, so the log names the field rather than
      // the raw number.
      logger.warning(new StringBuffer("Field: ")
                     .append(getFieldIDName(fieldID.getIntValue())).append(" ").
                     append(mfe.getMessage()).toString());
      throw new SSACommException(13);
    }
    catch (CreateObjectException coe) {
      // Object-creation failures are logged at severe, not warning, and map to code 2 instead of
      // 13.
      logger.severe(new StringBuffer("Field: ")
                    .append(getFieldIDName(fieldID.getIntValue())).append(" ").
                    append(coe.getMessage()).toString());
      throw new SSACommException(2);
    }
  }

  /**
   * Keyed list of AccessRecord entries. Unlike the field-based classes, its decodeFields receives
   * an element key rather than a field ID.
   */
  public static class AccessRecordsList
      extends SortedDataObjectList {
    private static final long serialVersionUID = 1L;

    public static transient Logger logger;

    static {
      logger = Logger.getLogger(AccessRecordsList.class.getName());
    }

    public AccessRecordsList() {
      super();
    }

    /**
     * The cast assumes every stored element is an AccessRecord, which holds only while
     * decodeFields passes AccessRecord's class name to decodeListField.
     */
    public AccessRecord getElement(int index) {
      return (AccessRecord) super.get(index);
    }

    public String toString() {
      StringBuffer s = new StringBuffer("");

      // An empty list yields an empty string, so ManagerAccess.toString then prints
      // "AccessRecords: ()".
      if (!isEmpty()) {
        Object[] o = values().toArray();
        for (int i = 0; i < o.length; i++) {
          AccessRecord ar = (AccessRecord) o[i];
          s.append(ar.toString());
          // Entries are joined with a newline and none follows the last. For example, two records
          // A and B give "A\nB".
          if (i < o.length - 1) {
            s.append("\n");
          }
        }
      }
      logger.fine(s.toString());
      return s.toString();
    }

    public DataObjectInterface decodeFields(SSIStream ssiStream,
                                            SSIMessagesEnum msg,
                                            Cardinal key) throws SSACommException,
        InterruptedException {
      try {
        // The key is converted with getIntValue for both branches, and a reference request returns
        // the element for that key without changing the list.
        if (msg.isGetRefObject()) {
          return decodeGetRefObjectMessage(ssiStream, key.getIntValue());
        }
        else {
          // The class name tells decodeListField which element type to create for this key.
          // Nothing is returned to the caller on this path.
          decodeListField(ssiStream, msg,
              AccessRecord.class.getName(), key.getIntValue());
          return null;
        }
      }
      catch (MessageFormatException mfe) {
        // Failures are logged by element index, since a list has no field names to look up.
        logger.warning(new StringBuffer("Index: ")
                       .append(key.getIntValue()).append(" ").append(mfe.
            getMessage()).toString());
        throw new SSACommException(13);
      }
      catch (CreateObjectException coe) {
        logger.severe(new StringBuffer("Index: ")
                      .append(key.getIntValue()).append(" ").append(coe.
            getMessage()).toString());
        throw new SSACommException(2);
      }
    }
  }

  /**
   * One access entry. Each of its nine fields starts null and is filled only when its field ID is
   * decoded, so any mix of fields may be present.
   */
  public static class AccessRecord
      extends DataObject {
    private static final long serialVersionUID = 1L;

    public static Logger logger;

    /**
     * These IDs must match the field numbers read from the stream; decodeFields and getFieldIDName
     * both depend on them.
     */
    public static final int ID_ACCESS_TIME = 0;
    public static final int ID_SWITCH_ACCOUNT = 1;
    public static final int ID_MANAGER_IP_ADDRESS = 2;
    public static final int ID_MANAGER_MAC_ADDRESS = 3;
    public static final int ID_HOST_LOGIN = 4;
    public static final int ID_SWITCH_ACCESS_TYPE = 5;
    public static final int ID_REBOOT_TIME = 6;
    public static final int ID_RESULT = 7;
    public static final int ID_CHANGE_LIST = 8;

    protected AbsoluteTime accessTime = null;
    protected SSIString switchAccount = null;
    protected IPAddress managerIPAddress = null;
    protected MACAddress managerMACAddress = null;
    protected SSIString hostLogin = null;
    protected SwitchAccessTypeEnum switchAccessType = null;
    protected SSIString rebootTime = null;
    protected AuditTrailResultEnum result = null;
    /**
     * Nested list of changes for this access. It follows the same null-until-decoded and
     * reference-request rules as ManagerAccess.accessRecords.
     */
    protected ChangeList changeList = null;

    static {
      logger = Logger.getLogger(AccessRecord.class.getName());
    }

    public AccessRecord() {
      super();
    }

    public AccessRecord(int index) {
      super(index);
    }

    public AbsoluteTime getAccessTime() {
      return accessTime;
    }

    public ChangeList getChangeList() {
      return changeList;
    }

    public SSIString getHostLogin() {
      return hostLogin;
    }

    public IPAddress getManagerIPAddress() {
      return managerIPAddress;
    }

    public MACAddress getManagerMACAddress() {
      return managerMACAddress;
    }

    public SSIString getRebootTime() {
      return rebootTime;
    }

    public AuditTrailResultEnum getResult() {
      return result;
    }

    public SwitchAccessTypeEnum getSwitchAccessType() {
      return switchAccessType;
    }

    public SSIString getSwitchAccount() {
      return switchAccount;
    }

    /**
     * An undecoded result counts as not a failure. Otherwise the answer is whatever
     * result.equals(1) returns.
     */
    public boolean isFailure() {
      if (result != null) {
        return result.equals(1);
      }

      return false;
    }

    /**
     * Only the fields decoded so far appear, in ID order, each prefixed by ", ". For example, a
     * record with only accessTime set prints "Index: n, AccessTime: t".
     */
    public String toString() {
      StringBuffer s = new StringBuffer("Index: ").append(getIndex());

      if (accessTime != null) {
        s.append(", AccessTime: ").append(accessTime.toString());
      }
      if (switchAccount != null) {
        s.append(", SwitchAccount: ").append(switchAccount.toString());
      }
      if (managerIPAddress != null) {
        s.append(", ManagerIPAddress: ").append(managerIPAddress.toString());
      }
      if (managerMACAddress != null) {
        s.append(", ManagerMACAddress: ").append(managerMACAddress.toString());
      }
      if (hostLogin != null) {
        s.append(", HostLogin: ").append(hostLogin.toString());
      }
      if (switchAccessType != null) {
        s.append(", SwitchAccessType: ").append(switchAccessType.toString());
      }
      if (rebootTime != null) {
        s.append(", RebootTime: ").append(rebootTime.toString());
      }
      if (result != null) {
        s.append(", Result: ").append(result.toString());
      }
      if (changeList != null) {
        // The nested list prints with newlines between its entries, so the output may span several
        // lines inside the parentheses.
        s.append(", ChangeList: (").append(changeList.toString()).append(")");
      }
      logger.fine(s.toString());
      return s.toString();
    }

    public DataObjectInterface decodeFields(SSIStream ssiStream,
                                            SSIMessagesEnum msg,
                                            Cardinal fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (fieldID.getIntValue()) {
          case ID_ACCESS_TIME: {
            accessTime = decodeAbsoluteTimeField(ssiStream, msg);
            break;
          }
          case ID_SWITCH_ACCOUNT: {
            switchAccount = decodeSSIStringField(ssiStream, msg);
            break;
          }
          case ID_MANAGER_IP_ADDRESS: {
            managerIPAddress = decodeIPAddressField(ssiStream, msg);
            break;
          }
          case ID_MANAGER_MAC_ADDRESS: {
            managerMACAddress = decodeMACAddressField(ssiStream, msg);
            break;
          }
          case ID_HOST_LOGIN: {
            hostLogin = decodeSSIStringField(ssiStream, msg);
            break;
          }
          case ID_SWITCH_ACCESS_TYPE: {
            // decodeEnumField returns a general type, so the class name passed in must match the
            // cast, or a ClassCastException escapes the catch blocks.
            switchAccessType = (SwitchAccessTypeEnum) decodeEnumField(ssiStream,
                msg, SwitchAccessTypeEnum.class.getName());
            break;
          }
          case ID_REBOOT_TIME: {
            rebootTime = decodeSSIStringField(ssiStream, msg);
            break;
          }
          case ID_RESULT: {
            result = (AuditTrailResultEnum) decodeEnumField(ssiStream, msg,
                AuditTrailResultEnum.class.getName());
            break;
          }
          case ID_CHANGE_LIST: {
            // Only this field accepts reference requests; the scalar cases decode the same way
            // whatever the message says.
            if (msg.isGetRefObject()) {
              return decodeGetRefObjectMessage(ssiStream, changeList);
            }
            else {
              changeList = (ChangeList) decodeListField(ssiStream, msg,
                  changeList, ChangeList.class.getName());
              break;
            }
          }
          // A field ID of 9 or higher lands here and aborts decoding of this record with code 13.
          default: {
            logger.warning(new StringBuffer("Unknwon field: ")
                           .append(fieldID).toString());
            throw new SSACommException(13);
          }
        }
      }
      catch (MessageFormatException mfe) {
        logger.warning(new StringBuffer("Field: ")
                       .append(getFieldIDName(fieldID.getIntValue())).append(" ").
                       append(mfe.getMessage()).toString());
        throw new SSACommException(13);
      }
      catch (CreateObjectException coe) {
        logger.severe(new StringBuffer("Field: ")
                      .append(getFieldIDName(fieldID.getIntValue())).append(" ").
                      append(coe.getMessage()).toString());
        throw new SSACommException(2);
      }

      // Reached by every stored decode; only the change-list reference path returns an object.
      return null;
    }
  }

  /**
   * Keyed list of ChangeEntry objects that mirrors AccessRecordsList but creates ChangeEntry
   * elements.
   */
  public static class ChangeList
      extends SortedDataObjectList {
    private static final long serialVersionUID = 1L;

    public static transient Logger logger;

    static {
      logger = Logger.getLogger(ChangeList.class.getName());
    }

    public ChangeList() {
      super();
    }

    /**
     * The cast is valid only while decodeFields passes ChangeEntry's class name to
     * decodeListField.
     */
    public ChangeEntry getElement(int index) {
      return (ChangeEntry) super.get(index);
    }

    public String toString() {
      StringBuffer s = new StringBuffer("");

      // An empty list gives an empty string, which AccessRecord prints as "ChangeList: ()".
      if (!isEmpty()) {
        Object[] o = values().toArray();
        for (int i = 0; i < o.length; i++) {
          ChangeEntry ce = (ChangeEntry) o[i];
          s.append(ce.toString());
          if (i < o.length - 1) {
            s.append("\n");
          }
        }
      }
      logger.fine(s.toString());
      return s.toString();
    }

    public DataObjectInterface decodeFields(SSIStream ssiStream,
                                            SSIMessagesEnum msg,
                                            Cardinal key) throws SSACommException,
        InterruptedException {
      try {
        if (msg.isGetRefObject()) {
          // Returns the element for this key without storing anything, as in AccessRecordsList.
          return decodeGetRefObjectMessage(ssiStream, key.getIntValue());
        }
        else {
          // Creates or fills the element for this key as a ChangeEntry; the list itself is updated
          // and null is returned.
          decodeListField(ssiStream, msg,
              ChangeEntry.class.getName(), key.getIntValue());
          return null;
        }
      }
      catch (MessageFormatException mfe) {
        logger.warning(new StringBuffer("Index: ")
                       .append(key.getIntValue()).append(" ").append(mfe.
            getMessage()).toString());
        throw new SSACommException(13);
      }
      catch (CreateObjectException coe) {
        logger.severe(new StringBuffer("Index: ")
                      .append(key.getIntValue()).append(" ").append(coe.
            getMessage()).toString());
        throw new SSACommException(2);
      }
    }
  }

  /**
   * One change inside an access record. It has three decodable fields and no nested lists, so
   * reference requests get no special handling here.
   */
  public static class ChangeEntry
      extends DataObject {
    private static final long serialVersionUID = 1L;

    public static Logger logger;

    public static final int ID_FORM_CHANGED = 0;
    public static final int ID_ITEM_CHANGED = 1;
    public static final int ID_MULTIPLE_CHANGES = 2;

    protected ManagerFormEnum formChanged = null;
    protected SSIString itemChanged = null;
    /**
     * A primitive that defaults to false, so an entry whose flag was never decoded looks the same
     * as one decoded as false.
     */
    protected boolean multipleChanges = false;

    static {
      logger = Logger.getLogger(ChangeEntry.class.getName());
    }

    public ChangeEntry() {
      super();
    }

    public ChangeEntry(int index) {
      super(index);
    }

    public ManagerFormEnum getFormChanged() {
      return formChanged;
    }

    public SSIString getItemChanged() {
      return itemChanged;
    }

    public boolean isMultipleChanges() {
      return multipleChanges;
    }

    public String toString() {
      StringBuffer s = new StringBuffer("Index: ").append(getIndex());

      if (formChanged != null) {
        s.append(", FormChanged: ").append(formChanged.toString());
      }
      if (itemChanged != null) {
        s.append(", ItemChanged: ").append(itemChanged.toString());
      }
      // Always appended, unlike the two nullable fields, because the primitive flag has no "not
      // set" state.
      s.append(", MultipleChanges: ").append(Boolean.toString(multipleChanges));

      logger.fine(s.toString());
      return s.toString();
    }

    public DataObjectInterface decodeFields(SSIStream ssiStream,
                                            SSIMessagesEnum msg,
                                            Cardinal fieldID)
        throws SSACommException, InterruptedException {
      try {
        switch (fieldID.getIntValue()) {
          case ID_FORM_CHANGED: {
            formChanged = (ManagerFormEnum) decodeEnumField(ssiStream, msg,
                ManagerFormEnum.class.getName());
            break;
          }
          case ID_ITEM_CHANGED: {
            itemChanged = decodeSSIStringField(ssiStream, msg);
            break;
          }
          case ID_MULTIPLE_CHANGES: {
            // Overwrites the flag on each decode of this ID, so the last value read wins.
            multipleChanges = decodeBooleanField(ssiStream, msg);
            break;
          }
          // Any ID outside 0 to 2 is logged and rejected with code 13, as in the other decoders.
          default: {
            logger.warning(new StringBuffer("Unknwon field: ")
                           .append(fieldID).toString());
            throw new SSACommException(13);
          }
        }
      }
      catch (MessageFormatException mfe) {
        logger.warning(new StringBuffer("Field: ")
                       .append(getFieldIDName(fieldID.getIntValue())).append(" ").
                       append(mfe.getMessage()).toString());
        throw new SSACommException(13);
      }
      catch (CreateObjectException coe) {
        logger.severe(new StringBuffer("Field: ")
                      .append(getFieldIDName(fieldID.getIntValue())).append(" ").
                      append(coe.getMessage()).toString());
        throw new SSACommException(2);
      }

      // Every successful field decode returns null, since this class never answers reference
      // requests.
      return null;
    }
  }

}
