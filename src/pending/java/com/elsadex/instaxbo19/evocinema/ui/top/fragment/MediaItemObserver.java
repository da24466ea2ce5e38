/*
 * Forwards each MediaItem delivered to this lifecycle Observer to the static
 * TopGalleryFragment.onMediaItemUpdate and keeps no fragment reference of its own.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment;

import androidx.lifecycle.Observer;

import com.elsadex.instaxbo19.evocinema.data.local.MediaItem;

public final class MediaItemObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        TopGalleryFragment.onMediaItemUpdate((MediaItem) obj);
    }
}
