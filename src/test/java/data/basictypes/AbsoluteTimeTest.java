package data.basictypes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import data.SSIStream;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class AbsoluteTimeTest {

	/** The stream carries UTC, so a time goes through it unchanged wherever the program runs. */
	@Test
	void aTimeKeepsItsInstantThroughTheStreamOutsideUtc() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// A non-UTC zone, so any conversion to local time would shift the instant.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try {
			AbsoluteTime time = new AbsoluteTime();
			time.setTime(1700000000000L);
			SSIStream stream = new SSIStream();
			time.encode(stream);
			assertEquals(time.getTime(), new AbsoluteTime(stream).getTime());
		} finally {
			// Restored because the default zone is shared by every test in the JVM.
			TimeZone.setDefault(zone);
		}
	}
}
