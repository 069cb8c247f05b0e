package resource;

public class ClassNameFilter implements fh.c_2 {

  public String[] prefixes;

  public ClassNameFilter(String[] prefixes) {
    this.prefixes = prefixes;
  }

  public boolean a(ClassLoader loader, String className, fh.d_2 resource) {
    for (int i = 0; i < prefixes.length; i++) {
      // Accepts when the name starts with any prefix; an empty prefix array accepts nothing.
      if (className.startsWith(prefixes[i])) {
        return true;
      }
    }
    return false;
  }
}
