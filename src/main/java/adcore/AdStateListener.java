package adcore;

/**
 * Receives an ad's states, as the loader that reports them numbers them.
 */
public interface AdStateListener {

    void onState(int state, String message);
}
