/*
 * Holds one shared InstaxDatabaseClient, built when the class loads; callers reach it through the
 * INSTANCE singleton's getINSTANCE or the static field directly.
 */
package schema;

import com.elsadex.instaxbo19.database.InstaxDatabaseClient;

import org.jetbrains.annotations.NotNull;

public final class InstaxDatabaseHolder {
    public static final InstaxDatabaseHolder INSTANCE = new InstaxDatabaseHolder();

    private InstaxDatabaseHolder() {
    }

    /**
     * Access [InstaxDatabaseClient]
     */
    @NotNull
    public final InstaxDatabaseClient getINSTANCE() {
        // Returns the static field, so all callers share one client.
        return databaseClient;
    }


    public static final InstaxDatabaseClient databaseClient = new InstaxDatabaseClient(null);

}
