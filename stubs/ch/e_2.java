// Stand-in for the library's nullable annotation of this name.
package ch;

public @interface e_2 {
}
