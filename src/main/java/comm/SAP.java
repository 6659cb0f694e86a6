/*
 * Holds only constants, with no methods, for a security administration protocol. They cover the
 * largest message size, the text encoding, message codes and lengths, variant, application and
 * service identifiers, status and cause codes, capability bitmasks and a password length.
 */
package comm;

/**
 * <code>SAP</code> provides an implementation
 * for the Security Administration Protocol
 */
public interface SAP {
   /**
   *
   * The maximum message size.
   */
  static final int MAX_MESSAGE_SIZE = 0x803;
  /**
   * UTF-16BE turns each Java char into two big-endian bytes with no byte-order mark, so "ab"
   * becomes four bytes; pass this name to String.getBytes or new String(byte[], String).
   */
  static final String CHAR_ENCODING = new String("UTF-16BE");

  /*
   * Messages:
   */
  static final byte MSGCODE_ACCESS_READY = 0x01;
  /**
   * Message codes run 1 to 5 with no gaps.
   */
  static final byte MSGCODE_ACCESS_REQUEST = 0x02;
  static final byte MSGCODE_CHALLENGE = 0x03;
  static final byte MSGCODE_RESPONSE = 0x04;
  static final byte MSGCODE_RESULT = 0x05;

  /*
   * Message lengths
   */
  static final short LEN_HEADER = 0x05;
  /**
   * These lengths are fixed per message type; the code does not show whether they include
   * LEN_HEADER.
   */
  static final short LEN_ACCESS_READY = 0x08;
  static final short LEN_CHALLENGE = 0x06;
  static final short LEN_RESULT = 0x06;

  /*
   * IPO service versions:
   */
  static final int IPOVARIANT_IP403 = 0x01;
  static final int IPOVARIANT_IP406 = 0x02;
  static final int IPOVARIANT_IP406V2 = 0x03;
  static final int IPOVARIANT_IP412 = 0x04;
  static final int IPOVARIANT_IPSOE = 0x05;

  /*
   * Application ID's:
   */
  static final byte APPID_SECURITY_MANAGER = 0x01;
  static final byte APPID_IPOFFICE_MANAGER = 0x02;
  static final byte APPID_SSA = 0x03;
  static final byte APPID_UPGRADE_WIZARD = 0x04;
  static final byte APPID_PHONE_MANAGER = 0x05;
  /**
   * Application identifiers 6 and 7 are not defined here, so SBCC jumps to 8.
   */
  static final byte APPID_SBCC = 0x08;

  /*
   * Service ID's:
   */
  static final byte SERVICEID_CONFIGURATION = 0x01;
  static final byte SERVICEID_PROGRAM_CODE = 0x02;
  static final byte SERVICEID_SSI = 0x03;
  static final byte SERVICEID_DIRECTORY_LIST = 0x04;
  static final byte SERVICEID_SWITCH_CONTROL = 0x05;
  static final byte SERVICEID_PC_PARTNER = 0x06;
  static final byte SERVICEID_SECURITY_ADMINISTRATION = 0x07;
  static final byte SERVICEID_SECURITY_AUDIT_TRAIL = 0x08;

  /*
   * Successfull reply:
   */
  static final int STATUS_SUCCEEDED = 0x0001;

  /*
   * Failed reply:
   */
  static final int STATUS_FAILED = 0x0002;

  /*
   * Causes:
   */
  static final int CAUSE_NO_CAUSE = 0x0001;
  static final int CAUSE_PASSWORD_AGING = 0x0002;
  static final int CAUSE_ACCOUNT_AGING = 0x0003;
  static final int CAUSE_ACCESS_DENIED = 0x0064;
  static final int CAUSE_PASSWORD_EXPIRED = 0x006e;
  static final int CAUSE_PASSWORD_CHANGE = 0x0070;
  static final int CAUSE_ACCOUNT_LOCKED = 0x0078;
  static final int CAUSE_IN_USE = 0x0082;
  static final int CAUSE_IN_USE_LOCKED = 0x008c;
  static final int CAUSE_LICENSE_EXCEEDED = 0x0096;
  static final int CAUSE_NO_COMMON_CAPABILITY = 0x00a0;
  static final int CAUSE_IN_USE_SBCC = 0x00aa;
  static final int CAUSE_PROTOCOL_ERROR = 0x00c8;
  static final int CAUSE_INTERNAL_ERROR = 0x00d2;
  /**
   * This value lies numerically between LICENSE_EXCEEDED (0x96) and NO_COMMON_CAPABILITY (0xa0)
   * despite its place in the list; causes are sparse, so match exact values and never ranges or
   * declaration order.
   */
  static final int CAUSE_FIRMWARE_UNLICENSED = 0x0098;
  static final int CAUSE_PWD_NOT_AVAILABLE = 0x00dc;
  static final int CAUSE_PWD_IN_PROGRESS = 0x00dd;

  /*
   * Capabilities flags (Bitmask flags) :
   */
  static final int CAPABILITIES_V1 = 0x01;
  static final int CAPABILITIES_ABG = 0x02;

  /**
   * These bits reuse 0x01 and 0x02 from CAPABILITIES_V1 and CAPABILITIES_ABG, so a bitmask alone
   * cannot tell which group it belongs to.
   */
  static final int CAPABILITIES_CLEAR_UNENCRYPTED = 0x01;
  static final int CAPABILITIES_CLEAR_ENCRYPTED = 0x02;
  // as the Bitmask clear is CLEAR_UNENRYPTED | CLEAR_ENCRYPTED
  // -> Bitmask clear = 0x03
  static final int CAPABILITIES_CLEAR = CAPABILITIES_CLEAR_UNENCRYPTED
	       | CAPABILITIES_CLEAR_ENCRYPTED;

  /*
   * Password length
   */
  static final int LEN_CLEAR_PASSWORD = 80;

}
