package resource;

import java.net.URL;

public class UrlResource implements fh.d_2 {

  public URL url;

  public UrlResource(URL url) {
    this.url = url;
  }

  /**
   * Has no readable content: a() yields null and c() yields 0.
   */
  public byte[] a() {
    return null;
  }

  public URL b() {
    return url;
  }

  public long c() {
    return 0;
  }

  @Override
  public String toString() {
    return url.toString();
  }
}
