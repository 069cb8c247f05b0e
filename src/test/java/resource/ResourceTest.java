/*
 * Tests the resource readers and the class name filter. FileResource reads a file URL's bytes and
 * time, JarResource reads the entry named after "!/" in a jar URL, and UrlResource of an http URL
 * has no content. ClassNameFilter matches only names that start with one of its prefixes. File
 * names hold "+" and spaces, which the URLs encode, to check that paths are decoded back exactly.
 */
package resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileResourceReadsTheWholeFile() throws Exception {
        // In the file URL the space becomes %20 while "+" stays as it is, so the reader must
        // decode the path without turning "+" into a space.
        File file = folder.newFile("A+B C.class");
        byte[] content = "class bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);
        // A whole number of seconds, 1,000,000,000, so file systems that keep times in seconds
        // return it unchanged.
        file.setLastModified(1_000_000_000_000L);
        URL url = file.toURI().toURL();

        FileResource resource = new FileResource(url);

        assertArrayEquals(content, resource.getBytes());
        assertEquals(url, resource.toURL());
        assertEquals(1_000_000_000_000L, resource.lastModified());
    }

    /**
     * A missing file must throw a RuntimeException, not return null.
     */
    @Test(expected = RuntimeException.class)
    public void fileResourceOfAMissingFileFails() throws Exception {
        new FileResource(new File(folder.getRoot(), "Missing.class").toURI().toURL()).getBytes();
    }

    @Test
    public void jarResourceReadsTheNamedEntry() throws Exception {
        // The "+" in the jar name must survive decoding; the jar cache turns it into %2B before
        // URLDecoder would make it a space.
        File jar = folder.newFile("classes+1.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            // A different entry comes first, so the test shows the entry is chosen by name and not
            // by position.
            JarEntry other = new JarEntry("p/X.class");
            out.putNextEntry(other);
            out.write(new byte[] {1, 2});
            JarEntry entry = new JarEntry("p/Y.class");
            // 1,500,000,000 seconds is whole and even, so the two-second resolution of zip entry
            // times keeps it exact.
            entry.setTime(1_500_000_000_000L);
            out.putNextEntry(entry);
            out.write(new byte[] {3, 4, 5});
        }

        // "jar:" plus the file URI, then "!/" and the entry path that names the entry to read.
        JarResource resource = new JarResource(new URL("jar:" + jar.toURI() + "!/p/Y.class"));

        assertArrayEquals(new byte[] {3, 4, 5}, resource.getBytes());
        assertEquals(1_500_000_000_000L, resource.lastModified());
    }

    @Test
    public void urlResourceHasNoContent() throws Exception {
        UrlResource resource = new UrlResource(new URL("http://localhost/p/Y.class"));
        // With no content the resource gives null bytes and a time of 0 rather than failing.
        assertNull(resource.getBytes());
        assertEquals(0, resource.lastModified());
    }

    @Test
    public void classNameFilterMatchesOnlyItsPrefixes() {
        ClassNameFilter filter = new ClassNameFilter(new String[] {"com.a.", "org.b."});
        // The other two arguments are null, so only the class name decides the match.
        assertTrue(filter.matches(null, "org.b.C", null));
        assertFalse(filter.matches(null, "net.c.D", null));
        // With an empty prefix list no name matches.
        assertFalse(new ClassNameFilter(new String[0]).matches(null, "com.a.B", null));
    }
}
