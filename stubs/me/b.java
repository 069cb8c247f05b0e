// Stand-in for the library's annotation of this name.
package me;

public @interface b {
}
