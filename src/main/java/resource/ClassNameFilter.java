/*
 * Matches classes by name prefix. matches is true once className starts with any entry of
 * prefixes, ignores loader and resource, and is false for an empty array.
 */
package resource;

public class ClassNameFilter implements org.zeroturnaround.javarebel.ClassFilter {

  public String[] prefixes;

  public ClassNameFilter(String[] prefixes) {
    this.prefixes = prefixes;
  }

  public boolean matches(ClassLoader loader, String className, org.zeroturnaround.javarebel.Resource resource) {
    for (int i = 0; i < prefixes.length; i++) {
      if (className.startsWith(prefixes[i])) {
        return true;
      }
    }
    return false;
  }
}
