// Stand-in for the library's nullable annotation of this name.
package g;

public @interface i0_2 {
}
