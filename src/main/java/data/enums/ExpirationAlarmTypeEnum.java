/*
 * Integer codes 0 to 3 name which kind of certificate an expiration alarm refers to, with labels
 * at matching indices in stringRepresentation, so TRUSTED_STORE_CERTIFICATE_EXPIRED (2) reads
 * "TrustedStoreCertificateExpired". Only a no-argument and a Cardinal constructor exist here, and
 * the top code and the table reach SSIEnum through the two protected methods.
 */
package data.enums;

import data.basictypes.Cardinal;

public class ExpirationAlarmTypeEnum extends SSIEnum 
{
	private static final long serialVersionUID = 1L;


    public final static int TYPE_INVALID = 0; 
    public final static int IDENTITY_CERTIFICATE_EXPIRED = 1; 
    public final static int TRUSTED_STORE_CERTIFICATE_EXPIRED = 2; 
    public final static int TELEPHONY_CERTIFICATE_EXPIRED = 3; 
    
    private final static String[] stringRepresentation =
            {
              "Invalid",
              "IdentityCertificateExpired",
              "TrustedStoreCertificateExpired",
              "TelephonyCertificateExpired",
            };
    
    public ExpirationAlarmTypeEnum() 
     {
        super();
     }

    public ExpirationAlarmTypeEnum(Cardinal cardinalValue)
    {
       super(cardinalValue);
    }
    
    protected int getLastValue()
    {
        return TELEPHONY_CERTIFICATE_EXPIRED;
    }

    protected String[] getStringRepresentations()
    {
        return stringRepresentation;
    }
}
