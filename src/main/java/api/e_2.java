package api;

public interface e_2 {
}
