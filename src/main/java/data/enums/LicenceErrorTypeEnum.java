package data.enums;

import data.basictypes.Cardinal;

/**
 * This enumeration contains values used in the
 * <code>licenseError</code>
 * field of the alarm message.
 */
public class LicenceErrorTypeEnum extends SSIEnum {

  private static final long serialVersionUID = 1L;

  /**
   * Codes run without gaps from 0x00 to 0x25 but are not declared in numeric order.
   * LICENCES_EXCEEDED (0x1E) is declared after WEBLM_GRACE_REMINDER (0x1F) and
   * NO_WEBLM_MODEL_LICENCE (0x20). TYPE_INVALID is the only code without its own description and
   * reads "Invalid".
   */
  public final static int   TYPE_INVALID               = 0x00;

  /**
   * Reported if either the number of IP Extensions (Phone licenses and Softphone
   * licenses) or the total numbers of IP Extensions and Digital Extensions (Avaya
   * Digital Extensions and People Magic Digital Extensions) administered exceed
   * the number of IP Extensions and Digital Extension (combined) licenses
   * available.
   */
  public final static int   NATIVE_LICENCES_EXCEEDED        = 0x01;

  /**
   * Reported if either the number of Fallback IP Extensions administered exceeds
   * the number of Fallback IP Extension licenses or the number of Fallback
   * Softphones administered exceeds the number of Fallback Softphone licenses.
   * This error is reported for each Local Survivable Processor (LSP) and Survival
   * Agent having a problem with the number of sets administered.
   */
  public final static int   SURVIVABLE_LICENCES_EXCEEDED    = 0x02;

  /**
   * This error is reported if the number of IP Extensions (Phone License and
   * Softphone licenses), Digital Extensions (Avaya Digital Extensions and People
   * Magic Digital Extensions), or Analog Extensions exceed the maximum for IP500
   * Extension Expansion Modules and IP500 Analog Expansion Modules, or the
   * maximum for IP500 Extension Modules or IP500 Analog Modules.
   */
  public final static int   NATIVE_MAXIMUM_EXCEEDED        = 0x03;

  /**
   * This error is reported if the number of Fallback IP Extensions (Phone License
   * and Softphone licenses) or Digital Extensions (Avaya Digital Extensions and
   * People Magic Digital Extensions) exceed platform limits. In some cases it is
   * possible that the combined total number of IP and digital Fallback is within
   * the limits when the Fallback total is exceeded.
   */
  public final static int   SURVIVABLE_MAXIMUM_EXCEEDED    = 0x04;

  /**
   * This mode is reported if the number of enabled VoiceMail Channels for an
   * Integrated VoiceMail is greater than the number allowed by the number of
   * Voicemail Lite Channels licenses.
   */
  public final static int   EVM_MAXIMUM_EXCEEDED           = 0x05;

  /**
   * This mode is reported if the lowest valued IP500 Voicemail Pro license is not
   * present or is expired
   */
  public final static int   VMPRO_MAXIMUM_EXCEEDED         = 0x06;

  /**
   * This mode is reported if the number of SIP Trunk Channels or SIP Administered
   * Users (SIP Phone Users, Avaya Endpoints without licenses, SIP Phone Users
   * without licenses), exceed the SIP Trunk Channel licenses or SIP Endpoints
   * licenses.
   */
  public final static int   SIP_MAXIMUM_EXCEEDED           = 0x07;

  /**
   * Reported if an SM Line is administered but SM functionality is not licensed.
   */
  public final static int   NO_SM_LINE                     = 0x08;

  /**
   * This mode is reported if the number of ANS channels exceeds 16 and ANS license
   * is not present, or the number of ANS channels exceeds 5000 and it is Combo
   * system.
   */
  public final static int   NO_VALID_ABG_LICENCE           = 0x09;

  /**
   * Reported if no license file is present, for trial operation.
   */
  public final static int   NO_LIC_FILE                    = 0x0A;

  /**
   * Reported if the system configuration contains more than the number of features
   * allowed or if an incompatible upgrade is being attempted.
   */
  public final static int   RESTRICTED_MODE                = 0x0B;

  /**
   * This error is reported if the number of T1 interfaces on the system exceeds
   * the number of T1 interface licenses present
   * 
   */
  public final static int   T1_LICENCES_EXCEEDED           = 0x0C;

  /**
   * This error is reported if the number of E1 interfaces on the system exceeds
   * the number of E1 interface licenses present
   * 
   */
  public final static int   E1_LICENCES_EXCEEDED           = 0x0D;

  /**
   * License Grace-Period expired
   * 
   */
  public final static int   GRACE_PERIOD_EXPIRED           = 0x0E;

  /**
   * License Grace-Period reminder. Warning that the grace period will expire soon.
   * 
   */
  public final static int   GRACE_REMINDER                 = 0x0F;

  /**
   * Linux fingerprint validation error. Typically seen with Essentials Edition.
   * Occurs either when licenses are first installed and if any of the basepack
   * modules are removed or added. Only the basepack modules are considered, and
   * modules above slot O10
   * 
   */
  public final static int   LINUX_FINGERPRINT_CHANGED      = 0x10;

  /**
   * Exceeding powerUser licenses
   */
  public final static int   POWERUSER_LICENCES_EXCEEDED    = 0x11;

  /**
   * Exceeding Avaya IP endpoint licenses
   */
  public final static int   AVAYAIP_LICENCES_EXCEEDED      = 0x12;

  /**
   * Exceeding IP endpoint licenses
   */
  public final static int   IPENDP_LICENCES_EXCEEDED       = 0x13;

  /**
   * Exceeding business user licenses
   */
  public final static int   BUSINESS_LICENCES_EXCEEDED     = 0x14;

  /**
   * No valid software license (grace period already over)
   */
  public final static int   NO_SOFTWARE_LICENCE            = 0x15;

  /**
   * Software license timeout (IP500 V2), license could not be verified
   */
  public final static int   SERVER_TIMEOUT                 = 0x16;

  /**
   * Exceeding office worker user licenses
   */
  public final static int   OFFICEWORKERUSER_LICENCES_EXCEEDED = 0x17;

  /**
   * Exceeding SIP Channel licenses
   */
  public final static int   SIP_CHANNEL_LICENCES_EXCEEDED  = 0x18;

  /**
   * No basic software edition license present for installed basepacks (IP500 V2)
   */
  public final static int   NO_ESSENTIAL_EDITION           = 0x19;

  /**
   * Basepacks added after the software license was acquired
   */
  public final static int   NO_SOFTWARE_UPGRADE            = 0x1A;

  /**
   * Linux fingerprint changed, grace period reminder
   */
  public final static int   LINUX_FINGERPRINT_GRACE_REMINDER = 0x1B;

  /**
   * Linux fingerprint changed, grace period expired
   */
  public final static int   LINUX_FINGERPRINT_GRACE_EXPIRED = 0x1C;

  /**
   * First call on the system
   */
  public final static int   FIRST_CALL_ON_SYSTEM           = 0x1D;

  /**
   * Licensing information on this device cannot be verified because the WebLM
   * Server is not responding and the Grace Period has expired. This could be
   * changed to a Notification at the discretion of the WebLM Administrator
   * 
   */
  public final static int   WEBLM_GRACE_REMINDER           = 0x1F;

  /**
   * The WebLM Server does not have the licensing information required to support
   * this device
   */
  public final static int   NO_WEBLM_MODEL_LICENCE         = 0x20;

  /**
   * WebLM Server reports that the licences exceeded
   */
  public final static int   LICENCES_EXCEEDED              = 0x1E;

  /**
   * This error is reported if the UPGRADE Host ID in the license do not match the
   * current hardware ID.
   */
  public final static int   BUSINESS_UPGRADE_LICENCES_EXCEEDED = 0x21;

  /**
   * Reported by LSP or Survival Agent. This identifies an invalid combination of
   * mode and licenses.
   */
  public final static int   LICENCE_CONFIGURATION_ERR_MODE = 0x22;

  /**
   * There is not adequate identification def in the license file to uniquely
   * identify the WebLM server
   */
  public final static int   NO_WEBLM_IDENTIFICATION        = 0x23;

  /**
   * Linux fingerprint validation error communication with Remote WebLM.Occurs
   * either when licenses are first installed and if any of the basepack modules
   * are removed or added. Only the basepack modules are considered, and modules
   * above slot O10
   * 
   */
  public final static int   LINUX_FINGERPRINT_CHANGED_WEBLM = 0x24;

  /**
   * Call Analytics license and application not detected on the local system
   */
  public final static int   NO_CALL_ANALYTICS_LICENSE_IN_WEBLM = 0x25;


  /**
   * Ordered by code value, not by declaration order. Index 0x1E (30) is "LicensesExceeded" and
   * index 0x1F (31) is "WebLMGraceReminder", although the constants appear the other way round
   * above. The 38 entries cover 0x00 to 0x25. Several names differ from their constants:
   * GRACE_PERIOD_EXPIRED reads "GraceExpired", SERVER_TIMEOUT reads "SoftwareTimeout" and
   * LICENCE_CONFIGURATION_ERR_MODE reads "LicenceConfigurationErrorMode". To find a code, search
   * by its text here, not by the constant name. A new code must sit at the index equal to its
   * value.
   */
  private final static String[] stringRepresentation = { "Invalid",
                                                         "NativeLicencesExceeded",
                                                         "SurvivableLicencesExceeded",
                                                         "NativeMaximumExceeded",
                                                         "SurvivableMaximumExceeded",
                                                         "EVMMaximumExceeded",
                                                         "VMProMaximumExceeded",
                                                         "SIPMaximumExceeded",
                                                         "NoSMLine",
                                                         "NoValidABGLicence",
                                                         "NoLicFile",
                                                         "RestrictedMode",
                                                         "T1LicencesExceeded",
                                                         "E1LicencesExceeded",
                                                         "GraceExpired",
                                                         "GraceReminder",
                                                         "LinuxFingerprintChanged",
                                                         "PowerUserLicencesExceeded",
                                                         "AvayaIPLicencesExceeded",
                                                         "IPEndpLicencesExceeded",
                                                         "BusinessLicencesExceeded",
                                                         "NoSoftwareLicence",
                                                         "SoftwareTimeout",
                                                         "OfficeWorkerUserLicencesExceeded",
                                                         "SIPChannelLicencesExceeded",
                                                         "NoEssentialEdition",
                                                         "NoSoftwareUpgrade",
                                                         "LinuxFingerprintChangedGraceReminder",
                                                         "LinuxFingerprintChangedGraceExpired",
                                                         "FirstCallOnSystem",
                                                         "LicensesExceeded",
                                                         "WebLMGraceReminder",
                                                         "NoWebLMModelLicence",
                                                         "BusinessUpgradeLicencesExceeded",
                                                         "LicenceConfigurationErrorMode",
                                                         "NoWebLMIdentification",
                                                         "LinuxFingerprintChangedWebLM",
                                                         "CallAnalyticsLicenseInWebLM" };

  public LicenceErrorTypeEnum()
  {
    super();
  }

  /**
   * @param value Cardinal value
   */
  public LicenceErrorTypeEnum(Cardinal value)
  {
    super(value);
  }

  /**
   * Must be the numerically highest code, 0x25, not whichever constant was declared last. The name
   * array needs exactly this value plus one entries, here 38.
   */
  @Override
  protected int getLastValue()
  {
    // Please always set this field to current last value
    return NO_CALL_ANALYTICS_LICENSE_IN_WEBLM;
  }

  @Override
  protected String[] getStringRepresentations()
  {
    return stringRepresentation;
  }

}
