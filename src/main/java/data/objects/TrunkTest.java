/*
 * Holds the results of one trunk test read from an SSI stream. decodeFields fills one member per
 * field id, and the getters return them, with getElapsedSeconds converting the elapsed value.
 * Members stay null until their field is decoded, and toString lists only the ones that are set.
 * Decode errors are rethrown as SSACommException, with a code chosen by the kind of failure.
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
import data.enums.TrunkTestPRBSSyncStatusEnum;
import data.enums.TrunkTestTypeEnum;

import java.util.logging.Logger;

public class TrunkTest extends DataObject {
  private static final long serialVersionUID = 1L;

  public static transient Logger logger
    = Logger.getLogger(TrunkTest.class.getName());


  /**
   * Field ids that decodeFields matches against the incoming fieldId.
   */
  public static final int ID_TEST_TYPE = 0;
  public static final int ID_ELAPSED_TIME = 1;
  public static final int ID_PRBS_ERRORS = 2;
  public static final int ID_PRBS_SYNC_STATUS = 3;
  public static final int ID_ERRORED_SECONDS = 4;
  public static final int ID_ERRORS_INJECTED = 5;

  /**
   * Each member stays null until decodeFields reads its id.
   */
  protected TrunkTestTypeEnum type = null;
  protected TrunkTestPRBSSyncStatusEnum syncStatus = null;
  protected Cardinal elapsedTime = null;
  protected Cardinal pbrsErrors = null;
  protected Cardinal erroredSeconds = null;
  protected Cardinal errorsInjected = null;

  public TrunkTestTypeEnum getType() { 
	return type; 
  }

  public TrunkTestPRBSSyncStatusEnum getPBRSSyncStatus() {
	return syncStatus; 
  }

  public Cardinal getElapsedTime() { 
	return elapsedTime; 
  }

  /**
   * Needs elapsedTime to be decoded first. Integer division truncates, so 2500 gives 2.
   */
  public int getElapsedSeconds() {
	return elapsedTime.getIntValue()/1000;
  }

  public Cardinal getPBRSErrors() { 
	return pbrsErrors; 
  }

  public Cardinal getErroredSeconds() { 
	return erroredSeconds; 
  }

  public Cardinal getErrorsInjected() { 
	return errorsInjected; 
  }

  public String toString(){
    // Each set field is added after a leading ", ", so the first one follows the header directly.
    // The finished text is logged at finer level.
    String string = "TRUNKTEST \n";

    if(type != null){
      string += ", Test Type: " + type.toString();
    }
    if(syncStatus != null){
      string += ", PRBS Sync Status: " + syncStatus.toString();
    }
    if(pbrsErrors != null){
      string += ", PRBS Errors: " + pbrsErrors.toString();
    }
    if(elapsedTime != null){
      string += ", Elapsed Time: " + elapsedTime.toString();
    }
    if(erroredSeconds != null){
      string += ", Errored Seconds: " + erroredSeconds.toString();
    }
    if(errorsInjected != null){
      string += ", Errors Injected: " + errorsInjected.toString();
    }
    logger.finer(string);
    return string;
  }

  /**
   * Left empty, so nothing runs after decoding beyond the field assignments.
   */
  protected void afterDecodeMessage() {}

  /**
   * Reads the one field named by fieldId and stores it in its member. It returns null whenever it
   * does not throw.
   */
  public DataObjectInterface decodeFields( 
    SSIStream ssis, 
    SSIMessagesEnum ssim, 
    Cardinal fieldId) 
    throws SSACommException, InterruptedException 
  {
    try {
      switch(fieldId.getIntValue()) {
        case ID_TEST_TYPE:
          // Enum fields are created by decodeEnumField from a class name, so each cast has to
          // match the name passed.
          type = (TrunkTestTypeEnum)decodeEnumField(
            ssis,ssim,"data.enums.TrunkTestTypeEnum");
          break;
        case ID_ELAPSED_TIME:
          elapsedTime = decodeCardinalField(ssis,ssim);
          break;
        case ID_PRBS_ERRORS:
          pbrsErrors = decodeCardinalField(ssis,ssim);
          break;
        case ID_PRBS_SYNC_STATUS:
          syncStatus = (TrunkTestPRBSSyncStatusEnum)  decodeEnumField(
            ssis,ssim,"data.enums.TrunkTestPRBSSyncStatusEnum");
          break;
        case ID_ERRORED_SECONDS:
          erroredSeconds = decodeCardinalField(ssis,ssim);
          break;
        case ID_ERRORS_INJECTED:
          errorsInjected = decodeCardinalField(ssis,ssim);
          break;
        // An unknown id is logged and reported with the same code, 13, used for a malformed field.
        default:
          logger.warning("Unknwon field: " + fieldId);
          throw new SSACommException(13);
      }
    } catch(MessageFormatException e) {
      // Format errors are logged at warning level and rethrown with code 13. Object creation
      // errors are logged at severe level and rethrown with code 2.
      logger.warning("Field: " + fieldId.getIntValue()+" "+e.getMessage());
      throw new SSACommException(13);
    } catch(CreateObjectException e) {
      logger.severe("Field: " + fieldId.getIntValue()+" "+e.getMessage());
      throw new SSACommException(2);
    }
    return null;
  }
}
