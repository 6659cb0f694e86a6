/*
 * Checks that two SSLVPNAlarmTypeEnum constants, wrapped in a Cardinal, print their own names
 * through toString.
 */
package data.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;

import data.basictypes.Cardinal;

import org.junit.jupiter.api.Test;

class SSLVPNAlarmTypeEnumTest {

	@Test
	void eachAlarmTypeIsNamedByItsOwnValue() {
		assertEquals("DNSResolutionFailure",
				new SSLVPNAlarmTypeEnum(new Cardinal(SSLVPNAlarmTypeEnum.DNS_RESOLUTION_FAILURE)).toString());
		assertEquals("DuplicateIPAddress",
				new SSLVPNAlarmTypeEnum(new Cardinal(SSLVPNAlarmTypeEnum.DUPLICATE_IP_ADDRESS)).toString());
	}
}
