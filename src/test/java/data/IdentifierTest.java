package data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class IdentifierTest {

	/** A replay marker writes the switch with its identifiers, which may be in the middle of a walk. */
	@Test
	void anIdentifierBeingWalkedIsSerialized() throws Exception {
		Identifier id = new Identifier("sw.0.8.1");
		// getFirstField starts a walk, so the identifier is serialized mid-walk. It must still
		// equal its copy after reading.
		id.getFirstField();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(id);
		out.close();
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(id, read);
	}
}
