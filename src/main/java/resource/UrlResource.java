package resource;

import java.net.URL;

public class UrlResource implements org.zeroturnaround.javarebel.Resource {

  public URL url;

  public UrlResource(URL url) {
    this.url = url;
  }

  /**
   * Has no readable content: getBytes() yields null and lastModified() yields 0.
   */
  public byte[] getBytes() {
    return null;
  }

  public URL toURL() {
    return url;
  }

  public long lastModified() {
    return 0;
  }

  @Override
  public String toString() {
    return url.toString();
  }
}
