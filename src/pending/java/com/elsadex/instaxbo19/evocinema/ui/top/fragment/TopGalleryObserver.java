/*
 * Routes observed values to four TopGalleryFragment handlers, one each for the media item list,
 * auto transfer status, media count and Wi-Fi state. The action code chosen at construction fixes
 * the handler. That handler gets the stored fragment and the value cast to its expected type.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment;

import androidx.lifecycle.Observer;

import com.elsadex.instaxbo19.evocinema.data.local.AutoTransferStatus;
import com.elsadex.instaxbo19.evocinema.data.local.MediaCount;

import java.util.List;

public final class TopGalleryObserver implements Observer {
    // Selects which fragment handler receives the observed value.
    public final int action;
    public final TopGalleryFragment fragment;

    public TopGalleryObserver(TopGalleryFragment topGalleryFragment, int i) {
        this.action = i;
        this.fragment = topGalleryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        TopGalleryFragment topGalleryFragment = this.fragment;
        switch (i) {
            case 0:
                TopGalleryFragment.onMediaItemListChanged$lambda$37(topGalleryFragment, (List) obj);
                return;
            case 1:
                TopGalleryFragment.onAutoTransferStatusChanged$lambda$38(topGalleryFragment, (AutoTransferStatus) obj);
                return;
            case 2:
                TopGalleryFragment.onMediaCountChanged$lambda$39(topGalleryFragment, (MediaCount) obj);
                return;
            default:
                // Code 3 and any other unlisted code treat the value as a Boolean, so registering
                // this on a stream of another type makes the cast throw ClassCastException.
                TopGalleryFragment.onWifiStateChanged$lambda$36(topGalleryFragment, (Boolean) obj);
                return;
        }
    }
}
