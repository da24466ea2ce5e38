/*
 * Room migration whose work is supplied as a callback at construction: migrate hands the database
 * straight to that function, so the callback alone holds every change from startVersion to
 * endVersion.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MigrationWithCallback extends Migration {

    public final Function1 migrateCallback;

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        // The callback's Unit result is discarded.
        migrateCallback.invoke(database);
    }

    @NotNull
    public final Function1<SupportSQLiteDatabase, Unit> getMigrateCallback() {
        return migrateCallback;
    }

    public MigrationWithCallback(int startVersion, int endVersion, @NotNull Function1<? super SupportSQLiteDatabase, Unit> migrateCallback) {
        super(startVersion, endVersion);
        this.migrateCallback = migrateCallback;
    }
}
