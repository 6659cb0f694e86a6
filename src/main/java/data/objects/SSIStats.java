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
 * Four Cardinal transmit counters with IDs 0 to 3, each set independently by decodeFields. Any
 * counter not yet received stays null.
 */
public class SSIStats extends DataObject
{
    private static final long serialVersionUID = 1L;

    // Logger.
    public static transient Logger logger = Logger.getLogger(SSIStats.class.getName());

    // Field IDs.
    /**
     * SSITxBytes5Sec.
     */
    public static final int ID_SSI_TX_BYTES5SEC = 0;
    /**
     * SSITxBytes60Sec.
     */
    public static final int ID_SSI_TX_BYTES60SEC = 1;
    /**
     * SSITxPkts5Sec.
     */
    public static final int ID_SSI_TX_PKTS5SEC = 2;
    /**
     * SSITxPkts60Sec.
     */
    public static final int ID_SSI_TX_PKTS60SEC = 3;


    // Fields.
    /**
     * SSITxBytes5Sec.
     */
    protected Cardinal ssiTxBytes5Sec = null;
    /**
     * SSITxBytes60Sec.
     */
    protected Cardinal ssiTxBytes60Sec = null;
    /**
     * SSITxPkts5Sec.
     */
    protected Cardinal ssiTxPkts5Sec = null;
    /**
     * SSITxPkts60Sec.
     */
    protected Cardinal ssiTxPkts60Sec = null;

    /**
     * Constructor, no argument.
     */
    public SSIStats()
    {
        super();
    }
    /**
     * Constructor with index.
     * @param index Index.
     */
    public SSIStats(int index)
    {
        super(index);
    }
    /**
     * Get the SSITxBytes5Sec.
     * @return The SSITxBytes5Sec.
     */
    public Cardinal getSsiTxBytes5Sec()
    {
        return ssiTxBytes5Sec;
    }
    
    /**
     * Get the SSITxBytes60Sec.
     * @return The SSITxBytes60Sec.
     */
    public Cardinal getSsiTxBytes60Sec()
    {
        return ssiTxBytes60Sec;
    }
    
    /**
     * Get the SSITxPkts5Sec.
     * @return The SSITxPkts5Sec.
     */
    public Cardinal getSsiTxPkts5Sec()
    {
        return ssiTxPkts5Sec;
    }
    
    /**
     * Get the SSITxPkts60Sec.
     * @return The SSITxPkts60Sec.
     */
    public Cardinal getSsiTxPkts60Sec()
    {
        return ssiTxPkts60Sec;
    }

    /**
     * Return a text representation of the instance.
     * @return A text representation of the instance.
     */
    public String toString()
    {
        // Index always comes first, and null counters are omitted. The text is also logged at FINE
        // level.
        String result = "Index: " + getIndex();        if( ssiTxBytes5Sec != null )
        {
            result += ", SSITxBytes5Sec: " + ssiTxBytes5Sec.toString();
        }
        if( ssiTxBytes60Sec != null )
        {
            result += ", SSITxBytes60Sec: " + ssiTxBytes60Sec.toString();
        }
        if( ssiTxPkts5Sec != null )
        {
            result += ", SSITxPkts5Sec: " + ssiTxPkts5Sec.toString();
        }
        if( ssiTxPkts60Sec != null )
        {
            result += ", SSITxPkts60Sec: " + ssiTxPkts60Sec.toString();
        }
        logger.fine(result);
        return result;
    }

    /**
     * Decode fields in a byte buffer.
     * Buffer is supposed to be in the correct position.
     * @param ssiStreamObj Buffer containing the encoded object.
     * @param message Message that contains the field.
     * @param id Field ID.
     * @return Always null.
     * @throws InterruptedException 
     * @throws SSACommException 
     */
    public DataObjectInterface decodeFields(
            SSIStream ssiStreamObj,
            SSIMessagesEnum message,
            Cardinal id) throws SSACommException, InterruptedException
    {
        try
        {
            // Each ID maps to exactly one counter and reads one Cardinal from the stream at its
            // current position.
            switch (id.getIntValue())
            {
                case ID_SSI_TX_BYTES5SEC: // SSI Tx Bytes 5 Sec.
                    ssiTxBytes5Sec = (Cardinal)this.decodeCardinalField(ssiStreamObj, message);
                    break;
                case ID_SSI_TX_BYTES60SEC: // SSI Tx Bytes 60 Sec.
                    ssiTxBytes60Sec = (Cardinal)this.decodeCardinalField(ssiStreamObj, message);
                    break;
                case ID_SSI_TX_PKTS5SEC: // SSI Tx Pkts 5 Sec.
                    ssiTxPkts5Sec = (Cardinal)this.decodeCardinalField(ssiStreamObj, message);
                    break;
                case ID_SSI_TX_PKTS60SEC: // SSI Tx Pkts 60 Sec.
                    ssiTxPkts60Sec = (Cardinal)this.decodeCardinalField(ssiStreamObj, message);
                    break;
                default:
                    // Unknown IDs throw code 13 directly, since the catch below takes only
                    // MessageFormatException.
                    logger.warning("Unknwon field: " + id);
                    throw new SSACommException(13);
            }
        }
        catch (MessageFormatException mfe)
        {
            // Only format errors are mapped here, to code 13. Unlike RoutingTable, there is no
            // CreateObjectException branch.
            logger.warning(
                    "Field: " + getFieldIDName(id.getIntValue()) + " " +
                    mfe.getMessage());
            throw new SSACommException(13);
        }
        // Always null, as these counters have no get-ref-object handling.
        return null;
    }

}
