/*
 * Integer codes 1 to 12 give an IPDECT connection's role as primary or backup, combined with here,
 * master or standby, with labels at the index equal to each code. Codes 1 to 6 are the primary
 * variants and 7 to 12 the same six backup variants in the same order, so each backup code is its
 * primary counterpart plus 6, e.g. PRIMARY_HERE_MASTER (4) and BACKUP_HERE_MASTER (10).
 */
package data.enums;

import data.basictypes.Cardinal;

public class IPDECTConnectionTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int PRIMARY = 1; 
    public final static int PRIMARY_HERE = 2; 
    public final static int PRIMARY_MASTER = 3; 
    public final static int PRIMARY_HERE_MASTER = 4; 
    public final static int PRIMARY_STANDBY = 5; 
    public final static int PRIMARY_HERE_STANDBY = 6; 
    public final static int BACKUP = 7; 
    public final static int BACKUP_HERE = 8; 
    public final static int BACKUP_MASTER = 9; 
    public final static int BACKUP_HERE_MASTER = 10; 
    public final static int BACKUP_STANDBY = 11; 
    public final static int BACKUP_HERE_STANDBY = 12; 
    
    /**
     * Index 0 is "Invalid" with no matching constant, and every HERE in a constant name appears as
     * "This" in its label, so BACKUP_HERE (8) reads "BackupThis".
     */
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "Primary",
              "PrimaryThis",
              "PrimaryMaster",
              "PrimaryThisMaster",
              "PrimaryStandby",
              "PrimaryThisStandby",
              "Backup",
              "BackupThis",
              "BackupMaster",
              "BackupThisMaster",
              "BackupStandby",
              "BackupThisStandby",
            };
    
    public IPDECTConnectionTypeEnum() 
     {
        super();
     }

    public IPDECTConnectionTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }

    public IPDECTConnectionTypeEnum(int intValue)
    {
       super(intValue);
    }
    
    protected int getLastValue()
    {
        return BACKUP_HERE_STANDBY;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
