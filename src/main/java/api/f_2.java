package api;

public @interface f_2 {
}
