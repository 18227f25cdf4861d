/*
 * Holds two b0 instances created once when the class loads: one built by reflection from a class
 * name, which is null if that class cannot be found or constructed, and one c0 built directly, so
 * getFullSchema can return null.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.b0;
import androidx.datastore.preferences.protobuf.c0;

public final class SchemaRegistry {
    public static final b0 fullSchema = loadFullSchema();
    public static final b0 liteSchema = new c0();

    public static b0 getFullSchema() {
        return fullSchema;
    }

    public static b0 getLiteSchema() {
        return liteSchema;
    }

    public static b0 loadFullSchema() {
        try {
            return (b0) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
