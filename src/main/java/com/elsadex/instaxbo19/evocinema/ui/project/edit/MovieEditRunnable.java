package com.elsadex.instaxbo19.evocinema.ui.project.edit;

/**
 * Runnable that dispatches to one of the movie edit screen's actions, chosen by index.
 */
public final class MovieEditRunnable implements Runnable {
    /**
     * Fixed at construction, so a given runnable always performs the same action.
     */
    public final int action;

    public final ECMovieEditActivity activity;

    public MovieEditRunnable(ECMovieEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Indices 0 and 1 pick specific actions; any other value, negatives included, runs
        // DelayedBackFinishAction.finishIfBackPressed.
        switch (this.action) {
            case 0:
                 activity.finishMovieEdit();
                 break;
            case 1:
                 activity.runReloadVideoUiUpdate(activity);
                 break;
            default:
                DelayedBackFinishAction.finishIfBackPressed(activity);
                break;
        }
    }
}
