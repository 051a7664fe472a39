/*
 * Callback that receives an integer event code together with a message string.
 */
package unnamed;

public interface EventListener {
    void onEvent(int event, String message);
}
