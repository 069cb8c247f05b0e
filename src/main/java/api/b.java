package api;

public interface b {
}
