/*
 * Names the licence types as integer codes and pairs each code with display text through a private
 * array whose position N holds the text for code N, from "Invalid" at 0 to "Server Edition R10" at
 * 126. The class adds no logic of its own. SSIEnum holds the value and is given the two overridden
 * hooks: getLastValue for the upper bound and getStringRepresentations for the text table. Adding
 * a type means adding its constant and placing its text at the matching array position, because
 * the table is read by position and not by name.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * Licence type enum.
 */
public class LicenceTypeEnum extends SSIEnum
{
   /**
    * Fixed version number for Java serialization; keep it unchanged unless the serialized fields
    * of the class change.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Code 0 pairs with "Invalid", the first array entry, and the codes after it run without gaps
    * from 1 upward; the positional text table depends on that.
    */
   public static final int TYPE_INVALID = 0;
   /**
    * Shown as "Unused (1)", not as the constant's name, because display text comes only from array
    * index 1.
    */
   public static final int TAPI = 1;
   /**
    * Code 2 reads as "CTI Link Pro"; the text is taken from array index 2 whatever the constant is
    * called.
    */
   public static final int TAPICC = 2;
   public static final int WAV = 3;
   public static final int IMS = 4;
   public static final int VMPRO = 5;
   /** Microsoft CRM Integration (users). */
   public static final int ICOSM = 6;
   /** CCC Spectrum Wallboards. */
   public static final int CTI_SUITE = 7;
   /** DECT Integration (ports). */
   public static final int CTI_DECT = 8;
   /** Phone Manager Pro. */
   public static final int PHONEMGR_PRO = 9;
   public static final int PHONEMGR_IP = 10;
   public static final int CCC_LITE = 11;
   public static final int CCC_SVR = 12;
   public static final int CCC_AGENT = 13;
   public static final int CCC_SAC = 14;
   public static final int CCC_ISA = 15;
   public static final int CCC_WOC = 16;
   public static final int CCC_BLF = 17;
   /** Additional Voicemail Pro (ports). */
   public static final int VM_PORTS = 18;
   /** CCC Designer (users). */
   public static final int CCC_EXTRA1 = 19;
   public static final int CCC_EXTRA2 = 20;
   /** 3rd Party IP Endpoints. */
   public static final int IP_ENDPOINTS = 21;
   /** Phone Manager Pro (per seat). */
   public static final int PHONEMGR_PRO_PER_SEAT = 22;
   /** CCC EMail. */
   public static final int CCC_EMAIL = 23;
   /** CCC Chat. */
   public static final int CCC_CHAT = 24;
   /** AUDIX Voicemail. */
   public static final int AUDIX_VMAIL = 25;
   /** Voicemail Pro Networked Messaging. */
   public static final int VM_VPIM = 26;
   public static final int VM_SQL = 27;
   public static final int VM_VBS = 28;
   /** VMPro Recordings Administrators. */
   public static final int VM_RECORDINGS_ADMIN = 29;
   /** Voicemail Pro Outlook Interface. */
   public static final int VM_OUTLOOK = 30;
   public static final int TTS_SCANSOFT = 31;
   public static final int TTS_GENERIC = 32;
   /** Conferencing Center. */
   public static final int POWER_CONFERENCE = 33;
   /** Small Office Edition VCM (channels). */
   public static final int SMALLOFFICE_VCM = 34;
   /** Small Office Edition WiFi. */
   public static final int SMALLOFFICE_WIFI = 35;
   public static final int IPSEC = 36;
   public static final int PROACTIVE_REPORT = 37;
   public static final int REPORT_VIEWER = 38;
   /** Mobile Twinning. */
   public static final int MOBILE_TWINNING = 39;
   /** SCN. */
   public static final int SCN = 40;
   /**
    * Code 41 reads as "IP500 Voice Networking Channels", the entry at index 41, not as the
    * constant's name.
    */
   public static final int VERSION4_SOFTWARE = 41;
   public static final int EZOFFICE_OVERRIDE = 42;
   public static final int H323_NETWORKING = 43;
   public static final int IP500_VCM_CHANNELS = 44;
   public static final int SIPTRUNK_CHANNELS = 45;
   public static final int VPN_EXTENSIONS = 46;
   public static final int UPRI_CHANNELS = 47;
   public static final int RAS_LRQ = 48;
   /**
    * Codes 49 to 52 read as the four "IP Office Dealer/Distributor Support" entries at indices 49
    * to 52.
    */
   public static final int LARK_DEALER_STANDARD = 49;
   public static final int LARK_DEALER_PROF = 50;
   public static final int LARK_DISTRIBUTOR_STANDARD = 51;
   public static final int LARK_DISTRIBUTOR_PROF = 52;
   public static final int UMS_WEB_SERVICES = 53;
   public static final int SBCC_MANAGER = 54;
   public static final int SBCC_AGENT = 55;
   public static final int SBCC_DESIGNER = 56;
   public static final int SBCC_CCC_UPGRADE = 57;
   /**
    * Code 58 reads as "1600 Series Phones", the array entry at index 58.
    */
   public static final int SAGE_TERMINALS = 58;
   public static final int THIRD_PARTY_API = 59;
   public static final int SOFTWARE_UPGRADE = 60;
   public static final int ONEX_PORTAL = 61;
   public static final int AVAYA_IP_ENDPOINTS = 62;
   public static final int EMBEDDED_VM_CHANNELS = 63;
   /**
    * Its text, "3rd Party IP Endpoints", also appears at index 21 for IP_ENDPOINTS, so the text
    * alone does not tell the two codes apart.
    */
   public static final int THIRD_PARTY_IP_ENDPOINTS = 64;
   public static final int SOFTPHONE_IP_ENDPOINTS = 65;
   public static final int VCM_CHANNEL_MIGRATION = 66;
   public static final int PREFERRED_EDITION = 67;
   public static final int PREFERRED_EDITION_ADDITIONAL_PORTS = 68;
   public static final int RECEPTIONIST = 69;
   public static final int CSA_PROFILE = 70;
   public static final int ADVANCED_EDITION = 71;
   public static final int SUPERVISOR_USER = 72;
   public static final int TELEWORKER_USER = 73;
   public static final int MOBILE_USER = 74;
   public static final int POWER_USER = 75;
   public static final int OFFICE_WORKER = 76;
   public static final int SMALL_SITE_SOFTWARE_UPGRADE = 77;
   public static final int BRANCH_EDITION = 78;
   public static final int BRANCH_MGRT1 = 79;
   public static final int BRANCH_MGRT2 = 80;
   /**
    * Reads as "Centralized Endpoints", the same text as CENTRALIZED_ENDPOINTS (108), so a label
    * cannot be turned back into a single code.
    */
   public static final int RTU = 81;
   public static final int RTU_MGRT3 = 82;
   /**
    * Codes 84 to 88 read as "Maximum Native Stations" through "Maximum SIP Trunk Sessions", the
    * entries at indices 84 to 88.
    */
   public static final int PLDS_BRANCH = 83;
   public static final int PLDS_RTU_DISTR = 84;
   public static final int PLDS_RTU_CENTR = 85;
   public static final int PLDS_EMBEDDED_VM_CHANNELS = 86;
   public static final int PLDS_VMPRO_PORTS = 87;
   public static final int PLDS_SIPTRUNK_CHANNELS = 88;
   public static final int PLDS_VERSION_TYPE = 89;
   public static final int PLDS_ADDITIONAL_T1_CHANNELS = 90;
   public static final int PLDS_ADDITIONAL_E1_CHANNELS = 91;
   public static final int ESSENTIAL_EDITION = 92;
   public static final int USR_MOBILE_UPG = 93;
   public static final int USR_TELEWORKER_UPG = 94;
   public static final int IPO_BRANDING = 95;
   public static final int TTS_PRO = 96;
   public static final int IPTRUNK_CHANNELS_LINUX = 97;
   public static final int H323_NETWORKING_LINUX = 98;
   public static final int PREFERRED_EDITION_R8 = 99;
   public static final int SUPPORT_ESSENTIAL = 100;
   public static final int BUSINESS_EDITION_SERVER = 101;
   public static final int BUSINESS_EDITION_UPGRADE = 102;
   public static final int BUSINESS_EDITION_R9 = 103;
   public static final int FLARE_LITE = 104;
   public static final int ALLOW_VIRTUALIZATION = 105;
   public static final int RUSSIAN_BUSINESS_EDITION_R9 = 106;
   public static final int RUSSIAN_SOFTWARE_UPGRADE = 107;
   public static final int CENTRALIZED_ENDPOINTS = 108;
   public static final int WEBLM = 109;
   public static final int SCN_TAPICC = 110;
   public static final int OUTBOUND_CONTACT_EXPRESS = 111;
   public static final int WEB_COLLABORATION = 112;
   public static final int SMTRUNK_CHANNELS = 113;
   public static final int BUSINESS_EDITION_R9_1 = 114;
   public static final int RUSSIAN_BUSINESS_EDITION_R9_1 = 115;
   public static final int WEBLM_UPGRADE = 116;
   public static final int SYS_BRANCH = 117;
   public static final int USR_LEGACY_SOFTPHONE = 118;
   public static final int USR_MAC_SOFTPHONE = 119;
   public static final int SYS_ACCS = 120;
   public static final int SYS_SELECT = 121;
   public static final int SIP_REC = 122;
   public static final int USR_BASIC = 123;
   public static final int MEDIA_ENCRYPTION_DISABLE = 124;
   public static final int CALL_ANALYTICS = 125;
   /**
    * Highest code that has text: index 126 holds "Server Edition R10", the last array entry.
    */
   public static final int BUSINESS_EDITION_RELEASE = 126;
   /**
    * The table stops at index 126, so 128 has no display text; getLastValue below does not refer
    * to this constant.
    */
   public static final int LAST_LIC = 128;
   /**
    * String representation of Licence Types.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "Unused (1)",
      "CTI Link Pro",
      "Wave User",
      "Integrated Messaging",
      "Voicemail Pro (4 Ports)",
      "Microsoft CRM Integration (users)",
      "CCC Spectrum Wallboards",
      "DECT Integration (ports)",
      "Phone Manager Pro",
      "Phone Manager Pro IP Audio Enabled (users)",
      "Compact Business Center",
      "CCC Server",
      "CCC Agents",
      "CCC PC Wallboards",
      "CCC Supervisors",
      "SoftConsole (users)",
      "eBLF",
      "Additional Voicemail Pro (ports)",
      "CCC Designer (users)",
      "CCC Agent Rostering",
      "3rd Party IP Endpoints",
      "Phone Manager Pro (per seat)",
      "CCC EMail",
      "CCC Chat",
      "AUDIX Voicemail",
      "VMPro Networked Messaging",
      "VMPro Database Interface",
      "VMPro VB Script",
      "VMPro Recordings Administrators",
      "VMPro Outlook Interface",
      "VMPro TTS (Scansoft)",
      "VMPro TTS (Generic)",
      "Conferencing Center",
      "Small Office Edition VCM (channels)",
      "Small Office Edition WiFi",
      "IPSec Tunnelling",
      "Proactive Reporting",
      "Report Viewer",
      "Mobility Features",
      "Advanced Small Community Networking",
      "IP500 Voice Networking Channels",
      "IP500 Upgrade Standard to Professional",
      "IP500 Voice Networking (Base 4 channels)",
      "IP500 VCM Channels",
      "SIP Trunk Channels",
      "VPN IP Extensions",
      "IP500 Universal PRI (Additional Channels)",
      "RAS LRQ Support(Rapid Response)",
      "IP Office Dealer Support - Standard Edition",
      "IP Office Dealer Support - Professional Edition",
      "IP Office Distributor Support - Standard Edition",
      "IP Office Distributor Support - Professional Edition",
      "UMS Web Services",
      "CCR SUP",
      "CCR Agent",
      "CCR Designer",
      "CCR CCC UPG",
      "1600 Series Phones",
      "Third Party API",
      "Software Upgrade",
      "one-X Portal for IP Office",
      "Avaya IP Endpoints",
      "Essential Edition Additional Voicemail Ports",
      "3rd Party IP Endpoints",
      "SoftPhone IP Endpoints",
      "VCM Channel Migration",
      "Preferred Edition (Voicemail Pro)",
      "Preferred Edition Additional Voicemail Ports",
      "Receptionist",
      "Customer Service Agent",
      "Advanced Edition",
      "Customer Service Supervisor",
      "Teleworker",
      "Mobile Worker",
      "Power User",
      "Office Worker",
      "Small Site Software Upgrade",
      "Branch Edition",
      "Essential to Branch Edition Migration",
      "Preferred/Advanced to Branch Edition Migration",
      "Centralized Endpoints",
      "IP Endpoint to Enterprise Branch User Migration",
      "Avaya Branch Gateway System Software",
      "Maximum Native Stations",
      "Maximum Survivable Stations",
      "Maximum Embedded Messaging Ports",
      "Maximum VMPro Messaging Ports",
      "Maximum SIP Trunk Sessions",
      "PLDS Version Type",
      "Additional T1 Channels",
      "Additional E1 Channels",
      "Essential Edition",
      "Mobile User Upgrade",
      "Office User Upgrade",
      "IP Office Branding",
      "VMPro TTS Professional",
      "Linux Voice Networking Channels",
      "Linux Voice Networking (Base 4 channels)",
      "R8+ Preferred Edition (VM Pro)",
      "Support Essential",
      "Server Edition",
      "Server Edition Upgrade",
      "Server Edition R9",
      "Avaya Softphone",
      "Allow Virtualization",
      "Russian Server Edition",
      "Russian Software Upgrade",
      "Centralized Endpoints",
      "WebLM Model",
      "SCN for CTI Link Pro",
      "Outbound Contact Express",
      "Web Collaboration",
      "SM Trunk Channels",
      "Server Edition R9.1",
      "Russian Server Edition R9.1",
      "WebLM Model 9.1",
      "Branch System",
      "Avaya SIP Softphone",
      "Avaya MAC Softphone",
      "Avaya Contact Center Select",
      "IP Office Select",
      "Devlink3 External Recorder",
      "Basic User",
      "Media Encryption Disable",
      "Call Analytics",
      "Server Edition R10",
   };

   /**
    * Leaves the initial value to SSIEnum's no-argument constructor; this class has no int
    * constructor, so callers holding an int must use the inherited setValue.
    */
   public LicenceTypeEnum() {
   }

   /**
    * @param value to set the enum to.
    */
   public LicenceTypeEnum(Cardinal value) {
      // Passes the Cardinal straight to SSIEnum; this class does no checking of its own.
      super(value);
   }

   /**
    * Upper-bound hook for SSIEnum, written as the literal 127 rather than a constant, so adding a
    * constant or array entry does not move it; it must be updated by hand together with them.
    */
   @Override
   protected int getLastValue() {
      return 127;
   }

   /**
    * Gives SSIEnum the table by position, so code 5 (VMPRO) yields "Voicemail Pro (4 Ports)" and
    * code 0 yields "Invalid".
    */
   @Override
   protected String[] getStringRepresentations() {
      // Returns the one shared static array itself; a caller that writes into it changes the text
      // seen by every instance.
      return stringRepresentation;
   }

}
