/*
 * Reads one entry inside a jar URL through a JarCache that is opened lazily. The cache factory is
 * chosen once, in the static initializer: a class loaded by name when present, otherwise
 * NoopJarCacheFactory.
 */
package resource;

import java.net.URL;

public class JarResource implements org.zeroturnaround.javarebel.Resource {

  public interface JarCache {

    public byte[] readEntry(String entryName);

    public long entryLastModified(String entryName);
  }

  public interface JarCacheFactory {

    public JarCache openCache(URL url);
  }

  public static JarCacheFactory cacheFactory;

  static {
    try {
      Class sdkCacheImplClass = Class.forName("com.zeroturnaround.javarebel.SDKJarResourceCacheImpl");
      cacheFactory = (JarCacheFactory) sdkCacheImplClass.newInstance();
    } catch (ClassNotFoundException e) {
    } catch (InstantiationException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    // Null only when the class lookup threw ClassNotFoundException, which the empty catch above
    // leaves unhandled.
    if (cacheFactory == null) {
      cacheFactory = new NoopJarCacheFactory();
    }
  }

  public JarCache cache;

  public URL url;

  public String entryName;

  public JarResource(URL url) {
    this.url = url;
    String path = url.getPath();
    // For the URL jar:file:/lib/a.jar!/com/X.class the path splits into file:/lib/a.jar and
    // com/X.class. Without a '!/' the split falls back to '!'. With no '!' at all pair has one
    // element and pair[1] throws ArrayIndexOutOfBoundsException.
    String[] pair = path.split("!/");
    if (pair.length < 2) {
      pair = url.getPath().split("!");
    }
    entryName = pair[1];
  }

  private JarCache resolveCache() {
    // The cache is opened on the first getBytes or lastModified call and reused after that.
    if (null == cache)
      cache = cacheFactory.openCache(url);
    return cache;
  }

  public byte[] getBytes() {
    return resolveCache().readEntry(entryName);
  }

  public URL toURL() {
    return url;
  }

  public long lastModified() {
    return resolveCache().entryLastModified(entryName);
  }

  @Override
  public String toString() {
    return url.toString();
  }
}
