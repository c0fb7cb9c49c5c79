/*
 * Callback a hosting screen implements so its pages can pass a back press up to it.
 */
package navigation;

/**
 * A host screen that takes back presses from its pages.
 */
public interface BackHandler {

    void handleBack();
}
