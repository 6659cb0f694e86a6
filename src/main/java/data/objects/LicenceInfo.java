/*
 * Holds licensing state as a tree of DataObject nodes and SortedDataObjectList lists, which a
 * stream decoder fills one field or one list index per decodeFields call. Each node switches on a
 * numeric field ID (lists switch on an element index), calls the inherited helper for that field's
 * type and stores the result. On GetRefObject messages, object-valued fields instead return
 * decodeGetRefObjectMessage's result and are left unchanged. Child types reach the helpers as
 * binary class-name strings such as "data.objects.LicenceInfo$InstalledLicence". Unknown IDs and
 * MessageFormatException become SSACommException 13, and CreateObjectException becomes 2.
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
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.FKTypeEnum;
import data.enums.LicenceServerCommandStateEnum;
import data.enums.LicenceServerTypeEnum;
import data.enums.LicenceSourceEnum;
import data.enums.LicenceStatusEnum;
import data.enums.LicenceTypeEnum;
import data.enums.SSIMessagesEnum;
import data.enums.WebLMStatusEnum;

import java.util.logging.Logger;

/**
 * Root node of the licence tree. Every object field starts null and pingFKS starts false. Each
 * decodeFields call sets at most one of them, chosen by the field ID, so a field the stream never
 * sends stays null for the life of the object. Callers of every getter must therefore expect null.
 * The nested static classes below are the child node and list types that this class and its
 * children hold.
 */
public class LicenceInfo extends DataObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Shared by toString and decodeFields. toString logs every string it builds at FINE level, and
   * decodeFields logs unknown or malformed fields at WARNING and object-creation failures at
   * SEVERE.
   */
  public  static           transient Logger logger               = Logger.getLogger(LicenceInfo.class.getName());
  
  /**
   * Wire field identifiers that decodeFields switches on. They run from 0 to 14 with no gaps. Java
   * rejects duplicate case labels, so two constants sharing a value would stop the switch from
   * compiling. Adding a field means adding a constant, a member, a case in decodeFields and, if it
   * should print, a line in toString.
   */
  public  static final int ID_FEATURE_KEY_NUMBER           =  0;
  public  static final int ID_FEATURE_KEY_SERVER_TYPE      =  1;
  public  static final int ID_FEATURE_KEY_SERVER_ADDRESS   =  2;
  public  static final int ID_FKS_LINK_INFO                =  3;
  public  static final int ID_LAST_POLLED_TIME             =  4;
  public  static final int ID_INSTALLED_LICENCES           =  5;
  public  static final int ID_GEN_LICENCE_ALARMS           =  6;
  public  static final int ID_PING_FKS                     =  7;
  public  static final int ID_FEATURE_KEY_TEXT             =  8;
  public  static final int ID_PLDS_FILE_ALARM              =  9;
  public  static final int ID_LICENCE_ERROR                = 10;
  public  static final int ID_WEB_LICENSING                = 11;
  public  static final int ID_SCN_LICENSING                = 12;
  public  static final int ID_PLDS_KEY_TEXT                = 13;
  public  static final int ID_LICENSED_VERSION             = 14;
  
  /**
   * Decoded values, one per field ID above. A null reference means that field has not been
   * received yet, not that the value is zero or empty.
   */
  protected Cardinal                            featureKeyNumber        = null;
  protected FKTypeEnum                          featureKeyServerType    = null; 
  protected IPAddress                           featureKeyServerAddress = null;
  /**
   * Embedded object field. The current reference is handed back to decodeEmbeddedObjectField on
   * each decode, and whatever that helper returns replaces it.
   */
  protected UpdownHistory                       fKSLinkInfo             = null; 
  protected SwitchTime                          lastPolledTime          = null;
  /**
   * Both list fields follow the same rule: decodeListField receives the current list and its
   * return value becomes the new reference. On GetRefObject messages the field is not touched.
   */
  protected InstalledLicencesList               installedLicences       = null;
  protected GenLicenceAlarmsList                genLicenceAlarms        = null;
  /**
   * A primitive, so it can never be null. toString always prints it, and isPingFKS cannot tell a
   * decoded false from a value that was never sent.
   */
  protected boolean                             pingFKS                 = false;
  protected SSIString                           featureKeyText          = null;
  /**
   * Typed by a class nested in Alarm, which is named to the decoder as
   * "data.objects.Alarm$PLDSFileAlarm".
   */
  protected Alarm.PLDSFileAlarm                 pldsFileAlarm           = null;
  protected LicenceError                        licenceError            = null;
  protected WebLicensing                        webLicensing            = null;
  protected SCNLicensingInfo                    scnLicensingInfo        = null;
  protected SSIString                           pldsKeyText             = null;
  protected Cardinal                            licensedVersion         = null;
  
  
  /**
   * Leaves the index to whatever DataObject's no-arg constructor sets. getIndex then reports that
   * value in toString.
   */
  public LicenceInfo()
  {
    super();
  }


  /**
   * Passes the index straight to DataObject. toString prints it through getIndex as the leading
   * "Index: " entry.
   */
  public LicenceInfo( int index )
  {
    super( index );
  }


  /**
   * Each getter from here on returns the stored reference as is, with no copy and no default, so
   * it yields null for any field not yet decoded.
   */
  public Cardinal getFeatureKeyNumber()
  {
    return featureKeyNumber;
  }


  public IPAddress getFeatureKeyServerAddress()
  {
    return featureKeyServerAddress;
  }


  public FKTypeEnum getFeatureKeyServerType()
  {
    return featureKeyServerType;
  }


  public UpdownHistory getFKSLinkInfo()
  {
    return fKSLinkInfo;
  }


  public GenLicenceAlarmsList getGenLicenceAlarms()
  {
    return genLicenceAlarms;
  }


  public InstalledLicencesList getInstalledLicences()
  {
    return installedLicences;
  }
  
  
  public SCNLicensingInfo getSCNLicensingInfo()
  {
    return scnLicensingInfo;
  }
  
  
  public SwitchTime getLastPolledTime()
  {
    return lastPolledTime;
  }
  
  
  /**
   * Returns false both when the stream sent false and when ID_PING_FKS was never decoded.
   */
  public boolean isPingFKS()
  {
    return pingFKS;
  }


  public SSIString getFeatureKeyText()
  {
    return featureKeyText;
  }


  public Alarm.PLDSFileAlarm getPLDSFileAlarm()
  {
    return pldsFileAlarm;
  }


  public LicenceError getLicenceError()
  {
    return licenceError;
  }


  public WebLicensing getWebLicensing()
  {
    return webLicensing;
  }


  public SSIString getPLDSKeyText()
  {
    return pldsKeyText;
  }


  public Cardinal getLicensedVersion()
  {
    return licensedVersion;
  }


  /**
   * Builds a one-string dump starting with the index and adding ", Name: value" for each non-null
   * field in declaration order. Nested objects and lists are wrapped in parentheses and followed
   * by a newline, so the result can span several lines. For example, with only the index 2 and an
   * empty feature key text set, the result is "Index: 2, PingFKS: false, FeatureKeyText: ()"
   * followed by a newline.
   */
  public String toString()
  {
    String str = "Index: " + getIndex();

    // Null fields are skipped entirely rather than printed as "null", so the absence of a label
    // means the field was not decoded.
    if( featureKeyNumber != null )        
      str += ", FeatureKeyNumber: " + featureKeyNumber.toString();
        
    if( featureKeyServerType != null )    
      str += ", FeatureKeyServerType: " + featureKeyServerType.toString(); 
        
    if( featureKeyServerAddress != null )    
      str += ", FeatureKeyServerAddress: " + featureKeyServerAddress.toString();
        
    // The trailing "\n" is added after each parenthesised nested value. Text that follows a nested
    // dump therefore starts on a new line with ", ".
    if( fKSLinkInfo != null )    
      str += ", FKSLinkInfo: (" + fKSLinkInfo.toString() + ")\n";
        
    if( lastPolledTime != null )    
      str += ", LastPolledTime: " + lastPolledTime.toString();
        
    if( installedLicences != null )    
      str += ", InstalledLicences: (" + installedLicences.toString() + ")\n";

    if( genLicenceAlarms != null )    
      str += ", GenLicenceAlarms: (" + genLicenceAlarms.toString() + ")\n";
        
    // Appended unconditionally because the field is a primitive boolean. It sits between the lists
    // and the feature key text in the output.
    str += ", PingFKS: " + Boolean.toString( pingFKS );
    
    if( featureKeyText != null )    
      str += ", FeatureKeyText: (" + featureKeyText.toString() + ")\n";

    if( pldsFileAlarm != null )    
      str += ", PLDSFileAlarm: (" + pldsFileAlarm.toString() + ")\n";
        
    if( licenceError != null )    
      str += ", LicenceError: (" + licenceError.toString() + ")\n";
        
    if( webLicensing != null )    
      str += ", WebLicensing: (" + webLicensing.toString() + ")\n";
        
    if( scnLicensingInfo != null )    
      str += ", scnLicensingInfo: (" + scnLicensingInfo.toString() + ")\n";
        
    if( pldsKeyText != null )    
      str += ", PLDSKeyText: (" + pldsKeyText.toString() + ")\n";
        
    if( licensedVersion != null )    
      str += ", LicensedVersion: (" + licensedVersion.toString() + ")\n";
        
    // Logs every result at FINE, so calling toString often, for example when nested toStrings call
    // it, produces one log record per call when FINE is enabled.
    logger.fine( str );    
    return str;
  }


  /**
   * Decodes the single field named by fieldID from the stream into this object. Scalar types go
   * through the matching decodeXField helper. Embedded objects and lists go through
   * decodeEmbeddedObjectField or decodeListField with the current value and a class-name string,
   * and the result is stored back. Returns null after a normal decode. Only the GetRefObject
   * branches return a value, and they leave the field unchanged.
   */
  public DataObjectInterface decodeFields( SSIStream       stream, 
                                           SSIMessagesEnum msgType, 
                                           Cardinal        fieldID )
         throws SSACommException, 
                InterruptedException
  {
    try
      {
        // The Cardinal is reduced to an int so it can match the ID_ constants. An ID outside 0 to
        // 14 falls through to the default branch.
        switch( fieldID.getIntValue() )
          {
            case ID_FEATURE_KEY_NUMBER:          // Cardinal
              // The two Cardinal fields, this one and licensedVersion, use the same helper and
              // overwrite any earlier value.
              featureKeyNumber = decodeCardinalField( stream, msgType );
              break;
              
            case ID_FEATURE_KEY_SERVER_TYPE:     // FKTypeEnum
              // The enum type is named by string. The cast to FKTypeEnum only succeeds if the
              // helper builds an instance of the class that string names, so the string and the
              // cast must change together.
              featureKeyServerType = (FKTypeEnum)decodeEnumField( stream, 
                                                                  msgType, 
                                                                  "data.enums.FKTypeEnum" );
              break;

            case ID_FEATURE_KEY_SERVER_ADDRESS:  // IPAddress
              featureKeyServerAddress = decodeIPAddressField( stream, msgType );
              break;

            case ID_FKS_LINK_INFO:               // UpdownHistory
              // On a GetRefObject message the existing reference is passed to
              // decodeGetRefObjectMessage and its result is returned at once. fKSLinkInfo is
              // neither replaced nor updated on this path.
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, fKSLinkInfo ) );
              
              // The existing fKSLinkInfo, possibly null on the first decode, goes to the helper,
              // and the returned object becomes the field's new value.
              fKSLinkInfo = (UpdownHistory)decodeEmbeddedObjectField( stream, 
                                                                      msgType, 
                                                                      fKSLinkInfo, 
                                                                      "data.objects.UpdownHistory" );
              break;

            case ID_LAST_POLLED_TIME:            // SwitchTime
              // The SwitchTime value replaces any previous poll time. No ordering against earlier
              // values is checked.
              lastPolledTime = decodeSwitchTimeField( stream, msgType );
              break;
              
            case ID_INSTALLED_LICENCES:          // InstalledLicencesList
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, installedLicences ) );
            
              // The nested list type is given in binary form with a '$' between outer and inner
              // class. The compiler does not check this string, so renaming or moving
              // InstalledLicencesList must update it by hand.
              installedLicences = (InstalledLicencesList)decodeListField( stream, 
                                                                          msgType, 
                                                                          installedLicences, 
                                                                          "data.objects.LicenceInfo$InstalledLicencesList" );
              break;
            
            case ID_GEN_LICENCE_ALARMS:          // GenLicenceAlarmsList
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, genLicenceAlarms ) );
            
              // Same pattern as installed licences. The list is typed GenLicenceAlarmsList and its
              // entries are GenLicenceAlarm objects.
              genLicenceAlarms = (GenLicenceAlarmsList)decodeListField( stream, 
                                                                        msgType, 
                                                                        genLicenceAlarms, 
                                                                        "data.objects.LicenceInfo$GenLicenceAlarmsList" );
              break;

            case ID_PING_FKS:                    // Boolean
              // Decodes straight into the primitive. Once a value is read, a later decode can set
              // it back to false.
              pingFKS = decodeBooleanField( stream, msgType );
              break;

            case ID_FEATURE_KEY_TEXT:            // SSIString
              // The feature key text and the PLDS key text (ID 13) are both plain SSIString fields
              // and are decoded the same way.
              featureKeyText = decodeSSIStringField( stream, msgType );
              break;
              
            case ID_PLDS_FILE_ALARM:             // PLDSFileAlarm
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, pldsFileAlarm ) );
                            
              // The class-name string names Alarm's nested PLDSFileAlarm, matching the cast on the
              // left.
              pldsFileAlarm = (Alarm.PLDSFileAlarm)decodeEmbeddedObjectField( stream, 
                                                                              msgType, 
                                                                              pldsFileAlarm,
                                                                              "data.objects.Alarm$PLDSFileAlarm" );  
              break;
              
            case ID_LICENCE_ERROR:               // LicenceError
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, licenceError ) );
        
              
              // Embedded LicenceError node. Its own decodeFields handles the grace days, error
              // alarm list and WebLM status below it.
              licenceError = (LicenceError)decodeEmbeddedObjectField( stream, 
                                                                      msgType, 
                                                                      licenceError,
                                                                      "data.objects.LicenceInfo$LicenceError" );  
              break;
             
            case ID_WEB_LICENSING:               // WebLicensing
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, webLicensing ) );
          
              
              // Embedded WebLicensing node, decoded the same way as LicenceError with the current
              // reference passed in.
              webLicensing = (WebLicensing)decodeEmbeddedObjectField( stream, 
                                                                      msgType, 
                                                                      webLicensing,
                                                                      "data.objects.LicenceInfo$WebLicensing" );  
              break;
              
            case ID_SCN_LICENSING:               // SCNLicensingInfo
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, scnLicensingInfo ) );
          
              
              // Embedded SCNLicensingInfo node. Its child lists are decoded through its own
              // decodeFields.
              scnLicensingInfo = (SCNLicensingInfo)decodeEmbeddedObjectField( stream, 
                                                                              msgType, 
                                                                              scnLicensingInfo,
                                                                              "data.objects.LicenceInfo$SCNLicensingInfo" );  
              break;

            case ID_PLDS_KEY_TEXT:               // SSIString
              pldsKeyText = decodeSSIStringField( stream, msgType );
              break;
              
            case ID_LICENSED_VERSION:            // Cardinal
              licensedVersion = decodeCardinalField( stream, msgType );
              break;
              
            // Any ID without a case is logged with the raw fieldID and rejected with
            // SSACommException 13. Nothing is stored, so the object stays as it was.
            default:                                        
              logger.warning( "Unknwon field: " + fieldID );
              throw new SSACommException( 13 );
          }      
      }
    catch( MessageFormatException mfe )
      {
        // Any MessageFormatException raised by a helper is logged with the field's name from
        // getFieldIDName and rethrown as code 13, the same code used for an unknown ID. The
        // original exception is not attached to the new one.
        logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
        throw new SSACommException( 13 );
      }
    catch( CreateObjectException coe )
      {
        // A CreateObjectException from building a nested object or list is logged at SEVERE and
        // mapped to code 2, so callers can tell it apart from format errors.
        logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
        throw new SSACommException( 2 );
      }    
    
    // Reached after every successful non-GetRefObject decode. A null result therefore means the
    // field was stored, not that decoding failed.
    return( null );
  }



  /**
   * Sorted list of InstalledLicence entries held in LicenceInfo.installedLicences. Its
   * decodeFields receives an element index instead of a field ID and hands the element class name
   * to decodeListField, which creates or fills the entry at that index.
   */
  public static class InstalledLicencesList extends SortedDataObjectList
  {
    private static final long serialVersionUID = -8553504152307126165L;
    public  static           transient Logger logger               = Logger.getLogger(InstalledLicencesList.class.getName());
    
    public               InstalledLicencesList()
      {
        super();
      }

    /**
     * Delegates unchanged to SortedDataObjectList.setParent. Nothing extra is done when the parent
     * changes.
     */
    public void setParent( DataObjectInterface obj )
      {
        super.setParent( obj );
      }


    /**
     * Casts whatever super.get returns for this index. A missing index gives whatever get returns,
     * and an element of another type throws ClassCastException.
     */
    public InstalledLicence getElement( int index )
      {
        return( (InstalledLicence)( super.get( index ) ) );
      }


    /**
     * Joins each element's toString with "\n" between them and none after the last. Three entries
     * give two newlines, one entry gives none, and an empty list gives "".
     */
    public String toString()
      {
        StringBuffer str = new StringBuffer( "" );
        if( isEmpty() == false )
          {
            // values().toArray() takes a snapshot array in the order the list's values() yields.
            // The loop then works on that array instead of the live collection.
            Object objects[] = values().toArray();
          
            for( int i = 0;  i < objects.length;  i += 1 )
              {
                // The cast assumes every value is an InstalledLicence. Any other element type
                // stops the dump with ClassCastException.
                InstalledLicence instObj = (InstalledLicence)objects[ i ];
              
                str.append( instObj.toString() );
              
                // Checks against length minus one so the separator is only written between
                // elements. For example, with 2 entries it runs when i is 0 and not when i is 1.
                if( i < ( objects.length - 1 ) )
                  str.append( "\n" );
              }
          }
      
        logger.fine( str.toString() );
        return( str.toString() );
      }


      /**
       * Here the third argument is the element index, not a field ID. The same Cardinal is passed
       * to the helpers as an int.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        index )
             throws SSACommException, 
                    InterruptedException
        {
          try
            {
              // Index-based GetRefObject: the element index, not a field value, goes to
              // decodeGetRefObjectMessage, and its result is returned without decoding a list
              // entry.
              if( msgType.isGetRefObject() == true )
                return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );
                    
              // The element class name is given in '$' binary form. The helper's return value is
              // discarded here, and the method returns null below.
              decodeListField( stream,
                               msgType, 
                               "data.objects.LicenceInfo$InstalledLicence",
                               index.getIntValue() );
            }
          catch( MessageFormatException mfe )
            {
              // Errors are logged with the index rather than a field name, because list decoding
              // has no field IDs. The mapping to codes 13 and 2 matches the object decoders.
              logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
              throw new SSACommException( 13 );
            }
          catch( CreateObjectException coe )
            {
              logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
              throw new SSACommException( 2 );
            }    
          
          return( null );
      }
    }

    
    /**
     * Sorted list of SCNClientEntry rows, held by SCNLicensingInfo as its client data. It follows
     * the same index-based decode, getElement cast and newline-joined toString as
     * InstalledLicencesList.
     */
    public static class SCNLicenceClientData extends SortedDataObjectList
    {
      private static final long serialVersionUID = -8553504178273484788L;
      public  static           transient Logger logger               = Logger.getLogger(SCNLicenceClientData.class.getName());
      
      public               SCNLicenceClientData()
        {
          super();
        }

      public void setParent( DataObjectInterface obj )
        {
          super.setParent( obj );
        }


      /**
       * Casts the element at the index to SCNClientEntry. An element of another type throws
       * ClassCastException.
       */
      public SCNClientEntry getElement( int index )
        {
          return( (SCNClientEntry)( super.get( index ) ) );
        }


      /**
       * Joins the entries' toString output with newlines between them. An empty list yields "".
       */
      public String toString()
        {
          StringBuffer str = new StringBuffer( "" );
          if( isEmpty() == false )
            {
              Object objects[] = values().toArray();
            
              for( int i = 0;  i < objects.length;  i += 1 )
                {
                  SCNClientEntry instObj = (SCNClientEntry)objects[ i ];
                
                  str.append( instObj.toString() );
                
                  if( i < ( objects.length - 1 ) )
                    str.append( "\n" );
                }
            }
        
          logger.fine( str.toString() );
          return( str.toString() );
        }


        /**
         * The index names which client entry the stream is describing. GetRefObject messages
         * return early, and any other message is decoded by decodeListField as an SCNClientEntry.
         */
        public DataObjectInterface decodeFields( SSIStream       stream, 
                                                 SSIMessagesEnum msgType, 
                                                 Cardinal        index )
               throws SSACommException, 
                      InterruptedException
          {
            try
              {
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );
                      
                // The string must stay in step with the SCNClientEntry class name, because nothing
                // checks it at compile time.
                decodeListField( stream,
                                 msgType, 
                                 "data.objects.LicenceInfo$SCNClientEntry",
                                 index.getIntValue() );
              }
            catch( MessageFormatException mfe )
              {
                logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
                throw new SSACommException( 13 );
              }
            catch( CreateObjectException coe )
              {
                logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
                throw new SSACommException( 2 );
              }    
            
            return( null );
        }
      }

    
    /**
     * One row of SCN client data: a licence type plus three counts (current allocation, reserved
     * need and unreserved need), each decoded from its own field ID.
     */
    public static class SCNClientEntry extends DataObject
    {
      private static final long serialVersionUID = -238L;
      public  static           transient Logger logger               = Logger.getLogger(SCNClientEntry.class.getName());

      /**
       * Field IDs 0 to 3 are local to this class. They reuse numbers that mean other fields in
       * LicenceInfo, so the ID's meaning depends on which object's decodeFields receives it.
       */
      public static final int ID_LICENCE_TYPE      =  0;
      public static final int ID_CURRENT_ALLOC     =  1;
      public static final int ID_RES_NEED          =  2;
      public static final int ID_UNRES_NEED        =  3;
      
      protected LicenceTypeEnum                 licenceType        = null;
      protected Cardinal                        currentAlloc       = null;
      protected Cardinal                        resNeed            = null;
      protected Cardinal                        unresNeed          = null;

     
      public               SCNClientEntry()
        {
          super();
        }

      public               SCNClientEntry( int index )
        {
          super( index );
        }
      
      public LicenceTypeEnum getLicenceType()
      {
        return licenceType;
      }

      public Cardinal getCurrentAlloc()
      {
        return currentAlloc;
      }
      
      public Cardinal getResNeed()
      {
        return resNeed;
      }

      /**
       * The getter name spells UnRes with a capital R while the field is unresNeed. Callers must
       * use getUnResNeed.
       */
      public Cardinal getUnResNeed()
      {
        return unresNeed;
      }      
      
      /**
       * Prints only the fields that are set, each as ", name: value" after the index, on a single
       * line because no nested lists appear here.
       */
      public String toString()
      {
        String str = "Index: " + getIndex();
    
        if( licenceType != null )
          str += ", licenceType: " + licenceType.toString();
    
        if( currentAlloc != null )
          str += ", currentAlloc: " + currentAlloc.toString();
    
        if( resNeed != null )
          str += ", resNeed: " + resNeed.toString();
    
        if( unresNeed != null )
          str += ", unresNeed: " + unresNeed.toString();
    
        logger.fine( str );    
        return( str );
      }


      /**
       * Decodes one of the four client-entry fields. The enum goes through decodeEnumField by
       * class name and the three counts through decodeCardinalField. There are no embedded
       * objects, so there is no GetRefObject branch.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
           throws SSACommException, 
                  InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
                case ID_LICENCE_TYPE:                   // LicenceType
                  licenceType = (LicenceTypeEnum)decodeEnumField( stream,
                                                                  msgType,
                                                                  "data.enums.LicenceTypeEnum" );
                  break;
                  
                case ID_CURRENT_ALLOC:                   // Cardinal
                  currentAlloc = decodeCardinalField( stream, msgType );
                  break;

                case ID_RES_NEED:                   // Cardinal
                  resNeed = decodeCardinalField( stream, msgType );
                  break;
                  
                case ID_UNRES_NEED:                   // Cardinal
                  unresNeed = decodeCardinalField( stream, msgType );
                  break;
                  
                // An ID above 3 is rejected with code 13 and leaves the entry unchanged.
                default:                                        
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    
        
        return( null );
      }
    }    

    
    /**
     * Sorted list of SCNServerEntry rows, held by SCNLicensingInfo as its server data. It has the
     * same structure and error mapping as the other index-based lists in this file.
     */
    public static class SCNLicenceServerData extends SortedDataObjectList
    {
      private static final long serialVersionUID = -8553504178273484788L;
      public  static           transient Logger logger               = Logger.getLogger(SCNLicenceServerData.class.getName());
      
      public               SCNLicenceServerData()
        {
          super();
        }

      public void setParent( DataObjectInterface obj )
        {
          super.setParent( obj );
        }


      /**
       * Casts the stored element to SCNServerEntry. A stored element of another type throws
       * ClassCastException.
       */
      public SCNServerEntry getElement( int index )
        {
          return( (SCNServerEntry)( super.get( index ) ) );
        }


      /**
       * Each SCNServerEntry prints only its index, so this dump is a newline-separated list of
       * "Index: n" lines.
       */
      public String toString()
        {
          StringBuffer str = new StringBuffer( "" );
          if( isEmpty() == false )
            {
              Object objects[] = values().toArray();
            
              for( int i = 0;  i < objects.length;  i += 1 )
                {
                  SCNServerEntry instObj = (SCNServerEntry)objects[ i ];
                
                  str.append( instObj.toString() );
                
                  if( i < ( objects.length - 1 ) )
                    str.append( "\n" );
                }
            }
        
          logger.fine( str.toString() );
          return( str.toString() );
        }


        /**
         * Decodes the server entry at the given index, or returns the GetRefObject result for that
         * index without decoding.
         */
        public DataObjectInterface decodeFields( SSIStream       stream, 
                                                 SSIMessagesEnum msgType, 
                                                 Cardinal        index )
               throws SSACommException, 
                      InterruptedException
          {
            try
              {
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );
                      
                decodeListField( stream,
                                 msgType, 
                                 "data.objects.LicenceInfo$SCNServerEntry",
                                 index.getIntValue() );
              }
            catch( MessageFormatException mfe )
              {
                logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
                throw new SSACommException( 13 );
              }
            catch( CreateObjectException coe )
              {
                logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
                throw new SSACommException( 2 );
              }    
            
            return( null );
        }
      }

    
    /**
     * One server row: a pbx address, a token string and a nested SCNLicenceList of per-type
     * figures. It also carries a flag set by code outside the decoder.
     */
    public static class SCNServerEntry extends DataObject
    {
      private static final long serialVersionUID = -2389L;
      public  static           transient Logger logger               = Logger.getLogger( SCNServerEntry.class.getName() );
      /**
       * A plain public field that no code shown here reads or writes. Neither constructor nor
       * decodeFields changes it, and the copy constructor leaves it at false.
       */
      public boolean isServerTotalsEntry = false;
      /**
       * Field IDs for this row. ID_LICENCE_LIST selects the nested list, which is decoded through
       * decodeListField like the other lists.
       */
      public static final int ID_PBX             =  0;
      public static final int ID_TOKEN           =  1;
      public static final int ID_LICENCE_LIST    =  2;
      
      protected IPAddress                   pbx             = null;
      protected SSIString                   token           = null;
      protected SCNLicenceList              scnLicenceList  = null;

      /**
       * Sets the three fields to null again, even though their initialisers have already done so.
       * The index comes from DataObject's no-arg constructor.
       */
      public SCNServerEntry() 
      { 
        pbx             = null;
        token           = null;
        scnLicenceList  = null;
      }
      
      /**
       * Same as the no-arg form except that the index is passed to DataObject.
       */
      public SCNServerEntry(int index)
      { 
        super(index); 
        pbx             = null;
        token           = null;
        scnLicenceList  = null;
      }
      
      /**
       * Shallow copy: the new entry shares the same IPAddress, SSIString and SCNLicenceList
       * objects as src, so a change made through one entry shows in the other. super() runs
       * implicitly, so the index is not taken from src, and isServerTotalsEntry keeps its default
       * of false.
       */
      public SCNServerEntry(SCNServerEntry src) {
        pbx = src.pbx;
        token = src.token;
        scnLicenceList = src.scnLicenceList;
      }
      
      public IPAddress getPbx() 
      {
        return pbx;
      }
 
      public SSIString getToken() 
      {
        return token;
      } 
 
      public SCNLicenceList getSCNLicenceList() 
      {
        return scnLicenceList;
      }
      
      /**
       * Prints only the index, not pbx, token or the nested list, so logs of server data show
       * which rows exist but not their content.
       */
      public String toString()
      {
        String str = "Index: " + getIndex();
    
        logger.fine( str );    
        return( str );
      }


      /**
       * Decodes pbx and token as scalar fields. The licence list uses the current list and the
       * SCNLicenceList class name. Any other ID is rejected with code 13.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
           throws SSACommException, 
                  InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
                case ID_PBX:                   // IPAddress
                  pbx = decodeIPAddressField( stream, msgType );
                  break;

                case ID_TOKEN:                   // SSIString
                  token = decodeSSIStringField( stream, msgType );
                  break;

                case ID_LICENCE_LIST:          // SCNLicenceList
                  // A GetRefObject message for the list returns the helper's result for the
                  // current scnLicenceList and does not replace it.
                  if( msgType.isGetRefObject() == true )
                    return( decodeGetRefObjectMessage( stream, scnLicenceList ) );
                    
                  scnLicenceList = (SCNLicenceList)decodeListField( stream, 
                                                                    msgType, 
                                                                    scnLicenceList,
                                                                    "data.objects.LicenceInfo$SCNLicenceList" );  
                  break;         
                  
                default:                                        
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    
        
        return( null );
      }
    }    

    
   /**
    * Sorted list of SCNLicence entries, one list per SCNServerEntry. Its decodeFields is
    * index-based like the other lists.
    */
   public static class SCNLicenceList extends SortedDataObjectList
   {
      private static final long serialVersionUID = -8553504178273484123L;
      public  static           transient Logger logger               = Logger.getLogger( SCNLicenceList.class.getName() );
      
      public               SCNLicenceList()
        {
          super();
        }

      public void setParent( DataObjectInterface obj )
        {
          super.setParent( obj );
        }


      /**
       * Casts the stored element to SCNLicence. A mismatch throws ClassCastException.
       */
      public SCNLicence getElement( int index )
        {
          return( (SCNLicence)( super.get( index ) ) );
        }


      /**
       * Each SCNLicence prints only its index, so the result is lines of "Index: n" joined by
       * newlines.
       */
      public String toString()
        {
          StringBuffer str = new StringBuffer( "" );
          if( isEmpty() == false )
            {
              Object objects[] = values().toArray();
            
              for( int i = 0;  i < objects.length;  i += 1 )
                {
                  SCNLicence instObj = (SCNLicence)objects[ i ];
                
                  str.append( instObj.toString() );
                
                  if( i < ( objects.length - 1 ) )
                    str.append( "\n" );
                }
            }
        
          logger.fine( str.toString() );
          return( str.toString() );
        }


        /**
         * Index-based decode into SCNLicence entries, with GetRefObject messages answered early
         * from the index.
         */
        public DataObjectInterface decodeFields( SSIStream       stream, 
                                                 SSIMessagesEnum msgType, 
                                                 Cardinal        index )
               throws SSACommException, 
                      InterruptedException
          {
            try
              {
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );

                decodeListField( stream,
                                 msgType, 
                                 "data.objects.LicenceInfo$SCNLicence",
                                 index.getIntValue() );
              }
            catch( MessageFormatException mfe )
              {
                logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
                throw new SSACommException( 13 );
              }
            catch( CreateObjectException coe )
              {
                logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
                throw new SSACommException( 2 );
              }    
        
             return( null );
          }
   }

      
    /**
     * Per-licence-type figures for one SCN server. The requested and allocated values arrive as
     * strings, while the totals arrive as Cardinals, each under its own field ID from 0 to 7.
     */
    public static class SCNLicence extends DataObject
    {
      private static final long serialVersionUID = -2393L;
      public static transient Logger logger = Logger.getLogger(SCNLicence.class.getName());

      public static final int ID_LICENCE_TYPE               =  0;
      public static final int ID_LICENCE_REQ_RES            =  1;
      public static final int ID_LICENCE_REQ_UNRES          =  2;
      public static final int ID_LICENCE_ALLOC              =  3;
      public static final int ID_LICENCE_TOTAL_AVAILABLE    =  4;
      public static final int ID_LICENCE_TOTAL_REQ_RES      =  5;
      public static final int ID_LICENCE_TOTAL_REQ_UNRES    =  6;
      public static final int ID_LICENCE_TOTAL_ALLOC        =  7;
      
      /**
       * The three SSIString fields (licenceReqRes, licenceReqUnRes, licenceAlloc) are stored as
       * text and not parsed into numbers here.
       */
      protected LicenceTypeEnum                 licenceType                 = null;
      protected SSIString                       licenceReqRes               = null;
      protected SSIString                       licenceReqUnRes             = null;
      protected SSIString                       licenceAlloc                = null;
      protected Cardinal                        licenceTotalAvailable       = null;
      protected Cardinal                        licenceTotalReqRes          = null;
      protected Cardinal                        licenceTotalReqUnRes        = null;
      protected Cardinal                        licenceTotalAlloc           = null;
      
      public               SCNLicence()
        {
          super();
        }

      public               SCNLicence( int index )
        {
          super( index );
        }

    
      public LicenceTypeEnum getLicenceType()
      {
        return licenceType;
      }


      public SSIString getLicenceReqRes()
      {
        return licenceReqRes;
      }


      public SSIString getLicenceReqUnRes()
      {
        return licenceReqUnRes;
      }


      public SSIString getLicenceAlloc()
      {
        return licenceAlloc;
      }

      public Cardinal getLicenceTotalAvailable()
      {
        return licenceTotalAvailable;
      }


      public Cardinal getLicenceTotalReqRes()
      {
        return licenceTotalReqRes;
      }


      public Cardinal getLicenceTotalReqUnRes()
      {
        return licenceTotalReqUnRes;
      }


      public Cardinal getLicenceTotalAlloc()
      {
        return licenceTotalAlloc;
      }    

      /**
       * Prints only the index. None of the eight decoded fields appear in the log output.
       */
      public String toString()
        {
          String str = "Index: " + getIndex();

          logger.fine( str );    
          return( str );
        }


      /**
       * Maps IDs 1 to 3 to the string helper and 4 to 7 to the Cardinal helper. The enum at ID 0
       * is built from its class name. Any other ID becomes SSACommException 13.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
             throws SSACommException, 
                    InterruptedException
        {
          try
            {
              switch( fieldID.getIntValue() )
                {
                  case ID_LICENCE_TYPE:                   // LicenceType
                    licenceType = (LicenceTypeEnum)decodeEnumField( stream,
                                                                    msgType,
                                                                    "data.enums.LicenceTypeEnum" );
                    break;
                    
                  case ID_LICENCE_REQ_RES:                   // SSIString
                    licenceReqRes = decodeSSIStringField( stream, msgType );
                    break;

                  case ID_LICENCE_REQ_UNRES:                   // SSIString
                    licenceReqUnRes = decodeSSIStringField( stream, msgType );
                    break;
                    
                  case ID_LICENCE_ALLOC:                   // SSIString
                    licenceAlloc = decodeSSIStringField( stream, msgType );
                    break;

                  case ID_LICENCE_TOTAL_AVAILABLE:                   // Cardinal
                    licenceTotalAvailable = decodeCardinalField( stream, msgType );
                    break;

                  case ID_LICENCE_TOTAL_REQ_RES:                   // Cardinal
                    licenceTotalReqRes = decodeCardinalField( stream, msgType );
                    break;
                    
                  case ID_LICENCE_TOTAL_REQ_UNRES:                   // Cardinal
                    licenceTotalReqUnRes = decodeCardinalField( stream, msgType );
                    break;
                    
                  case ID_LICENCE_TOTAL_ALLOC:                   // Cardinal
                    licenceTotalAlloc = decodeCardinalField( stream, msgType );
                    break;

                  default:                                        
                    logger.warning( "Unknwon field: " + fieldID );
                    throw new SSACommException( 13 );
                }      
            }
          catch( MessageFormatException mfe )
            {
              logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
              throw new SSACommException( 13 );
            }
          catch( CreateObjectException coe )
            {
              logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
              throw new SSACommException( 2 );
            }    
          
          return( null );
        }
    }    

    
    /**
     * One installed licence type: its enum type, the Instance list it was built from, usage
     * counts, an oversubscription alarm and acquire and release commands. Two getters override the
     * decoded in-use counts with zero when getAvailableInstancesCount reports exactly zero
     * available.
     */
    public static class InstalledLicence extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public static transient Logger logger = Logger.getLogger(InstalledLicence.class.getName());

      public static final int ID_TYPE                        =  0;
      public static final int ID_INSTANCES                   =  1;
      public static final int ID_INSTANCES_IN_USE            =  2;
      public static final int ID_LICENCE_OVERSUBSCRIBED      =  3;
      public static final int ID_INSTANCES_AVAILABLE         =  4;
      public static final int ID_ACQUIRE                     =  5;
      public static final int ID_RELEASE                     =  6;
      public static final int ID_INSTANCES_RESERVED          =  7;
      public static final int ID_RESERVED_IN_USE             =  8;
      
      /**
       * The type drives both getAvailableInstancesCount, through its integer value, and
       * IsObsolete. getAvailableInstancesCount reads type.getValue() without a null check, so type
       * should be decoded before that method runs on a matching instance.
       */
      protected LicenceTypeEnum                 type                   = null;
      /**
       * Each Instance in this list carries a status and a licensed count, which
       * getAvailableInstancesCount reads.
       */
      protected InstancesList                   instances              = null;
      /**
       * Stored exactly as decoded. getInstancesInUse may report zero instead of this value.
       */
      protected Cardinal                        instancesInUse         = null;
      protected Alarm.ValidLicenceAlarm         licenceOversubscribed  = null;
      protected Cardinal                        instancesAvailable     = null;
      /**
       * Both commands are decoded through decodeCommandField with the current command object and
       * two false flags, and the result replaces the field.
       */
      protected Command                         acquireLicence         = null;
      protected Command                         releaseLicence         = null;
      protected Cardinal                        instancesReserved      = null;
      protected Cardinal                        reservedInUse          = null;
      
      public               InstalledLicence()
        {
          super();
        }

      public               InstalledLicence( int index )
        {
          super( index );
        }

    
      public InstancesList getInstances()
      {
        return instances;
      }
      
      
      /**
       * Wraps the computed count so NaN can be tested. NaN means a contributing Instance had no
       * licensed count, and then the decoded value is returned. Only a known count of exactly zero
       * forces Cardinal 0. For example, with instancesInUse 4 and no instance of status 1 the
       * count is 0.0, so this returns 0, not 4. With no instances list at all the count is also
       * 0.0.
       */
      public Cardinal getInstancesInUse()
      {
        Double n = new Double( this.getAvailableInstancesCount() );
        // The count is a sum of ints or a single int, so it is whole or NaN, and intValue() == 0
        // means exactly zero here.
        boolean noneAvailable = !(n.isNaN()) && n.intValue() == 0;
        // A fresh Cardinal is made on each call. The stored instancesInUse is not changed.
        if (noneAvailable) return new Cardinal(0L);
        
        return instancesInUse;
      }


      public Alarm.ValidLicenceAlarm getLicenceOversubscribed()
      {
        return licenceOversubscribed;
      }


      public LicenceTypeEnum getType()
      {
        return type;
      }


      public Cardinal getInstancesAvailable()
      {
        return instancesAvailable;
      }


      public Command getAcquireLicence()
      {
        return acquireLicence;
      }


      public Command getReleaseLicence()
      {
        return releaseLicence;
      }


      public Cardinal getInstancesReserved()
      {
        return instancesReserved;
      }


      /**
       * Unlike getInstancesInUse, the zero override only applies when reservedInUse has been
       * decoded. A null value is returned as null without counting instances, while a decoded 3
       * becomes 0 when the count is exactly zero.
       */
      public Cardinal getReservedInUse()
      {
        /* 0 available units means 0 reservedInUse */
        if (reservedInUse != null){
            Double n = new Double( this.getAvailableInstancesCount() );
            boolean noneAvailable = !(n.isNaN()) && n.intValue() == 0;
            if (noneAvailable) return new Cardinal(0L);
        }
        
        return reservedInUse;
      }

      /**
       * Counts licences from the Instance list. Only instances whose status equals 1 count, plus
       * status 5 when getSw() is non-null and its isBranchOperation() is true. Returns 0 when
       * there is no list or nothing counts, and NaN when a counted instance has no licensed count.
       */
      public double getAvailableInstancesCount() {
          double numLicenses = 0;
          if (this.instances != null) {
              // toArray with a typed zero-length array returns a new Instance[] of the right size.
              // An element that is not an Instance throws ArrayStoreException.
              Instance[] valuesArray = (Instance[]) this.instances.values().toArray(new Instance[0]);
              for (int i = 0; i < valuesArray.length; i++) {
                  // Entries that are null or have no status are skipped and add nothing, rather
                  // than making the result NaN.
                  if(valuesArray[i] != null && valuesArray[i].getStatus() != null) {
                      // status 1 always counts, status 5 only in branch operation
                      if (valuesArray[i].getStatus().equals(1) ||
                         (this.getSw() != null && this.getSw().isBranchOperation() && valuesArray[i].getStatus().equals(5))
                      ) {
                          // Returns at the first counted instance with no licensed count, dropping
                          // whatever was summed so far. For example, with instances of 3 and then
                          // null, the result is NaN, not 3.
                          if (valuesArray[i].getInstancesLicensed() == null) { return Double.NaN; } 
                          // For type values 60, 77, 102 and 107 the result is taken from
                          // instancesAvailable (0 if that is null) instead of summing per-instance
                          // counts. Because this is an assignment, two counted instances with
                          // instancesAvailable 10 still give 10, not 20.
                          if (this.type.getValue().getIntValue() == 60 || this.type.getValue().getIntValue() == 77 ||
                              this.type.getValue().getIntValue() == 102 || this.type.getValue().getIntValue() == 107) {
                              numLicenses = this.instancesAvailable != null?this.instancesAvailable.getIntValue() : 0;
                          } else {
                              // Any other type sums the licensed counts. For example, status-1
                              // instances licensing 3 and 5 give 8.0, and a status-5 instance of 2
                              // adds 2 only in branch operation, making 10.0.
                              numLicenses += (double)valuesArray[i].getInstancesLicensed().getIntValue();
                          }
                      }
                  }
              }
          }
          
          return numLicenses;
      }
      
      /**
       * True only when the type value is 40 or 42 and version equals 5. For example, type 42 with
       * version 5 gives true, type 42 with version 6 gives false, and a missing type or type value
       * gives false.
       */
      public boolean IsObsolete(int version) {
          // licence types 40 and 42 are obsolete for version 5
          boolean isObsolete = false;
          if (this.type != null && this.type.getValue() != null && 
                  (this.type.getValue().getIntValue() == 40 || this.type.getValue().getIntValue() == 42) && version == 5) {
              isObsolete = true;
          }
          return(isObsolete);
      }

      /**
       * Prints the decoded fields as stored, so InstancesInUse and ReservedInUse show the raw
       * values, not the zero overrides applied by their getters.
       */
      public String toString()
      {
        String str = "Index: " + getIndex();

        if( type != null )
          str += ", Type: " + type.toString();
          
        if( instances != null )
          str += ", Instances: (" + instances.toString() + ")\n";
          
        if( instancesInUse != null )    
          str += ", InstancesInUse: " + instancesInUse.toString(); 
          
        if( licenceOversubscribed != null )
          str += ", LicenceOversubscribed: (" + licenceOversubscribed.toString() + ")\n";

        if( instancesAvailable != null )    
          str += ", InstancesAvailable: " + instancesAvailable.toString(); 
          
        if( acquireLicence != null )    
          str += ", AcquireLicence: (" + acquireLicence.toString() + ")\n";

        if( releaseLicence != null )
          str += ", ReleaseLicence: (" + releaseLicence.toString() + ")\n";

        if( instancesReserved != null )    
          str += ", InstancesReserved: " + instancesReserved.toString(); 

        if( reservedInUse != null )    
          str += ", ReservedInUse: " + reservedInUse.toString(); 
          
        logger.fine( str );    
        return( str );
      }


      /**
       * Decodes one of the nine licence fields. Scalars go to the typed helpers, the instance list
       * to decodeListField, the alarm to decodeEmbeddedObjectField and the two commands to
       * decodeCommandField. Object-valued fields return early on GetRefObject messages.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
             throws SSACommException, 
                    InterruptedException
        {
          try
            {
              switch( fieldID.getIntValue() )
                {
                  case ID_TYPE:                   // LicenceType
                    // Replaces the licence type, which changes how getAvailableInstancesCount and
                    // IsObsolete answer from then on.
                    type = (LicenceTypeEnum)decodeEnumField( stream,
                                                             msgType,
                                                             "data.enums.LicenceTypeEnum" );
                    break;
                    
                  case ID_INSTANCES:              // InstancesList
                    if( msgType.isGetRefObject() == true )
                      return( decodeGetRefObjectMessage( stream, instances ) );
                      
                    // The instance list is passed in and replaced by the helper's result, so
                    // Instance entries decoded later by index land in this list through
                    // InstancesList.decodeFields.
                    instances = (InstancesList)decodeListField( stream, 
                                                                msgType, 
                                                                instances,
                                                                "data.objects.LicenceInfo$InstancesList" );  
                    break;

                  case ID_INSTANCES_IN_USE:       // InstancesInUse
                    instancesInUse = decodeCardinalField( stream, msgType );
                    break;
                    
                  case ID_LICENCE_OVERSUBSCRIBED: // ValidLicenceAlarm
                    if( msgType.isGetRefObject() == true )
                      return( decodeGetRefObjectMessage( stream, licenceOversubscribed ) );
                          
                    // Alarm class named in binary form as Alarm's nested ValidLicenceAlarm,
                    // matching the cast.
                    licenceOversubscribed = (Alarm.ValidLicenceAlarm)decodeEmbeddedObjectField( stream, 
                                                                                                msgType, 
                                                                                                licenceOversubscribed,
                                                                                                "data.objects.Alarm$ValidLicenceAlarm" );  
                    break;

                  case ID_INSTANCES_AVAILABLE:    // Cardinal
                    instancesAvailable = decodeCardinalField( stream, msgType );
                    break;

                  case ID_ACQUIRE:                // Command
                    if( msgType.isGetRefObject() == true )
                      return( decodeGetRefObjectMessage( stream, acquireLicence ) );
                          
                    // Both commands name the class "data.objects.Command". The acquire and release
                    // fields differ only by field ID.
                    acquireLicence = (Command)decodeCommandField( stream,
                                                                  msgType, 
                                                                  acquireLicence,
                                                                  "data.objects.Command", 
                                                                  false, 
                                                                  false );
                    break;
                    
                  case ID_RELEASE:                // Command
                    if( msgType.isGetRefObject() == true )
                      return( decodeGetRefObjectMessage( stream, releaseLicence ) );
                          
                    releaseLicence = (Command)decodeCommandField( stream,
                                                                  msgType, 
                                                                  releaseLicence,
                                                                  "data.objects.Command", 
                                                                  false, 
                                                                  false );
                    break;


                  case ID_INSTANCES_RESERVED:     // Cardinal
                    instancesReserved = decodeCardinalField( stream, msgType );
                    break;

                  case ID_RESERVED_IN_USE:        // Cardinal
                    reservedInUse = decodeCardinalField( stream, msgType );
                    break;
                    
                  // IDs above 8 are logged and rejected with code 13, and no field changes.
                  default:                                        
                    logger.warning( "Unknwon field: " + fieldID );
                    throw new SSACommException( 13 );
                }      
            }
          catch( MessageFormatException mfe )
            {
              logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
              throw new SSACommException( 13 );
            }
          catch( CreateObjectException coe )
            {
              logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
              throw new SSACommException( 2 );
            }    
          
          return( null );
        }
    }

    
    /**
     * Sorted list of Instance entries for one InstalledLicence. This list does not override
     * setParent, and elements are decoded by index as Instance objects.
     */
    public static class InstancesList extends SortedDataObjectList
    {
      private static final long serialVersionUID = 4964662519368400732L;
      public  static           transient Logger logger               = Logger.getLogger( InstancesList.class.getName() );
      
      public               InstancesList()
        {
          super();
        }

      /**
       * Casts the stored element to Instance. Any other type throws ClassCastException.
       */
      public Instance getElement( int index )
        {
          return( (Instance)( super.get( index ) ) );
        }


      /**
       * Newline-joined dump of the instances' toString output. An empty list gives "".
       */
      public String toString()
        {
          StringBuffer str = new StringBuffer( "" );
          if( isEmpty() == false )
            {
              Object objects[] = values().toArray();
            
              for( int i = 0;  i < objects.length;  i += 1 )
                {
                  Instance instObj = (Instance)objects[ i ];
                
                  str.append( instObj.toString() );
                
                  if( i < ( objects.length - 1 ) )
                    str.append( "\n" );
                }
            }
        
          logger.fine( str.toString() );
          return( str.toString() );
        }


        /**
         * Decodes the Instance at the given index, or returns the GetRefObject result for that
         * index without decoding.
         */
        public DataObjectInterface decodeFields( SSIStream       stream, 
                                                 SSIMessagesEnum msgType, 
                                                 Cardinal        index )
               throws SSACommException, 
                      InterruptedException
          {
            try
              {
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );

                decodeListField( stream,
                                 msgType, 
                                 "data.objects.LicenceInfo$Instance",
                                 index.getIntValue() );
              }
            catch( MessageFormatException mfe )
              {
                logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
                throw new SSACommException( 13 );
              }
            catch( CreateObjectException coe )
              {
                logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
                throw new SSACommException( 2 );
              }    
        
             return( null );
          }
    }


    /**
     * One licence instance: its licence string, status, expiry, licensed count and source.
     * InstalledLicence reads status and instancesLicensed to work out available counts.
     */
    public static class Instance extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public static transient Logger logger = Logger.getLogger(Instance.class.getName());

      public static final int ID_LICENCE_STRING          =  0;
      public static final int ID_STATUS                  =  1;
      public static final int ID_EXPIRY                  =  2;
      public static final int ID_INSTANCES_LICENSED      =  3;
      public static final int ID_SOURCE                  =  4;
      
      protected SSIString                       licenceString          = null;
      /**
       * The status is compared with 1 and 5 by InstalledLicence.getAvailableInstancesCount. An
       * entry with a null status is skipped there.
       */
      protected LicenceStatusEnum               status                 = null;
      protected AbsoluteTime                    expiry                 = null;
      /**
       * A null value on a counted instance makes the InstalledLicence count NaN, which turns off
       * the zero overrides in its getters.
       */
      protected Cardinal                        instancesLicensed      = null;
      protected LicenceSourceEnum               source                 = null;
      
      public               Instance()
        {
          super();
        }

      public               Instance( int index )
        {
          super( index );
        }

    
      public AbsoluteTime getExpiry()
      {
        return expiry;
      }


      public Cardinal getInstancesLicensed()
      {
        return instancesLicensed;
      }


      public SSIString getLicenceString()
      {
        return licenceString;
      }


      public LicenceStatusEnum getStatus()
      {
        return status;
      }


      public LicenceSourceEnum getSource()
      {
        return source;
      }


      /**
       * Lists the set fields on one line after the index. Null fields are omitted.
       */
      public String toString()
        {
          String str = "Index: " + getIndex();

          if( licenceString != null )    
            str += ", LicenceString: " + licenceString.toString(); 
        
          if( status != null )    
            str += ", Status: " + status.toString(); 

          if( expiry != null )    
            str += ", Expiry: " + expiry.toString(); 
            
          if( instancesLicensed != null )    
            str += ", InstancesLicensed: " + instancesLicensed.toString(); 
          
          if( source != null )
            str += ", Source: " + source.toString(); 
            
          logger.fine( str );    
          return( str );
        }


      /**
       * Decodes one instance field. The two enums are built from their class names, the licence
       * string and count through their helpers, and the expiry as an AbsoluteTime.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
             throws SSACommException, 
                    InterruptedException
        {
          try
            {
              switch( fieldID.getIntValue() )
                {
                  case ID_LICENCE_STRING:                   // SSIString
                    licenceString = decodeSSIStringField( stream, msgType );
                    break;
                    
                  case ID_STATUS:                           // LicenceStatus
                    status = (LicenceStatusEnum)decodeEnumField( stream,
                                                                 msgType,
                                                                 "data.enums.LicenceStatusEnum" );
                    break;

                  case ID_EXPIRY:                           // AbsoluteTime
                    expiry = decodeAbsoluteTimeField( stream, msgType );
                    break;

                  case ID_INSTANCES_LICENSED:               // Cardinal
                    instancesLicensed = decodeCardinalField( stream, msgType );
                    break;

                  case ID_SOURCE:                           // LicenceSource
                    source = (LicenceSourceEnum)decodeEnumField( stream,
                                                                 msgType,
                                                                 "data.enums.LicenceSourceEnum" );
                    break;
                    
                  // IDs above 4 are rejected with code 13 and leave the instance unchanged.
                  default:                                        
                    logger.warning( "Unknwon field: " + fieldID );
                    throw new SSACommException( 13 );
                }      
            }
          catch( MessageFormatException mfe )
            {
              logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
              throw new SSACommException( 13 );
            }
          catch( CreateObjectException coe )
            {
              logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
              throw new SSACommException( 2 );
            }    
          
          return( null );
        }
    }


    /**
     * Sorted list of GenLicenceAlarm entries held in LicenceInfo.genLicenceAlarms, decoded by
     * index like the other lists.
     */
    public static class GenLicenceAlarmsList extends SortedDataObjectList
    {
      private static final long serialVersionUID = 6868525237424028878L;
      public  static           transient Logger logger               = Logger.getLogger(InstalledLicencesList.class.getName());
      
      public               GenLicenceAlarmsList()
        {
          super();
        }

      /**
       * Casts the element at the index to GenLicenceAlarm. Any other type throws
       * ClassCastException.
       */
      public GenLicenceAlarm getElement( int index )
        {
          return( (GenLicenceAlarm)( super.get( index ) ) );
        }


      /**
       * Joins the alarms' toString output with newlines. An empty list yields "".
       */
      public String toString()
        {
          StringBuffer str = new StringBuffer( "" );
          if( isEmpty() == false )
            {
              Object objects[] = values().toArray();
            
              for( int i = 0;  i < objects.length;  i += 1 )
                {
                  GenLicenceAlarm instObj = (GenLicenceAlarm)objects[ i ];
                
                  str.append( instObj.toString() );
                
                  if( i < ( objects.length - 1 ) )
                    str.append( "\n" );
                }
            }
        
          logger.fine( str.toString() );
          return( str.toString() );
        }


        /**
         * Decodes the GenLicenceAlarm at the given index, or returns the GetRefObject result for
         * that index without decoding.
         */
        public DataObjectInterface decodeFields( SSIStream       stream, 
                                                 SSIMessagesEnum msgType, 
                                                 Cardinal        index )
               throws SSACommException, 
                      InterruptedException
          {
            try
              {
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );

                decodeListField( stream,
                                 msgType, 
                                 "data.objects.LicenceInfo$GenLicenceAlarm",
                                 index.getIntValue() );
              }
            catch( MessageFormatException mfe )
              {
                logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
                throw new SSACommException( 13 );
              }
            catch( CreateObjectException coe )
              {
                logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
                throw new SSACommException( 2 );
              }    
        
             return( null );
          }
    }


    /**
     * Wrapper entry holding a single NoLicenceAlarm under field ID 0.
     */
    public static class GenLicenceAlarm extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public static transient Logger logger = Logger.getLogger( GenLicenceAlarm.class.getName() );
      
      public  static           final int ID_LICENCE_UNAVAILABLE  =  0;

      protected Alarm.NoLicenceAlarm            licenceUnavailable  = null;

      
      public               GenLicenceAlarm()
        {
          super();
        }

      public               GenLicenceAlarm( int index )
        {
          super( index );
        }

    
      public Alarm.NoLicenceAlarm getLicenceUnavailable()
      {
        return licenceUnavailable;
      }      
      
      /**
       * Unlike the other nested dumps, this one has no trailing newline after the parenthesised
       * alarm.
       */
      public String toString()
        {
          String str = "Index: " + getIndex();

          if( licenceUnavailable != null )
            str += ", LicenceUnavailable: (" + licenceUnavailable.toString() + ")";

          logger.fine( str );    
          return( str );
        }


      /**
       * Only ID 0 is accepted. It decodes the embedded NoLicenceAlarm, or returns the GetRefObject
       * result for it. Every other ID gives code 13.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
             throws SSACommException, 
                    InterruptedException
        {
          try
            {
              switch( fieldID.getIntValue() )
                {
                  case ID_LICENCE_UNAVAILABLE:                // NoLicenceAlarm
                    if( msgType.isGetRefObject() == true )
                      return( decodeGetRefObjectMessage( stream, licenceUnavailable ) );
                    
                    licenceUnavailable = (Alarm.NoLicenceAlarm)decodeEmbeddedObjectField( stream,
                                                                                          msgType,
                                                                                          licenceUnavailable,
                                                                                          "data.objects.Alarm$NoLicenceAlarm" );  
                    break;
                    
                  default:                                        
                    logger.warning( "Unknwon field: " + fieldID );
                    throw new SSACommException( 13 );
                }      
            }
          catch( MessageFormatException mfe )
            {
              logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
              throw new SSACommException( 13 );
            }
          catch( CreateObjectException coe )
            {
              logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
              throw new SSACommException( 2 );
            }    
          
          return( null );
        }
    }     


    /**
     * Licence error state: grace days, a list of error alarm entries and a WebLM status enum, each
     * decoded from its own field ID.
     */
    public static class LicenceError extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public  static           transient Logger logger               = Logger.getLogger(Instance.class.getName());
      
      public static final int ID_GRACE_DAYS         =  0;
      public static final int ID_ERROR_ALARM_LIST   =  1;
      public static final int ID_WEBLM_STATUS       =  2;
      
      protected Cardinal                    graceDays       = null;
      protected LicenceErrorAlarmList       errorAlarmList  = null;
      protected WebLMStatusEnum             webLMStatus     = null;
     
      public               LicenceError()
        {
          super();
        }

      public               LicenceError( int index )
      {
        super( index );
      }
    
      public Cardinal getGraceDays()
      {
        return graceDays;
      }
      

      public LicenceErrorAlarmList getErrorAlarmList()
      {
        return errorAlarmList;
      }


      public WebLMStatusEnum getWebLMStatus()
      {
        return webLMStatus;
      }

    
      /**
       * Prints the set fields after the index. The alarm list's dump is labelled "LicenceString"
       * in the output.
       */
      public String toString()
      {
        String str = "Index: " + getIndex();

        if( graceDays != null )
          str += ", GraceDays: " + graceDays.toString();

        if( errorAlarmList != null )
          str += ", LicenceString: " + errorAlarmList.toString();

        if( webLMStatus != null )
          str += ", WebLMStatus: " + webLMStatus.toString();

        logger.fine( str );    
        return( str );
      }


      /**
       * Decodes grace days as a Cardinal, the alarm list through decodeListField with the current
       * list, and the WebLM status as an enum built from its class name.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
           throws SSACommException, 
                  InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
                case ID_GRACE_DAYS:                   // Cardinal
                  graceDays = decodeCardinalField( stream, msgType );
                  break;
                      
                case ID_ERROR_ALARM_LIST:                   // LicenceErrorAlarmList
                  // A GetRefObject message for the alarm list returns early and keeps the current
                  // list.
                  if( msgType.isGetRefObject() == true )
                    return( decodeGetRefObjectMessage( stream, errorAlarmList ) );
                    
                  errorAlarmList = (LicenceErrorAlarmList)decodeListField( stream, 
                                                                           msgType, 
                                                                           errorAlarmList,
                                                                           "data.objects.LicenceInfo$LicenceErrorAlarmList" );  
                  break;

                case ID_WEBLM_STATUS:                           // WebLMStatusEnum
                  webLMStatus = (WebLMStatusEnum)decodeEnumField( stream,
                                                               msgType,
                                                               "data.enums.WebLMStatusEnum" );
                  break;

                default:                                        
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    
        
        return( null );
      }
    }


    /**
     * Sorted list of LicenceErrorAlarmInfo entries. Its setParent override is protected, and
     * getElement is not defined here, so callers reach elements through the SortedDataObjectList
     * API.
     */
    public static class LicenceErrorAlarmList extends SortedDataObjectList
    {
      private static final long serialVersionUID = 7777119235292747175L;
      public  static           transient Logger logger               = Logger.getLogger( LicenceErrorAlarmList.class.getName() );
      
      public               LicenceErrorAlarmList()
        {
          super();
        }

    
      protected void setParent( DataObjectInterface obj )
        {
          super.setParent( obj );
        }
      
      
      /**
       * Newline-joined dump of the entries. Each entry prints either its alarm or an index
       * placeholder.
       */
      public String toString()
        {
          StringBuffer str = new StringBuffer( "" );
          if( isEmpty() == false )
            {
              Object objects[] = values().toArray();
            
              for( int i = 0;  i < objects.length;  i += 1 )
                {
                  LicenceErrorAlarmInfo instObj = (LicenceErrorAlarmInfo)objects[ i ];
                
                  str.append( instObj.toString() );
                
                  if( i < ( objects.length - 1 ) )
                    str.append( "\n" );
                }
            }
        
          logger.fine( str.toString() );
          return( str.toString() );
        }


        /**
         * Decodes the LicenceErrorAlarmInfo at the given index, or returns the GetRefObject result
         * for that index without decoding.
         */
        public DataObjectInterface decodeFields( SSIStream       stream, 
                                                 SSIMessagesEnum msgType, 
                                                 Cardinal        index )
               throws SSACommException, 
                      InterruptedException
          {
            try
              {
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );

                decodeListField( stream,
                                 msgType, 
                                 "data.objects.LicenceInfo$LicenceErrorAlarmInfo",
                                 index.getIntValue() );
              }
            catch( MessageFormatException mfe )
              {
                logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
                throw new SSACommException( 13 );
              }
            catch( CreateObjectException coe )
              {
                logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
                throw new SSACommException( 2 );
              }    
        
             return( null );
          }
    }

    
    /**
     * Wrapper entry for one LicenceErrorAlarm. Constructors let code outside the decoder build
     * entries with a parent, and optionally an index and alarm, before they are placed in a
     * LicenceErrorAlarmList.
     */
    public static class LicenceErrorAlarmInfo extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public  static           transient Logger logger               = Logger.getLogger( LicenceErrorAlarmInfo.class.getName() );
      
      public static final int ID_ALARM_INFO =  0;
      
      protected Alarm.LicenceErrorAlarm     licenceErrorAlarm = null;
      
      public               LicenceErrorAlarmInfo()
        {
          super();
        }

      /**
       * Sets the parent right after construction. The index is left to DataObject's no-arg
       * constructor.
       */
      public               LicenceErrorAlarmInfo( DataObjectInterface parent )
        {
          super();
          
          setParent( parent );
        }

      public               LicenceErrorAlarmInfo( int index )
        {
          super( index );
        }


      public               LicenceErrorAlarmInfo( int index, DataObjectInterface parent )
        {
          super( index );
    
          setParent( parent );
        }

      
      
      /**
       * Stores the given alarm as is, without the index sync that decodeFields performs, so the
       * alarm keeps whatever index it already had.
       */
      public               LicenceErrorAlarmInfo( int index, Alarm.LicenceErrorAlarm alarm, DataObjectInterface parent )
        {
          super( index );
      
          this.licenceErrorAlarm = alarm;
          
          setParent( parent );
        }

    
      public Alarm.LicenceErrorAlarm getLicenceErrorAlarm()
      {
        return licenceErrorAlarm;
      }

    
      /**
       * Prints the alarm when one is present, otherwise a placeholder carrying this entry's index,
       * so an entry never prints as empty.
       */
      public String toString()
      {
        String str = "";

        if( licenceErrorAlarm != null )
          str += "LicenceErrorAlarm: (" + licenceErrorAlarm.toString() + ")";
        else
          str += "LicenceErrorAlarmEntry: (Index: " + getIndex() + ")";

        logger.fine( str );    
        return( str );
      }


      /**
       * Accepts only ID 0, the embedded alarm. Any other ID is rejected with code 13.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
           throws SSACommException, 
                  InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
                case ID_ALARM_INFO:                              // LicenceErrorAlarm
                  if( msgType.isGetRefObject() == true )
                    return( decodeGetRefObjectMessage( stream, licenceErrorAlarm ) );
                      
                  licenceErrorAlarm = (Alarm.LicenceErrorAlarm)decodeEmbeddedObjectField( stream, 
                                                                                          msgType, 
                                                                                          licenceErrorAlarm,
                                                                                          "data.objects.Alarm$LicenceErrorAlarm" );  

                  // After decoding, the alarm's index is set to this entry's index, so the alarm
                  // and its list entry report the same index. The null check skips this when the
                  // helper returned nothing.
                  if( licenceErrorAlarm != null )
                    licenceErrorAlarm.setIndex( getIndex() );
                    
                  break;
                  
                default:                                        
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    
        
        return( null );
      }
    }

    
    /**
     * Web licensing server state: an alarm list, a CardinalCommand, a command state enum, a server
     * address and a server type enum.
     */
    public static class WebLicensing extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public  static           transient Logger logger               = Logger.getLogger( Instance.class.getName() );
      
      public static final int ID_SERVER_ALARM_LIST         =  0;
      public static final int ID_SERVER_COMMAND            =  1;
      public static final int ID_SERVER_STATE              =  2;
      public static final int ID_SERVER_ADDRESS            =  3;
      public static final int ID_SERVER_TYPE               =  4;
      
      protected LicenceServerAlarmList          serverAlarmList   = null;
      protected CardinalCommand                 serverCommand     = null;
      protected LicenceServerCommandStateEnum   serverState       = null;
      protected IPAddress                       serverAddress     = null;
      protected LicenceServerTypeEnum           serverType        = null; 
     

      public               WebLicensing()
      {
        super();
      }


      public LicenceServerAlarmList getServerAlarmList()
      {
        return serverAlarmList;
      }


      public CardinalCommand getServerCommand()
      {
        return serverCommand;
      }


      public LicenceServerCommandStateEnum getServerState()
      {
        return serverState;
      }


      public IPAddress getServerAddress()
      {
        return serverAddress;
      }

      
      public LicenceServerTypeEnum getServerType()
      {
        return serverType;
      }


      /**
       * Has no index prefix. The result starts with ", " whenever any field is set, and is "" when
       * none are.
       */
      public String toString()
      {
        String str = "";

        if( serverAlarmList != null )
          str += ", ServerAlarms: " + serverAlarmList.toString();

        if( serverCommand != null )
          str += ", ServerCommand: " + serverCommand.toString();

        if( serverState != null )
          str += ", ServerState: " + serverState.toString();

        if( serverAddress != null )
          str += ", ServerAddress: " + serverAddress.toString();

        if( serverType != null )
          str += ", ServerType: " + serverType.toString();

        logger.fine( str );    
        return( str );
      }


      /**
       * Decodes the five server fields. The alarm list and command fields return early on
       * GetRefObject messages. The list goes through decodeListField and the command through
       * decodeCommandField, with the current value passed in and replaced.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
           throws SSACommException, 
                  InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
                case ID_SERVER_ALARM_LIST:             // LicenceServerAlarmList (SortedDataObjectList)
                  if( msgType.isGetRefObject() == true )
                    return( decodeGetRefObjectMessage( stream, serverAlarmList ) );
                          
                  serverAlarmList = (LicenceServerAlarmList)decodeListField( stream, 
                                                                             msgType, 
                                                                             serverAlarmList,
                                                                             "data.objects.LicenceInfo$LicenceServerAlarmList" );
                  break;
                  
                case ID_SERVER_COMMAND:                // CardinalCommand
                  if( msgType.isGetRefObject() == true )
                    return( decodeGetRefObjectMessage( stream, serverCommand ) );
                          
                  // The command class is named "data.objects.CardinalCommand", matching both the
                  // cast and the field type.
                  serverCommand = (CardinalCommand)decodeCommandField( stream, 
                                                                       msgType, 
                                                                       serverCommand,
                                                                       "data.objects.CardinalCommand", 
                                                                       false,
                                                                       false );
                  break;
                  
                case ID_SERVER_STATE:                 // LicenceServerCommandStateEnum 
                  serverState = (LicenceServerCommandStateEnum)decodeEnumField( stream,
                                                                                msgType,
                                                                                "data.enums.LicenceServerCommandStateEnum" );
                  break;
                  
                case ID_SERVER_ADDRESS:               // IPAddress
                  serverAddress = decodeIPAddressField( stream, msgType );
                  break;

                case ID_SERVER_TYPE:                 // LicenceServerTypeEnum
                  serverType = (LicenceServerTypeEnum)decodeEnumField( stream,
                                                                       msgType,
                                                                       "data.enums.LicenceServerTypeEnum" );
                  break;

                default:                                        
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    
        
        return( null );
      }
    }

    
    /**
     * SCN licensing summary: whether this is the primary server, its address, the last refresh
     * time, client and server data lists, and two upgrade counts.
     */
    public static class SCNLicensingInfo extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public  static           transient Logger logger               = Logger.getLogger( Instance.class.getName() );
      
      public static final int ID_SCN_PRIMARY_SERVER         =  0; // boolean
      public static final int ID_SCN_SERVER_ADDRESS         =  1; // IPAddress
      public static final int ID_SCN_LAST_REFRESH           =  2; // AbsoluteTime
      public static final int ID_SCN_CLIENT_DATA            =  3; // SCNLicenceClientData
      public static final int ID_SCN_SERVER_DATA            =  4; // SCNLicenceServerData
      public static final int ID_SCN_MAX_SOFTWARE_UPGRADE   =  5; // Cardinal 
      public static final int ID_SCN_UPGRADE_DEFICIENCY     =  6; // Cardinal

      /**
       * A primitive boolean, so getPrimaryServer returns false both when false was decoded and
       * when the field never arrived.
       */
      protected boolean                     primaryServer       = false;
      protected IPAddress                   serverAddress       = null;
      protected AbsoluteTime                lastRefreshTime     = null;
      protected SCNLicenceClientData        scnClientData       = null;
      protected SCNLicenceServerData        scnServerData       = null;
      protected Cardinal                    maxSoftwareUpgrade  = null; 
      protected Cardinal                    upgradeDeficiency   = null;
      

      public               SCNLicensingInfo()
      {
        super();
      }


      public boolean getPrimaryServer()
      {
        return primaryServer;
      }


      public IPAddress getServerAddress()
      {
        return serverAddress;
      }


      public AbsoluteTime getLastRefreshTime()
      {
        return lastRefreshTime;
      }

      
      public SCNLicenceClientData getClientData()
      {
        return scnClientData;
      }


      public SCNLicenceServerData getServerData()
      {
        return scnServerData;
      }


      public Cardinal getMaxSoftwareUpgrade()
      {
        return maxSoftwareUpgrade;
      }


      public Cardinal getUpgradeDeficiency()
      {
        return upgradeDeficiency;
      }


      /**
       * Always prints primaryServer. The two lists are printed inline without parentheses, so
       * their newline-separated rows run straight into the surrounding text.
       */
      public String toString()
      {
        String str = "Index: " + getIndex();

        str += ", primaryServer: " + Boolean.toString( primaryServer );

        if( serverAddress != null )
          str += ", serverAddress: " + serverAddress.toString();

        if( lastRefreshTime != null )
          str += ", lastRefreshTime: " + lastRefreshTime.toString();

        if( scnClientData != null )
          str += ", scnClientData: " + scnClientData.toString();

        if( scnServerData != null )
          str += ", scnServerData: " + scnServerData.toString();

        if( maxSoftwareUpgrade != null )
          str += ", MaxSoftwareUpgrade: " + maxSoftwareUpgrade.toString();

        if( upgradeDeficiency != null )
          str += ", UpgradeDeficiency: " + upgradeDeficiency.toString();

        logger.fine( str );    
        return( str );
      }


      /**
       * Decodes one of IDs 0 to 6. Scalars use the typed helpers, and the two data lists are
       * passed with their current values to decodeListField, whose results replace them.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
           throws SSACommException, 
                  InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
                case ID_SCN_PRIMARY_SERVER:              // boolean
                  primaryServer = decodeBooleanField( stream, msgType );
                  break;
                  
                case ID_SCN_SERVER_ADDRESS:              // IPAddress
                  serverAddress = decodeIPAddressField( stream, msgType );
                  break;

                case ID_SCN_LAST_REFRESH:             // AbsoluteTime
                  lastRefreshTime = decodeAbsoluteTimeField( stream, msgType );
                  break;

                case ID_SCN_CLIENT_DATA:             // SCNLicenceClientData
                  // Unlike the other list cases in this file, neither data list has a GetRefObject
                  // branch, so every message type for IDs 3 and 4 reaches decodeListField.
                  scnClientData = (SCNLicenceClientData)decodeListField( stream, 
                                                                         msgType, 
                                                                         scnClientData,
                                                                         "data.objects.LicenceInfo$SCNLicenceClientData" );
                  break;                  

                case ID_SCN_SERVER_DATA:             // SCNLicenceServerData
                  scnServerData = (SCNLicenceServerData)decodeListField( stream, 
                                                                         msgType, 
                                                                         scnServerData,
                                                                         "data.objects.LicenceInfo$SCNLicenceServerData" );
                  break;                  
                  
                case ID_SCN_MAX_SOFTWARE_UPGRADE:     // Cardinal
                  maxSoftwareUpgrade = decodeCardinalField( stream, msgType );
                  break;
                  
                case ID_SCN_UPGRADE_DEFICIENCY:
                  upgradeDeficiency = decodeCardinalField( stream, msgType );
                  break;
                  
                default:                                        
                  logger.warning( "Unknwon field: " + fieldID );
                  throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    
        
        return( null );
      }
    }
    
    
    /**
     * Sorted list of LicenceServerAlarmInfo entries held by WebLicensing. It has a protected
     * setParent and no typed getElement, like LicenceErrorAlarmList.
     */
    public static class LicenceServerAlarmList extends SortedDataObjectList
    {
      private static final long serialVersionUID = 7777119235292747175L;
      public  static           transient Logger logger    
                                           = Logger.getLogger( LicenceServerAlarmList.class.getName() );
      
      public               LicenceServerAlarmList()
      {
        super();
      }


      protected void setParent( DataObjectInterface obj )
      {
        super.setParent( obj );
      }


      /**
       * Newline-joined dump of the server alarm entries. An empty list yields "".
       */
      public String toString()
      {
        StringBuffer str = new StringBuffer( "" );
        if( isEmpty() == false )
          {
            Object objects[] = values().toArray();

            for( int i = 0;  i < objects.length;  i += 1 )
              {
                LicenceServerAlarmInfo instObj = (LicenceServerAlarmInfo)objects[ i ];

                str.append( instObj.toString() );

                if( i < ( objects.length - 1 ) )
                  str.append( "\n" );
              }
          }

        logger.fine( str.toString() );
        return( str.toString() );
      }


      /**
       * Decodes the LicenceServerAlarmInfo at the given index, or returns the GetRefObject result
       * for that index without decoding.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        index )
         throws SSACommException, 
                InterruptedException
      {
        try
          {
            if( msgType.isGetRefObject() == true )
              return( decodeGetRefObjectMessage( stream, index.getIntValue() ) );

            decodeListField( stream,
                             msgType, 
                             "data.objects.LicenceInfo$LicenceServerAlarmInfo",
                             index.getIntValue() );
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Index: " + index.getIntValue() + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Index: " + index.getIntValue() + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    

        return( null );
      }
    }
    

    /**
     * Wrapper entry for one LicenceServerAlarm. It mirrors LicenceErrorAlarmInfo in its
     * constructors, toString placeholder and index sync after decoding.
     */
    public static class LicenceServerAlarmInfo extends DataObject
    {
      private static final long serialVersionUID = 1L;
      public  static           transient Logger logger    
                                           = Logger.getLogger( LicenceServerAlarmInfo.class.getName() );

      public static final int ID_ALARM_INFO =  0;

      protected Alarm.LicenceServerAlarm     licenceServerAlarm = null;

      
      public               LicenceServerAlarmInfo()
      {
        super();
      }


      public               LicenceServerAlarmInfo( DataObjectInterface parent )
      {
        super();

        setParent( parent );
      }


      public               LicenceServerAlarmInfo( int index )
      {
        super( index );
      }


      public               LicenceServerAlarmInfo( int index, DataObjectInterface parent )
      {
        super( index );

        setParent( parent );
      }



      /**
       * Stores the alarm reference directly and sets the parent. The alarm's own index is not
       * aligned with this entry's index here.
       */
      public               LicenceServerAlarmInfo( int index, Alarm.LicenceServerAlarm alarm, DataObjectInterface parent )
      {
        super( index );

        this.licenceServerAlarm = alarm;

        setParent( parent );
      }


      public Alarm.LicenceServerAlarm getLicenceServerAlarm()
      {
        return licenceServerAlarm;
      }


      /**
       * Shows the alarm's dump when present, otherwise "LicenceServerAlarmEntry" with this entry's
       * index.
       */
      public String toString()
      {
        String str = "";

        if( licenceServerAlarm != null )
          str += "LicenceServerAlarm: (" + licenceServerAlarm.toString() + ")";
        else
          str += "LicenceServerAlarmEntry: (Index: " + getIndex() + ")";

        logger.fine( str );    
        return( str );
      }


      /**
       * Accepts only ID 0. It decodes the embedded server alarm, or returns the GetRefObject
       * result for it, and rejects anything else with code 13.
       */
      public DataObjectInterface decodeFields( SSIStream       stream, 
                                               SSIMessagesEnum msgType, 
                                               Cardinal        fieldID )
         throws SSACommException, 
                InterruptedException
      {
        try
          {
            switch( fieldID.getIntValue() )
              {
              case ID_ALARM_INFO:                              // LicenceServerAlarm
                if( msgType.isGetRefObject() == true )
                  return( decodeGetRefObjectMessage( stream, licenceServerAlarm ) );

                licenceServerAlarm = (Alarm.LicenceServerAlarm)decodeEmbeddedObjectField( stream, 
                                                                                          msgType, 
                                                                                          licenceServerAlarm,
                                                                                          "data.objects.Alarm$LicenceServerAlarm" );  

                // Copies this entry's index onto the freshly decoded alarm so both report the same
                // index. This is skipped when the helper returned null.
                if( licenceServerAlarm != null )
                  licenceServerAlarm.setIndex( getIndex() );

                break;

              default:                                        
                logger.warning( "Unknwon field: " + fieldID );
                throw new SSACommException( 13 );
              }      
          }
        catch( MessageFormatException mfe )
          {
            logger.warning( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + mfe.getMessage() );
            throw new SSACommException( 13 );
          }
        catch( CreateObjectException coe )
          {
            logger.severe( "Field: " + getFieldIDName( fieldID.getIntValue() ) + " " + coe.getMessage() );
            throw new SSACommException( 2 );
          }    

        return( null );
      }
    }
    
}
