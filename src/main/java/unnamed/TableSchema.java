/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from column definitions, kept in the order
 * addColumn chains them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableSchema {

    public String tableName;

    private List<ColumnDef> columns;

    public TableSchema(String tableName) {
        this.tableName = tableName;
        columns = new ArrayList<>();
    }

    public TableSchema addColumn(ColumnDef column) {
        columns.add(column);
        return this;
    }

    /**
     * Linear search by exact, case-sensitive name; returns the index of the first match, or -1.
     */
    public int indexOfColumn(String column) {
        int ic = columnCount();
        for (int i = 0; i < ic; i++) {
            if (columns.get(i).name.equals(column)) {
                return i;
            }
        }
        return -1;
    }

    public int columnCount() {
        return columns.size();
    }

    public String toSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sb.append(tableName);
        sb.append('(');
        for (ColumnDef column : columns) {
            // An entry with primaryKeys set adds only a table-level key and skips its own name,
            // type and flags. For keys a and b it appends "PRIMARY KEY (a,b)" with no trailing
            // comma.
            if (column.primaryKeys != null) {
                sb.append("PRIMARY KEY (");
                for (String primaryKey : column.primaryKeys) {
                    sb.append(primaryKey).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                sb.append(")");
                continue;
            }
            sb.append(column.name).append(" ").append(column.type);
            if (column.notNull) {
                sb.append(" NOT NULL");
            }
            if (column.primaryKey) {
                sb.append(" PRIMARY KEY");
            }
            if (column.autoIncrement) {
                sb.append(" AUTOINCREMENT");
            }
            sb.append(",");
        }
        // Drops the comma after the last column. For example, columns id INTEGER and name TEXT on
        // table t give "CREATE TABLE IF NOT EXISTS t(id INTEGER,name TEXT)". With no columns the
        // result ends in "t()".
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(')');
        return sb.toString();
    }

}
