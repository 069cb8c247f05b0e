// Stand-in for the library's annotation of this name.
package zd;

public @interface x0_2 {

    String version();
}
