/*
 * Callback for a screen to act when a rewarded ad closes.
 */
package fitness.boxing.training.core.ui;

/**
 * A screen that leaves once its rewarded video closes.
 */
public interface AdEventListener {
    void onRewardAdClosed();
}
