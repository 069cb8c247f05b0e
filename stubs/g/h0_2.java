// Stand-in for the library's non-null annotation of this name.
package g;

public @interface h0_2 {
}
