package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.concurrent.Callable;

public final class GalleryItemClearQrPendingCallable implements Callable<Integer> {
    public final ECGalleryItemDao_Impl dao;
    public final String uid;

    public GalleryItemClearQrPendingCallable(ECGalleryItemDao_Impl binder, String str) {
        this.dao = binder;
        this.uid = str;
    }

    @Override
    @NonNull
    public Integer call() {
        // The pooled update statement goes back to the pool in the outer finally, even when the
        // update or the transaction throws. The result is the number of rows updated, 0 when
        // nothing matched.
        SupportSQLiteStatement stmt = ECGalleryItemDao_Impl.getPreparedStmtOfUpdateQRCodeUploadSuccess(this.dao).acquire();
        stmt.bindString(1, this.uid);
        try {
            ECGalleryItemDao_Impl.getDb(this.dao).beginTransaction();
            try {
                Integer valueOf = Integer.valueOf(stmt.executeUpdateDelete());
                ECGalleryItemDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return valueOf;
            } finally {
                // If setTransactionSuccessful was never reached, ending the transaction rolls the
                // update back.
                ECGalleryItemDao_Impl.getDb(this.dao).endTransaction();
            }
        } finally {
            ECGalleryItemDao_Impl.getPreparedStmtOfUpdateQRCodeUploadSuccess(this.dao).release(stmt);
        }
    }
}
