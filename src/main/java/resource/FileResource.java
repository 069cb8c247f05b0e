/*
 * Exposes a local file, located by a URL's path, as a resource. getBytes reads the whole file into
 * memory, lastModified gives the file's timestamp, and toURL and toString return the given URL.
 */
package resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;

public class FileResource implements org.zeroturnaround.javarebel.Resource {

  public URL url;
  public File file;

  public FileResource(URL url) {
    this.url = url;
    // Plus signs become %2B first so decoding keeps them as literal '+' rather than turning them
    // into spaces, while escapes such as %20 still decode.
    file = new File(URLDecoder.decode(url.getPath().replace("+", "%2B")));
  }

  public byte[] getBytes() {

    FileInputStream fis;
    try {
      fis = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      // The missing-file checked exception is rethrown unchecked.
      throw new RuntimeException(e);
    }
    try {
      byte[] data = new byte[(int) file.length()];
      int offset = 0;
      // read may return fewer bytes than asked, so reading loops until the buffer is full or read
      // returns -1.
      while (offset < data.length) {
        int len = fis.read(data, offset, data.length - offset);
        if (len < 0) {
          break;
        }
        offset += len;
      }
      // End of stream came before the buffer was full, for example because the file shrank after
      // its length was taken.
      if (offset < data.length) {
        throw new IOException("Could not completely read file " + file.getName());
      }
      return data;
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        fis.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

  }

  public URL toURL() {
    return url;
  }

  public long lastModified() {
    return file.lastModified();
  }

  @Override
  public String toString() {
    return url.toString();
  }
}
