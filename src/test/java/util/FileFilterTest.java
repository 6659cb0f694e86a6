/*
 * Checks that FileFilter accepts directories and files whose extension matches a listed one in any
 * case, and refuses others.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileFilterTest {

	@Test
	void acceptsDirectoriesAndListedExtensionsIgnoringCase(@TempDir File dir) {
		FileFilter filter = new FileFilter();
		filter.addExtension("txt");
		filter.addExtension("CSV");
		assertTrue(filter.accept(dir));
		assertTrue(filter.accept(new File(dir, "status.TXT")));
		assertTrue(filter.accept(new File(dir, "status.csv")));
		assertFalse(filter.accept(new File(dir, "status.ssh")));
		// A name without a dot is refused even when it equals an extension, since accept() needs a
		// dot after the first character.
		assertFalse(filter.accept(new File(dir, "txt")));
	}
}
