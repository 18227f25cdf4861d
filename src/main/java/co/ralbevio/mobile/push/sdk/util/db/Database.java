package co.ralbevio.mobile.push.sdk.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares an SDK database: its file name, version and the classes stored in its tables. The
 * templates read these annotations once so that DatabaseHelper can create tables and map rows to
 * objects.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    String name();

    int version() default 1;

    Class[] tables() default {};

    /** A class stored in one table, named here. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Table {
        String name();
    }

    /** A field stored in one column. index is "none", "ASC", "DESC" or any other value for a plain index. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Column {
        String name();

        boolean id() default false;

        boolean primaryKey() default false;

        boolean notNull() default false;

        String index() default "none";

        Class<? extends DatabaseHelper.TypeTemplate> typeTemplate() default DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class;
    }

    class ColumnTemplate {

        public enum FieldType {BOOLEAN, BYTE, SHORT, INTEGER, LONG, FLOAT, DOUBLE, STRING, NUMBER}

        private final Field field;
        private final Column column;
        private final FieldType fieldType;
        private final DatabaseHelper.TypeTemplate typeTemplate;

        public ColumnTemplate(Field field, Column column) {
            this.field = field;
            this.column = column;
            field.setAccessible(true);
            Class type = field.getType();
            if (type == boolean.class || type == Boolean.class) {
                fieldType = FieldType.BOOLEAN;
            } else if (type == byte.class || type == Byte.class) {
                fieldType = FieldType.BYTE;
            } else if (type == short.class || type == Short.class) {
                fieldType = FieldType.SHORT;
            } else if (type == int.class || type == Integer.class) {
                fieldType = FieldType.INTEGER;
            } else if (type == long.class || type == Long.class) {
                fieldType = FieldType.LONG;
            } else if (type == float.class || type == Float.class) {
                fieldType = FieldType.FLOAT;
            } else if (type == double.class || type == Double.class) {
                fieldType = FieldType.DOUBLE;
            } else if (Number.class.isAssignableFrom(type)) {
                fieldType = FieldType.NUMBER;
            } else {
                fieldType = FieldType.STRING;
            }
            Class<? extends DatabaseHelper.TypeTemplate> typeClass = column.typeTemplate();
            typeTemplate = typeClass == DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class
                    ? null : DatabaseHelper.getTypeTemplate(typeClass);
        }

        public String getName() {
            return column.name();
        }

        public Field getField() {
            return field;
        }

        public FieldType getFieldType() {
            return fieldType;
        }

        public DatabaseHelper.TypeTemplate getTypeTemplate() {
            return typeTemplate;
        }

        /** The SQL column type: the type template's, else one that fits the field. */
        public String getType() {
            if (typeTemplate != null && typeTemplate.getColumnType() != null) {
                return typeTemplate.getColumnType();
            }
            switch (fieldType) {
                case FLOAT:
                case DOUBLE:
                    return DatabaseHelper.COLUMN_TYPE_FLOAT;
                case STRING:
                    return DatabaseHelper.COLUMN_TYPE_TEXT;
                default:
                    return DatabaseHelper.COLUMN_TYPE_INTEGER;
            }
        }

        public boolean isId() {
            return column.id();
        }

        public boolean isPrimaryKey() {
            return column.primaryKey();
        }

        public boolean isNotNull() {
            return column.notNull();
        }

        public String getIndex() {
            return column.index();
        }

        @Override
        public String toString() {
            return getName() + " " + getType();
        }
    }

    /** The annotated fields of a class, its own and its superclasses', as columns. */
    class RowTemplate {

        private final Class clazz;
        private final List<ColumnTemplate> columns = new ArrayList<>();
        private final Map<String, ColumnTemplate> byName = new HashMap<>();

        public RowTemplate(Class clazz) {
            this.clazz = clazz;
            for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null && !Modifier.isStatic(field.getModifiers())) {
                        ColumnTemplate template = new ColumnTemplate(field, column);
                        columns.add(template);
                        byName.put(template.getName(), template);
                    }
                }
            }
        }

        public Class getClazz() {
            return clazz;
        }

        public List<ColumnTemplate> getColumns() {
            return Collections.unmodifiableList(columns);
        }

        public String[] getColumnNames() {
            String[] names = new String[columns.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = columns.get(i).getName();
            }
            return names;
        }

        public ColumnTemplate getColumnTemplate(String name) {
            return byName.get(name);
        }

        @Override
        public String toString() {
            return clazz.getSimpleName() + columns;
        }
    }

    class TableTemplate extends RowTemplate {

        private final String name;

        public TableTemplate(Class clazz) {
            super(clazz);
            Table table = (Table) clazz.getAnnotation(Table.class);
            name = table != null ? table.name() : clazz.getSimpleName();
        }

        public String getName() {
            return name;
        }

        public String[] getIdColumns() {
            List<String> ids = new ArrayList<>();
            for (ColumnTemplate column : getColumns()) {
                if (column.isId()) {
                    ids.add(column.getName());
                }
            }
            return ids.toArray(new String[0]);
        }
    }

    class DatabaseTemplate {

        private final String name;
        private final int version;
        private final List<TableTemplate> tables = new ArrayList<>();
        private final Map<Class, RowTemplate> results = new HashMap<>();

        public DatabaseTemplate(Class databaseClass) {
            Database database = (Database) databaseClass.getAnnotation(Database.class);
            if (database == null) {
                throw new IllegalArgumentException(databaseClass + " is not annotated with @Database");
            }
            name = database.name();
            version = database.version();
            for (Class table : database.tables()) {
                tables.add(new TableTemplate(table));
            }
        }

        public String getName() {
            return name;
        }

        public int getVersion() {
            return version;
        }

        public List<TableTemplate> getTables() {
            return Collections.unmodifiableList(tables);
        }

        public TableTemplate getTableTemplate(Class clazz) {
            for (TableTemplate table : tables) {
                if (table.getClazz() == clazz) {
                    return table;
                }
            }
            return null;
        }

        public synchronized RowTemplate getResultRowTemplate(Class clazz) {
            RowTemplate template = results.get(clazz);
            if (template == null) {
                template = new RowTemplate(clazz);
                results.put(clazz, template);
            }
            return template;
        }
    }
}
