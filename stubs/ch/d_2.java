// Stand-in for the library's not-null annotation of this name.
package ch;

public @interface d_2 {
}
