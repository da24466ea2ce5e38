/*
 * Runs one of two actions on a SelectiveTransferFragment, chosen by the id given at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer;

public final class SelectiveTransferRunnable implements Runnable {

    public final int id;
    public final SelectiveTransferFragment fragment;

    public SelectiveTransferRunnable(SelectiveTransferFragment selectiveTransferFragment, int id) {
        this.id = id;
        this.fragment = selectiveTransferFragment;
    }

    @Override
    public final void run() {
        int id = this.id;
        SelectiveTransferFragment selectiveTransferFragment = this.fragment;
        // Id 0 calls invokeOnDisconnected; every other value, for example 1, calls
        // SelectiveTransferFragment$onViewCreated$1.runOnGlobalLayout.
        switch (id) {
            case 0:
                SelectiveTransferFragment.invokeOnDisconnected(selectiveTransferFragment);
                return;
            default:
                SelectiveTransferFragment$onViewCreated$1.runOnGlobalLayout(selectiveTransferFragment);
                return;
        }
    }
}
