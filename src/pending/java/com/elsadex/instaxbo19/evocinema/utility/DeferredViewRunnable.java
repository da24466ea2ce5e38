/*
 * Stores the arguments for one of two unrelated deferred calls and replays them in run(): a
 * frame-extraction step in ECHelper, or the static k_2.b call with a search bar and an app bar
 * layout. The fields are loosely typed so both argument sets can share them, and run() casts them
 * back according to the action.
 */
package com.elsadex.instaxbo19.evocinema.utility;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public final class DeferredViewRunnable implements Runnable {
    // 0 runs the frame extraction callback, anything else the search bar insets callback.
    public final int action;
    public final Object receiver;
    public final KeyEvent.Callback keyCallback;
    public final View view;
    public final Object target;
    public final boolean flag;

    /**
     * Puts the k_2 receiver, SearchBar, View, AppBarLayout and flag into receiver, keyCallback,
     * view, target and flag; run() expects exactly these types when the action is 1.
     */
    public DeferredViewRunnable(com.google.android.material.search.k_2 k_2, SearchBar searchBar, View view, AppBarLayout appBarLayout, boolean z) {
        this.action = 1;
        this.receiver = k_2;
        this.keyCallback = searchBar;
        this.view = view;
        this.target = appBarLayout;
        this.flag = z;
    }

    /**
     * For action 0, keyCallback holds the progress dialog and target holds the Context, so
     * ECCustomProgressDialog must implement KeyEvent.Callback for this assignment to compile.
     */
    public DeferredViewRunnable(boolean z, ExoPlayer exoPlayer, ECCustomProgressDialog eCCustomProgressDialog, PlayerView playerView, Context context) {
        this.action = 0;
        this.flag = z;
        this.receiver = exoPlayer;
        this.keyCallback = eCCustomProgressDialog;
        this.view = playerView;
        this.target = context;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        View view = this.view;
        KeyEvent.Callback callback = this.keyCallback;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ECHelper.extractFrames$lambda$2$lambda$0(this.flag, (ExoPlayer) obj2, (ECCustomProgressDialog) callback, (PlayerView) view, (Context) obj);
                return;
            default:
                com.google.android.material.search.k_2.b((com.google.android.material.search.k_2) obj2, (SearchBar) callback, this.view, (AppBarLayout) obj, this.flag);
                return;
        }
    }
}
