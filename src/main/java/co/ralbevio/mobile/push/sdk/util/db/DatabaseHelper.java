/*
 * Maps plain Java objects to SQLite-style tables through reflection-driven templates, on top of an
 * SDK open helper obtained from DbAdapter. The constructor resolves a cached DatabaseTemplate for
 * the database class and asks the platform implementation for an open helper. It registers itself
 * as the lifecycle listener, so onCreate and onUpgrade build each table and index from that
 * template. Per-entity ClassAccess and raw-query ResultAccess objects are created reflectively,
 * cached per helper, and share createObjectFromRowData to turn cursor rows back into objects.
 * Static registries cache templates across all helpers under locks, and transaction calls go to
 * the writable database in begin, mark successful, end order.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import android.content.ContentValues;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Abstract base subclassed per database. It is both the listener that receives lifecycle callbacks
 * and an SdkDatabaseOpenHelper whose helper methods delegate to the wrapped databaseHelper, so
 * access objects can take this instance as their helper.
 */
public abstract class DatabaseHelper implements SdkDatabaseOpenHelper.LifeCycleListener, SdkDatabaseOpenHelper {

    private static final String TAG = "DatabaseHelper";

    /**
     * Column type names written verbatim into CREATE TABLE and compared against
     * TypeTemplate.getColumnType in ClassAccess.add to choose how a converted value is stored.
     */
    public static final String COLUMN_TYPE_TEXT = "TEXT";
    public static final String COLUMN_TYPE_INTEGER = "INTEGER";
    public static final String COLUMN_TYPE_FLOAT = "FLOAT";

    /**
     * Process-wide caches keyed by class and shared by every helper instance; getTemplate and
     * getTypeTemplate reach them only inside blocks synchronized on the map itself.
     */
    static final Map<Class, Database.DatabaseTemplate> DATABASE_TEMPLATE_REGISTRY = new HashMap<>();
    static final Map<Class, TypeTemplate> TYPE_TEMPLATES_REGISTRY = new HashMap<>();

    /**
     * Stays null when no database implementation is available; getClassAccess checks this before
     * building access objects.
     */
    protected Database.DatabaseTemplate template;
    protected SdkDatabaseOpenHelper databaseHelper;

    /**
     * Per-instance caches of access objects keyed by the concrete access subclass, so each
     * subclass gets one instance per helper.
     */
    Map<Class, ClassAccess> classAccessRegistry = new HashMap<>();
    Map<Class, ResultAccess> resultAccessRegistry = new HashMap<>();

    /**
     * The template is resolved first because the database name and version come from it. The open
     * helper receives this object as listener, so the callbacks below run against the same
     * template.
     */
    public DatabaseHelper(Context context, Class databaseClass) {

        Database.DatabaseTemplate template = getTemplate(databaseClass);
        String name = template.getName();
        int version = template.getVersion();

        SdkDatabaseImpl databaseImpl = DbAdapter.getDatabaseImpl(context);
        if (databaseImpl != null) {
            databaseHelper = databaseImpl.createOpenHelper(context, name, version, this);
            this.template = template;
        } else {
            Logger.e(TAG, "Could not create sdk database adapter!");
        }
    }

    /**
     * Builds one object from the cursor's current row. The class is instantiated through its
     * no-argument constructor, then each template column is looked up by name, read according to
     * its stored value type, narrowed or widened to the declared field type, passed through any
     * type template and written to the field. Returns null when instantiation or field access
     * fails; a column missing from the cursor makes getColumnIndexOrThrow throw instead.
     */
    public static Object createObjectFromRowData(SdkDatabaseCursor cursor, Database.RowTemplate template, Class clazz) {
        try {

            Object result = clazz.newInstance();

            List<Database.ColumnTemplate> columns = template.getColumns();
            for (Database.ColumnTemplate column : columns) {

                String columnName = column.getName();
                int colIdx = cursor.getColumnIndexOrThrow(columnName);

                Object value = null;
                // The branch follows the type stored in this row, not the declared column type, so
                // a NULL or any other storage type leaves value null.
                int colType = cursor.getType(colIdx);
                Database.ColumnTemplate.FieldType fieldType = column.getFieldType();
                if (colType == cursor.getFieldTypes().getFloatFieldType()) {
                    value = cursor.getFloat(colIdx);

                    // Floats are read as float and widened for double fields, so a stored 0.1
                    // arrives in a double field with float precision.
                    if (fieldType == Database.ColumnTemplate.FieldType.DOUBLE) {
                        value = ((Float) value).doubleValue();
                    }
                } else if (colType == cursor.getFieldTypes().getIntegerFieldType()) {
                    value = cursor.getLong(colIdx);

                    // Integers are read as long and narrowed. Booleans are true only for exactly
                    // 1, so 0 and 2 both give false. Example: a stored 300 in a BYTE field becomes
                    // 44 through byteValue.
                    if (fieldType == Database.ColumnTemplate.FieldType.BOOLEAN) {
                        value = ((Long) value == 1L);
                    } else if (fieldType == Database.ColumnTemplate.FieldType.BYTE) {
                        value = ((Long) value).byteValue();
                    } else if (fieldType == Database.ColumnTemplate.FieldType.SHORT) {
                        value = ((Long) value).shortValue();
                    } else if (fieldType == Database.ColumnTemplate.FieldType.INTEGER) {
                        value = ((Long) value).intValue();
                    }

                } else if (colType == cursor.getFieldTypes().getStringFieldType()) {
                    value = cursor.getString(colIdx);
                }

                // If a type is defined transform the database value back to the field type
                if (value != null && column.getTypeTemplate() != null) {
                    value = column.getTypeTemplate().fromDbValue(value);
                }

                Logger.d(TAG, "Set field: " + column.getName() + ", " + colIdx + ", " + fieldType + ", " + colType + ", " + value + (value != null ? (", " + value.getClass()) : ""));

                // The narrowing above runs before this reflective set so that the boxed value's
                // type suits the field.
                column.getField().set(result, value);
            }

            return result;
        } catch (InstantiationException e) {
            Logger.e(TAG, "Failed to generate object from db data", e);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "Failed to generate object from db data", e);
        }

        return null;
    }

    /**
     * Returns the cached DatabaseTemplate for a database class, building it on first request. The
     * lock on the shared map keeps two threads from building and storing separate templates for
     * the same class.
     */
    public static Database.DatabaseTemplate getTemplate(Class databaseClass) {
        Map<Class, Database.DatabaseTemplate> registry = DATABASE_TEMPLATE_REGISTRY;
        synchronized (registry) {
            Database.DatabaseTemplate template = registry.get(databaseClass);
            if (template == null) {
                template = new Database.DatabaseTemplate(databaseClass);
                registry.put(databaseClass, template);
            }
            return template;
        }
    }

    /**
     * Returns one shared instance per type template class, created through its no-argument
     * constructor. If creation fails, null is returned and nothing is cached, so a later call
     * tries again.
     */
    public static TypeTemplate getTypeTemplate(Class<? extends TypeTemplate> typeTemplateClass) {
        Map<Class, TypeTemplate> registry = TYPE_TEMPLATES_REGISTRY;
        synchronized (registry) {
            TypeTemplate template = registry.get(typeTemplateClass);
            if (template == null) {
                try {
                    template = typeTemplateClass.newInstance();
                    registry.put(typeTemplateClass, template);
                } catch (InstantiationException e) {
                    Logger.e(TAG, "Failed to create type template " + typeTemplateClass, e);
                } catch (IllegalAccessException e) {
                    Logger.e(TAG, "Failed to create type template " + typeTemplateClass, e);
                }
            }
            return template;
        }
    }

    /**
     * Paired with setTransactionSuccessful and endTransaction, which also fetch the writable
     * database, so all three act on the same helper's database.
     */
    @Override
    public void beginTransaction() {
        SdkDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
    }

    @Override
    public void close() {
        databaseHelper.close();
    }

    @Override
    public SdkDatabaseQueryBuilder createQueryBuilder() {
        return databaseHelper.createQueryBuilder();
    }

    /**
     * Writes a CREATE TABLE IF NOT EXISTS statement with quoted table and column names, then one
     * index per column whose index setting is not "none". Example: table msg with an INTEGER
     * primary key id and a NOT NULL TEXT body gives CREATE TABLE IF NOT EXISTS "msg" ("id" INTEGER
     * PRIMARY KEY, "body" TEXT NOT NULL);
     */
    public void createTable(SdkDatabase db, Database.TableTemplate template) {

        StringBuilder builder = new StringBuilder();

        builder.append("CREATE TABLE IF NOT EXISTS \"").append(template.getName()).append("\" (");

        List<Database.ColumnTemplate> columns = template.getColumns();
        for (int i = 0; i < columns.size(); i++) {
            Database.ColumnTemplate column = columns.get(i);

            builder.append("\"").append(column.getName()).append("\" ");
            builder.append(column.getType());

            if (column.isPrimaryKey()) {
                builder.append(" PRIMARY KEY");
            }

            if (column.isNotNull()) {
                builder.append(" NOT NULL");
            }

            // The separator is skipped after the last column so no trailing comma precedes the
            // closing parenthesis; an empty column list yields empty parentheses.
            if (i < (columns.size() - 1)) {
                builder.append(", ");
            }
        }
        builder.append(");");

        Logger.d(TAG, "SQL: create table " + template.getName() + ": " + builder);

        db.execSQL(builder.toString());

        // Create indexes
        for (Database.ColumnTemplate column : columns) {
            String index = column.getIndex();
            // Any value other than "none", including null, creates an index named
            // table-column-idx, and only ASC or DESC are appended as a direction. Example: index
            // ASC on msg.id gives CREATE INDEX IF NOT EXISTS "msg-id-idx" ON "msg" ("id" ASC);
            if (!"none".equals(index)) {
                StringBuilder indexBuilder = new StringBuilder();

                indexBuilder.append("CREATE INDEX IF NOT EXISTS \"").append(template.getName()).append("-").append(column.getName()).append("-idx\" ON ");
                indexBuilder.append("\"").append(template.getName()).append("\" (\"").append(column.getName()).append("\"");

                if ("ASC".equals(index) || "DESC".equals(index)) {
                    indexBuilder.append(" ").append(index);
                }

                indexBuilder.append(");");

                Logger.d(TAG, "SQL: create index for " + template.getName() + "." + column.getName() + ": " + indexBuilder);

                db.execSQL(indexBuilder.toString());
            }
        }
    }

    /**
     * Forwards to the writable database's no-argument delete; what that removes is decided by the
     * SdkDatabase implementation.
     */
    public void delete() {
        SdkDatabase db = databaseHelper.getWritableDatabase();
        db.delete();
    }

    @Override
    public void endTransaction() {
        SdkDatabase db = databaseHelper.getWritableDatabase();
        db.endTransaction();
    }

    /**
     * Reflectively builds and caches the ClassAccess subclass for one entity type. The subclass
     * needs a public constructor taking (SdkDatabaseOpenHelper, TableTemplate). It must also
     * directly extend a parameterized ClassAccess, such as class MessageAccess extends
     * ClassAccess<Message>, because the first type argument of the generic superclass selects the
     * table template. Reflection failures are logged and give null, which is not cached.
     */
    public ClassAccess getClassAccess(Class<? extends ClassAccess> classAccessClass) {
        synchronized (classAccessRegistry) {

            if (template != null) {

                ClassAccess classAccess = classAccessRegistry.get(classAccessClass);
                if (classAccess == null) {
                    try {
                        Class declaredClass;
                        Constructor<? extends ClassAccess> constructor = classAccessClass.getConstructor(SdkDatabaseOpenHelper.class, Database.TableTemplate.class);
                        ParameterizedType parameterizedType = (ParameterizedType) classAccessClass.getGenericSuperclass();
                        declaredClass = (Class) parameterizedType.getActualTypeArguments()[0];

                        Logger.d(TAG, "Template class is: " + declaredClass);
                        // The helper itself is passed as the SdkDatabaseOpenHelper, so the access
                        // object's database calls come back through this instance's delegating
                        // methods.
                        classAccess = constructor.newInstance(this, template.getTableTemplate(declaredClass));
                        classAccessRegistry.put(classAccessClass, classAccess);
                    } catch (InstantiationException e) {
                        Logger.e(TAG, "Failed to create class access " + classAccessClass.getName(), e);
                    } catch (IllegalAccessException e) {
                        Logger.e(TAG, "Failed to create class access " + classAccessClass.getName(), e);
                    } catch (NoSuchMethodException e) {
                        Logger.e(TAG, "Failed to create class access " + classAccessClass.getName(), e);
                    } catch (InvocationTargetException e) {
                        Logger.e(TAG, "Failed to create class access " + classAccessClass.getName(), e);
                    }
                }
                return classAccess;
            } else {
                Logger.e(TAG, "template is null");
            }
            return null;
        }
    }

    /**
     * Runs a raw query and reads only the first column of the first row. An empty result gives
     * Integer 0, a float value a Double, an integer value a Long, and anything else, such as NULL
     * or text, Integer 0. Example: SELECT COUNT(*) over three rows gives Long 3.
     */
    public Number getNumericResult(String query, String[] selectionArgs) {
        Number result = null;

        SdkDatabase db = databaseHelper.getReadableDatabase();
        SdkDatabaseCursor cursor = db.rawQuery(query, selectionArgs);

        if (cursor.getCount() == 0) {
            result = 0;
        } else {
            cursor.moveToNext();

            int colType = cursor.getType(0);
            if (colType == cursor.getFieldTypes().getFloatFieldType()) {
                result = cursor.getDouble(0);
            } else if (colType == cursor.getFieldTypes().getIntegerFieldType()) {
                result = cursor.getLong(0);
            } else {
                result = 0;
            }

        }

        cursor.close();
        return result;
    }

    @Override
    public SdkDatabase getReadableDatabase() {
        return databaseHelper.getReadableDatabase();
    }

    /**
     * Same reflective pattern as getClassAccess, applied to raw-query result types, except that
     * the constructor looked up takes (DatabaseHelper, RowTemplate). Because getConstructor
     * matches parameter types exactly, subclasses must declare that public constructor. The row
     * template comes from the database template for the first type argument of the generic
     * superclass.
     */
    public ResultAccess getResultAccess(Class<? extends ResultAccess> classAccessClass) {
        synchronized (resultAccessRegistry) {
            ResultAccess resultAccess = resultAccessRegistry.get(classAccessClass);
            if (resultAccess == null) {
                try {
                    Class declaredClass;
                    Constructor<? extends ResultAccess> constructor = classAccessClass.getConstructor(DatabaseHelper.class, Database.RowTemplate.class);
                    ParameterizedType parameterizedType = (ParameterizedType) classAccessClass.getGenericSuperclass();
                    declaredClass = (Class) parameterizedType.getActualTypeArguments()[0];

                    Database.RowTemplate resultRowTemplate = template.getResultRowTemplate(declaredClass);
                    Logger.d(TAG, "Template class is: " + declaredClass +
                            ", template is " + resultRowTemplate);

                    resultAccess = constructor.newInstance(this, resultRowTemplate);
                    resultAccessRegistry.put(classAccessClass, resultAccess);
                } catch (InstantiationException e) {
                    Logger.e(TAG, "Failed to create result access " + classAccessClass.getName(), e);
                } catch (IllegalAccessException e) {
                    Logger.e(TAG, "Failed to create result access " + classAccessClass.getName(), e);
                } catch (NoSuchMethodException e) {
                    Logger.e(TAG, "Failed to create result access " + classAccessClass.getName(), e);
                } catch (InvocationTargetException e) {
                    Logger.e(TAG, "Failed to create result access " + classAccessClass.getName(), e);
                }
            }
            return resultAccess;
        }
    }

    @Override
    public SdkDatabase getWritableDatabase() {
        return databaseHelper.getWritableDatabase();
    }

    /**
     * No configuration is applied before the database opens.
     */
    @Override
    public void onConfigure(SdkDatabase db) {

    }

    /**
     * Creates every table listed in the template, each with its indexes. Because createTable uses
     * IF NOT EXISTS, tables and indexes that already exist are left unchanged.
     */
    @Override
    public void onCreate(SdkDatabase db) {
        List<Database.TableTemplate> tables = template.getTables();
        for (Database.TableTemplate table : tables) {
            createTable(db, table);
        }
    }

    /**
     * Downgrades leave the schema as it is.
     */
    @Override
    public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Upgrading reruns onCreate, so tables and indexes new to the template are added. Existing
     * tables keep their current columns, since CREATE TABLE IF NOT EXISTS does not alter them.
     */
    @Override
    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {


        onCreate(db);
    }

    /**
     * Marks the current transaction on the writable database as successful; call it between
     * beginTransaction and endTransaction.
     */
    public void setTransactionSuccessful() {
        SdkDatabase db = databaseHelper.getWritableDatabase();
        db.setTransactionSuccessful();
    }

    /**
     * Converts between a field's Java type T and the value type V stored in the database.
     * ClassAccess.add stores a converted value only when getColumnType equals one of the
     * COLUMN_TYPE constants.
     */
    public interface TypeTemplate<T, V> {

        public T fromDbValue(V value);

        public String getColumnType();

        public V toDbValue(T value);

        /**
         * Every method returns null, so a column using it reads back as null and is inserted as
         * NULL.
         */
        public static class EmptyTypeTemplate implements TypeTemplate<Object, Object> {

            @Override
            public Object fromDbValue(Object value) {
                return null;
            }

            @Override
            public String getColumnType() {
                return null;
            }

            @Override
            public Object toDbValue(Object value) {
                return null;
            }
        }
    }

    /**
     * Create, read, update and delete access for one entity class, backed by one table template. T
     * is the entity type, resolved by getClassAccess from the subclass's generic superclass. The
     * template's id columns drive the entity-based delete, update and getInstance calls.
     */
    public static class ClassAccess<T> {

        protected SdkDatabaseOpenHelper databaseHelper;
        protected Database.TableTemplate template;

        public ClassAccess(SdkDatabaseOpenHelper databaseHelper, Database.TableTemplate template) {

            this.databaseHelper = databaseHelper;
            this.template = template;
        }

        /**
         * ANDs one equality per id column, using the entity's field value after type conversion,
         * so composite keys match on every part. A column whose field cannot be read is left out
         * of the selection.
         */
        private TableSelectionBuilder getIdSelection(T entity) {
            String[] idColunms = template.getIdColumns();

            TableSelectionBuilder selectionBuilder = new TableSelectionBuilder();
            for (String idColumn : idColunms) {
                Database.ColumnTemplate columnTemplate = template.getColumnTemplate(idColumn);

                try {

                    Object value = getTypeValue(columnTemplate, columnTemplate.getField().get(entity));

                    selectionBuilder.and(idColumn, "=", value);
                } catch (IllegalAccessException e) {
                    Logger.e(TAG, "Failed to process column " + idColumn, e);
                }
            }
            return selectionBuilder;
        }

        private Object getTypeValue(Database.ColumnTemplate columnTemplate, Object value) {
            // If a type is defined transform the value to the necessary database type
            if (columnTemplate.getTypeTemplate() != null) {
                value = columnTemplate.getTypeTemplate().toDbValue(value);
                Logger.d(TAG, "Value is transformed to " + value);
            }

            return value;
        }

        /**
         * Inserts the entity as one row, and null fields become NULL. Fields with a type template
         * are converted and stored by the template's column type: INTEGER as long, FLOAT as float
         * for a Float and double otherwise, and TEXT in its String.valueOf form, so a converted 42
         * in a TEXT column is stored as "42". Other fields are stored by declared field type, with
         * booleans as 1 or 0. The row id returned by the insert is only logged.
         */
        public void add(T entity) {

            Logger.d(TAG, "Adding to db: " + entity);

            ContentValues cv = new ContentValues();

            List<Database.ColumnTemplate> columns = template.getColumns();
            for (Database.ColumnTemplate column : columns) {

                Database.ColumnTemplate.FieldType fieldType = column.getFieldType();

                try {
                    Object fieldValue = column.getField().get(entity);

                    if (fieldValue != null) {

                        if (column.getTypeTemplate() != null) {

                            Object typedValue = column.getTypeTemplate().toDbValue(fieldValue);
                            if (typedValue != null) {

                                String columnType = column.getTypeTemplate().getColumnType();
                                if (COLUMN_TYPE_INTEGER.equals(columnType)) {
                                    cv.put(column.getName(), ((Number) typedValue).longValue());
                                } else if (COLUMN_TYPE_FLOAT.equals(columnType)) {
                                    if (typedValue.getClass().equals(Float.class) || typedValue.getClass().equals(Float.TYPE)) {
                                        cv.put(column.getName(), ((Number) typedValue).floatValue());
                                    } else {
                                        cv.put(column.getName(), ((Number) typedValue).doubleValue());
                                    }
                                } else if (COLUMN_TYPE_TEXT.equals(columnType)) {
                                    cv.put(column.getName(), String.valueOf(typedValue));
                                }
                            } else {
                                cv.putNull(column.getName());
                            }

                        } else {

                            if (fieldType == Database.ColumnTemplate.FieldType.BOOLEAN) {
                                int value = (Boolean) fieldValue ? 1 : 0;
                                cv.put(column.getName(), value);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.BYTE) {
                                cv.put(column.getName(), (Byte) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.SHORT) {
                                cv.put(column.getName(), (Short) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.INTEGER) {
                                cv.put(column.getName(), (Integer) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.LONG) {
                                cv.put(column.getName(), (Long) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.FLOAT) {
                                cv.put(column.getName(), (Float) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.DOUBLE) {
                                cv.put(column.getName(), (Double) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.STRING) {
                                cv.put(column.getName(), (String) fieldValue);
                            } else if (fieldType == Database.ColumnTemplate.FieldType.NUMBER) {

                                // Number fields follow the declared column type. INTEGER truncates
                                // through longValue, so 2.7 is stored as 2, and FLOAT goes through
                                // floatValue; any other column type adds nothing to the row.
                                String columnType = column.getType();
                                if (COLUMN_TYPE_INTEGER.equals(columnType)) {
                                    cv.put(column.getName(), ((Number) fieldValue).longValue());
                                } else if (COLUMN_TYPE_FLOAT.equals(columnType)) {
                                    cv.put(column.getName(), ((Number) fieldValue).floatValue());
                                }
                            }
                        }

                    } else {
                        cv.putNull(column.getName());
                    }
                } catch (IllegalAccessException e) {

                }
            }

            SdkDatabase db;
            db = databaseHelper.getWritableDatabase();
            long id = db.insert(template.getName(), null, cv);
            Logger.d(TAG, "Insert for " + template.getName() + ": " + cv + " -> " + id);
        }

        /**
         * Takes the builder's selection text and arguments together, so placeholders and values
         * stay aligned.
         */
        public int delete(TableSelectionBuilder selectionBuilder) {
            return delete(selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs());
        }

        /**
         * Deletes matching rows from this table and returns the count reported by the database.
         */
        public int delete(String selection, String[] selectionArgs) {
            SdkDatabase db = databaseHelper.getWritableDatabase();
            int delete = db.delete(template.getName(), selection, selectionArgs);
            Logger.d(TAG, "Deleting class table " + template.getName() + " " + selection + " (" + delete + ")");
            return delete;
        }

        /**
         * Deletes rows whose id columns equal the entity's converted id values.
         */
        public int delete(T entity) {
            return delete(getIdSelection(entity));
        }

        /**
         * Passes no selection, so the delete is not restricted to any rows.
         */
        public void deleteAll() {
            delete(null, null);
        }

        /**
         * Handles only tables with exactly one id column; with zero or several, nothing is queried
         * and 0 is returned. The id is compared as given, without type template conversion.
         */
        public int deleteById(Object id) {
            int deleted = 0;
            String[] idColumnNames = template.getIdColumns();
            if (idColumnNames.length == 1) {
                TableSelectionBuilder selectionBuilder = new TableSelectionBuilder();
                selectionBuilder.and(idColumnNames[0], "=", id);
                deleted = delete(selectionBuilder);
            }
            return deleted;
        }

        /**
         * Runs one delete per id and sums the counts, so ids that match nothing add 0.
         */
        public int deleteByIds(List<Object> ids) {
            int deleted = 0;
            for (Object id : ids) {
                deleted += deleteById(id);
            }
            return deleted;
        }

        /**
         * All getAll overloads end in the four-argument form; this one passes no groupBy.
         */
        public List<T> getAll(final String selection, final String[] selectionArgs, final String orderBy) {
            return getAll(selection, selectionArgs, null, orderBy);
        }

        public List<T> getAll(TableSelectionBuilder selection, String groupBy, String orderBy) {
            return getAll(selection.getSelection(), selection.getSelectionArgs(), groupBy, orderBy);
        }

        public List<T> getAll(TableSelectionBuilder selection, String orderBy) {
            return getAll(selection.getSelection(), selection.getSelectionArgs(), orderBy);
        }

        /**
         * The cast picks the String-selection overload, since a bare null would be ambiguous with
         * the TableSelectionBuilder one.
         */
        public List<T> getAll(String orderBy) {
            return getAll((String) null, null, orderBy);
        }

        /**
         * Queries the template's columns with optional selection, grouping and ordering, without
         * HAVING, and maps each row through createObjectFromRowData. Rows that fail to map are
         * dropped instead of failing the whole call. The cursor is closed in finally even if
         * mapping throws.
         */
        public List<T> getAll(String selection, String[] selectionArgs, String groupBy, String orderBy) {
            Logger.d(TAG, "getAll: table: " + template.getName() + ", columns: " + Arrays.asList(template.getColumnNames()) + ", selection: " + selection + " args: " + (selectionArgs != null ? Arrays.asList(selectionArgs) : "null)"));
            SdkDatabase db = databaseHelper.getReadableDatabase();
            SdkDatabaseCursor cursor = db.query(template.getName(), template.getColumnNames(), selection, selectionArgs, groupBy, null, orderBy);

            Logger.d(TAG, "getAll returned " + cursor.getCount() + " results");

            List<T> result = new LinkedList<>();
            try {
                while (cursor.moveToNext()) {
                    T entity = (T) createObjectFromRowData(cursor, template, template.getClazz());
                    if (entity != null) {
                        result.add(entity);
                    }
                }
            } finally {
                cursor.close();
            }
            return result;
        }

        /**
         * Looks up one entity by id column values; a column absent from the map contributes a null
         * value to the selection. Returns the first match, or null when none is found.
         */
        public T getInstance(Map<String, Object> idValues) {

            String[] idColumns = template.getIdColumns();
            TableSelectionBuilder selectionBuilder = new TableSelectionBuilder();

            for (String column : idColumns) {
                selectionBuilder.and(column, "=", idValues.get(column));
            }

            List<T> instances = getAll(selectionBuilder, null);
            return instances.isEmpty() ? null : instances.get(0);
        }

        /**
         * Fills only the first id column, so it fits single-column keys.
         */
        public T getInstance(Object id) {
            Map<String, Object> idValues = new HashMap<>();
            idValues.put(template.getIdColumns()[0], id);

            return getInstance(idValues);
        }

        /**
         * Issues one query per id and keeps only the entities found, so the result can be shorter
         * than ids and follows their order.
         */
        public List<T> getInstances(List<Object> ids) {
            List<T> result = new LinkedList<>();
            for (Object id : ids) {
                T i = getInstance(id);
                if (i != null) {
                    result.add(i);
                }
            }
            return result;
        }

        public Number getNumericResult(String function, String field, TableSelectionBuilder selection) {
            return getNumericResult(function, field, selection != null ? selection.getSelection() : null, selection != null ? selection.getSelectionArgs() : null);
        }

        /**
         * Applies an aggregate to one column over the selected rows. For example, function MAX and
         * field created give the column expression MAX(created); a null selection covers the whole
         * table. The result is read as in DatabaseHelper.getNumericResult: Integer 0 when empty or
         * non-numeric, otherwise a Double or a Long.
         */
        public Number getNumericResult(String function, String field, String selection, String[] selectionArgs) {

            Number result = null;

            SdkDatabase db = databaseHelper.getReadableDatabase();
            SdkDatabaseCursor cursor = db.query(template.getName(), new String[]{function + "(" + field + ")"}, selection, selectionArgs, null, null, null);

            if (cursor.getCount() == 0) {
                result = 0;
            } else {
                cursor.moveToNext();

                int colType = cursor.getType(0);
                if (colType == cursor.getFieldTypes().getFloatFieldType()) {
                    result = cursor.getDouble(0);
                } else if (colType == cursor.getFieldTypes().getIntegerFieldType()) {
                    result = cursor.getLong(0);
                } else {
                    result = 0;
                }
            }

            cursor.close();
            return result;
        }

        public int update(T entity) {
            return update(entity, null);
        }

        public int update(T entity, String[] fields, TableSelectionBuilder selection) {
            return update(entity, fields, selection.getSelection(), selection.getSelectionArgs());
        }

        /**
         * fieldNames are compared to column names, not Java field names; null writes every column.
         */
        public int update(T entity, String[] fieldNames) {
            return update(entity, fieldNames, null, null);
        }

        /**
         * Updates only the listed columns. Each value is converted through its type template and
         * then stored by its runtime class, with booleans as 1 or 0 and values of other classes
         * left out; a null field writes NULL. Without an explicit selection, the entity's own id
         * columns select the row, so update(entity) rewrites all columns of the row with the same
         * id.
         */
        public int update(T entity, String[] fieldNames, String selection, String[] selectionArgs) {
            List<String> fieldNameList = fieldNames != null ? Arrays.asList(fieldNames) : null;

            ContentValues cv = new ContentValues();

            List<Database.ColumnTemplate> columns = template.getColumns();
            for (Database.ColumnTemplate column : columns) {

                if (fieldNameList != null && !fieldNameList.contains(column.getName())) {
                    continue;
                }

                Logger.d(TAG, "Update processing: " + column.getName());

                try {
                    Object fieldValue = getTypeValue(column, column.getField().get(entity));

                    if (fieldValue != null) {
                        if (fieldValue instanceof Boolean) {
                            int value = (Boolean) fieldValue ? 1 : 0;
                            cv.put(column.getName(), value);
                        } else if (fieldValue instanceof Byte) {
                            cv.put(column.getName(), (Byte) fieldValue);
                        } else if (fieldValue instanceof Short) {
                            cv.put(column.getName(), (Short) fieldValue);
                        } else if (fieldValue instanceof Integer) {
                            cv.put(column.getName(), (Integer) fieldValue);
                        } else if (fieldValue instanceof Long) {
                            cv.put(column.getName(), (Long) fieldValue);
                        } else if (fieldValue instanceof Float) {
                            cv.put(column.getName(), (Float) fieldValue);
                        } else if (fieldValue instanceof Double) {
                            cv.put(column.getName(), (Double) fieldValue);
                        } else if (fieldValue instanceof String) {
                            cv.put(column.getName(), (String) fieldValue);
                        }

                    } else {
                        cv.putNull(column.getName());
                    }
                } catch (IllegalAccessException e) {
                    Logger.e(TAG, "Failed to process column " + column.getName(), e);
                }
            }

            // The id selection is built from the entity even when fieldNames excluded the id
            // columns, so the row is still matched by key.
            if (selection == null) {
                TableSelectionBuilder builder = getIdSelection(entity);
                selection = builder.getSelection();
                selectionArgs = builder.getSelectionArgs();

            }

            Logger.d(TAG, "Update sql for " + template.getName() + ": " + cv + ", " + selection + ", " + selectionArgs);

            SdkDatabase db = databaseHelper.getWritableDatabase();
            return db.update(template.getName(), cv, selection, selectionArgs);
        }
    }

    /**
     * Maps rows of arbitrary raw queries onto a row template class. The query's result column
     * names must match the template's column names, since createObjectFromRowData looks each one
     * up with getColumnIndexOrThrow.
     */
    public static class ResultAccess<T> {

        private SdkDatabaseOpenHelper databaseHelper;
        private Database.RowTemplate template;

        public ResultAccess(SdkDatabaseOpenHelper databaseHelper, Database.RowTemplate template) {

            this.databaseHelper = databaseHelper;
            this.template = template;
        }

        /**
         * Runs the full query and returns its first mapped row, or null when there are none.
         */
        public T getResult(String query, String[] selectionArgs) {
            List<T> result = getResults(query, selectionArgs);
            return result.isEmpty() ? null : result.get(0);
        }

        /**
         * Rows that fail to map are skipped; the cursor is closed after the loop.
         */
        public List<T> getResults(String query, String[] selectionArgs) {
            Logger.d(TAG, "Running raw query: " + query);
            SdkDatabase db = databaseHelper.getReadableDatabase();
            SdkDatabaseCursor cursor = db.rawQuery(query, selectionArgs);

            List<T> result = new LinkedList<>();
            while (cursor.moveToNext()) {
                T entity = (T) createObjectFromRowData(cursor, template, template.getClazz());
                if (entity != null) {
                    result.add(entity);
                }
            }

            cursor.close();
            return result;
        }
    }
}
