/*
 * Runnable that carries an action index and a credit activity and, when run, calls one of three
 * playback-related operations on that activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit;

/**
 * Runnable that dispatches to one of the credit screen's actions, chosen by index.
 */
public final class CreditScreenRunnable implements Runnable {
    public final int action;
    public final ECOpeningAndEndCreditActivity activity;

    public CreditScreenRunnable(ECOpeningAndEndCreditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 0 toggles playback and 1 restarts the player through ClipOneSelectClickListener.
        // Any other value, negatives included, restarts it through ClipTwoSelectClickListener.
        switch (this.action) {
            case 0:
                 activity.togglePlaybackState();
                 break;
            case 1:
                 ClipOneSelectClickListener.restartMoviePlayer(activity);
                 break;
            default:
                  ClipTwoSelectClickListener.restartMoviePlayer(activity);
                  break;
        }
    }
}
