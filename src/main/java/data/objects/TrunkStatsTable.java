/*
 * Holds one trunk statistics table read from an SSI stream. decodeFields is called once per field
 * id and fills the matching member, and the getters hand the members back. getErrorRows trims the
 * error row list to the count held in validRows when both are present. Members stay null until
 * their field is decoded, and toString skips the null ones.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class TrunkStatsTable extends DataObject {
  private static final long serialVersionUID = 1L;

  public static transient Logger logger
    = Logger.getLogger(TrunkStatsTable.class.getName());

  /**
   * Field ids that decodeFields matches against the incoming fieldId.
   */
  public static final int ID_ROW_CREATION_INTERVAL = 0;
  public static final int ID_OLDEST_ROW = 1;
  public static final int ID_LAST_ROW_CREATION_TIME = 2;
  public static final int ID_ERROR_ROWS = 3;
  public static final int ID_VALID_ROWS = 4;

  /**
   * Each member stays null until decodeFields reads its id.
   */
  protected Cardinal rowCreationInterval = null;
  protected Cardinal oldestRow = null;
  protected SwitchTime lastRowCreationTime = null;
  protected ErrorRowsList errorRows = null;
  protected Cardinal validRows = null;

  public TrunkStatsTable() {
    super();
  }

  public TrunkStatsTable(int index) {
    super(index);
  }

  public TrunkStatsTable(
	int index, 
    Cardinal rowCreationInterval,
    Cardinal oldestRow,
    SwitchTime lastRowCreationTime,
    ErrorRowsList errorRows,
    Cardinal validRows)
  {
    super(index);
    this.rowCreationInterval = rowCreationInterval;
    this.oldestRow = oldestRow;
    this.lastRowCreationTime = lastRowCreationTime;
    this.errorRows = errorRows;
    this.validRows = validRows;
  }

  // Returns only the first validRows entries when the list holds more than that.
  public ErrorRowsList getErrorRows() {
    // The trim keeps the headMap of keys below vs+1, so with validRows 3 and keys 1 to 5 it keeps
    // keys 1, 2 and 3. If the trimmed size differs from vs, or any step throws, the error is
    // logged and the full list is returned.
    try {
      if (validRows!=null && errorRows!=null) {
        int vs = validRows.getIntValue();
        if (errorRows.size()>vs) {
          ErrorRowsList rows 
			= new ErrorRowsList(
              errorRows.headMap(new Integer(vs+1)));
          // Makes this table the parent of the trimmed list.
          rows.setParent(this);
          // A size mismatch falls through to the untrimmed list. For example, keys starting at 0
          // give four entries for vs 3.
          if ( rows.size()==vs ) return rows;
          else logger.warning("Valid list size not consistent");
        } 
      }
    } catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(),"getErrorRows",e);
    } 
    return errorRows;
  }


  public SwitchTime getLastRowCreationTime() {
	return lastRowCreationTime;
  }

  public Cardinal getOldestRow() { 
	return oldestRow; 
  }

  public  Cardinal getRowCreationInterval() {
	return rowCreationInterval; 
  }

  public  Cardinal getValidRows() {
	return validRows; 
  }

  /**
   * Calls clone on each member directly, so all five must have been decoded before this is called.
   */
  public Object clone() {
    return new TrunkStatsTable(
		getIndex(),
		(Cardinal)rowCreationInterval.clone(),
		(Cardinal)oldestRow.clone(),
		(SwitchTime)lastRowCreationTime.clone(),
		(ErrorRowsList)errorRows.clone(),
		(Cardinal)validRows.clone());
  }

  /**
   * Builds the text from the index, then each non-null member in a fixed order, and logs it at
   * fine level.
   */
  public String toString(){
    String string = "Index: " +getIndex();
    if(rowCreationInterval != null){
      string += ", Row creation interval: " + rowCreationInterval;
    }
    if(oldestRow != null){
      string += ", Oldest row: " + oldestRow;
    }
    if(lastRowCreationTime != null){
      string += ", Last row creation time: " + lastRowCreationTime;
    }
    if(errorRows != null){
      string += ", Error rows: (" + errorRows + ")";
    }
    if(validRows != null){
      string += ", Valid rows: " + validRows;
    }
    logger.fine(string);
    return string;
  }

  /**
   * Decodes the single field named by fieldId into its member. It returns null, except for a
   * get-ref-object message on the error rows field.
   */
  public DataObjectInterface decodeFields(
    SSIStream ssis, 
    SSIMessagesEnum ssim, 
    Cardinal fieldId) 
      throws SSACommException, InterruptedException {
    try {
      switch(fieldId.getIntValue()) {
        case ID_ROW_CREATION_INTERVAL:
          rowCreationInterval = decodeCardinalField(ssis,ssim);
          break;
        case ID_OLDEST_ROW:
          oldestRow = decodeCardinalField(ssis,ssim);
          break;
        case ID_LAST_ROW_CREATION_TIME:
          lastRowCreationTime = decodeSwitchTimeField(ssis,ssim);
          break;
        case ID_ERROR_ROWS:
          // For a get-ref-object message, the current errorRows is passed to
          // decodeGetRefObjectMessage and that result is returned, leaving errorRows as it was.
          // Otherwise decodeListField gets the current list and the class name, and its result
          // replaces errorRows.
          if (ssim.isGetRefObject()) {
            return decodeGetRefObjectMessage(ssis,errorRows);
          } else {
            errorRows = (ErrorRowsList)decodeListField(
              ssis,ssim,
              errorRows,
              "data.objects.ErrorRowsList");
          }
          break;
        case ID_VALID_ROWS:
          validRows = decodeCardinalField(ssis,ssim);
          break;
        // An unknown id is logged and reported with the same code, 13, used for a malformed field.
        default:
          logger.warning("Unknwon field: " + fieldId);
          throw new SSACommException(13);
      } 
    } catch(MessageFormatException e) {
      logger.warning("Field: " + fieldId+" "+e.getMessage());
      throw new SSACommException(
		13);
    } catch(CreateObjectException e) {
      logger.severe("Field: " + fieldId+" "+e.getMessage());
      throw new SSACommException(
		2);
    }
    return null;
  }

}
